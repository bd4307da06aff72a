package mobi.renvelin.android.utils;

import mobi.renvelin.android.api.Api;

/**
 * Addresses of the web pages with the conditions of the points payout and of inviting a
 * colleague, on the REST host.
 */
public final class LinkGenerator {

    private LinkGenerator() {
    }

    public static String newUrlPayout() {
        return Api.restBase() + "/conditions/payout";
    }

    public static String newUrlBringFriend() {
        return Api.restBase() + "/conditions/bring-friend";
    }
}
