/*
 * String keys, action names and a type code shared by the messaging code.
 */
package com.qualavel.loveyinchuan.message;

public interface MessageConsts {

    String KEY_MESSAGE = "msg";
    String ACTION_NEW_MESSAGE = "new_msg";
    String ACTION_DELETE_ALL_MESSAGE = "del_all_msg";
    int TYPE_MESSAGE = 1024;

}
