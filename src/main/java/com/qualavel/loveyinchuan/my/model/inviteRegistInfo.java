package com.qualavel.loveyinchuan.my.model;

/**
 * 积分任务状态（checkUserTask 的 data）：是否已完成邀请注册
 */
public class inviteRegistInfo {

    private boolean inviteRegist;

    public boolean isInviteRegist() {
        return inviteRegist;
    }

    public void setInviteRegist(boolean inviteRegist) {
        this.inviteRegist = inviteRegist;
    }
}
