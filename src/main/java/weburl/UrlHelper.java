package weburl;

import android.net.Uri;

import com.cjnaolitzs.android.R;

import common.AppContext;

public class UrlHelper {

    /**
     * An absolute URL is given back as it is; a path is joined to the app's web base address.
     */
    public static String resolve(String url) {
        if (Uri.parse(url).isAbsolute()) {
            return url;
        }
        return AppContext.getResources().getString(R.string.web_base_url) + (url.startsWith("/") ? "" : "/") + url;
    }
}
