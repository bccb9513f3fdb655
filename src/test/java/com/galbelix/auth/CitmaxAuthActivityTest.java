/*
 * Drives CitmaxAuthActivity under Robolectric the way a host would. Each case launches it through
 * CitmaxAuthBridge from a plain host Activity and builds the activity from the intent the host
 * started. It then plays the browser's side by delivering a result, a redirect intent or lifecycle
 * steps, and reads back the JSON string the activity published through the bridge. Whether the
 * activity opens an Auth Tab for a result or a plain view intent depends on the browser entries
 * registered in the shadow package manager.
 */
package com.galbelix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CitmaxAuthActivityTest {
    private static final String AUTH_URL = "https://login.example.com/authorize";
    /**
     * The scheme plus host and path auth/callback are what the activity matches; the query is
     * carried unchanged into the published uri.
     */
    private static final String CALLBACK = "citmaxpbsr://auth/callback?code=42";

    /**
     * Each test gets a new host, already resumed, which the bridge launches from and reads results
     * through.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Joins the activity as the host does: launch through the bridge, start what it asked for. */
    private ActivityController<CitmaxAuthActivity> start(String authUrl, String scheme, String data) {
        // Under Robolectric launch only records the started intent on the host, so the activity is
        // built by hand from that intent below.
        CitmaxAuthBridge.launch(host, authUrl, scheme);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // A data URI here makes the intent look as if the callback link itself opened the activity
        // at creation.
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        // setup() runs create, start and resume, so the checks after start see what the activity
        // did on its first resume.
        return Robolectric.buildActivity(CitmaxAuthActivity.class, intent).setup();
    }

    private String result(int resultCode, String uri, String error) {
        return "{\"resultCode\":" + resultCode + ",\"uri\":\"" + uri.replace("/", "\\/")
                + "\",\"error\":\"" + error + "\"}";
    }

    /**
     * Registers a browser whose activity views http and https links and whose service answers the
     * Custom Tabs action with the Auth Tab category; with it the activity takes the Auth Tab path
     * started for a result, and without it the activity falls back to a plain view intent.
     */
    private void installAuthTabBrowser() {
        ShadowPackageManager packageManager = shadowOf(host.getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, view);
        ComponentName service = new ComponentName("com.example.browser", "com.example.browser.Tabs");
        IntentFilter tabs = new IntentFilter("android.support.customtabs.action.CustomTabsService");
        tabs.addCategory("androidx.browser.auth.category.AuthTab");
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service, tabs);
    }

    @Test
    public void authTabResultsArePublishedWithTheirErrors() {
        installAuthTabBrowser();
        int[] codes = {Activity.RESULT_OK, Activity.RESULT_CANCELED, 2, 3, 7};
        // androidx.browser reports any code that it doesn't know as RESULT_UNKNOWN_CODE, -2.
        int[] published = {-1, 0, 2, 3, -2};
        // Errors line up by index with codes and published; only RESULT_OK gets an empty error.
        String[] errors = {"", "login_cancelled", "auth_tab_verification_failed",
                "auth_tab_verification_timed_out", "unknown_auth_result"};
        for (int i = 0; i < codes.length; i++) {
            CitmaxAuthActivity activity = start(AUTH_URL, "citmaxpbsr", null).get();
            // With the Auth Tab browser present the tab sits in the for-result queue, not the
            // plain started queue.
            Intent authTab = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Uri.parse(AUTH_URL), authTab.getData());

            // Only a successful tab returns the callback; every other code comes back with no data
            // intent and publishes an empty uri.
            String uri = codes[i] == Activity.RESULT_OK ? CALLBACK : "";
            shadowOf(activity).receiveResult(authTab, codes[i],
                    uri.isEmpty() ? null : new Intent().setData(Uri.parse(uri)));

            // The last pass traces code 7: published as -2 with unknown_auth_result and an empty
            // uri, and the activity still finishes.
            assertEquals(result(published[i], uri, errors[i]), CitmaxAuthBridge.consumeResult(host));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void customTabFallbackReportsACancelOrTheRedirect() {
        // No Auth Tab browser is registered here, so the activity opens the URL with a plain
        // started intent.
        ActivityController<CitmaxAuthActivity> cancelled = start(AUTH_URL, "citmaxpbsr", null);
        assertEquals(Uri.parse(AUTH_URL), shadowOf(cancelled.get()).getNextStartedActivity().getData());
        // Opening the browser publishes nothing; the result waits until the activity comes back.
        assertNull(CitmaxAuthBridge.peekResult(host));
        // Coming back to the front with no redirect in between counts as a cancel, and a redirect
        // delivered after that leaves the cancel in place.
        cancelled.pause().resume();
        cancelled.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CALLBACK)));
        assertEquals(result(0, "", "login_cancelled"), CitmaxAuthBridge.consumeResult(host));

        ActivityController<CitmaxAuthActivity> signedIn = start(AUTH_URL, "citmaxpbsr", null);
        // Here the redirect arrives while paused, as a singleTask activity receives it from the
        // browser, and the following resume publishes it as success.
        signedIn.pause();
        signedIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CALLBACK)));
        signedIn.resume();
        assertEquals(result(-1, CALLBACK, ""), CitmaxAuthBridge.consumeResult(host));
        assertTrue(signedIn.get().isFinishing());

        ActivityController<CitmaxAuthActivity> recreated = start(AUTH_URL, "citmaxpbsr", null);
        // A recreated activity that resumes without any redirect also reports a cancel.
        recreated.pause().stop().recreate().resume();
        assertEquals(result(0, "", "login_cancelled"), CitmaxAuthBridge.consumeResult(host));
    }

    @Test
    public void onlyTheCallbackLinkAtCreationEndsTheFlowWithoutABrowser() {
        // The callback as data at creation is published as success at once and no browser is
        // started.
        CitmaxAuthActivity activity = start(AUTH_URL, "citmaxpbsr", CALLBACK).get();
        assertEquals(result(-1, CALLBACK, ""), CitmaxAuthBridge.consumeResult(host));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each link differs from the callback in exactly one part, scheme, host or path, and none
        // of them is taken as the callback.
        for (String other : new String[] {"other://auth/callback", "citmaxpbsr://other/callback",
                "citmaxpbsr://auth/other"}) {
            CitmaxAuthActivity opened = start(AUTH_URL, "citmaxpbsr", other).get();
            assertNull(other, CitmaxAuthBridge.peekResult(host));
            // A non-matching link is ignored and the flow starts as usual by opening the auth URL.
            assertEquals(Uri.parse(AUTH_URL), shadowOf(opened).getNextStartedActivity().getData());
        }
    }

    @Test
    public void aMissingOrBlankParameterFailsWithoutOpeningAnything() {
        // Null and a single space are both rejected for either the URL or the scheme; launch
        // passes them through, and the activity publishes the failure.
        String[][] inputs = {{null, "citmaxpbsr"}, {" ", "citmaxpbsr"}, {AUTH_URL, null}, {AUTH_URL, " "}};
        for (String[] input : inputs) {
            CitmaxAuthActivity activity = start(input[0], input[1], null).get();
            // The failure uses result code -2 with an empty uri.
            assertEquals(result(-2, "", "invalid_auth_tab_parameters"), CitmaxAuthBridge.consumeResult(host));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void theManifestRoutesTheCallbackToASingleTaskActivity() {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(CALLBACK))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves the same browsable view intent a browser sends for the redirect.
        ResolveInfo target = host.getPackageManager().resolveActivity(redirect, 0);
        assertEquals(CitmaxAuthActivity.class.getName(), target.activityInfo.name);
        // singleTask lets the redirect reach the running instance through onNewIntent, which the
        // fallback test models with newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.activityInfo.launchMode);
    }

    @Test
    public void theActivityAsksForSensorLandscape() {
        CitmaxAuthActivity activity = start(AUTH_URL, "citmaxpbsr", null).get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
