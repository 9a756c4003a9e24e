/*
 * Holds a user's point total and level along with a top-ten list, where each entry carries a
 * nickname, ranking, user ID and point figures. The outer object and each entry are plain field
 * holders. getTopTenList returns the stored list itself, so edits made through it change this
 * object.
 */
package com.qualavel.loveyinchuan.my.model;

import java.util.List;

public class PointsInfo {

    private int point;
    /**
     * Null if never set. No size is enforced, so the list may hold any number of entries,
     * including none.
     */
    private List<TopTenListBean> topTenList;

    private String userLevel;

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public List<TopTenListBean> getTopTenList() {
        return topTenList;
    }

    public void setTopTenList(List<TopTenListBean> topTenList) {
        this.topTenList = topTenList;
    }

    public static class TopTenListBean {

        private String nickName;
        private int obtainPoints;
        /**
         * Stored as given, not computed from points or list order.
         */
        private int ranking;
        private int userID;
        /**
         * Object while obtainPoints and points are ints, so it may be null and needs conversion
         * before arithmetic. Nothing here derives any point figure from the others.
         */
        private Object consumePoints;
        private int points;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getObtainPoints() {
            return obtainPoints;
        }

        public void setObtainPoints(int obtainPoints) {
            this.obtainPoints = obtainPoints;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public Object getConsumePoints() {
            return consumePoints;
        }

        public void setConsumePoints(Object consumePoints) {
            this.consumePoints = consumePoints;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
