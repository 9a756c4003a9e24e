/*
 * Response envelope holding status code, payload and message; code 0 means success.
 */
package com.qualavel.loveyinchuan.api;

import androidx.annotation.Keep;

@Keep
public class Result<T> {

    public int code;
    public T data;
    public String msg;


    public boolean success(){
        return code == 0;
    }

}
