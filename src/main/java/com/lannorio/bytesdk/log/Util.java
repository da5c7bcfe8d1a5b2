/*
 * Provides HTTP helpers and a preferences store for the logging client. sendPostAsync runs
 * sendPost on a new thread and passes the status code and body to a callback. sendPost and sendGet
 * both build their parameter string with getParamsString and read the reply with getInputString,
 * which disconnects the connection in its finally block. getSharePV and putSharePV use the private
 * "applog" preferences file.
 */
package com.lannorio.bytesdk.log;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class Util {
    private static final String SHARE_KEY = "applog";


    /**
     * The callback runs on the new worker thread, not on the caller's thread; sendPost reports
     * failures as code 0 with the exception message.
     */
    public static void sendPostAsync(final String url, final Map<String, Object> params, final NetworkCallback callback) {
        new Thread() {
            @Override
            public void run() {
                NetworkResult networkResult = sendPost(url, params);
                if (networkResult != null) {
                    callback.onCallback(networkResult.code, networkResult.msg);
                } else {
                    callback.onCallback(0, "net connect error");
                }
            }
        }.start();
    }

    /**
     * An exception yields code 0 and the exception message instead of a thrown error.
     */
    public static NetworkResult sendPost(String _url, Map<String, Object> map) {
        try {
            URL url = new URL(_url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Connect and read each time out after 10 seconds; sendGet uses 5 seconds.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            // Built before connect, so a null map throws before any network call and lands in the
            // catch.
            String string = getParamsString(map);

            conn.connect();

            DataOutputStream out = new DataOutputStream(
                    conn.getOutputStream());
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            writer.write(string);
            writer.flush();
            writer.close();
            out.flush();
            out.close();

            // The body is read before the response code is requested; getInputString disconnects,
            // and an error status makes the read fail and yield a null body.
            String result = getInputString(conn);
            NetworkResult networkResult = new NetworkResult();
            networkResult.msg = result;
            networkResult.code = conn.getResponseCode();
            return networkResult;
        } catch (Exception e) {
            e.printStackTrace();
            NetworkResult networkResult = new NetworkResult();
            networkResult.code = 0;
            networkResult.msg = e.getMessage();
            return networkResult;
        }
    }


    /**
     * Returns the response body, or null when building the URL, connecting or reading fails; no
     * status code is returned.
     */
    public static String sendGet(String _url, Map<String, Object> map) {
        try {
            String url = attachParamsToUrl(_url, map);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            return getInputString(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins lines without separators, so a body "a\nb" comes back as "ab"; an IOException returns
     * null, and the connection is closed on both paths.
     */
    private static String getInputString(HttpURLConnection conn) {
        BufferedReader reader = null;
        StringBuilder response = new StringBuilder();
        try {
            InputStreamReader is = new InputStreamReader(conn.getInputStream());
            reader = new BufferedReader(is);
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response.toString();
    }

    private static String attachParamsToUrl(String requestUrl, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder(requestUrl);
        // Only adds "?" when absent; a URL that already has a query gets an "&" before the
        // parameters.
        if (builder.indexOf("?") == -1) {
            builder.append("?");
        } else if (!requestUrl.endsWith("?") && !requestUrl.endsWith("&")) {
            builder.append("&");
        }
        String paramsString = getParamsString(params);
        builder.append(paramsString);
        return builder.toString();
    }

    /**
     * Null values are skipped; for example {k:"a b", n:null} gives "k=a+b", and an empty map gives
     * "". Pairs follow the map's iteration order.
     */
    private static String getParamsString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            sb.append(entry.getKey());
            sb.append("=");
            // Uses the platform default charset encode overload; keys are not encoded.
            sb.append(URLEncoder.encode(entry.getValue().toString()));
            sb.append("&");
        }
        // 去掉末尾多余的 &
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Code 0 marks a failure before any HTTP status was read; msg is then the exception message.
     */
    static class NetworkResult {
        public int code;
        public String msg;
    }

    interface NetworkCallback {
        void onCallback(int code, String msg);
    }

    public static String getSharePV(Context ctx, String key) {
        SharedPreferences ep = ctx.getSharedPreferences(SHARE_KEY, Context.MODE_PRIVATE);
        // Returns "" when the key was never stored.
        return ep.getString(key, "");
    }

    public static void putSharePV(Context ctx, String key, String value) {
        SharedPreferences ep = ctx.getSharedPreferences(SHARE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ep.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, so the call returns at once; a following
        // getSharePV already sees the new value in memory.
        editor.apply();
    }
}
