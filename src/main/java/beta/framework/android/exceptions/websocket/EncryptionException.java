/*
 * Checked exception, so callers must handle or declare it; its message is fixed.
 */
package beta.framework.android.exceptions.websocket;

public class EncryptionException extends Exception {

    public EncryptionException() {
        super("Encryption/Decryption failed");
    }
}
