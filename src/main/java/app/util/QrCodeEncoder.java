package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes a given string into a QR code bitmap using ZXing.
 */
public class QrCodeEncoder {

    /**
     * Generates a QR code image from the given string content.
     *
     * @param content The string content to encode into a QR code.
     * @param width   The desired width of the QR code image.
     * @param height  The desired height of the QR code image.
     * @return A bitmap representation of the QR code.
     */
    public static Bitmap encodeQrCode(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix = null;

        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 removes the quiet zone, so the code fills the whole bitmap; the
            // surrounding layout must leave white space for scanners.
            hints.put(EncodeHintType.MARGIN, 0);

            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("Could not encode content as a QR code", e);
        }

        // RGB_565 has no alpha channel, but pure black and white are represented exactly.
        Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // One setPixel call per pixel, so the cost grows with width × height; a 300×300
                // code means 90,000 calls.
                qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.rgb(0, 0, 0) : Color.rgb(255, 255, 255));
            }
        }

        return qrBitmap;
    }
}
