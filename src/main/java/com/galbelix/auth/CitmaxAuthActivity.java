/*
 * Runs a browser sign-in in landscape and reports one outcome through
 * CitmaxAuthBridge.publishResult before finishing. onCreate first checks whether the launching
 * intent is already the callback link; otherwise, on a fresh start, launchAuthentication opens an
 * Auth Tab when the default Custom Tabs provider supports it, or else a plain Custom Tab. Auth Tab
 * outcomes arrive in handleAuthResult. A Custom Tab outcome arrives only as a callback intent, and
 * a return to this activity without one is reported as a cancellation by the onPause/onResume
 * flags. The finished flag lets only the first outcome through finishWithResult.
 */
package com.galbelix.auth;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.browser.auth.AuthTabIntent;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CitmaxAuthActivity extends ComponentActivity {
    public static final String EXTRA_AUTH_URL = "com.galbelix.auth.AUTH_URL";
    public static final String EXTRA_REDIRECT_SCHEME = "com.galbelix.auth.REDIRECT_SCHEME";

    private static final String TAG = "CitmaxAuthTab";
    private static final String STATE_FALLBACK_LAUNCHED = "fallbackLaunched";
    private static final String STATE_FALLBACK_LEFT_ACTIVITY = "fallbackLeftActivity";
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * activity result API requires.
     */
    private final ActivityResultLauncher<Intent> authLauncher =
            AuthTabIntent.registerActivityResultLauncher(this, this::handleAuthResult);

    /**
     * True only when the Custom Tab fallback was opened; the Auth Tab path has its own result
     * callback.
     */
    private boolean fallbackLaunched;
    /**
     * Set by the first pause after the fallback opened, meaning the tab now covers this activity.
     */
    private boolean fallbackLeftActivity;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        forceLandscape();
        super.onCreate(savedInstanceState);
        Log.i(TAG, "CitmaxAuthActivity criada com landscape solicitado.");
        // Started directly by the callback URI: publish it and skip opening a browser.
        if (handleDeepLink(getIntent())) {
            return;
        }

        // Only on a fresh start; after recreation a browser is already open and calling
        // launchAuthentication again would open a second one.
        if (savedInstanceState == null) {
            launchAuthentication();
        } else {
            // Restored so that closing a Custom Tab opened before the recreate is still reported.
            fallbackLaunched = savedInstanceState.getBoolean(STATE_FALLBACK_LAUNCHED);
            fallbackLeftActivity = savedInstanceState.getBoolean(STATE_FALLBACK_LEFT_ACTIVITY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FALLBACK_LAUNCHED, fallbackLaunched);
        outState.putBoolean(STATE_FALLBACK_LEFT_ACTIVITY, fallbackLeftActivity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced before onResume runs, so onResume's data check sees this intent. Any data URI,
        // even one handleDeepLink rejects, suppresses the cancellation.
        setIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fallbackLaunched) {
            fallbackLeftActivity = true;
        }
    }

    @Override
    protected void onResume() {
        forceLandscape();
        super.onResume();
        // Trace: onCreate opens the tab (launched=true); the first onResume does nothing
        // (left=false); the tab covers us, so onPause sets left=true; the user closes the tab and
        // onResume with no data publishes login_cancelled.
        if (fallbackLaunched && fallbackLeftActivity && !finished) {
            if (getIntent().getData() == null) {
                finishWithResult(RESULT_CANCELED, null, "login_cancelled");
            }
        }
    }

    private void launchAuthentication() {
        forceLandscape();
        String authUrl = getIntent().getStringExtra(EXTRA_AUTH_URL);
        String redirectScheme = getIntent().getStringExtra(EXTRA_REDIRECT_SCHEME);

        // Blank or missing extras end the flow at once with result code -2, the same code
        // publishResult uses for its own errors.
        if (authUrl == null || authUrl.trim().isEmpty() || redirectScheme == null || redirectScheme.trim().isEmpty()) {
            finishWithResult(-2, null, "invalid_auth_tab_parameters");
            return;
        }

        Uri authUri = Uri.parse(authUrl);
        // A null package list asks for the preferred provider; null means no provider, which leads
        // to the Custom Tab path.
        String customTabsPackage = CustomTabsClient.getPackageName(this, null);
        boolean authTabAvailable = customTabsPackage != null
                && CustomTabsClient.isAuthTabSupported(this, customTabsPackage);

        if (authTabAvailable) {
            Log.i(TAG, "Abrindo AndroidX Auth Tab. Landscape foi solicitado na Activity hospedeira.");
            AuthTabIntent authTabIntent = new AuthTabIntent.Builder().build();
            // The outcome comes back through authLauncher into handleAuthResult; redirectScheme is
            // the scheme the Auth Tab waits for to end the flow.
            authTabIntent.launch(authLauncher, authUri, redirectScheme);
            return;
        }

        fallbackLaunched = true;
        Log.i(TAG, "Auth Tab indisponível; usando Custom Tab fallback. Landscape foi solicitado na Activity hospedeira.");
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, authUri);
    }

    private void forceLandscape() {
        // A failed request is only logged, and sign-in continues in the current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } catch (Exception error) {
            Log.w(TAG, "Não foi possível solicitar landscape.", error);
        }
    }

    private void handleAuthResult(AuthTabIntent.AuthResult result) {
        if (result == null) {
            finishWithResult(-2, null, "unknown_auth_result");
            return;
        }

        // The URI is forwarded even for error codes, and the raw resultCode is kept. For example,
        // RESULT_VERIFICATION_FAILED is published with that code and auth_tab_verification_failed.
        String callbackUri = result.resultUri != null ? result.resultUri.toString() : null;
        String error = null;
        if (result.resultCode == AuthTabIntent.RESULT_CANCELED) {
            error = "login_cancelled";
        } else if (result.resultCode == AuthTabIntent.RESULT_VERIFICATION_FAILED) {
            error = "auth_tab_verification_failed";
        } else if (result.resultCode == AuthTabIntent.RESULT_VERIFICATION_TIMED_OUT) {
            error = "auth_tab_verification_timed_out";
        } else if (result.resultCode != RESULT_OK) {
            error = "unknown_auth_result";
        }

        finishWithResult(result.resultCode, callbackUri, error);
    }

    private boolean handleDeepLink(Intent intent) {
        if (intent == null) {
            return false;
        }

        Uri data = intent.getData();
        if (data == null) {
            return false;
        }

        if (!"citmaxpbsr".equalsIgnoreCase(data.getScheme())) {
            return false;
        }

        if (!"auth".equalsIgnoreCase(data.getHost())) {
            return false;
        }

        if (!"/callback".equals(data.getPath())) {
            return false;
        }

        // The whole URI, including any query, is passed on for the host to parse.
        finishWithResult(RESULT_OK, data.toString(), null);
        return true;
    }

    private void finishWithResult(int resultCode, String uri, String error) {
        // The first outcome wins. For example, after a callback in onNewIntent, a later onResume
        // cannot overwrite it with a cancellation.
        if (finished) {
            return;
        }

        finished = true;
        CitmaxAuthBridge.publishResult(this, resultCode, uri, error);
        finish();
    }
}
