/*
 * Shows a fixed about screen whose four buttons each pass one hard-coded web link to openUrl,
 * which asks the system to open it in whatever app handles it. Nothing is stored, and the click
 * handlers share no state.
 */
package app.sollator.in;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AboutActivity extends Activity {

    private Button btnTelegram, btnWhatsapp, btnChannel, btnTerms;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        btnTelegram = findViewById(R.id.btnTelegram);
        btnWhatsapp = findViewById(R.id.btnWhatsapp);
        btnChannel = findViewById(R.id.btnChannel);
        btnTerms = findViewById(R.id.btnTerms);

        btnTelegram.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openUrl("https://t.me/example_support");

            }

        });

        btnWhatsapp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openUrl("https://wa.me/910000000000");

            }

        });

        btnChannel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openUrl("https://t.me/example_channel");

            }

        });

        btnTerms.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                openUrl("https://store.example/terms");

            }

        });

    }

    /**
     * Builds an ACTION_VIEW intent from the parsed link, so the system picks a browser or another
     * app registered for that address. If no installed app can take it, startActivity throws
     * ActivityNotFoundException.
     */
    private void openUrl(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        startActivity(intent);

    }

}
