/*
 * Holds the user on an offline screen until a retry finds a connected network, then opens
 * MainActivity and closes itself. The back key only shows a hint, so back does not leave this
 * screen.
 */
package app.sollator.in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class OfflineActivity extends Activity {

    private Button retryButton;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline);

        retryButton = findViewById(R.id.retry);

        retryButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Connectivity is checked only on a tap; nothing watches for the network coming
                // back on its own.
                if (isInternetAvailable()) {

                    Toast.makeText(OfflineActivity.this, "Internet Connected", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(OfflineActivity.this, MainActivity.class);

                    startActivity(intent);

                    finish();

                } else {

                    Toast.makeText(OfflineActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

                }

            }

        });

    }

    /*
     * Internet Check
     */

    private boolean isInternetAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // Reports whether the active network has a link, not whether a server can be reached.
            // With no active network, as in airplane mode, the result is false.
            return activeNetwork != null && activeNetwork.isConnected();
        }

        return false;
    }

    /**
     * Not calling super keeps the default back action from closing the screen.
     */
    @Override
    public void onBackPressed() {

        Toast.makeText(OfflineActivity.this, "Please connect to the internet", Toast.LENGTH_SHORT).show();

    }
}
