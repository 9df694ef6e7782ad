/*
 * Checks the main screen after a start with no locks. The WebView's last loaded address must be
 * the site address from resources, and the drawer must hold exactly the security and about rows,
 * each with its title and an icon. Tapping rows 0 and 1 must open those two screens.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheSiteAndTheDrawerRowsOpenTheirScreens() {

        Activity main = Screens.afterSplash();

        WebView webview = main.findViewById(R.id.webview);
        assertEquals(main.getString(R.string.website_url), shadowOf(webview).getLastLoadedUrl());

        ListView drawer = main.findViewById(R.id.navigationView);
        String[] titles = {main.getString(R.string.security), main.getString(R.string.about_us)};
        assertEquals(titles.length, drawer.getAdapter().getCount());
        for (int row = 0; row < titles.length; row++) {
            // getView with a null convertView builds each row anew, so the rows are checked
            // without depending on what the list has laid out.
            View item = drawer.getAdapter().getView(row, null, drawer);
            assertEquals(titles[row], ((TextView) item.findViewById(R.id.drawerTitle)).getText().toString());
            assertNotNull(((ImageView) item.findViewById(R.id.drawerIcon)).getDrawable());
        }

        // The same main screen serves both taps, because fromDrawer takes only the next started
        // intent from it.
        assertTrue(Screens.fromDrawer(main, 0) instanceof SecurityActivity);
        assertTrue(Screens.fromDrawer(main, 1) instanceof AboutActivity);
    }
}
