package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes a QR code from a given Bitmap using ZXing library.
 * Converts ARGB pixels to YUV format for internal use.
 */
public class QrCodeDecoder {

    /**
     * Reused across calls and reallocated only when too small. The returned array is this same
     * buffer, so its contents change on the next call, and calls must not overlap.
     */
    private static byte[] yuvBuffer;

    /**
     * Converts RGB888 ARGB8888 pixels into YUV420 format.
     * Required by ZXing for processing.
     *
     * @param yuv     Output YUV byte array.
     * @param rgbArgb Input ARGB pixel array.
     * @param width   Image width.
     * @param height  Image height.
     */
    private static void convertArgbToYuv(byte[] yuv, int[] rgbArgb, int width, int height) {
        // The layout is width*height Y bytes followed by interleaved V,U pairs, one pair per 2×2
        // block. Example: 4×2 gives 8 Y bytes plus 2 pairs, 12 bytes.
        int frameSize = width * height;
        int yIndex = 0;
        int uvIndex = frameSize;
        int pixelIndex = 0;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // The alpha byte is ignored.
                int r = (rgbArgb[pixelIndex] & 0xff0000) >> 16;
                int g = (rgbArgb[pixelIndex] & 0xff00) >> 8;
                int b = rgbArgb[pixelIndex] & 0xff;
                pixelIndex++;

                // "+" binds tighter than ">>", so the shift applies to the whole sum, and the +128
                // rounds. Example: white (255,255,255) gives 220*255+128 = 56228, >>8 = 219, +16 =
                // 235.
                int y = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
                int u = (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128;
                int v = (112 * r - 94 * g - 18 * b + 128 >> 8) + 128;

                // Clamped so the narrowing byte casts below cannot wrap.
                y = Math.max(0, Math.min(y, 255));
                u = Math.max(0, Math.min(u, 255));
                v = Math.max(0, Math.min(v, 255));

                yuv[yIndex++] = (byte) y;
                // Chroma is sampled from the top-left pixel of each 2×2 block, not averaged.
                // PlanarYUVLuminanceSource reads only the Y plane.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uvIndex++] = (byte) v;
                    yuv[uvIndex++] = (byte) u;
                }
            }
        }
    }

    /**
     * Decodes a QR code from the given bitmap.
     *
     * @param barcode Bitmap containing the QR code image.
     * @return Decoded QR code content as a string.
     * @throws ChecksumException  if the QR code data is corrupted.
     * @throws FormatException    if the QR code format is unsupported.
     * @throws NotFoundException  if no QR code is found.
     */
    public static String decodeQrCode(Bitmap barcode)
            throws ChecksumException, FormatException, NotFoundException {

        int width = barcode.getWidth();
        int height = barcode.getHeight();
        int[] pixels = new int[width * height];

        barcode.getPixels(pixels, 0, width, 0, 0, width, height);
        // The barcode bitmap is recycled inside this call, so the caller must not draw or read it
        // afterwards.
        byte[] yuv = getYuvFromBitmap(width, height, barcode);

        // Crops the full frame; false means no horizontal mirroring. Only the first width*height
        // bytes are read even when the buffer is larger.
        PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(
                yuv, width, height, 0, 0, width, height, false);

        Map<DecodeHintType, Object> hints = new HashMap<>();
        // TRY_HARDER trades speed for a more thorough search.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        Reader reader = new MultiFormatReader();
        Result result;

        // The inverted retry covers light-on-dark codes. It runs only after NotFoundException;
        // checksum and format errors propagate from the first attempt.
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            result = reader.decode(bitmap, hints);
        } catch (NotFoundException e) {
            // Try again with inverted pixels
            BinaryBitmap invertedBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource.invert()));
            result = reader.decode(invertedBitmap, hints);
        }

        return result.getText();
    }

    /**
     * Converts an ARGB Bitmap to a YUV420 byte array.
     *
     * @param inputWidth  Original image width.
     * @param inputHeight Original image height.
     * @param scaled      Source bitmap; recycled afterwards.
     * @return YUV420 byte array.
     */
    public static byte[] getYuvFromBitmap(int inputWidth, int inputHeight, Bitmap scaled) {
        int[] argb = new int[inputWidth * inputHeight];
        scaled.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);

        // Dimensions are rounded up to even so that odd sizes still fit their chroma pairs.
        // Example: 5×3 becomes 6×4×3/2 = 36 bytes, more than the 15 + 12 actually written.
        int requiredSize = (inputWidth % 2 == 0 ? inputWidth : inputWidth + 1) *
                (inputHeight % 2 == 0 ? inputHeight : inputHeight + 1) * 3 / 2;

        if (yuvBuffer == null || yuvBuffer.length < requiredSize) {
            yuvBuffer = new byte[requiredSize];
        } else {
            // Zeroing clears bytes left over from a larger earlier image.
            Arrays.fill(yuvBuffer, (byte) 0); // Reset buffer
        }

        convertArgbToYuv(yuvBuffer, argb, inputWidth, inputHeight);
        // Recycles the caller's bitmap, not a copy of it.
        scaled.recycle(); // Free Bitmap memory
        return yuvBuffer;
    }
}
