/*
 * Shows the chosen country and allows the step to the language screen only once a choice is made.
 * The choice arrives solely through the "NAME" extra set by ActivityCountryList. Tapping the
 * selected row opens that list, which then starts a fresh ActivityShowCountry carrying the pick.
 * selectedCountry starts as the placeholder "Select Country", and the Next handler compares
 * against that same literal, so the placeholder also marks "nothing chosen". Forward moves and
 * back are deferred to Callables passed to showInterstitialAd.
 */
package com.soldevex.starlive.prescreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldevex.starlive.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.concurrent.Callable;

public class ActivityShowCountry extends ads.AdActivity {
    /**
     * Looked up by id and passed to fadeIn; the class does not use these five views again.
     */
    public ImageView qurekaImage1, qurekaImage2, qurekaImage3, qurekaImage4, qurekaImage5;
    public LinearLayout selectedLayout, nextLayout;
    /**
     * Next stays blocked while this equals "Select Country", and only a "NAME" extra replaces it.
     */
    public String selectedCountry = "Select Country";
    public TextView nameText;

    @Override
    public void onBackPressed() {
        showInterstitialAd(true, ActivityShowCountry.this, new Callable<Void>() {
            @Override
            public Void call() {
                ActivityShowCountry.super.onBackPressed();

                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_country);

        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q2));
        fadeIn(findViewById(R.id.q3));

        // Assigns the inherited adsPrefernce field a new AdsPrefernce for this activity before
        // extrapara2 is read below.
        adsPrefernce = new AdsPrefernce(this);
        showNativeAd(findViewById(R.id.rel_Native));
        showNativeAd2Extra(findViewById(R.id.ad_view));
        qurekaImage1 = findViewById(R.id.iv_qureka1);
        qurekaImage2 = findViewById(R.id.iv_qureka2);
        qurekaImage3 = findViewById(R.id.iv_qureka3);
        qurekaImage4 = findViewById(R.id.iv_qureka4);
        qurekaImage5 = findViewById(R.id.iv_qureka5);

        fadeIn(qurekaImage1);
        fadeIn(qurekaImage2);
        fadeIn(qurekaImage3);
        fadeIn(qurekaImage4);
        fadeIn(qurekaImage5);

        // A value of "1" shows the three views and the card; anything else hides all four.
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

        selectedLayout = findViewById(R.id.lnlSelected);
        nextLayout = findViewById(R.id.lnlNext);
        nameText = findViewById(R.id.tvName);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // Without the extra, selectedCountry keeps its placeholder and Next shows the toast. A
        // country comes back only through a new instance started by the list.
        if (intent.hasExtra("NAME")) {
            selectedCountry = intent.getStringExtra("NAME");
            nameText.setText(selectedCountry);
        } else {
            nameText.setText("Select Country");
        }

        selectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is started without finish(), so this instance stays under it and under
                // the new instance the list later starts.
                showInterstitialAd(ActivityShowCountry.this, new Callable<Void>() {
                    @Override
                    public Void call() {
                        Intent intent = new Intent(ActivityShowCountry.this, ActivityCountryList.class);
                        startActivity(intent);
                        return null;
                    }
                });

            }
        });

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectedCountry.equals("Select Country")) {
                    showInterstitialAd(ActivityShowCountry.this, new Callable<Void>() {
                        @Override
                        public Void call() {
                            // No extra is attached, so ActivityShowLang opens on its own "Select
                            // Language" placeholder; the chosen country is not passed on.
                            Intent intent = new Intent(ActivityShowCountry.this, ActivityShowLang.class);
                            startActivity(intent);
                            return null;
                        }
                    });
                } else {
                    Toast.makeText(ActivityShowCountry.this, "Please select country!!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
