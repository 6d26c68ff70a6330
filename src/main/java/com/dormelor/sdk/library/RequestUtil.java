/*
 * Builds ad server URLs and form bodies and posts them on a shared thread pool. buildUrl reads the
 * string resource through SourceInitializer.instance, so that instance and its context must be set
 * first. post returns at once, and the callback runs on the pool thread, so callers hand results
 * to a Handler when they need the main thread.
 */
package com.dormelor.sdk.library;

import com.dormelor.sdk.DormeLorSdk;
import com.dormelor.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the ad server, whose address is the setting dormelor_server_url.
 */
public class RequestUtil {

    /**
     * A cached pool reuses idle threads and starts a new thread for each concurrent request beyond
     * them.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static String buildUrl(String path) {
        // Plain concatenation that adds or removes no slash, so the path carries its own leading
        // "/", as in "/reward/ad".
        return SourceInitializer.instance.context.getString(R.string.dormelor_server_url) + path;
    }

    /**
     * The given parameters with the app id and the SDK version, form-encoded.
     */
    public static String buildParams(Map params) {
        // Copying into a LinkedHashMap leaves the caller's map untouched and keeps its iteration
        // order for the body.
        Map<Object, Object> all = new LinkedHashMap<Object, Object>(params);
        // These are put after the copy, so they override any appId or sdkVersion the caller
        // passed; with no config, appId is sent empty.
        all.put("appId", DormeLorSdk.fnConfig == null ? "" : DormeLorSdk.fnConfig.getAppId());
        all.put("sdkVersion", "5.1.5");
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<Object, Object> entry : all.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are URL-encoded as UTF-8, and null values become empty; for
                // example, adId "a b" and a null userId give
                // "adId=a+b&userId=&appId=…&sdkVersion=5.1.5".
                body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the platform, so this branch only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /**
     * Posts params off the caller's thread; the body of a 200 answer goes to onSuccess, anything
     * else to onFailure.
     */
    public static void post(final String url, final String params, final RequestCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // A connect or read timeout of 10 seconds throws an IOException and ends in
                    // onFailure with -1.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(params.getBytes("UTF-8"));
                    out.close();
                    int code = connection.getResponseCode();
                    // Only 200 counts as success; any other status, including other 2xx codes,
                    // goes to onFailure with the status.
                    if (code == HttpURLConnection.HTTP_OK) {
                        callback.onSuccess(read(connection.getInputStream()));
                    } else {
                        InputStream error = connection.getErrorStream();
                        // getErrorStream gives null when the server sent no error body, and the
                        // message is then empty.
                        callback.onFailure(code, error == null ? "" : new String(read(error), "UTF-8"));
                    }
                } catch (IOException e) {
                    // Covers failures from connecting, writing, and reading alike; -1 marks that
                    // there is no HTTP status.
                    callback.onFailure(-1, e.toString());
                } finally {
                    if (connection != null) {
                        // Disconnecting in finally releases the connection on success, error
                        // status and exception alike.
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Reads the entire stream into memory in 8 KB chunks, then closes it.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
