/*
 * Reaches the about screen the way a user would, through the splash and then the main screen's
 * second drawer row. It then checks that each of its four link buttons starts a view intent for
 * its own address.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void eachButtonOpensItsUrl() {

        Activity about = Screens.fromDrawer(Screens.afterSplash(), 1);

        int[] buttons = {R.id.btnTelegram, R.id.btnWhatsapp, R.id.btnChannel, R.id.btnTerms};
        String[] urls = {
                "https://t.me/example_support",
                "https://wa.me/910000000000",
                "https://t.me/example_channel",
                "https://store.example/terms"
        };

        // Buttons and addresses pair up by index. Each click's intent is taken off the
        // started-activity queue before the next click, so a button that starts nothing gives null
        // here and the test fails on that button.
        for (int i = 0; i < buttons.length; i++) {

            about.findViewById(buttons[i]).performClick();

            Intent opened = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(urls[i], opened.getDataString());
        }
    }
}
