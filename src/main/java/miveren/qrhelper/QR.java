package miveren.qrhelper;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** Draws codes of ZXing's formats as black on white bitmaps. */
public class QR {
    /** A size by size QR code of the data. */
    public static Bitmap createQR(String data, int size) throws WriterException {
        return createByCode(data, BarcodeFormat.QR_CODE, size, size);
    }

    /** A width by height bitmap of the text in any format that ZXing writes. */
    public static Bitmap createByCode(String text, BarcodeFormat format, int width, int height)
            throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
