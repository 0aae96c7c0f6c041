package com.cyvefen.rebate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvefen.rebate.utils.TokenUtils;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared by the tests: the backend stand-in on 127.0.0.1 (one per test run, DataLink pointed at it
 * through rebate.server) and waiting for answers that arrive on worker threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the backend once per run; call it before a page touches DataLink. Also lets this
     * test's first tap through: ButterKnife's tap filter waits for a main-looper post that
     * Robolectric drops when a test ends.
     */
    public static synchronized void startBackend() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (System.getProperty("rebate.server") == null) {
            int port = new Backend(Paths.get("stubs/backend/data.json")).start(0);
            System.setProperty("rebate.server", "http://127.0.0.1:" + port);
        }
    }

    /**
     * Signs in as the backend's user of this WeChat code, as a finished WeChat login leaves the
     * app: the token kept by TokenUtils.
     */
    public static void signIn(String wechatCode) throws Exception {
        startBackend();
        String body = postMine("login", "{\"code\":\"" + wechatCode + "\"}");
        TokenUtils.handleLoginSuccess(new JSONObject(body).getJSONObject("data").getString("token"));
    }

    /**
     * Posts a call to rm-mine as the signed-in user (as another device of the user would) and
     * returns the answer's body.
     */
    public static String postMine(String name, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("rebate.server")
                + "/rm-mine/app/" + name).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("token", TokenUtils.getToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /**
     * Calls a page's callback from a worker thread, as the presenters do; fails unless the call
     * returns within two seconds. Then runs the main looper.
     */
    public static void callFromWorker(Runnable callback) throws InterruptedException {
        Thread worker = new Thread(callback);
        worker.start();
        worker.join(2000);
        if (worker.isAlive()) {
            throw new AssertionError("the callback did not return");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
