/*
 * Wraps one public sign-in flag, set by the constructor or setSignIn and read directly.
 */
package com.qualavel.loveyinchuan.my.model;

public class SignInInfo {

    public boolean isSignIn;

    public SignInInfo(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }
}
