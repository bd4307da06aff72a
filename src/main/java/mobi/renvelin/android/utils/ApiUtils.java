package mobi.renvelin.android.utils;

import retrofit2.Call;

public final class ApiUtils {

    private ApiUtils() {
    }

    /**
     * Cancels the call unless it is null or already canceled.
     */
    public static void cancelCall(Call<?> call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
