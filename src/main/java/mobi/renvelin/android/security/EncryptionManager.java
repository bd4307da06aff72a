/*
 * Encrypts and decrypts chat message text with AES/CBC/PKCS5Padding, using a key and IV built from
 * constant strings. Ciphertext is carried as Base64 without line breaks. Each call re-initialises
 * its cipher, so one instance can serve repeated calls. Failures are returned as null instead of
 * being thrown.
 */
package mobi.renvelin.android.security;

import android.util.Base64;

import beta.framework.android.util.GeneralUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mobi.renvelin.android.model.entities.chat.ChatMessage;

public class EncryptionManager {

    private static final String UTF_8 = "UTF-8";
    private static final String ALGOTYTHM_AES = "AES/CBC/PKCS5Padding";
    private static final String IV  = "abcdefghijklmnop";
    private static final String KEY = "12345678901234567890123456789012";


    /**
     * Each direction has its own cipher object, so initialising one does not disturb the other.
     */
    private Cipher cipherAes;
    private Cipher cipherAesDecrypt;
    private IvParameterSpec iv;
    private SecretKeySpec skeySpec;

    public EncryptionManager(){
        // A setup failure is swallowed and leaves the fields null; later calls then fail inside
        // their own try blocks and return null.
        try {
            cipherAes = Cipher.getInstance(ALGOTYTHM_AES);
            cipherAesDecrypt = Cipher.getInstance(ALGOTYTHM_AES);
            iv = new IvParameterSpec(IV.getBytes());
            skeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
        }catch (Exception ignored){}
    }

    public void encryptAesMessageSync(final ChatMessage message){
        if (GeneralUtils.isNullOrEmpty(message.text)) return;
        String text = encryptStringAesSync(message.text);
        message.text = text;
    }

    public void decryptAesMessageSync(final ChatMessage message){
        if (GeneralUtils.isNullOrEmpty(message.text)) return;
        String text = decryptStringAesSync(message.text);
        // A null result means decryption failed, for example on text that was never encrypted, so
        // the original text is kept.
        if (text == null) return;
        message.text = text;
    }

    public String encryptStringAesSync(final String text){
        try {
            cipherAes.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypt = cipherAes.doFinal(text.getBytes());
            return Base64.encodeToString(encrypt, Base64.NO_WRAP);
        }catch (Exception ignored){
            return null;
        }
    }

    public String decryptStringAesSync(final String text){
        try {
            cipherAesDecrypt.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Base64.DEFAULT accepts the NO_WRAP output of encryptStringAesSync.
            byte[] original = cipherAesDecrypt.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(original, UTF_8);
        }catch (Exception ignored){
            return null;
        }
    }

    /**
     * Finishes both ciphers with no further input and ignores any exception, such as from a cipher
     * that was never initialised.
     */
    public void doFinal(){
        try {
            cipherAesDecrypt.doFinal();
            cipherAes.doFinal();
        } catch (Exception ignored) {}
    }

}
