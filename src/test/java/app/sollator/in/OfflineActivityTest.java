/*
 * Makes the shadow connectivity manager report no active network, so the start lands on the
 * offline screen. The tests check that retry moves on only once a network is reported, and that
 * back keeps the user on this screen.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {

    private Activity offline;

    @Before
    public void reachOfflineScreen() {

        // Offline is set before the launch, so the check at the end of the splash delay sees it.
        Screens.setOnline(false);

        offline = Screens.afterSplash();
    }

    @Test
    public void retryWhileOfflineStaysThenRetryOnlineOpensMain() {

        offline.findViewById(R.id.retry).performClick();

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());
        // Null here shows that retry while offline started nothing.
        assertNull(Screens.next(offline, 0));

        // Only the shadow's active network changes; the same screen instance is retried.
        Screens.setOnline(true);
        offline.findViewById(R.id.retry).performClick();

        assertEquals("Internet Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.next(offline, 0) instanceof MainActivity);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void backStays() {

        offline.onBackPressed();

        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());
    }
}
