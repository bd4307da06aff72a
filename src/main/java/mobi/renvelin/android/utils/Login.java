package mobi.renvelin.android.utils;

import mobi.renvelin.android.model.entities.User;

public class Login {

    /**
     * Takes care of all the necessary
     * work that needs to be done during a login
     */
    public static void login(String accessToken, String refreshToken, String chatToken, User user) {
        // Session tokens, chat token and user are all stored, even if any of them is null.
        SPManager.saveSessionTokens(accessToken, refreshToken);
        SPManager.saveChatToken(chatToken);
        SPManager.putUser(user);
    }

    public static boolean isLoggedIn() {
        // Login state depends only on a stored auth token, not on a stored user.
        return SPManager.getAuthToken() != null;
    }

    public static boolean isAgreementConfirmed() {
        // Confirmed only when the stored value is exactly 1.
        return SPManager.isGeneralAgreementConfirmed() == 1;
    }
}
