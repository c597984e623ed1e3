// Stand-in for the BokeCC live SDK's URL helper (a streaming service, not rebuilt): an address with the scheme asked
// for, and a query string of URL-encoded parameters.
package com.bokecc.sdk.mobile.live.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {
    public static String getUrl(String url, boolean secure) {
        String rest = url.substring(url.indexOf("://") + 3);
        return (secure ? "https://" : "http://") + rest;
    }

    public static String createQueryString(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
