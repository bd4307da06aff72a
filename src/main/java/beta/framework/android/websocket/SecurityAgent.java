/*
 * Holds two layers of keys: an RSA key pair whose public key is handed out, and AES ciphers built
 * from a key and IV once they are supplied. recreate generates the pair and returns the encoded
 * public key, decryptRsa opens data sealed with it, and setAesKey prepares both symmetric ciphers
 * and marks the agent ready. The encrypt and decrypt methods refuse to run until then, and expire
 * drops all keys and ciphers so the sequence must start again.
 */
package beta.framework.android.websocket;

import android.util.Base64;

import beta.framework.android.exceptions.websocket.EncryptionException;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityAgent{
    /**
     * Single-byte charset used to turn the RSA input string back into bytes one-to-one, each char
     * value 0 to 255 mapping to the same byte.
     */
    private final static String ENCRYPTED_ENCODING = "ISO-8859-1";
    private final static String ALGOTYTHM_KEYS = "RSA";
    private final static String ALGOTYTHM_CIPHER = "RSA/NONE/PKCS1Padding";
    private final static int KEY_SIZE = 2048;
    private final static String PEM_START = "-----BEGIN PUBLIC KEY-----\n";
    private final static String PEM_END = "-----END PUBLIC KEY-----";
    private final static String PEM_FORMAT = PEM_START + "%s" + PEM_END;

    private KeyPair keyPair;
    private Cipher decryptCipher;
    private Cipher encryptCipher;
    /**
     * Set only by a successful setAesKey; gates every encrypt and decrypt call.
     */
    private boolean isReady;

    private SecurityOperator securityOperator;

    public SecurityAgent(SecurityOperator securityOperator) {
        this.securityOperator = securityOperator;
    }

    public boolean isReady() {
        return isReady;
    }

    public void expire() {
        isReady = false;
        encryptCipher = null;
        decryptCipher = null;
        keyPair = null;
    }

    /**
     * Returns null instead of throwing if generation or encoding fails; old keys and ciphers are
     * expired first, so even a failed call leaves the agent not ready.
     */
    public final String recreate() {
        try{
            expire();
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(ALGOTYTHM_KEYS);
            keyGen.initialize(KEY_SIZE);
            keyPair = keyGen.generateKeyPair();
            return encodePublicKeySync(keyPair.getPublic());
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 characters and at the end, so the returned key
     * string spans several lines.
     */
    private String encodePublicKeySync(PublicKey publicKey) {
        try{
            KeyFactory keyFactory = KeyFactory.getInstance(ALGOTYTHM_KEYS);
            X509EncodedKeySpec keySpec = keyFactory.getKeySpec(publicKey, X509EncodedKeySpec.class);
            return Base64.encodeToString(keySpec.getEncoded(), Base64.DEFAULT);
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Needs a key pair from recreate; without one, or on any padding or cipher error, an exception
     * is thrown inside the try and null is returned.
     */
    public String decryptRsa(String in){
        try{
            Cipher rsaCipher = Cipher.getInstance(ALGOTYTHM_CIPHER);
            rsaCipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] data = rsaCipher.doFinal(in.getBytes(ENCRYPTED_ENCODING));
            return new String(data);
        }catch(Exception e){
            return null;
        }
    }

    /**
     * AES needs a key of 16, 24 or 32 bytes and a 16-byte IV after UTF-8 encoding; other sizes
     * make init fail, which clears isReady and surfaces as IllegalArgumentException. Both ciphers
     * share the same key and IV.
     */
    public void setAesKey(String key, String iv){
        try{
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
            isReady = true;
        }catch(Exception e){
            isReady = false;
            throw new IllegalArgumentException("Invalid AES key or IV", e);
        }
    }

    /**
     * The result is Base64 of the AES output; getBytes() here uses the platform default charset.
     */
    public final String encrypt(String in) throws IllegalStateException, EncryptionException {
        if(!isReady){
            throwISE();
        }
        try{
            return Base64.encodeToString(encrypt(in.getBytes()), Base64.DEFAULT);
        }catch(Exception e){
            throw new EncryptionException();
        }
    }

    public final byte[] encrypt(byte[] data) throws IllegalStateException, EncryptionException {
        if(!isReady){
            throwISE();
        }
        try{
            // doFinal returns the cipher to its initialized state, so the same instance and IV
            // serve every message.
            return encryptCipher.doFinal(data);
        }catch(Exception e){
            throw new EncryptionException();
        }
    }

    public final String decrypt(String in) throws IllegalStateException, EncryptionException {
        if(!isReady){
            throwISE();
        }
        // Base64 decoding runs outside the inner try, so malformed Base64 raises its own
        // IllegalArgumentException rather than EncryptionException.
        return new String(decrypt(Base64.decode(in, Base64.DEFAULT)));
    }

    public final byte[] decrypt(byte[] in) throws IllegalStateException, EncryptionException {
        if(!isReady){
            throwISE();
        }
        try{
            return decryptCipher.doFinal(in);
        }catch(Exception e){
            throw new EncryptionException();
        }
    }

    /**
     * Shared by all four encrypt and decrypt methods when isReady is false.
     */
    private void throwISE() throws IllegalStateException {
        throw new IllegalStateException("AES key not set");
    }
}
