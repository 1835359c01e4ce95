/*
 * Last screen of the selection chain: shows the chosen language and, once one is set, opens
 * MainActivity. The language arrives only through the "Lang" extra. That extra comes from
 * ActivityLanguageList, reached by tapping the selected row, which starts a new ActivityShowLang
 * with the pick. selectedLanguage begins as "Select Language", and the Next handler treats that
 * literal as "nothing chosen". Every navigation, back included, waits on a Callable passed to
 * showInterstitialAd.
 */
package com.soldevex.starlive.prescreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.MainActivity;

import java.util.concurrent.Callable;

public class ActivityShowLang extends ads.AdActivity {
    public LinearLayout selectedLayout, nextLayout;
    /**
     * Holds the placeholder until a "Lang" extra replaces it.
     */
    public String selectedLanguage = "Select Language";
    public TextView nameText;

    @Override
    public void onBackPressed() {
        showInterstitialAd(true, ActivityShowLang.this, new Callable<Void>() {
            @Override
            public Void call() {
                ActivityShowLang.super.onBackPressed();

                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_launguage);


        showNativeAd(findViewById(R.id.rel_Native));

        selectedLayout = findViewById(R.id.lnlSelected);
        nextLayout = findViewById(R.id.lnlNext);
        nameText = findViewById(R.id.tvName);

        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q2));
        fadeIn(findViewById(R.id.q3));

        // adsPrefernce is the inherited field, not assigned in this class, so ads.AdActivity must
        // have made it non-null before this line. Only "1" shows the three views and the card.
        if (adsPrefernce.extrapara2().equals("1")) {
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
            findViewById(R.id.q3).setVisibility(View.VISIBLE);
            findViewById(R.id.card_Qureka).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
            findViewById(R.id.q3).setVisibility(View.GONE);
            findViewById(R.id.card_Qureka).setVisibility(View.GONE);
        }

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // The key matches the one ActivityLanguageList writes with putExtra.
        if (intent.hasExtra("Lang")) {
            selectedLanguage = intent.getStringExtra("Lang");
            nameText.setText(selectedLanguage);
        } else {
            nameText.setText("Select Language");
        }

        selectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd(ActivityShowLang.this, new Callable<Void>() {
                    @Override
                    public Void call() {
                        Intent intent = new Intent(ActivityShowLang.this, ActivityLanguageList.class);
                        startActivity(intent);
                        return null;
                    }
                });

            }
        });

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact placeholder blocks here; any other string, including "", lets the
                // ad call and the MainActivity launch run.
                if (!selectedLanguage.equals("Select Language")) {
                    showInterstitialAd(ActivityShowLang.this, new Callable<Void>() {
                        @Override
                        public Void call() {
                            // MainActivity is started on top. None of these screens calls
                            // finish(), so the selection screens stay on the back stack below it.
                            Intent intent = new Intent(ActivityShowLang.this, MainActivity.class);
                            startActivity(intent);
                            return null;
                        }
                    });
                } else {
                    Toast.makeText(ActivityShowLang.this, "Please select language!!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
