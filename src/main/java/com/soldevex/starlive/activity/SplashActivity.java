package com.soldevex.starlive.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;


import util.NetworkUtil;
import util.PacketCapture;

import com.google.firebase.database.FirebaseDatabase;
import com.soldevex.starlive.R;

import app.screens.SplashActivityCallback;

import ads.AdActivity;

/**
 * Entry screen. It plays the logo animations, checks the network and PacketCapture.isRunning(),
 * then listens to the Firebase database root through SplashActivityCallback.
 */
public class SplashActivity extends AdActivity {
    public ImageView logoImage;
    public LinearLayout titleImageLayout, titleTextLayout;
    public SharedPreferences.Editor prefsEditor;
    public Animation slideUpAnimation;
    // The splashscreen time
    public int splashDelay = 6000;
    // Is this the first time the splashscreen has been displayed?
    public Boolean isFirstRun = true;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        logoImage = findViewById(R.id.imageView2);


        titleImageLayout = findViewById(R.id.titleimage);
        titleTextLayout = findViewById(R.id.titletxt);

        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.uptodown);

        Animation animation = AnimationUtils.
                loadAnimation(this, R.anim.downtoup);

        titleImageLayout.setAnimation(animation);

        titleTextLayout.setAnimation(slideUpAnimation);



        // Two full turns (0 to 720 degrees) about the view centre (0.5f, 0.5f relative to self),
        // over 3000 ms at constant speed.
        RotateAnimation rotate = new RotateAnimation
                (0, 720, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
// set animation duration
        rotate.setDuration(3000);
// set interpolator
        rotate.setInterpolator(new LinearInterpolator());
// Start animation
        logoImage.startAnimation(rotate);



        // The fade-in starts at 3500 ms, 500 ms after the 3000 ms rotation ends.
        withDelay(3500, () -> {
            fadeIn(logoImage);
            return null;
        });
        prefs = getSharedPreferences("My_2021_Pref", MODE_PRIVATE);
        // Get boolean value from the SharedPreferences (settings), from the
        // isFirstTimeRun key. If the key does not exist yet, this is the first time
        // the app runs, so use default value true.

        isFirstRun = prefs.getBoolean("isFirstTimeRun", true);
        // The first run gets 6000 ms. Later runs get 4000 ms and also call loadSplashAd(), so the
        // first run never requests the splash ad here.
        if (isFirstRun) {
            // Give a little more time to load on the first execution
            splashDelay = 6000;
        } else {
            // Not the first time the splashscreen is run
            // Give a little less time to load on other executions
            splashDelay = 4000;


            loadSplashAd();
        }

        SharedPreferences customPref = getSharedPreferences(
                "CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
        prefsEditor = customPref.edit();

        //Check Internet Connectivity

        if (!NetworkUtil.isNetworkAvailable(this)) {

            showAlert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");

        } else {

            // When PacketCapture.isRunning() returns true the alert is shown instead and the listener
            // is not attached.
            if (PacketCapture.isRunning()) {

                showAlert("Please!", "Stop Packet Capturing!");

            } else {

                // Listen to the root of the Firebase database
                FirebaseDatabase.getInstance().getReference().addValueEventListener(new SplashActivityCallback(this));
            }
        }

    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing. OK is the only way out,
     * and it finishes the activity.
     */
    public final void showAlert(String heading, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SplashActivity.this);

        alertDialogBuilder.setTitle(heading);

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setCancelable(false)

                .setNeutralButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }

                });

        alertDialogBuilder.show();
    }

    public void openMainActivity() {
        // finish() after starting MainActivity drops the splash from the back stack, so back from
        // the main screen does not return here.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();

    }
}
