/*
 * Helpers for search labels, legal-page links, server addresses, encoded names and app version
 * info. makeClickable links two phrases in a TextView to showTermsAndConditionsDialog, which loads
 * the page into a WebView shown inside a dialog. getFullPath builds addresses through serverUrl,
 * which a system property can redirect.
 */
package com.rentera.joymyanmarmusic.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rentera.joymyanmarmusic.R;

public class TheSunUtils {

    public static String getSearchResultLabel(String query){
        return "Search result for \"" + query + "\"";
    }

    public static String getNoSearchResultText(String query){
        return "No result for \"" + query + "\"";
    }

    public static void makeClickable(Context context, TextView tv) {

        ClickSpan clickSpan = new ClickSpan();
        // Each phrase gets its own ClickSpan, and each click opens the matching legal page in the
        // dialog.
        clickSpan.clickify(tv, "Privacy Policy", ()->{
            showTermsAndConditionsDialog(context,"https://www.portal.example/admin/privacypolicy");
        });

        ClickSpan clickSpan2 = new ClickSpan();
        clickSpan2.clickify(tv, "Terms of Service", ()->{
            showTermsAndConditionsDialog(context,"https://www.portal.example/admin/termsandconditiontemplate");
        });
    }


    public static void showTermsAndConditionsDialog(Context context, String url){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.HowToBuyDialogTheme);

        WebView web = new WebView(context);
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);

                return true;
            }
        });

        builder.setView(web);
        // Close only dismisses the dialog; there is no positive action.
        builder.setNegativeButton("Close", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    public static String getFullPath(String incompletePath) {

        return serverUrl("https://www.portal.example/admin/") + incompletePath;
    }

    /**
     * With the system property "joymyanmarmusic.server" set (a base URL ending in "/"), the host
     * of url moves into the path under that server; unset, url stays as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("joymyanmarmusic.server");
        return server == null ? url : server + url.substring(url.indexOf("://") + 3);
    }

    // Builds a name of the form "<type>-<id>"
    public static String encryptName(int type, long id) {
        // For example, type 3 and id 42 give "3-42".
        return type + "-" + id;
    }

    // Extracts the id from a name built by encryptName, ignoring dots and any "zxc" suffix
    public static long decryptIdFromName(String name) {
        // Traced: "3-4.2zxc9" loses its dot to give "3-42zxc9", then "3-42" before "zxc", then
        // "42" after "-", which parses to 42. A name with no "-" or a non-numeric id throws an
        // unchecked exception.
        return Long.parseLong(name.replace(".", "").split("zxc")[0].split("-")[1]);
    }
    private static boolean isAndroidOOrHigher(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
    public static int getVersionCode(Context context) {
        // Starts at 0, which is returned if the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Starts at null, which is returned if the package lookup fails.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
