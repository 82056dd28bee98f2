/*
 * Stores strings in files under the app's data directory, encrypted with a per-install AES key
 * that is itself kept encrypted under a fixed bootstrap key. writeEncrypted creates and wraps that
 * key on first use, unwraps it, encrypts the text and writes Base64 to disk. readDecrypted reads
 * the file, unwraps the key, decrypts and decodes back to a string. Results travel as StoreResult
 * pairs of value and status code, and failures are reported through those codes rather than
 * exceptions.
 */
package com.talratia.device.boot;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.talratia.device.Logger2;
import com.talratia.taz.r.StringTable;

import app.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecureFileStore {
    /**
     * Status codes shared by StoreResult and the int-returning methods; only OK means the value is
     * usable, and the failure paths here pair other codes with an empty value.
     */
    public static final int OK = 0;
    public static final int NOT_FOUND = 1;
    public static final int IO_ERROR = 2;
    public static final int CRYPTO_ERROR = 3;
    public static final int NO_KEY = 4;
    private static final String BOOTSTRAP_KEY = StringTable.bootstrap_key.get();
    private static final String KEY_FILE_NAME = StringTable.enc_key_name.get();
    private static final String CIPHER_ALGORITHM = StringTable.aes.get();
    private static final String STORE_DIR_NAME = StringTable.tas_path.get();

    public static final class StoreResult {
        private int code;
        private String value;

        public StoreResult(String value, int code) {
            this.value = value;
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        public final String getValue() {
            return value;
        }

        private void setValue(String value) {
            this.value = value;
        }
    }

    private static StoreResult readStoredFile(Context context, String fileName) {
        int dataBytes;
        String data = "";
        StoreResult storeResult;
        try {
            String filePath = getDataDir(context) + STORE_DIR_NAME;
            FileInputStream fin = new FileInputStream(filePath + fileName);
            try {
                // Each byte becomes one char with no charset decoding, which reproduces the text
                // because stored files hold the Base64 text that writeFile writes.
                while ((dataBytes = fin.read()) != -1) {
                    data = data + Character.toString((char) dataBytes);
                }
            } finally {
                fin.close();
            }
            storeResult = new StoreResult(data, OK);
        } catch (FileNotFoundException exceptFNF) {
            storeResult = new StoreResult("", NOT_FOUND);
        } catch (IOException exceptIO) {
            storeResult = new StoreResult("", IO_ERROR);
        }
        return storeResult;
    }

    private static int saveEncryptedKey(Context context, String plainText) {
        // Passing true makes aesEncrypt Base64-decode the key text first, so the raw key bytes are
        // encrypted rather than their Base64 form.
        StoreResult encryptResult = aesEncrypt(BOOTSTRAP_KEY, plainText,  true);
        if (encryptResult.getCode() != OK) {
            return encryptResult.getCode();
        }
        return writeFile(context, KEY_FILE_NAME, encryptResult.getValue());
    }

    private static SecretKey generateKey() {
        SecretKey newKey = null;

        try {
            KeyGenerator keyGen = KeyGenerator.getInstance(CIPHER_ALGORITHM);
            // Requests a 256-bit key; when the algorithm is unavailable, generateKey returns null,
            // which writeEncrypted reports as NO_KEY.
            keyGen.init(256, new SecureRandom());
            newKey = keyGen.generateKey();
        } catch (NoSuchAlgorithmException exceptNSA) {
            // TODO: this is an unexpected error, what should we do?
        }
        return newKey;
    }

    private static int writeFile(Context context, String fileName, String data) {
        int retVal = OK;
        try {
            String filePath = getDataDir(context) + STORE_DIR_NAME;
            File dir = new File(filePath);
            // mkdir creates only the last directory, so its parent must already exist; if it
            // cannot be made, opening the stream fails and NOT_FOUND is returned.
            if (!dir.exists()) {
                dir.mkdir();
            }
            // false truncates, so each write replaces the whole file.
            FileOutputStream fos = new FileOutputStream(filePath + fileName, false);
            try {
                fos.write(data.getBytes("utf-8"));
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException exceptFNF) {
            retVal = NOT_FOUND;
        } catch (IOException exceptIO) {
            retVal = IO_ERROR;
        }
        return retVal;
    }

    private static StoreResult aesEncrypt(String base64Key, String plainText, boolean decData) {
        StoreResult encryptResult = null;
        try {
            // The key arrives as Base64 and the output is Base64 too, so a result can be written
            // as text or passed on as another key.
            byte[] encKey = Base64.decode(base64Key, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(encKey, CIPHER_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encData;
            if (decData) {
                byte[] rawData = Base64.decode(plainText, Base64.DEFAULT);
                encData = cipher.doFinal(rawData);
            } else {
                // Plain text is converted with the platform default charset, and readDecrypted
                // rebuilds the string with new String, which also uses the default charset.
                encData = cipher.doFinal(plainText.getBytes());
            }
            encryptResult = new StoreResult(Base64.encodeToString(encData, Base64.DEFAULT), OK);
        } catch (Exception exceptCipher) {
            encryptResult = new StoreResult("", CRYPTO_ERROR);
        }
        return encryptResult;
    }

    private static String getDataDir(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // On failure the empty string is returned, so each store path begins with the store
        // directory name alone.
        String dataDir = "";
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            dataDir = appInfo.dataDir;
        } catch (Exception exceptDataDir) {
            Logger2.e(exceptDataDir.getMessage());
        }
        return dataDir;
    }

    private static StoreResult aesDecrypt(String base64Key, String base64CipherText) {
        StoreResult decryptResult = null;
        try {
            byte[] encKey = Base64.decode(base64Key, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(encKey, CIPHER_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decData = Base64.decode(base64CipherText, Base64.DEFAULT);
            byte[] plainText = cipher.doFinal(decData);
            // The plain bytes are re-encoded as Base64 so that a decrypted key can be passed
            // straight to aesEncrypt or aesDecrypt; readDecrypted decodes once more to get the
            // text.
            decryptResult = new StoreResult(Base64.encodeToString(plainText, Base64.DEFAULT), OK);
        } catch (Exception exceptCipher) {
            decryptResult = new StoreResult("", CRYPTO_ERROR);
        }
        return decryptResult;
    }
    
    public static StoreResult readDecrypted(Context context, String fileName) {
        StoreResult readResult = readStoredFile(context, fileName);
        if (readResult.getCode() != OK) {
            return readResult;
        }
        StoreResult decKey = loadDecryptionKey(context);
        if (decKey.getCode() != OK) {
            return decKey;
        }
        StoreResult decryptResult = aesDecrypt(decKey.getValue(), readResult.getValue());
        // If decryption failed, the value is empty, decoding yields an empty string, and the
        // CRYPTO_ERROR code is kept.
        decryptResult.setValue(new String(Base64.decode(decryptResult.getValue(), Base64.DEFAULT)));
        return decryptResult;
    }

    private static StoreResult loadDecryptionKey(Context context) {
        StoreResult readResult = readStoredFile(context, KEY_FILE_NAME);
        if (readResult.getCode() != OK) {
            return readResult;
        }
        // The key file holds the data key encrypted under the bootstrap key; decrypting it yields
        // that key in Base64.
        StoreResult decryptResult = aesDecrypt(BOOTSTRAP_KEY, readResult.getValue());
        return decryptResult;
    }

    public static int deleteFile(Context context, String fileName) {
        String path = CommonUtils.appendTwoToString(new StringBuilder().append(getDataDir(context)), STORE_DIR_NAME, fileName);
        File file = new File(path);
        // A missing file also makes File.delete fail, so it reports IO_ERROR rather than
        // NOT_FOUND.
        if (file.delete()) {
            return OK;
        } else {
            return IO_ERROR;
        }
    }
    
    public static int writeEncrypted(Context context, String fileName, String plainText) {
        int retVal = OK;

        String dataDir = getDataDir(context);
        String keyPath = dataDir + STORE_DIR_NAME + KEY_FILE_NAME;
        File keyFile = new File(keyPath);

        // The data key is created once and stored wrapped with the bootstrap key
        if (!keyFile.exists()) {
            // Runs only when the key file is absent; an existing key file is reused, and if it
            // cannot be decrypted, the load below returns that failure code.
            SecretKey newKey = generateKey();

            if (newKey == null) {
                return NO_KEY;
            }
            String base64Key = Base64.encodeToString(newKey.getEncoded(), Base64.DEFAULT);
            retVal = saveEncryptedKey(context, base64Key);
            if (retVal != OK) {
                return retVal;
            }
        }
        // The key is read back from disk even right after it is created, so both cases go through
        // the same unwrap path.
        StoreResult decKey = loadDecryptionKey(context);
        if (decKey.getCode() != OK) {
            return decKey.getCode();
        }
        StoreResult encryptResult = aesEncrypt(decKey.getValue(), plainText, false);
        if (encryptResult.getCode() != OK) {
            return encryptResult.getCode();
        }

        return writeFile(context, fileName, encryptResult.getValue());
    }
}
