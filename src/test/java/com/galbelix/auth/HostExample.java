package com.galbelix.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Example: plays the host game and the browser around the library's real classes, under
 * Robolectric. Run with {@code mvn -B test -Dtest=HostExample [-Dauth.url=...] [-Dauth.callback=...]};
 * an empty {@code -Dauth.callback=} closes the tab without signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void signIn() {
        String authUrl = System.getProperty("auth.url", "https://login.example.com/authorize");
        String callback = System.getProperty("auth.callback", "citmaxpbsr://auth/callback?code=demo");

        // The game: a plain Activity calls the bridge; Android starts what it asked for.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CitmaxAuthBridge.launch(host, authUrl, "citmaxpbsr");
        ActivityController<CitmaxAuthActivity> auth = Robolectric.buildActivity(
                CitmaxAuthActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        System.out.println("Browser opens: " + shadowOf(auth.get()).getNextStartedActivity().getData());

        // The browser's end: the tab comes to the front, then sends the redirect or is closed.
        auth.pause();
        if (callback.isEmpty()) {
            System.out.println("Tab closed without signing in");
            auth.resume();
        } else {
            Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(callback))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = host.getPackageManager().resolveActivity(redirect, 0);
            System.out.println("Redirect " + callback + " reaches "
                    + (target == null ? "no activity" : target.activityInfo.name));
            if (target != null) {
                auth.newIntent(redirect.setClassName(target.activityInfo.packageName, target.activityInfo.name));
            }
        }

        // The game reads the result once; a second read finds it gone.
        System.out.println("consumeResult: " + CitmaxAuthBridge.consumeResult(host));
        System.out.println("consumeResult again: " + CitmaxAuthBridge.consumeResult(host));
    }
}
