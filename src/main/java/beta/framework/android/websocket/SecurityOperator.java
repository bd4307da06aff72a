/*
 * Provides pass-through defaults, encryption reported off and every encrypt or decrypt returning
 * its input unchanged, for subclasses to override.
 */
package beta.framework.android.websocket;

public abstract class SecurityOperator {

    public boolean useEncryption() {
        return false;
    }

    public byte[] encrypt(byte [] bytes){
        return bytes;
    }

    public String encrypt(String message) {
        return message;
    }

    public byte[] decrypt(byte [] bytes) {
        return bytes;
    }

    public String decrypt(String message) {
        return message;
    }
}
