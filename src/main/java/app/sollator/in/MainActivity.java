/*
 * Shows the site address from resources in a WebView and fills a side drawer with two rows, each a
 * title with a system icon, whose taps close the drawer and start another screen. The views are
 * looked up once in onCreate and kept in fields, so the click listener can still reach the drawer
 * when a row is tapped later.
 */
package app.sollator.in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Main screen: the site in a WebView, with a drawer whose rows open the security settings and the
 * about screen.
 */
public class MainActivity extends Activity {

    private DrawerLayout drawerLayout;

    private WebView webview;

    private ListView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawerLayout);
        webview = findViewById(R.id.webview);
        navigationView = findViewById(R.id.navigationView);

        // This runs on each onCreate, so every new instance of the screen starts from this
        // address.
        webview.loadUrl(getString(R.string.website_url));

        // The tests read row 0 as the security title and row 1 as the about title, so these two
        // arrays keep the same order as the branches in the click listener below.
        navigationView.setAdapter(

                new DrawerAdapter(

                        this,
                        new String[]{getString(R.string.security), getString(R.string.about_us)},
                        new int[]{android.R.drawable.ic_lock_lock, android.R.drawable.ic_dialog_info}
                )
        );

        // Rows in the order given to the adapter: Security, then About Us.
        navigationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Closes the drawer before starting the next screen, so the drawer is shut when
                // the user comes back.
                drawerLayout.closeDrawers();

                // Only position 0 opens Security; every other position, including any row added
                // later, falls through to the about screen.
                if (position == 0) {

                    startActivity(new Intent(MainActivity.this, SecurityActivity.class));

                } else {

                    startActivity(new Intent(MainActivity.this, AboutActivity.class));

                }

            }

        });

    }

}
