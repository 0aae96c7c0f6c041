package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Mob's SMSSDK (not the library's code): a local verification service. Asking for a
 * code makes a random 4-digit code for the phone and "sends" it as a log line (tag
 * {@value #TAG}); submitting checks it. Every registered {@link EventHandler} is answered on the
 * main thread.
 */
public final class SMSSDK {

    /** Log tag of the "SMS" lines. */
    public static final String TAG = "SMSSDK";
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    /** The code last sent to each "country phone", until it is submitted correctly. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /**
     * Makes a new code for the phone, logs "SMS to +country phone: verification code NNNN" and
     * answers EVENT_GET_VERIFICATION_CODE (data false: not verified without a code).
     */
    public static void getVerificationCode(String country, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            answer(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new IllegalArgumentException("phone number is empty"));
            return;
        }
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(key(country, phone), code);
        }
        Log.i(TAG, "SMS to +" + country + " " + phone + ": verification code " + code);
        answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /**
     * Checks the code against the one made for the phone: a match is forgotten and answered
     * RESULT_COMPLETE with {country, phone}; anything else is answered RESULT_ERROR with a
     * Throwable.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected;
        synchronized (CODES) {
            expected = CODES.get(key(country, phone));
            if (expected != null && expected.equals(code)) {
                CODES.remove(key(country, phone));
            }
        }
        if (expected == null || !expected.equals(code)) {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException(
                    "verification code " + code + " is wrong for " + phone));
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    private static String key(String country, String phone) {
        return country + " " + (phone == null ? "" : phone.trim());
    }

    /**
     * Posts the answer to the main thread for every handler registered when it runs.
     */
    private static void answer(int event, int result, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : HANDLERS) {
                handler.afterEvent(event, result, data);
            }
        });
    }
}
