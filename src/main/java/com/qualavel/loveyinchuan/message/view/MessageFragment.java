package com.qualavel.loveyinchuan.message.view;

import androidx.fragment.app.Fragment;

/**
 * 消息页（底部标签页的一页）。BottomTabFragment 只声明了它，不创建它；会话列表在 MessageActivity。
 */
public class MessageFragment extends Fragment {
}
