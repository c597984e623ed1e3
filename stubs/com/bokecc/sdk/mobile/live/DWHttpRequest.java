// Stand-in for the BokeCC live SDK's HTTP helper (a streaming service, not rebuilt): a GET with a timeout and an
// optional cookie, answering the body (and the Date header), or null when it fails.
package com.bokecc.sdk.mobile.live;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DWHttpRequest {
    public static class Response {
        public String date;
        public String result;
    }

    public static String retrieve(String url, int timeout) {
        return retrieve(url, timeout, null);
    }

    public static String retrieve(String url, int timeout, String cookie) {
        Response response = retrieveHeader(url, timeout, cookie);
        return response == null ? null : response.result;
    }

    public static Response retrieveHeader(String url, int timeout, String cookie) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (cookie != null) connection.setRequestProperty("Cookie", cookie);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                Response response = new Response();
                response.date = connection.getHeaderField("Date");
                response.result = out.toString("UTF-8");
                return response;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
