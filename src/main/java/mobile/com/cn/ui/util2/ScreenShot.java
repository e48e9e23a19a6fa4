/*
 * Captures the current activity window into a shared static bitmap and writes it out as a PNG
 * under "weiboShare" on external storage. captureDecorView renders the decor view at screen size,
 * copies its drawing cache, crops a top band whose height comes from a screen-height table, and
 * stamps captureTime. captureRotated does the same capture and then rebuilds the bitmap through a
 * matrix. saveAndGetUri compares captureTime with savedTime to skip rewriting a file that already
 * holds the latest capture. The bitmap and both timestamps are static, so they are shared by every
 * instance.
 */
package mobile.com.cn.ui.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.View;

import com.alnevex.nutil.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShot {

    /**
     * Set by the capture methods and read by saveAndGetUri; it stays null until a capture
     * succeeds.
     */
    public static Bitmap screenBitmap = null;

    /**
     * Both timestamps start at 0, so saveAndGetUri returns a Uri for the fixed path without
     * writing anything until a capture has happened.
     */
    private static long captureTime = 0;

    private static long savedTime = 0;

    private Activity activity;

    public ScreenShot(Activity activity) {
        this.activity = activity;
    }

    /**
     * 保存截屏,并且获取ImageUri
     */
    public static Uri saveAndGetUri() {
        Uri uri = null;
        String dir = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/weiboShare/";
        String file = dir + "ShareImg.png";
        // Equal timestamps mean the last capture was already written, so the existing path is
        // returned without checking the file.
        if (captureTime == savedTime) {
            uri = Uri.fromFile(new File(file));
        } else {
            File myFile = new File(dir);
            if (!myFile.exists()) {
                myFile.mkdirs();
            }
            File myCaptureFile = new File(file);
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            try {
                myCaptureFile.createNewFile();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is checked only after the file was created, so a null bitmap leaves
                // an empty file and returns null.
                if(null==screenBitmap){
                    return uri;
                }
                // PNG is lossless, so the quality value 100 has no effect on the output.
                screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] datas = baos.toByteArray();
                FileOutputStream fos;

                fos = new FileOutputStream(myCaptureFile);

                fos.write(datas, 0, datas.length);
                fos.close();
                // savedTime is set only after the bytes are written, so a failed write is tried
                // again on the next call.
                savedTime = captureTime;
            } catch (IOException e) {
                Logger.error("WTF", e.getMessage());
                // Returns null on an IOException.
                return uri;
            }
            uri = Uri.fromFile(myCaptureFile);
        }
        return uri;
    }

    /**
     * 获取从系统导航到标题栏的高度
     */
    private int getTitleBarHeight() {
        int top = 0;
        Point pn = getScreenSize();
        int screenH = pn.y;
        // Maps screen height to a band height in pixels, e.g. 800 gives 40 and 1280 gives 72.
        // Heights above 1280 fall through all branches and give 0, so nothing is cropped.
        if (screenH <= 320) {
            top = 18;
        } else if (screenH <= 480) {
            top = 25;
        } else if (screenH <= 800) {
            top = 40;
        } else if (screenH <= 854) {
            top = 44;
        } else if (screenH <= 960) {
            top = 48;
        } else if (screenH <= 1024) {
            top = 52;
        } else if (screenH <= 1280) {
            top = 72;
        }
        return top;
    }

    /**
     * 获取屏幕的宽度和高度
     */
    @SuppressLint("NewApi")
    private Point getScreenSize() {
        Point size;
        // Below API 13 the display size comes from the deprecated getWidth/getHeight; from API 13
        // on, getSize fills the Point.
        if (Build.VERSION.SDK_INT < 13) {
            Display d = activity.getWindowManager().getDefaultDisplay();
            @SuppressWarnings("deprecation")
            int screenW = d.getWidth();
            @SuppressWarnings("deprecation")
            int screenH = d.getHeight();
            size = new Point(screenW, screenH);
        } else {
            Display d = activity.getWindowManager().getDefaultDisplay();
            size = new Point();
            d.getSize(size);
        }
        return size;
    }

    /**
     * 截屏后按旋转矩阵(0度)重建位图
     */
    public boolean captureRotated() {
        boolean result = captureDecorView();
        if (result) {
            Matrix m = new Matrix();
            // A 0-degree rotation leaves the pixels as they are, so createBitmap just yields a
            // copy of the same size.
            m.postRotate(0);
            int screenW = screenBitmap.getWidth();
            int screenH = screenBitmap.getHeight();
            screenBitmap = Bitmap.createBitmap(screenBitmap, 0, 0, screenW,
                    screenH, m, true);
        }

        return result;
    }

    /**
     * 使用DecorView获取截屏
     */
    public boolean captureDecorView() {
        boolean result = false;
        try {
            View decorView = activity.getWindow().getDecorView();
            Point pn = getScreenSize();
            // The decor view is laid out at full screen size before its drawing cache is built, so
            // the cache covers the whole screen.
            decorView.layout(0, 0, pn.x, pn.y);
            decorView.buildDrawingCache();
            // Copies the cache, because the cache is destroyed a few lines below.
            screenBitmap = Bitmap.createBitmap(decorView.getDrawingCache());
            int top = getTitleBarHeight();
            // Crops from y = top with height pn.y - top; on a 1280-high screen this keeps 1208
            // rows.
            screenBitmap = Bitmap.createBitmap(screenBitmap, 0, top, pn.x,
                    pn.y - top);
            // Marks the new capture, so the next saveAndGetUri call writes it out.
            captureTime = System.currentTimeMillis();
            decorView.setDrawingCacheEnabled(false);
            decorView.destroyDrawingCache();
            result = true;
        } catch (Exception e) {
            Logger.error("WTF", e.getMessage());
        }
        return result;
    }

}
