/*
 * Carries a sign-in result from CitmaxAuthActivity to the host through a single SharedPreferences
 * entry. launch clears any old entry and starts the activity. The activity calls publishResult
 * with a JSON object of resultCode, uri and error. The host then polls peekResult or
 * consumeResult. The entry stays in app preferences until cleared, even across process restarts.
 */
package com.galbelix.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class CitmaxAuthBridge {
    private static final String PREFS_NAME = "com.galbelix.auth.CitmaxAuthBridge";
    private static final String PREF_PENDING_RESULT = "pending_result";

    private CitmaxAuthBridge() {
    }

    /**
     * authUrl and callbackScheme are not checked here; CitmaxAuthActivity reports them as
     * invalid_auth_tab_parameters.
     */
    public static void launch(Activity hostActivity, String authUrl, String callbackScheme) {
        if (hostActivity == null) {
            throw new IllegalArgumentException("hostActivity == null");
        }

        // Cleared first so a previous run's stored result is not taken as this run's.
        clearResult(hostActivity);

        Intent intent = new Intent(hostActivity, CitmaxAuthActivity.class);
        intent.putExtra(CitmaxAuthActivity.EXTRA_AUTH_URL, authUrl);
        intent.putExtra(CitmaxAuthActivity.EXTRA_REDIRECT_SCHEME, callbackScheme);
        hostActivity.startActivity(intent);
    }

    static void publishResult(Context context, int resultCode, String uri, String error) {
        if (context == null) {
            return;
        }

        String payload;
        try {
            JSONObject result = new JSONObject();
            result.put("resultCode", resultCode);
            // Nulls become empty strings, so every payload has all three keys.
            result.put("uri", uri == null ? "" : uri);
            result.put("error", error == null ? "" : error);
            payload = result.toString();
        } catch (Exception ignored) {
            // A fixed payload with the same three keys, so readers parse one shape.
            payload = "{\"resultCode\":-2,\"uri\":\"\",\"error\":\"native_result_error\"}";
        }

        // commit writes synchronously, so the entry is stored before the activity's finish call.
        getPreferences(context)
                .edit()
                .putString(PREF_PENDING_RESULT, payload)
                .commit();
    }

    public static String peekResult(Activity hostActivity) {
        if (hostActivity == null) {
            return null;
        }

        String payload = getPreferences(hostActivity).getString(PREF_PENDING_RESULT, null);
        // A stored blank string is reported the same as no result.
        return payload == null || payload.trim().isEmpty() ? null : payload;
    }

    public static void clearResult(Activity hostActivity) {
        if (hostActivity == null) {
            return;
        }

        getPreferences(hostActivity)
                .edit()
                .remove(PREF_PENDING_RESULT)
                .commit();
    }

    public static String consumeResult(Activity hostActivity) {
        String payload = peekResult(hostActivity);
        if (payload != null) {
            clearResult(hostActivity);
        }
        return payload;
    }

    private static SharedPreferences getPreferences(Context context) {
        // The application context makes every caller read the same private store, whichever
        // Context it passes.
        return context.getApplicationContext().getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
    }
}
