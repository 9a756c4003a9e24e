/*
 * Fetches intersection enlargement images for a route, keeps them in an on-disk cache and decodes
 * a cached entry into displayable data. preloadImages walks route.enlargedImages forward and hands
 * up to two strategy-accepted images to fetchImage. fetchImage reads a per-URL state from the
 * cache and registers this loader with DownloadManager only when a download is needed. The
 * listener callbacks write the bytes and the new state back into the same cache.
 * decodeIntersectionImage then checks those bytes and returns either raw foreground bytes or a
 * bitmap built from layered images.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.ama.data.route.car.EnlargedImageStrategy;
import com.tencent.map.ama.navigation.codec.ByteReader;
import com.tencent.map.download.DownloadListener;
import com.tencent.map.download.DownloadManager;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class IntersectionImageLoader implements DownloadListener {

    private Context mContext;

    /**
     * Shared by the download callbacks, fetchImage and the decode path. It holds the file bytes
     * keyed by URL and an integer state per URL: 0 in progress, 1 saved, 2 download again on next
     * request, 3 failed.
     */
    private EnlargedImageCache imageCache;

    /**
     * Output holder filled by decodeIntersectionImage: imageBytes for type-0 files, bitmap for
     * layered files. Its fields are package-private, so only this package can set them.
     */
    public static class ImageResult {
        Bitmap bitmap;
        byte[] imageBytes;

        public static ImageResult create() {
            return new ImageResult();
        }

        private ImageResult() {

        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public byte[] getImageBytes() {
            return imageBytes;
        }
    }

    public IntersectionImageLoader(String filesDir, Context context) {
        // Cache files go under filesDir/intersection; 1024 * 1024 * 50L is 52,428,800 bytes (50
        // MiB), computed as a long.
        imageCache = new EnlargedImageCache(filesDir + "/intersection", 4, 1024 * 1024 * 50L);
        mContext = context;
    }

    public void prefetchImages(Route route, int segmentIndex) {
        preloadImages(route, segmentIndex, 0);
    }

    /**
     * Only the starting segment begins at coorIndex; later segments start at 0. For segmentIndex 3
     * and coorIndex 5, entries 3/5, 3/6 and so on are tried, then 4/0 onward. A request counts
     * toward the limit of two even when fetchImage finds the URL already saved or in flight.
     */
    public void preloadImages(Route route, int segmentIndex, int coorIndex) {
        if (!isRouteValid(route)) {
            return;
        }
        int maxDownloadCount = 2;
        int downloadCount = 0;
        for (int i = segmentIndex; i < route.enlargedImages.size(); i++) {
            int start = (i == segmentIndex) ? coorIndex : 0;
            for (int j = start; j < route.enlargedImages.get(i).size(); j++) {
                EnlargedImage image = getEnlargedImage(route, i, j);
                if (image == null) {
                    continue;
                }
                if (!EnlargedImageStrategy.getInstance().accept(image)) {
                    continue;
                }
                requestImage(image);
                downloadCount++;
                if (downloadCount >= maxDownloadCount) {
                    return;
                }
            }
        }
    }

    /**
     * A route qualifies only when it has segments and exactly one enlarged-image list per segment.
     */
    private boolean isRouteValid(Route route) {
        if (route == null) {
            return false;
        }

        if (route.segments == null) {
            return false;
        }

        if (route.enlargedImages == null) {
            return false;
        }

        return route.segments.size() == route.enlargedImages.size();
    }

    /*不同类型的图片下载后处理逻辑不同
    **/
    public int decodeIntersectionImage(Route route, int segmentIndex, int coorIndex, boolean isNightMode, ImageResult imageResult) {
        // Returns -1 for missing, corrupt or unsupported data, 1 when the strategy rejects the
        // image, and 0 after filling imageResult. The file starts with a version byte, a type byte
        // and a 4-byte total length, and ends with a 4-byte check value.
        if (segmentIndex < 0 || imageResult == null) {
            return -1;
        }
        EnlargedImage image = getEnlargedImage(route, segmentIndex, coorIndex);
        if (image == null) {
            return -1;
        }
        if (!EnlargedImageStrategy.getInstance().accept(image)) {
            return 1;
        }
        byte[] targetBytes = imageCache.loadBytes(image.getUnionUrl());
        if (targetBytes == null) {
            return -1;
        }
        int dataLen = targetBytes.length;
        if (dataLen <= 4) {
            return -1;
        }

        //校验码
        byte[] buffer = new byte[4];
        // The trailer must equal the bitwise complement of the CRC32 of every byte before it. For
        // a 100-byte file, the CRC covers bytes 0–95 and bytes 96–99 hold the check value.
        System.arraycopy(targetBytes, dataLen - 4, buffer, 0, 4);
        int checkCodeReal = ByteReader.readInt(buffer);
        CRC32 crc32 = new CRC32();
        crc32.update(targetBytes, 0, dataLen - 4);
        int checkCode = (int) crc32.getValue(); //返回校验码
        if (checkCodeReal != ~checkCode) {
            return -1;
        }

        //版本
        buffer = new byte[1];
        System.arraycopy(targetBytes, 0, buffer, 0, 1);
        int version = ((int) buffer[0]) & 0xFF;
        if (version != 0) {
            return -1;
        }

        //类型
        buffer = new byte[1];
        System.arraycopy(targetBytes, 1, buffer, 0, 1);
        int type = ((int) buffer[0]) & 0xFF;
        // Types 1, 2 and 3 share the layered layout and become 10001. A byte tops out at 255, so
        // only 0 and those three values pass the next check.
        if (1 == type || 2 == type || 3 == type) {
            type = 10001;
        }
        if (0 != type && 10001 != type) {
            return -1;
        }

        //长度
        if (!hasBytes(2, 4, dataLen)) {
            return -1;
        }
        buffer = new byte[4];
        System.arraycopy(targetBytes, 2, buffer, 0, 4);
        int totalLength = ByteReader.readInt(buffer);
        if (totalLength <= 0) {
            return -1;
        }

        int pos = 6;
        // Type 0 layout from offset 6: a zero 2-byte reserve, a zero 2-byte foreground offset, a
        // 4-byte length, then the image bytes from offset 14, copied out unchanged. A length of
        // 500 therefore needs dataLen of at least 514.
        if (type == 0) {
            // 预留
            if (!hasBytes(pos, 8, dataLen)) {
                return -1;
            }
            buffer = new byte[2];
            System.arraycopy(targetBytes, pos, buffer, 0, 2);
            int reserve = ByteReader.readShort(buffer);
            if (reserve != 0) {
                return -1;
            }
            pos += 2;
            // 前景偏移
            buffer = new byte[2];
            System.arraycopy(targetBytes, pos, buffer, 0, 2);
            int foregroundOff = ByteReader.readShort(buffer);
            if (foregroundOff != 0) {
                return -1;
            }
            pos += 2;
            // 前景图片
            buffer = new byte[4];
            System.arraycopy(targetBytes, pos, buffer, 0, 4);
            pos += 4;
            int foregroundLen = ByteReader.readInt(buffer);
            if (foregroundLen <= 0 || !hasBytes(pos + foregroundOff, foregroundLen, dataLen)) {
                return -1;
            }
            // 前景图片信息
            buffer = new byte[foregroundLen];
            System.arraycopy(targetBytes, pos + foregroundOff, buffer, 0, foregroundLen);
            imageResult.imageBytes = buffer;
            return 0;
        }
        // 前景图类型
        if (!hasBytes(pos, 1, dataLen)) {
            return -1;
        }
        buffer = new byte[1];
        System.arraycopy(targetBytes, pos, buffer, 0, 1);
        pos += 1;

        // Each count is followed by that many positive 4-byte lengths, and only the last one is
        // kept. With both counts at 1, the foreground count is at 6, its length at 7–10, the
        // background count at 11, its length at 12–15, and image data begins at 16.
        int foregroundTypeCount = ((int) buffer[0]) & 0xFF;
        int foregroundLen = 0;
        for (int i = 0; i < foregroundTypeCount; i++) {
            if (!hasBytes(pos, 4, dataLen)) {
                return -1;
            }
            buffer = new byte[4];
            System.arraycopy(targetBytes, pos, buffer, 0, 4);
            pos += 4;
            int typeLen = ByteReader.readInt(buffer);
            if (typeLen <= 0) {
                return -1;
            }
            foregroundLen = typeLen;
        }

        // 背景图类型
        if (!hasBytes(pos, 1, dataLen)) {
            return -1;
        }
        buffer = new byte[1];
        System.arraycopy(targetBytes, pos, buffer, 0, 1);
        pos += 1;
        int backgroundTypeCount = ((int) buffer[0]) & 0xFF;
        int backgroundLen = 0;
        for (int i = 0; i < backgroundTypeCount; i++) {
            if (!hasBytes(pos, 4, dataLen)) {
                return -1;
            }
            buffer = new byte[4];
            System.arraycopy(targetBytes, pos, buffer, 0, 4);
            pos += 4;
            int typeLen = ByteReader.readInt(buffer);
            if (typeLen <= 0) {
                return -1;
            }
            backgroundLen = typeLen;
        }

        // 前景图片
        if (!hasBytes(pos, foregroundLen, dataLen)
                || !hasBytes(pos + foregroundLen, backgroundLen, dataLen)) {
            return -1;
        }
        // Both images were bounds-checked above: the foreground at pos and the background directly
        // after it. Decoding asks for RGB_565.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        byte[] foregroundImage = new byte[foregroundLen];
        System.arraycopy(targetBytes, pos, foregroundImage, 0, foregroundLen);
        Bitmap foregroundBitmap = BitmapFactory.decodeByteArray(foregroundImage, 0, foregroundLen, opts);
        pos += foregroundLen;

        // 背景图片
        byte[] backgroundImage = new byte[backgroundLen];
        System.arraycopy(targetBytes, pos, backgroundImage, 0, backgroundLen);
        Bitmap backgroundBitmap = BitmapFactory.decodeByteArray(backgroundImage, 0, backgroundLen, opts);

        if (backgroundBitmap == null || foregroundBitmap == null) {
            return -1;
        }
        int w = backgroundBitmap.getWidth();
        int h = backgroundBitmap.getHeight();
        // The background's size sets the canvas. With no base layer for image.type, the background
        // is the bottom layer; otherwise the order is base, background, foreground. Each merge
        // recycles its inputs, so the intermediate inter is recycled by the second merge.
        Bitmap inter = createBackgroundBitmap(image.type, isNightMode, w, h);
        if (null == inter) {
            inter = mergeBitmaps(backgroundBitmap, foregroundBitmap, w, h);
            imageResult.bitmap = inter;
            return 0;
        }
        inter = mergeBitmaps(inter, backgroundBitmap, w, h);
        imageResult.bitmap = mergeBitmaps(inter, foregroundBitmap, w, h);

        return 0;
    }

    /**
     * Tests pos + count <= limit in a form that cannot overflow for non-negative values. For pos
     * 10 and count 4, a limit of 14 passes and 13 fails.
     */
    private static boolean hasBytes(int pos, int count, int limit) {
        return pos >= 0 && count >= 0 && pos <= limit - count;
    }

    /**
     * Picks the base layer by image type: realistic assets for 11–13, pattern assets for 14–20 and
     * a solid fill for 130101–130201, each with a night or day variant. Any other type is logged
     * and yields null.
     */
    private Bitmap createBackgroundBitmap(int type, boolean isNightMode, int width, int height) {
        Bitmap bitmap = null;
        if (type >= 11 && type <= 13) {
            if (isNightMode) {
                bitmap = MapUtil.loadAssetBitmap(mContext, "evo_realistic_night.png", true);
            } else {
                bitmap = MapUtil.loadAssetBitmap(mContext, "evo_realistic_day.png", true);
            }
        } else if (type >= 14 && type <= 20) {
            if (isNightMode) {
                bitmap = MapUtil.loadAssetBitmap(mContext, "evo_pattern_night.png", true);
            } else {
                bitmap = MapUtil.loadAssetBitmap(mContext, "evo_pattern_day.png", true);
            }
        } else if (type >= 130101 && type <= 130201) {
            if (isNightMode) {
                bitmap = createColorBitmap("#666e81", width, height);
            } else {
                bitmap = createColorBitmap("#dddddd", width, height);
            }
        } else {
            TLog.e("Enlarger", 1, "underground type : " + type);
        }
        return bitmap;
    }

    private Bitmap createColorBitmap(String color, int width, int height) {
        Bitmap ret = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        ret.eraseColor(Color.parseColor(color));
        return ret;
    }

    public void clear() {
        DownloadManager.getInstance().removeListener(null, this);
        imageCache.clearMemory();
    }

    /**
     * Returns null when the route or its segment list is missing, the segment index is out of
     * range, the segment's list is null or empty, or coorIndex is past its end.
     */
    private EnlargedImage getEnlargedImage(Route route, int segmentIndex, int coorIndex) {
        if (route == null || route.segments == null) {
            return null;
        }
        List<ArrayList<EnlargedImage>> enlargedImages = route.enlargedImages;
        if (segmentIndex < 0 || segmentIndex >= enlargedImages.size()) {
            return null;
        }
        List<EnlargedImage> list = enlargedImages.get(segmentIndex);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (coorIndex >= list.size()) {
            return null;
        }
        return list.get(coorIndex);
    }

    @Override
    public void onCancel(String url) {
        // State 2 makes the next fetchImage call for this URL start the download again.
        imageCache.put(url, 2);
    }

    @Override
    public void onSuccess(String url, byte[] responseBodyBytes) {
        if (responseBodyBytes == null) {
            imageCache.put(url, 2);
            return;
        }
        // The bytes and state are stored under the URL with everything from "?type=hwebp" on
        // removed. The state becomes 1 only when save succeeds; otherwise it is left as it was.
        if (url.contains("?type=hwebp")) {
            url = url.substring(0, url.indexOf("?type=hwebp"));
        }
        if (imageCache.save(url, responseBodyBytes)) {
            imageCache.put(url, 1);
        }
    }

    @Override
    public void onError(String url, int errorCode) {
        TLog.e("Enlarger", 1, "download fail: " + url + ", " + errorCode);
        // Error code 200 is marked for another try (2). Any other code is marked failed (3), which
        // fetchImage never retries.
        if (errorCode == 200) {
            imageCache.put(url, 2);
        } else {
            imageCache.put(url, 3);
        }
    }

    /**
     * Synchronized so that two callers cannot interleave fetchImage's read of the state and its
     * write of 0, which would register the same URL twice.
     */
    private synchronized void requestImage(EnlargedImage image) {
        fetchImage(image.getUnionUrl(), this);
    }

    private void fetchImage(String url, DownloadListener listener) {
        final int state = imageCache.get(url);
        // 0:下载中 1:已保存 3:下载失败，均无需处理
        if (state == 0 || 1 == state || 3 == state) {
            return;
        }
        if (2 == state) {
            imageCache.put(url, 0);
            //重新下载
            DownloadManager.getInstance().addListener(url, listener);
            return;
        }
        // For -1, a true result from imageCache.removeFile marks the URL saved without
        // downloading; otherwise the URL is marked in progress and downloaded.
        if (-1 == state) {
            if (imageCache.removeFile(mContext, url)) {
                imageCache.put(url, 1);
            } else {
                //重新下载
                imageCache.put(url, 0);
                DownloadManager.getInstance().addListener(url, listener);
            }
        }
    }

    /**
     * Draws b1 and then b2 onto a new RGB_565 canvas, stretching any input whose size differs. For
     * example, a 200×100 b2 on a 400×300 canvas is scaled by 2.0 and 3.0. Both inputs are recycled
     * on success, so callers must not reuse them. Returns null on a null input or out of memory.
     */
    private static Bitmap mergeBitmaps(Bitmap b1, Bitmap b2, int width, int height) {
        if (b1 == null || b2 == null) {
            return null;
        }
        try {
            Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(combined);
            if (b1.getHeight() == height && b1.getWidth() == width) {
                canvas.drawBitmap(b1, 0, 0, null);
            } else {
                Matrix matrix = new Matrix();
                matrix.postScale((float) width / b1.getWidth(), (float) height / b1.getHeight());
                canvas.drawBitmap(b1, matrix, null);
            }
            if (b2.getHeight() == height && b2.getWidth() == width) {
                canvas.drawBitmap(b2, 0, 0, null);
            } else {
                Matrix matrix = new Matrix();
                matrix.postScale((float) width / b2.getWidth(), (float) height / b2.getHeight());
                canvas.drawBitmap(b2, matrix, null);
            }
            canvas.save();
            canvas.restore();
            recycleBitmap(b1);
            recycleBitmap(b2);
            return combined;
        } catch (OutOfMemoryError e) {
            TLog.e("navisdk", 2, "mergePics Exception", e);
            return null;
        }
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

}
