/*
 * Pairs a code with the user id SPManager holds when the instance is created.
 */
package mobi.renvelin.android.model.response;

import mobi.renvelin.android.utils.SPManager;

public class CheckQrRequest {

    private String code;
    private int doctor_id = SPManager.getUserId();

    public CheckQrRequest(String code) {
        this.code = code;
    }

}
