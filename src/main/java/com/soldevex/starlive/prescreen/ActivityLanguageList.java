/*
 * Lists six language labels, each after the first pairing a name with its native script. When Next
 * is tapped, the picked label goes to ActivityShowLang under the extra key "Lang". Selection state
 * lives in LanguageListAdapter; the activity reads its selectedPosition and items fields at click
 * time and again inside the ad callback. Native and interstitial ads come from ads.AdActivity.
 * Both forward and back navigation are deferred to Callables given to showInterstitialAd.
 */
package com.soldevex.starlive.prescreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public class ActivityLanguageList extends ads.AdActivity {


    public Context context;
    public RecyclerView recyclerView;
    public RelativeLayout nextLayout;
    public ImageView backButton;
    public LanguageListAdapter languageAdapter;
    public ArrayList<String> languages;


    @Override
    public void onBackPressed() {
        // The back arrow set up at the end of onCreate calls this same method, so both back paths
        // go through one ad call before the default back handling.
        showInterstitialAd(true, ActivityLanguageList.this, new Callable<Void>() {
            @Override
            public Void call() {
                ActivityLanguageList.super.onBackPressed();

                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laun_list);

        context = this;
        recyclerView = findViewById(R.id.recycler_view);
        nextLayout = findViewById(R.id.rnlNext);
        backButton = findViewById(R.id.ivBack);

        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q2));
        fadeIn(findViewById(R.id.q3));
        // adsPrefernce is not assigned in this class; it is the inherited field and must already
        // be non-null here. A value of "1" shows the three views, and anything else removes them
        // from layout with GONE.
        if (adsPrefernce.extrapara2().equals("1")) {
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
            findViewById(R.id.q3).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
            findViewById(R.id.q3).setVisibility(View.GONE);
        }
        // The list size is fixed once below, so the RecyclerView can skip re-measuring itself on
        // adapter updates.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        languages = new ArrayList<>();
        // "English " keeps its trailing space, and that exact string becomes the Lang extra and
        // the text ActivityShowLang displays. Position 1 yields "Hindi (हिन्दी)".
        languages.add("English ");
        languages.add("Hindi (हिन्दी)");
        languages.add("Gujarati (ગુજરાતી)");
        languages.add("Bengali (বাংলা)");
        languages.add("Marathi (मराठी)");
        languages.add("Telugu (తెలుగు)");


        languageAdapter = new LanguageListAdapter(context, languages);
        recyclerView.setAdapter(languageAdapter);
        showNativeAd(findViewById(R.id.rel_Native));

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = languageAdapter.selectedPosition;
                // The empty string means nothing is picked and leads to the toast.
                String language = position != RecyclerView.NO_POSITION ? languageAdapter.items.get(position) : "";
                if (!language.equals("")) {
                    showInterstitialAd(ActivityLanguageList.this, new Callable<Void>() {
                        @Override
                        public Void call() {
                            Intent intent = new Intent(context, ActivityShowLang.class);
                            // Selection is re-read when the ad callback fires. No selection at that
                            // point sends "" as Lang.
                            int position = languageAdapter.selectedPosition;
                            String name = position != RecyclerView.NO_POSITION ? languageAdapter.items.get(position) : "";
                            // The key must match the one ActivityShowLang checks with hasExtra. A
                            // different key would leave that screen on its "Select Language"
                            // placeholder.
                            intent.putExtra("Lang", name);
                            startActivity(intent);
                            return null;
                        }
                    });

                } else {
                    Toast.makeText(context, "Please select language!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Uses the same ad-gated path as the system back action.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }
}
