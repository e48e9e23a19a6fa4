/*
 * Static bitmap helpers for sizing, fetching, encoding and checking images, each independent of
 * the others. One compares a bitmap's size to a view's, one decodes an image from a URL, one
 * renders a bitmap to Base64 PNG text, and one reads a file's header to see whether it decodes.
 */
package mobile.com.cn.ui.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.alnevex.nutil.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 图片相关类 */
public class BitmapUtils {

    /** 宽高缩放比例 */
    public static float scaleRatio(final View target, final Bitmap bmp){
        // The cast to float comes first so the division keeps its fraction; integer division would
        // round 150/100 down to 1.
        final float dScale_1 = (float)bmp.getHeight() /target.getHeight();//剪裁目标 目标高
        final float dScale_2 = (float)bmp.getWidth() / target.getWidth();//剪裁目标 目标宽
        // Picks the smaller of the two axis ratios. Example: a 400x300 bitmap against a 200x100
        // view gives height ratio 3 and width ratio 2, so 2 is returned. A view side of zero makes
        // its ratio infinite, so the other ratio wins.
        final float ratio = dScale_1 < dScale_2 ? dScale_1 : dScale_2;
        return ratio;
    }

    /** 网络读取图片文件 */
    public static Bitmap downloadBitmap(final String url) {
        // Performs blocking network I/O, so it belongs off the UI thread. Returns null when the
        // URL is malformed, the connection or read fails, memory runs out, or the data cannot be
        // decoded.
        Logger.info("WTF", "getbitmap:" + url);
        Bitmap b = null;
        try {
            final URL u = new URL(url);
            final HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream in = connection.getInputStream();
            b = BitmapFactory.decodeStream(in);
            in.close();

            Logger.info("WTF", "image download finished." + url);
        } catch (final OutOfMemoryError ex) {
            ex.printStackTrace();
            // Decoding a large image can exhaust the heap; the error is caught so the caller gets
            // null instead of a crash.
            b = null;
        } catch (final IOException ex) {
            ex.printStackTrace();
            Logger.info("WTF", "getbitmap bmp fail---");
            b = null;
        }
        return b;
    }

    /**
     * 图片转成base64字符串
     * @return base64字符串
     */
    public static String bitmapToBase64(final Bitmap bitmap)
    {
        // Stays null when bitmap is null or when writing to the stream throws.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                baos.flush();
                baos.close();
                final byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so the returned text is not
                // a single line.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 验证图片文件是否有效（防止读取到破损图片文件解码报错）
     * @param imagePath 图片文件路径
     */
    public static boolean isValidImage(String imagePath)
    {
        final File file = new File(imagePath);
        // Missing paths and directories are rejected before any decoding is attempted.
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated. outWidth and outHeight are
        // filled in, or left at -1 when the file is not a decodable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.mCancel || options.outWidth == -1
                || options.outHeight == -1) {
            return false;
        }
        return true;
    }
}
