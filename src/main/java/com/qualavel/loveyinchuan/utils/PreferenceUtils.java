/*
 * Keeps the signed-in user's session (id, access token, phone), enterprise login, auth flag, user
 * type, first-entry and first-comment flags, plus lists of images, in one private
 * SharedPreferences file through a lazily created single instance. The login and logout methods
 * change all their session keys in one editor and then publish the resulting user id to
 * UserStateLiveData, while entLogin and entLogout publish the enterprise flag to EntStateLiveData.
 * Getters fall back to false, an empty string or 0 when a key was never written. Images are stored
 * as Base64 text of JPEG bytes at quality 50 under indexed keys, next to a count key that the
 * readers walk.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.livedata.EntStateLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "saveInfo";
    /**
     * Static and assigned by the constructor, so every method reads and writes the same
     * preferences file whichever Context created the instance.
     */
    private static SharedPreferences mSharedPreferences;
    private static PreferenceUtils mPreferenceUtils;

    private PreferenceUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Only the Context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static PreferenceUtils getInstance(Context context) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new PreferenceUtils(context);
        }
        return mPreferenceUtils;
    }

    /**
     * Lets code without a Context reach the same instance through the application object.
     */
    public static PreferenceUtils getInstance() {
        return getInstance(MyApplication.getGlobalApplication());
    }

    public boolean isLogin() {
        return mSharedPreferences.getBoolean("is_login", false);
    }

    public String getAccessToken() {
        return mSharedPreferences.getString("access_token", "");
    }

    public String getUserPhone() {
        return mSharedPreferences.getString("login_phone", "");
    }

    public int getUserId() {
        return mSharedPreferences.getInt("login_userId", 0);
    }

    public void setJumpStatus(boolean jump) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean("first_enter_app", jump);
        editor.apply();
    }

    public boolean getJumpStatus() {
        return mSharedPreferences.getBoolean("first_enter_app", false);
    }

    /**
     * All four session keys go into one editor, so apply() publishes them to the in-memory
     * preferences together before observers of UserStateLiveData are told the new id.
     */
    public void login(int userId, String accessToken, String phone) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_login", true);
        editor.putInt("login_userId", userId);
        editor.putString("access_token", accessToken);
        editor.putString("login_phone", phone);
        editor.apply();
        UserStateLiveData.get().setUserID(userId);
    }

    /**
     * Leaves any phone stored by an earlier login untouched.
     */
    public void login(int userId, String accessToken) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_login", true);
        editor.putInt("login_userId", userId);
        editor.putString("access_token", accessToken);
        editor.apply();
        UserStateLiveData.get().setUserID(userId);
    }

    public void logout() {
        Editor editor = mSharedPreferences.edit();
        editor.remove("is_login");
        editor.remove("login_userId");
        editor.remove("access_token");
        // The phone is read before apply(), so its key is removed only when a non-empty phone is
        // currently stored.
        if(!TextUtils.isEmpty(getUserPhone())) {
            editor.remove("login_phone");
        }
        editor.apply();
        // Publishing 0 matches getUserId's default, so observers see the same id as when nobody
        // has ever logged in.
        UserStateLiveData.get().setUserID(0);
    }

    public void setCommentStatus(boolean maiden) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_maiden_comment", maiden);
        editor.apply();
    }

    public boolean isMaidenComment() {
        return mSharedPreferences.getBoolean("is_maiden_comment", false);
    }

    /**
     * Example: two bitmaps give keys "bitmap0" and "bitmap1" and "bit_size" = 2. Keys left by an
     * earlier, longer list stay stored but lie beyond the new count, so getBitmap() never reads
     * them.
     */
    public void saveBitmap(List<Bitmap> bitmaps) {
        Editor editor = mSharedPreferences.edit();
        for (int i = 0; i < bitmaps.size(); i++) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 50, baos);
            String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            editor.putString("bitmap" + i, base64);
        }
        editor.putInt("bit_size", bitmaps.size());
        editor.apply();
    }

    /**
     * The creator text sits between prefix and index: creator "a" with two images writes
     * "bitmapa0", "bitmapa1" and "bit_sizea" = 2, keeping each creator's list apart from the
     * others.
     */
    public void saveBitmap(List<Bitmap> bitmaps,String creator) {
        Editor editor = mSharedPreferences.edit();
        for (int i = 0; i < bitmaps.size(); i++) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 50, baos);
            String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            editor.putString("bitmap" +creator+ i, base64);
        }
        editor.putInt("bit_size"+creator, bitmaps.size());
        editor.apply();
    }

    public List<Bitmap> getBitmap(String creator) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // With no saved count the size is 0 and an empty list is returned.
        int size = mSharedPreferences.getInt("bit_size"+creator, 0);
        for (int i = 0; i < size; i++) {
            String imageBase64 = mSharedPreferences.getString("bitmap"+creator + i, "");

            // Empty entries are skipped, so the returned list can be shorter than the stored
            // count.
            if (!TextUtils.isEmpty(imageBase64)) {
                byte[] bytes = Base64.decode(imageBase64.getBytes(), Base64.NO_PADDING);
                bitmaps.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }
        return bitmaps;
    }

    public List<Bitmap> getBitmap() {
        List<Bitmap> bitmaps = new ArrayList<>();
        int size = mSharedPreferences.getInt("bit_size", 0);
        for (int i = 0; i < size; i++) {
            String imageBase64 = mSharedPreferences.getString("bitmap" + i, "");

            if (!TextUtils.isEmpty(imageBase64)) {
                byte[] bytes = Base64.decode(imageBase64.getBytes(), Base64.NO_PADDING);
                bitmaps.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }
        return bitmaps;
    }

    public void entLogin(){
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_ent_login", true);
        EntStateLiveData.get().setLogin(true);
        editor.apply();
    }

    public void entLogout() {
        Editor editor = mSharedPreferences.edit();
        editor.remove("is_ent_login");
        EntStateLiveData.get().setLogin(false);
        editor.apply();
    }

    public void setEntId(String entId) {
        Editor editor = mSharedPreferences.edit();
        editor.putString("login_entId",entId);
        editor.apply();
    }

    public String getEntId() {
        return mSharedPreferences.getString("login_entId","");
    }

    public boolean isEntLogin(){
        return mSharedPreferences.getBoolean("is_ent_login",false);
    }

    public boolean isAuth(){
        return mSharedPreferences.getBoolean("is_auth",false);
    }

    public void setAuth(boolean isAuth){
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_auth",isAuth);
        editor.apply();
    }

    public void setUserType(int type) {
        Editor editor = mSharedPreferences.edit();
        editor.putInt("type",type);
        editor.apply();
    }

    /**
     * Returns 0 when no type has been saved.
     */
    public int getUserType() {
        return mSharedPreferences.getInt("type",0);
    }
}
