/*
 * Single callback passing an integer operation code to the implementer.
 */
package com.qualavel.loveyinchuan.my.listener;

public interface CarStateListener {

    void onTransform(int operationCode);
}
