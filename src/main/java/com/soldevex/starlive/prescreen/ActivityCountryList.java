/*
 * Shows a fixed list of six country names in a RecyclerView. When Next is tapped with a row
 * picked, it passes that name to ActivityShowCountry under the extra key "NAME". The adapter holds
 * the selection; this activity only reads the adapter's selectedPosition and items fields, so
 * those must stay in step with the list given to it. Forward and back navigation are both wrapped
 * in Callables handed to showInterstitialAd from ads.AdActivity, and they run only when that
 * method invokes them.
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


public class ActivityCountryList extends ads.AdActivity {


    /**
     * Set to this activity in onCreate, then used as the Context for the layout manager, adapter,
     * toast and outgoing Intent.
     */
    public Context context;
    public RecyclerView recyclerView;
    public RelativeLayout nextLayout;
    public ImageView backButton;
    public CountryListAdapter countryAdapter;
    public ArrayList<String> countries;


    @Override
    public void onBackPressed() {
        // The on-screen back arrow also routes here, so both ways of going back wait on the same
        // ad call before the default back handling runs.
        showInterstitialAd(true, ActivityCountryList.this, new Callable<Void>() {
            @Override
            public Void call() {
                ActivityCountryList.super.onBackPressed();

                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);

        context = this;
        recyclerView = findViewById(R.id.recycler_view);
        nextLayout = findViewById(R.id.rnlNext);
        backButton = findViewById(R.id.ivBack);

        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q2));
        fadeIn(findViewById(R.id.q3));
        // Any value other than "1" hides all three views. fadeIn has already been called on them
        // either way.
        if (adsPrefernce.extrapara2().equals("1")) {
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
            findViewById(R.id.q3).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
            findViewById(R.id.q3).setVisibility(View.GONE);
        }
        showNativeAd(findViewById(R.id.rel_Native));


        // The RecyclerView may skip re-measuring itself when adapter contents change, which suits
        // a list whose size is set once here.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        // This order sets the adapter positions. Position 0 is "India" and position 2 is
        // "Germany", so picking the third row sends "Germany" as NAME.
        countries = new ArrayList<>();
        countries.add("India");
        countries.add("United State");
        countries.add("Germany");
        countries.add("Pakistan");
        countries.add("China");
        countries.add("England");


        countryAdapter = new CountryListAdapter(context, countries);
        recyclerView.setAdapter(countryAdapter);

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RecyclerView.NO_POSITION is -1. When the adapter reports it, country becomes "",
                // and the toast is shown instead of any ad or navigation.
                int position = countryAdapter.selectedPosition;
                String country = position != RecyclerView.NO_POSITION ? countryAdapter.items.get(position) : "";
                if (!country.equals("")) {
                    showInterstitialAd(ActivityCountryList.this, new Callable<Void>() {
                        @Override
                        public Void call() {
                            Intent intent = new Intent(context, ActivityShowCountry.class);
                            // Selection is read again when the callback runs. If nothing is
                            // selected then, "" is sent as NAME.
                            int position = countryAdapter.selectedPosition;
                            String name = position != RecyclerView.NO_POSITION ? countryAdapter.items.get(position) : "";
                            intent.putExtra("NAME", name);
                            // No finish() call follows, so this list stays under the new screen.
                            startActivity(intent);
                            return null;
                        }
                    });

                } else {
                    Toast.makeText(context, "Please select country!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
