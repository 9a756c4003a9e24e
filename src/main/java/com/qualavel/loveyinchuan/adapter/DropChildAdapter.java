/*
 * Lists test functions as clickable names, and each click dispatches on the item's key to open a
 * screen, show a dialog, share a mini program or write a file. The file routines read a JSON asset
 * whose str member holds Base64 text, decode it and write the bytes to a PDF in app storage.
 * RxPermissions requests storage permissions before some writes. getFilesPath chooses between
 * external and internal app storage, and base64ToFile and createFileWithByte are static helpers
 * that write bytes to a path.
 */
package com.qualavel.loveyinchuan.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.Child;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.ui.AuthActivity;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;
import com.qualavel.loveyinchuan.ui.UnityPayAc;
import com.qualavel.loveyinchuan.ui.VideoPlayAc;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.widget.LoadingApngDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A row's click behaviour is chosen only by Child.getKey; the name only supplies the label.
 */
public class DropChildAdapter extends CommonBaseAdapter<Child> {

    public DropChildAdapter(Context context, List<Child> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.drop_child_item;
    }

    @Override
    protected void convert(ViewHolder holder, final Child data, int position) {
        holder.setText(R.id.function, data.getName());
        // The listener captures this bind's data, so a click acts on the item that was bound when
        // the listener was attached.
        holder.setOnClickListener(R.id.function, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = data.getKey();
                // A switch on a String calls hashCode on it, so a null key throws
                // NullPointerException; keys that are not listed fall to default and do nothing.
                switch (key){
                    case "test1":
                        // Only shows the loading dialog; nothing here dismisses it.
                        LoadingApngDialog loadingApngDialog = new LoadingApngDialog(mContext);
                        loadingApngDialog.show();
                        break;
                    case  "test2":
                        WebInfoEntity webInfoEntity = new WebInfoEntity();
                        webInfoEntity.setTitle("李华测试");
                        // The local token is appended as a query parameter, and the entity reaches
                        // NativeWebActivity as a Serializable extra under the key entity.
                        String ourToken = UserInfoLocalUtil.getOurToken(mContext);
                        webInfoEntity.setOpenUrl("https://app.example/web/#/test_app?token="+ourToken);
                        Intent intent = new Intent(mContext, NativeWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", webInfoEntity);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    case "test3":
                        String urlSuffix = data.getUrl();
                        String token2 = UserInfoLocalUtil.getToken(mContext);
                        // The item url is used as a prefix and the token is appended with no
                        // separator, so a url ending in token= and the token abc give
                        // ...token=abc.
                        String finalUrl = urlSuffix + token2;
                        RouterUtils.startNativeWebAc(mContext,"公安测试",finalUrl);

                        break;
                    case "test4":
                        mContext.startActivity(new Intent(mContext, AuthActivity.class));
                        break;
                    case "test5":
                        // Builds a WeChat mini-program share with a thumbnail, title, description
                        // and page path, then sends it through the UMeng ShareAction.
                        UMMin umMin = new UMMin("https://app.example/web/#/download_app");
                        umMin.setThumb(new UMImage(mContext, R.mipmap.iyc_logo));
                        umMin.setTitle("i银川小程序");
                        umMin.setDescription("魅力银川，精彩生活，尽在i银川小程序");
                        umMin.setPath("pages/index/index");
                        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                        // ShareAction needs an Activity, so this cast throws ClassCastException if
                        // the adapter was created with a context that is not an Activity.
                        new ShareAction((Activity) mContext)
                                .withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                                .share();
                        break;
                    case "test6":
                        saveFile2Sdcard();
                        break;
                    case "test7":
                        mContext.startActivity(new Intent(mContext, UnityPayAc.class));

                        break;
                    case "test9":
                        mContext.startActivity(new Intent(mContext, VideoPlayAc.class));

                        break;

                    default:
                        break;

                }
            }
        });
    }

    /**
     * Reads the test.json asset line by line into one string, parses it with Gson and takes the
     * str member as Base64 text. It then decodes that text into a PDF in a folder derived from the
     * external files directory, passes the file to CommonUtils.saveImageToGallery and shows a
     * toast for the boolean that comes back.
     */
    private void savaBase64File(){
        // 得到要读取的文件或目录，这里使用assets目录下的test.json文件
        AssetManager assetManager = mContext.getAssets();
        try {
            InputStreamReader inputReader = new InputStreamReader(assetManager.open("test.json"), StandardCharsets.UTF_8);
            BufferedReader bufferReader = new BufferedReader(inputReader);
            // 缓存完整的json
            StringBuilder jsonStringBuilder = new StringBuilder();
            String line;
            // readLine strips line terminators, so a value split across lines is joined again
            // without them.
            while ((line = bufferReader.readLine()) != null) {
                jsonStringBuilder.append(line);
            }
            bufferReader.close();
            inputReader.close();
            // 解析出的json字符串
            String json = jsonStringBuilder.toString();
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            String base64 = jsonObject.get("str").toString();

            File path = mContext.getExternalFilesDir(null);
            // No separator is added, so an external files directory of /a/files gives a folder
            // named /a/filesfile rather than a subfolder.
            String filesPath = path.getPath() + "file";
            File cleanCacheFile = new File(filesPath);
            if (!cleanCacheFile.exists()) {
                cleanCacheFile.mkdir();
            }
            File file = new File(filesPath + "/测试.pdf");
            // base64ToFile overwrites this empty file, so the first logged size is 0 whenever the
            // file was just created.
            if(!file.exists()){
                file.createNewFile();
            }
            Logger.i("文件大小：" + file.length());
            File decodedFile = base64ToFile(base64, filesPath + "/测试.pdf");
            Logger.i("文件大小：" + decodedFile.length());
            Logger.i("文件路径：" + decodedFile.getPath());
            // Only the gallery save result decides which toast is shown.
            boolean isSuccess = CommonUtils.saveImageToGallery(mContext,decodedFile);
            Logger.i("文件路径：" + decodedFile.getPath());
            if (isSuccess){
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    /**
     * Writes a short fixed text to a fixed file name at the root of external storage, and only
     * when the storage state is mounted; otherwise it does nothing. The write happens inside the
     * subscriber of the permission request, which asks for both read and write storage
     * permissions.
     */
    public void saveFile2Sdcard(){
        String externalStorageState = Environment.getExternalStorageState();
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)){
            // RxPermissions needs a FragmentActivity, so this cast throws ClassCastException for
            // any other context.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        Logger.i("获取sdcard路径");

                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        File file = new File(externalStorageDirectory,"ljq.txt");
                        try {
                            // FileOutputStream creates the file or truncates an existing one, so
                            // each click replaces the file's content.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            fileOutputStream.write("abcdefg".getBytes());
                            fileOutputStream.close();
                        } catch (IOException e) {
                            // Failures are only logged, and the caller gets no signal.
                            e.printStackTrace();

                        }


                    });
        }
    }

    /**
     * Parses the asset the same way savaBase64File does, then decodes and writes the PDF itself
     * inside the permission subscriber, into the directory chosen by getFilesPath.
     */
    private void savaBase64File2(){
        // 得到要读取的文件或目录，这里使用assets目录下的test.json文件
        mContext.getFilesDir();
        AssetManager assetManager = mContext.getAssets();
        try {
            InputStreamReader inputReader = new InputStreamReader(assetManager.open("test.json"), StandardCharsets.UTF_8);
            BufferedReader bufferReader = new BufferedReader(inputReader);
            // 缓存完整的json
            StringBuilder jsonStringBuilder = new StringBuilder();
            String line;
            while ((line = bufferReader.readLine()) != null) {
                jsonStringBuilder.append(line);
            }
            bufferReader.close();
            inputReader.close();
            // 解析出的json字符串
            String json = jsonStringBuilder.toString();
            Logger.i("json:"+json);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            String base64 = jsonObject.get("str").toString();

            // Exceptions thrown inside this lambda, including IOException from the file calls, go
            // to RxJava's error handling and not to the catch below, which only covers reading the
            // asset.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            granted -> {
                                // Nothing is written unless permission is granted and external
                                // storage is mounted.
                                if (granted){
                                    String externalStorageState = Environment.getExternalStorageState();
                                    if (externalStorageState.equals(Environment.MEDIA_MOUNTED)){
                                        // Base64.decode throws IllegalArgumentException on
                                        // malformed input such as bad padding.
                                        byte[] buffer = Base64.decode(base64,Base64.DEFAULT);
                                        Logger.i("buffer: " + buffer.length);
                                        File path = new File(getFilesPath(mContext));
                                        if (!path.exists()){
                                            path.mkdir();
                                        }
                                        // path is a File, so the concatenation uses its path
                                        // string followed by the fixed PDF name.
                                        File file = new File(path + "/测试.pdf");
                                        if (!file.exists()){
                                            file.createNewFile();
                                        }
                                        Logger.i("文件路径: " + file.getPath());
                                        // Opening the stream truncates the file, so a second run
                                        // replaces the earlier PDF; createNewFile above only
                                        // matters when the file is absent.
                                        FileOutputStream outputStream = new FileOutputStream(file);
                                        outputStream.write(buffer);
                                        outputStream.close();
                                            Logger.i("文件大小: " + file.length());
                                    }



                                }

                                    }
                    );
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     *
     * 描述：安卓设备续创建文件时依赖于上下文
     * 安卓中不能直接在根目录下创建文件
     */
    public String getFilesPath(Context context){
        String filesPath;
        // The literal mounted is the value of Environment.MEDIA_MOUNTED, so this is the same check
        // the other methods make with the constant.
        if("mounted".equals(Environment.getExternalStorageState())||
                !Environment.isExternalStorageRemovable()){  //优先保存到SD 卡中
            filesPath  = context.getExternalFilesDir(null).getPath();
            Logger.i("外部可用: " + filesPath);
        }else{
            filesPath = context.getFilesDir().getPath();
            Logger.i("外部不可用: " + filesPath);
        }
        return  filesPath;
    }

    /**
     *
     * @param b 二进制流
     * @param path 文件存放路径
     */
    public static void createFileWithByte(byte[] b,String path){
        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        File file = new File(path);
        try {
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
             // Each stream is closed in its own try, so a failure closing one still lets the other
             // be closed.
             if(fstream!=null){  //关闭流
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
             }
             if(stream!=null){
                 try {
                     stream.close();
                 } catch (Exception e) {

                     e.printStackTrace();
                 }
             }
        }
    }

    /**
     * Decodes the Base64 text with Base64.DEFAULT and writes the bytes to filePath, creating or
     * truncating that file.
     */
    public static File base64ToFile(String base64, String filePath) {
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        for (int i = 0; i < data.length; ++i) {
            if (data[i] < 0) {
                data[i] += 256;
            }
        }
        OutputStream os;
        try {
            os = new FileOutputStream(filePath);
            os.write(data);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File for filePath is returned even when writing failed, so only its existence or
        // length shows whether the write succeeded.
        return new File(filePath);
    }
}
