/*
 * Stores session and user data in SharedPreferences: tokens, the user and specialization as Gson
 * JSON, agreement flags, tab states, a clock delta and shop texts. Getters for the JSON objects
 * return a fresh empty object instead of null, so callers can read fields directly. Some writers
 * use commit, which writes to disk before returning, and others use apply, which updates memory at
 * once and writes later. Keys that use the current user's id read the stored user, so they depend
 * on putUser having run.
 */
package mobi.renvelin.android.utils;

import beta.framework.android.util.SharedPreferencesManager;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.Specialization;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.model.request.RefreshTokenRequest;
import mobi.renvelin.android.ui.screens.agreement.data.AgreementOption;
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType;

public class SPManager extends SharedPreferencesManager {
    /**
     * Shared, lazily created request object that saveSessionTokens refreshes after each token
     * change.
     */
    private static RefreshTokenRequest refreshTokenRequest;

    public static RefreshTokenRequest getRefreshTokenRequest() {
        if(refreshTokenRequest == null){
            refreshTokenRequest = new RefreshTokenRequest();
        }
        return refreshTokenRequest;
    }

    /**
     * putUser(null) also clears every agreement flag, and the specialization is reset to an empty
     * object rather than removed.
     */
    public static void logout() {
        saveSessionTokens(null, null);
        putTradePoint(false);
        putUser(null);
        putGeneralAgreementConfirmed(0);
        putFirebaseToken(null);
        putSpecialization(new Specialization());
        saveChatToken(null);
    }

    /**
     * Both tokens are stored before update() runs, so the request object is refreshed only after
     * the new values are saved.
     */
    public static void saveSessionTokens(String token, String refresh){
        putAuthToken(token);
        putRefreshToken(refresh);
        getRefreshTokenRequest().update();
    }

    public static void saveReview(){
        // The flag is kept per user by adding the id to the key, so user 42 uses
        // "BUNDLE_KEY_REVIEW142".
        String userId = String.valueOf(SPManager.getUser().getId());
        SP().edit().putBoolean(BUNDLE_KEY_REVIEW1 + userId, true).commit();
    }
    public static boolean getReview(){
        String userId = String.valueOf(SPManager.getUser().getId());
        return SP().getBoolean(BUNDLE_KEY_REVIEW1 + userId, false);
    }

    public static void saveChatToken(String token){
        SP().edit().putString(SP_CHAT_TOKEN, token).commit();
    }
    public static String getChatToken(){
        return SP().getString(SP_CHAT_TOKEN, null);
    }

    private static final String BUNDLE_KEY_REVIEW1 = "BUNDLE_KEY_REVIEW1";
    private static final String SP_CHAT_TOKEN = "sp_chat_token";
    private static final String BUNDLE_KEY_REFRESH_TOKEN = "bundle_key_refresh_token";
    private static final String BUNDLE_KEY_PS = "BUNDLE_KEY_PS";
    private static final String BUNDLE_KEY_PHONE = "BUNDLE_KEY_PHONE";
    private static final String BUNDLE_KEY_FIREBASE_TOKEN = "bundle_FIERBASE_token";

    private static final String BUNDLE_KEY_USER = "bundle_key_user";
    private static final String BUNDLE_KEY_SPECIALIZATION = "bundle_key_specialization";
    public static final String BUNDLE_KEY_GENERAL_AGREEMENT_CONFIRMED = "bundle_key_terms_agreement";

    private static final String SP_TODAY_TAB_STATE = "today_tab_state";
    private static final String SP_MATERIAL_TAB_STATE = "material_tab_state";

    private static final String SP_SYNCED_TIME = "sp_synced_time";

    private static final String BUNDLE_KEY_TRADE_POINT = "BUNDLE_KEY_TRADE_POINT";

    public static String getRefreshToken() {
        return SP().getString(BUNDLE_KEY_REFRESH_TOKEN, null);
    }

    public static void putRefreshToken(String value) {
        SP().edit().putString(BUNDLE_KEY_REFRESH_TOKEN, value).commit();
    }

    public static void putPass(String value) {
        SP().edit().putString(BUNDLE_KEY_PS, value).commit();
    }

    public static String getPass() {
        return SP().getString(BUNDLE_KEY_PS, "");
    }

    public static void putPhone(String value) {
        SP().edit().putString(BUNDLE_KEY_PHONE, value).commit();
    }

    public static String getPhone() {
        return SP().getString(BUNDLE_KEY_PHONE, "");
    }

    public static String getFirebaseToken() {
        return SP().getString(BUNDLE_KEY_FIREBASE_TOKEN, null);
    }

    public static void putFirebaseToken(String tokenFirebase) {
        SP().edit().putString(BUNDLE_KEY_FIREBASE_TOKEN, tokenFirebase).commit();
    }

    public static User getUser() {
        User user = null;
        String userJson = SP().getString(BUNDLE_KEY_USER, null);

        try {
            // Gson returns null for a missing value and also for the stored text "null" that
            // putUser(null) writes; both cases, and any parse error, fall through to an empty
            // User.
            user = new Gson().fromJson(userJson, User.class);
        } catch (Exception ignore){}

        if(user == null) {
            user = new User();
        }
        return user;
    }

    public static void putUser(User value) {
        String userJson = new Gson().toJson(value);
        boolean booleanValue;
        // Every agreement type gets the same flag, true only when the user's termsAgreement equals
        // 1.
        for (AgreementType type : AgreementType.values()) {
            if(value == null){
                booleanValue = false;
            } else {
                booleanValue = value.getTermsAgreement() == 1;
            }
            putAgreementConfirmed(type.getType(), booleanValue);
        }
        SP().edit().putString(BUNDLE_KEY_USER, userJson).commit();
    }

    public static Specialization getSpecialization() {
        Specialization specialization = null;
        String specializationJson = SP().getString(BUNDLE_KEY_SPECIALIZATION, null);

        try {
            specialization = new Gson().fromJson(specializationJson, Specialization.class);
        } catch (Exception ignore){}

        if(specialization == null) {
            specialization = new Specialization();
        }
        return specialization;
    }

    public static void putSpecialization(Specialization value) {
        String specializationJson = new Gson().toJson(value);
        // apply, unlike the commit used for the user, writes to disk after returning.
        SP().edit().putString(BUNDLE_KEY_SPECIALIZATION, specializationJson).apply();
    }

    public static int getUserId() {
        return getUser().getId();
    }

    /**
     * Reads the value from the stored user object through the option's accessor, not from the
     * separate "agree_" flags.
     */
    public static boolean isAgreementConfirmed(AgreementOption agreementType) {
        return agreementType.getUserFieldAccessor().invoke(getUser());
    }

    public static int isGeneralAgreementConfirmed() {
        return SP().getInt(BUNDLE_KEY_GENERAL_AGREEMENT_CONFIRMED, 0);
    }

    public static void putGeneralAgreementConfirmed(int isGeneralAgreementConfirmed) {
        SP().edit().putInt(BUNDLE_KEY_GENERAL_AGREEMENT_CONFIRMED, isGeneralAgreementConfirmed).apply();
    }

    /**
     * The general agreement is also mirrored into the int key that isGeneralAgreementConfirmed()
     * reads as 1 or 0.
     */
    public static void putAgreementConfirmed(AgreementOption type, boolean confirmed) {
        if (type.equals(AgreementType.GENERAL.getType())) {
            SP().edit().putInt(BUNDLE_KEY_GENERAL_AGREEMENT_CONFIRMED, confirmed ? 1 : 0).apply();
        }
        SP().edit().putBoolean("agree_" + type.getUserField(), confirmed).apply();
    }

    /**
     * A false value writes nothing, so once an id is stored as confirmed it stays true. The key
     * joins the id and the user id, for example id 7 and user 15 give "agree_quiz_715".
     */
    public static void putAgreementConfirmed(int id, boolean confirmed) {
        if(confirmed){
            int userId = SPManager.getUserId();
            SP().edit().putBoolean("agree_quiz_" + String.valueOf(id)+String.valueOf(userId), true).apply();
        }
    }

    public static boolean isGeneralAgreementConfirmed(int id) {
        int userId = SPManager.getUserId();
        return SP().getBoolean("agree_quiz_" + String.valueOf(id)+String.valueOf(userId), false);
    }

    public static void putMaterialTabState(int value) {
        SP().edit().putInt(SP_MATERIAL_TAB_STATE, value).apply();
    }

    /**
     * Returns true when the stored value is 0, which is also the default, so an unset state reads
     * as true.
     */
    public static boolean getMaterialTabState() {
        return SP().getInt(SP_MATERIAL_TAB_STATE, 0) == 0;
    }

    public static int getTodayTabState() {
        return SP().getInt(SP_TODAY_TAB_STATE, 0);
    }


    public static void putTodayTabState(int value) {
        SP().edit().putInt(SP_TODAY_TAB_STATE, value).apply();
    }

    public static String getUserVCPassword() {
        return getUser().getVcSecret();
    }

    /**
     * 0 by default, meaning no correction has been saved yet.
     */
    public static long getSyncedDeltaTime(){
        return SP().getLong(SP_SYNCED_TIME, 0);
    }

    public static void saveSyncedTime(long deltaTime){
        SP().edit().putLong(SP_SYNCED_TIME, deltaTime).apply();
    }

    public static void putTradePoint(Boolean value) {
        SP().edit().putBoolean(BUNDLE_KEY_TRADE_POINT, value).commit();
    }

    public static Boolean getTradePoint() {
        return SP().getBoolean(BUNDLE_KEY_TRADE_POINT, false);
    }

    public static void putShopIntroText(String value) {
        SP().edit().putString("ShopIntroText", value).commit();
    }

    public static void putShopIntroZSUText(String value) {
        SP().edit().putString("ShopIntroZSUText", value).commit();
    }

    public static String getShopIntroZSUText() {
        return SP().getString("ShopIntroZSUText", "");
    }

    public static String getShopIntroText() {
        return SP().getString("ShopIntroText", "");
    }
}
