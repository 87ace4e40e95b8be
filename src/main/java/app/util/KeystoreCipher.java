/*
 * Encrypts and decrypts strings with AES/CBC/PKCS7 keys held in the Android Keystore under an
 * alias the caller chooses. encrypt generates a fresh key for the alias and returns the IV and
 * ciphertext as Arrays.toString text in a map. decrypt takes those two strings back, parses them
 * with parseByteArray and decrypts with the stored key. Both calls must use the same alias, and
 * the ciphertext must come from the alias's latest encrypt. Caught failures are logged and produce
 * an empty string or an empty map.
 */
package app.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeystoreCipher {

    public static String decrypt(String alias, String encryptionIvString, String encryptedDataString) {
        try {
            byte[] encryptedData = parseByteArray(encryptedDataString);
            byte[] encryptionIv = parseByteArray(encryptionIvString);

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore provider is opened by loading with null parameters; it has no
            // file or password.
            keyStore.load(null);
            // For an unknown alias getEntry returns null, so the cast and getSecretKey throw
            // NullPointerException, which the catch below turns into an empty result.
            SecretKey secretKeyEntry = ((KeyStore.SecretKeyEntry) keyStore.
                    getEntry(alias, null)).getSecretKey();

            final Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // The IV must be the one that encrypt returned together with this ciphertext, because
            // CBC decryption depends on it.
            cipher.init(Cipher.DECRYPT_MODE, secretKeyEntry, new IvParameterSpec(encryptionIv));

            byte[] result = cipher.doFinal(encryptedData);
            String str = new String(result, StandardCharsets.UTF_8);
            return str;

        } catch (KeyStoreException | NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidKeyException | InvalidAlgorithmParameterException
                | IllegalBlockSizeException | BadPaddingException
                | CertificateException | IOException | UnrecoverableEntryException
                | NullPointerException | UnsupportedOperationException e) {
            e.printStackTrace();
            Log.e("TAG", "Alex@ 106:\n" + e.toString());
        }
        // An empty plaintext and a caught failure both come back as an empty string.
        return "";
    }

    public static Map<String,String> encrypt(String alias, String dataToEncrypt) {

        Map<String,String> encryptedDataMap = new HashMap<String,String>();

        try {
            final KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // Generating under an alias that already exists replaces its key, so ciphertext made
            // with the earlier key no longer decrypts.
            keyGenerator.init(
                    new KeyGenParameterSpec.Builder(alias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
            final SecretKey key = keyGenerator.generateKey();

            final Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // No IV is passed, so the cipher creates a random one, which getIV reads back below.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // Both values are stored as Arrays.toString text; for example, the bytes {1, -2}
            // become "[1, -2]", the form that parseByteArray reads.
            String encryptionIvString = Arrays.toString(cipher.getIV());
            String encryptedDataString = Arrays.toString(cipher.doFinal(dataToEncrypt.getBytes(Charsets.UTF_8)));
            encryptedDataMap.put("encryptionIvString", encryptionIvString);
            encryptedDataMap.put("encryptedDataString", encryptedDataString);
        } catch (NoSuchAlgorithmException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchProviderException | IllegalBlockSizeException e) {
            e.printStackTrace();
            Log.e("TAG", "Alex@ 75:\n" + e.toString());
        }

        // After a caught failure the map is empty, so both keys are absent rather than mapped to
        // empty strings.
        return encryptedDataMap;
    }

    // Parses the output of Arrays.toString(byte[]) back into a byte array
    public static byte[] parseByteArray(String input) {
        // Drops the first and last characters (the brackets) and splits on comma-space, so "[1,
        // -2]" gives {1, -2}. The text "[]" leaves one empty token, and Byte.parseByte then throws
        // NumberFormatException.
        String[] byteValues = input.substring(1, input.length() - 1).split(", ");
        byte[] bytes = new byte[byteValues.length];
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] = Byte.parseByte(byteValues[i]);
        }
        return bytes;
    }
}
