/*
 * Shows a pre-screen where the user toggles a set of category chips, recolouring each chip as it
 * is checked or unchecked, and then moves on to ActivityShowCountry. Both ways out, the back key
 * and the continue layout, hand their navigation to showInterstitialAd from AdActivity as a
 * Callable, so the screen change happens inside that callback rather than directly. Five optional
 * views, q1 to q5, are shown or hidden together based on adsPrefernce.extrapara2(). The chip
 * selections only change colours here, and the Intent that starts the next screen carries no chip
 * state.
 */
package com.soldevex.starlive.prescreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ads.AdActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.soldevex.starlive.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.concurrent.Callable;

public class ActivitySiteSelection extends AdActivity {
    /**
     * The chips are looked up once in onCreate, and each click listener reads only its own chip's
     * isChecked() to pick colours.
     */
    public  Chip facebookChip,  instagramChip, whatsappChip, vimeoChip,dailymotionChip,sharechatChip,twitterChip,adultChip,sportsChip,otherChip;
    /**
     * Tapping this layout is the only forward path out of the screen.
     */
    public LinearLayout continueLayout;
    @Override
    public void onBackPressed() {
        showInterstitialAd(true, ActivitySiteSelection.this, new Callable<Void>() {
            @Override
            public Void call() {
                superOnBackPressed();
                return null;
            }
        });
    }

    /**
     * An anonymous Callable cannot reach the activity's super.onBackPressed() with a plain super
     * call, so this wrapper exposes it. Calling onBackPressed() instead would re-enter the
     * overridden version and request another interstitial.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_selection);
        getSupportActionBar().hide();


        showNativeAd(findViewById(R.id.rel_Native));
        ChipGroup chipGroup = findViewById(R.id.chipGroup);

        facebookChip =  findViewById(R.id.chipFacebook);
        instagramChip =  findViewById(R.id.chipInstagram);
        whatsappChip =  findViewById(R.id.chipWhasapp);
        vimeoChip =  findViewById(R.id.chipVimeo);
        dailymotionChip =  findViewById(R.id.chipDailymotion);
        sharechatChip =  findViewById(R.id.chipSharechat);
        twitterChip =  findViewById(R.id.chipTwitter);
        adultChip = findViewById(R.id.chipAdult);
        sportsChip = findViewById(R.id.chipSports);
        otherChip = findViewById(R.id.chipOther);
        continueLayout =findViewById(R.id.rnlContinue);

        // Only q1, q3 and q4 get the fade-in, so q2 and q5 appear without animation when the
        // branch below makes them visible.
        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q3));
        fadeIn(findViewById(R.id.q4));

        // Only the exact string "1" shows all five q views. Any other value hides all five with
        // GONE, so they take no layout space.
        if(adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
            findViewById(R.id.q3).setVisibility(View.VISIBLE);
            findViewById(R.id.q4).setVisibility(View.VISIBLE);
            findViewById(R.id.q5).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
            findViewById(R.id.q3).setVisibility(View.GONE);
            findViewById(R.id.q4).setVisibility(View.GONE);
            findViewById(R.id.q5).setVisibility(View.GONE);
        }

        // The on-screen back icon goes through the same interstitial-wrapped back path as the
        // hardware back key.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // By the time a Chip's click listener runs, the click has already toggled its checked
        // state, so isChecked() is the new state. Checked gives a darkYellow background with white
        // text, and unchecked restores the bgColor background. For this chip both branches set
        // white text, so only the background changes.
        facebookChip.setOnClickListener(view -> {
            if (facebookChip.isChecked()){
                facebookChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                facebookChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                facebookChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                facebookChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }

        });

        // Same pattern as the chip above, except that unchecking turns the text black.
        instagramChip.setOnClickListener(view -> {

            if (instagramChip.isChecked()){
                instagramChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                instagramChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else{
                instagramChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                instagramChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
            }

        });
        whatsappChip.setOnClickListener(view -> {

            if (whatsappChip.isChecked()){
                whatsappChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                whatsappChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                whatsappChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                whatsappChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
            }
        });

        vimeoChip.setOnClickListener(view -> {

            if (vimeoChip.isChecked()){
                vimeoChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                vimeoChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                vimeoChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                vimeoChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
            }
        });

        dailymotionChip.setOnClickListener(view -> {

            if (dailymotionChip.isChecked()){
                dailymotionChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                dailymotionChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                dailymotionChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                dailymotionChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
            }
        });

        sharechatChip.setOnClickListener(view -> {

            if (sharechatChip.isChecked()){
                sharechatChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                sharechatChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                sharechatChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                sharechatChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
            }
        });

        twitterChip.setOnClickListener(view -> {

            if (twitterChip.isChecked()){
                twitterChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                twitterChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                twitterChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
                twitterChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
            }
        });

        adultChip.setOnClickListener(view -> {

            if (adultChip.isChecked()){
                adultChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                adultChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                adultChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
                adultChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
            }
        });

        sportsChip.setOnClickListener(view -> {

            if (sportsChip.isChecked()){
                sportsChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                sportsChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                sportsChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
                // Unlike the other chips, the unchecked sports chip falls back to
                // browser_actions_bg_grey rather than bgColor.
                sportsChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.browser_actions_bg_grey));
            }
        });
        otherChip.setOnClickListener(view -> {

            if (otherChip.isChecked()){
                otherChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.darkYellow));
                otherChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.white));
            }else {
                otherChip.setTextColor(ContextCompat.getColor(ActivitySiteSelection.this, R.color.black));
                otherChip.setChipBackgroundColor(ContextCompat.getColorStateList(ActivitySiteSelection.this, R.color.bgColor));
            }
        });


        // Continue opens ActivityShowCountry from inside the Callable given to showInterstitialAd
        // and passes no extras. This call uses the two-argument form, while the back path also
        // passes true first.
        continueLayout.setOnClickListener(v -> showInterstitialAd(ActivitySiteSelection.this, new Callable<Void>() {
            @Override
            public Void call() {
                startActivity(new Intent(ActivitySiteSelection.this, ActivityShowCountry.class));
                return null;
            }
        }));

        // adsPrefernce is replaced here with a new AdsPrefernce built on this activity. The
        // extrapara2() check above has already read the field before this line, so only later
        // reads see this instance.
        adsPrefernce = new AdsPrefernce(this);


    }

}
