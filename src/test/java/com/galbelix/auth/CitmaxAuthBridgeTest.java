/*
 * Checks CitmaxAuthBridge on its own against a plain Robolectric host. launch starts the auth
 * activity with the URL and scheme as extras and clears any earlier result. A published result is
 * kept as a JSON string in shared preferences, which peek reads in place while consume and clear
 * remove it.
 */
package com.galbelix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CitmaxAuthBridgeTest {
    /**
     * publishResult with a null uri and error stores them as empty strings, giving this exact
     * string for code -1.
     */
    private static final String RESULT = "{\"resultCode\":-1,\"uri\":\"\",\"error\":\"\"}";

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void launchStartsTheAuthActivityAndClearsAnEarlierResult() {
        // A result is published first so the check below shows that launch removed it.
        CitmaxAuthBridge.publishResult(host, -1, null, null);

        CitmaxAuthBridge.launch(host, "https://login.example.com/authorize", "citmaxpbsr");

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CitmaxAuthActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://login.example.com/authorize",
                started.getStringExtra(CitmaxAuthActivity.EXTRA_AUTH_URL));
        assertEquals("citmaxpbsr", started.getStringExtra(CitmaxAuthActivity.EXTRA_REDIRECT_SCHEME));
        assertNull(CitmaxAuthBridge.peekResult(host));
        assertThrows(IllegalArgumentException.class,
                () -> CitmaxAuthBridge.launch(null, "https://login.example.com", "citmaxpbsr"));
    }

    @Test
    public void peekLeavesTheResultWhileConsumeAndClearRemoveIt() {
        CitmaxAuthBridge.publishResult(host, -1, null, null);
        assertEquals(RESULT, CitmaxAuthBridge.peekResult(host));
        assertEquals(RESULT, CitmaxAuthBridge.consumeResult(host));
        // A second consume finds nothing because the first one removed the result.
        assertNull(CitmaxAuthBridge.consumeResult(host));

        CitmaxAuthBridge.publishResult(host, -1, null, null);
        CitmaxAuthBridge.clearResult(host);
        assertNull(CitmaxAuthBridge.peekResult(host));
    }

    @Test
    public void aBlankResultOrANullHostReadsAsNull() {
        // Writes a whitespace-only value straight into the preferences file and key the bridge
        // reads, bypassing publishResult.
        host.getSharedPreferences("com.galbelix.auth.CitmaxAuthBridge", Context.MODE_PRIVATE)
                .edit().putString("pending_result", "  ").commit();
        assertNull(CitmaxAuthBridge.peekResult(host));
        // Unlike launch, consumeResult accepts a null host and returns null instead of throwing.
        assertNull(CitmaxAuthBridge.consumeResult(null));
    }
}
