/*
 * Sends one JSON POST per call and reports the response body text or an error string through the
 * callback. The callback gets exactly one of the two for a request, because the error path returns
 * before onSuccess.
 */
package com.cyvefen.rebate.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts JSON to the backend. Each request runs on a new thread without a Looper, and the callback
 * is called on that thread.
 */
public class HttpUtil {

    public interface OnRequestCallBack {
        void onSuccess(String data);

        void onError(String error);
    }

    public static void post(String url, Map<String, String> header, String json, OnRequestCallBack callBack) {
        // A new thread per call: nothing limits how many run at once, and a callback must move to
        // the main thread itself before touching views.
        new Thread(() -> {
            String body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                // Entries with null values are skipped; caller headers are set after Content-Type,
                // so one with that name replaces it.
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    if (entry.getValue() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                // Any status but 200 counts as failure, other 2xx codes included; for example a
                // 201 reply reaches onError as "java.io.IOException: HTTP 201".
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The whole body is collected as bytes before decoding, so a multi-byte UTF-8
                    // character split across reads still decodes intact.
                    in.transferTo(bytes);
                    body = bytes.toString(StandardCharsets.UTF_8.name());
                }
            } catch (Exception e) {
                // Timeouts, connection faults and bad statuses all reach the callback only as the
                // exception's toString text.
                callBack.onError(e.toString());
                return;
            }
            // Called outside the try, so an exception thrown inside onSuccess does not turn into
            // an onError call.
            callBack.onSuccess(body);
        }).start();
    }
}
