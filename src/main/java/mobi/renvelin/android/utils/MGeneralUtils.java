/*
 * Extends the framework's GeneralUtils with number parsers that fall back to 0, helpers that show
 * HTML in a WebView while sending clicked links to an external viewer, a link opener, a null-aware
 * case-insensitive comparison and an http/https check.
 */
package mobi.renvelin.android.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.util.GeneralUtils;

public class MGeneralUtils extends GeneralUtils {

    /**
     * Any failure, including null, prints a stack trace and returns 0: "3.5" gives 3.5 and "abc"
     * gives 0.0, so a parsed 0 and a failure look the same.
     */
    public static double parseDouble(String value){
        double val = 0;
        try {
            val = Double.parseDouble(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return val;
    }

    /**
     * "2147483648" overflows int, so it also yields 0.
     */
    public static int parseInteger(String value){
        int val = 0;
        try {
            val = Integer.parseInt(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return val;
    }

    public static long parseLong(String value){
        long val = 0;
        try {
            val = Long.parseLong(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return val;
    }

    public static void loadHtml(String htmlValue, WebView webView) {
        if (htmlValue == null) return;
        if (webView == null) return;

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only a navigation to a URL equal to the HTML string stays in the WebView; any
                // other link goes to openLink, and returning true cancels the in-view load.
                if (!url.equals(htmlValue)) {
                    openLink(url);
                    return true;
                }
                return false;
            }
        });
        webView.loadDataWithBaseURL(null, htmlValue, "text/html", "UTF-8", null);
    }

    public static void loadHtmlWithBaseUrl(String baseUrl, String htmlValue, WebView webView) {
        if (htmlValue == null) return;
        if (webView == null) return;

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty, about:blank and the data-URL prefix fall through to default handling;
                // every other URL opens outside the WebView.
                if (!compareStrings(url, "") &&
                        !compareStrings(url, "about:blank") &&
                        !compareStrings(url, "data:text/html;charset=utf-8;base64")) {
                    openLink(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadDataWithBaseURL(baseUrl, htmlValue, "text/html", "utf-8", null);
    }

    public static void openLink(String link) {
        if (link == null || link.isEmpty()) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets the start work from a context that is not an activity; any failure,
            // such as no app for the link, is ignored.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FrameworkLoader.getContext().startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static boolean compareStringsIgnoreCase(String s1, String s2) {
        // Returns false when either string is null, even when both are.
        if (s1 != null && s2 != null) {
            return s1.equalsIgnoreCase(s2);
        } else {
            return false;
        }
    }

    public static boolean isUrlRemote(String url){
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }
}
