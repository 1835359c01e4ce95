/*
 * Runs the home screen: onCreate checks the install through validateInstall, sets up the toolbar
 * and navigation drawer, and loads the category list through a request handled by
 * CategoryCallback, or shows a no-connection text when offline. Most navigation, whether from the
 * drawer, the add menu item, onScoreboard or the exit flow, is deferred into a Callable passed to
 * showInterstitialAd, while about and privacy open directly. The exit, logout and login-prompt
 * dialogs are built here, but their buttons are handled by listener classes that receive this
 * activity, so the shared dialog field holds whichever of them is current.
 */
package com.soldevex.starlive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channellist.CategoryAdapter;
import ads.AdActivity;
import app.screens.CategoryCallback;
import app.screens.DialogDismissClickListener;
import app.screens.LoginDialogConfirmListener;
import app.screens.MainDialogCloseListener;
import app.screens.MainDialogDismissClickListener;
import app.screens.MainDialogDismissListener;
import app.screens.MainExitClickListener;
import app.screens.MainLogoutClickListener;
import app.screens.MainLogoutDialogListener;
import app.screens.OpenRequestListAction;
import app.screens.OpenScoreboardAction;
import app.screens.OpenUpdatesAction;

import com.google.android.material.navigation.NavigationView;
import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.categoty.CategoryDetail;
import com.soldevex.starlive.rest.API;
import com.soldevex.starlive.score.ScoreboardActivity;

import java.util.List;
import java.util.concurrent.Callable;

public class MainActivity extends AdActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public so the listener and callback classes handed this activity can use them; categoryList
     * and categoryAdapter are never assigned in this class.
     */
    public RecyclerView categoryRecycler;
    public List<CategoryDetail> categoryList;
    public Context context;
    public LinearLayoutManager layoutManager;
    public CategoryAdapter categoryAdapter;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public TextView emptyText;
    /**
     * Set only by exitDialog, which puts the same object into dialog.
     */
    public Dialog exit_dialog;
    /** The dialog now shown over this screen: the exit dialog or the drawer's logout or login dialog. */
    public Dialog dialog;
    public PrefManager prefManager;
    public static final int defaultValue = 0;


    @Override
    public void onBackPressed() {

        // Back first closes an open drawer and stops there; only with the drawer shut does it go
        // on to the interstitial and the exit dialog, and super.onBackPressed is never called
        // here, so a back press alone never leaves this screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            showInterstitialAd(this, new Callable() {
                @Override
                public Object call() {
                    exitDialog();
                    return null;
                }
            });
        }
    }

    /*** dialog for app exit ***/
    private void exitDialog() {
        // Each back press that gets this far builds a new dialog in the full_screen_dialog style;
        // back or a touch outside cancels it.
        exit_dialog = new Dialog(this, R.style.full_screen_dialog);
        // Stored in dialog as well, because its two button listeners are given only the activity,
        // not the dialog.
        dialog = exit_dialog;
        exit_dialog.setContentView(R.layout.exit_dialog);
        exit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exit_dialog.setCancelable(true);
        exit_dialog.setCanceledOnTouchOutside(true);
        // The native ad goes into the dialog's own ad_view, found on the dialog rather than on the
        // activity.
        showNativeAdDialog(exit_dialog,exit_dialog.findViewById(R.id.ad_view));

        // The current window attributes are copied first so that only these change: full width,
        // height fitting the content, centred vertically, and the DialogAnimation style.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(exit_dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER_VERTICAL;
        lWindowParams.windowAnimations = R.style.DialogAnimation;
        exit_dialog.getWindow().setAttributes(lWindowParams);

        Button cancel = (Button) exit_dialog.findViewById(R.id.btn_cancel);
        Button exit = exit_dialog.findViewById(R.id.btn_exit);

        cancel.setOnClickListener(new MainDialogCloseListener(this));
        exit.setOnClickListener(new MainExitClickListener(this));

        // Shown only after the ad, the layout attributes and both listeners are in place.
        exit_dialog.show();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppService("1.6");
        // If validateInstall runs this callback, the home screen hands over to WarningActivity and
        // finishes itself.
        validateInstall(new Callable() {
            @Override
            public Object call() {
                Log.e("validation","Call back");
                Intent intent = new Intent(MainActivity.this, WarningActivity.class);
                startActivity(intent);
                finish();
                return null;
            }
        });
        context = this;
        prefManager=new PrefManager(this);
        categoryRecycler = findViewById(R.id.rvCategory);
        emptyText = findViewById(R.id.tv_no_data);
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come before getSupportActionBar, or the calls below would not
        // act on this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


        // Only drawerToggle is registered. syncState makes the toolbar icon match the drawer's
        // current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                InputMethodManager inputMethodManager = (InputMethodManager) MainActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) MainActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Home is checked at start, and onResume resets it the same way.
        navigationView.setCheckedItem(R.id.nav_home);
        getSupportActionBar().setTitle("Home");

        // Offline, no request is made: the list is hidden and a fixed no-connection text is shown.
        if (Common.isConnectingToInternet(context)){
            Common.showProgressDialog(context);
            // The progress dialog opens before the request goes out; CategoryCallback, given this
            // activity, handles the reply.
            API.category().getCategoryResponse().enqueue(new CategoryCallback(this));

        }else{
            categoryRecycler.setVisibility(View.GONE);
            emptyText.setText("No Internet Connection!!");
            emptyText.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The add item is gated on login: when logged in, UploadURLActivity opens after the
        // interstitial; when logged out, a prompt dialog offers login instead, and the item counts
        // as handled either way.
        if (id == R.id.action_add) {
            if (prefManager.checkUserLoginOrNot()) {
                showInterstitialAd(this, new Callable() {
                    @Override
                    public Object call() {
                        Intent uploadURLIntent=new Intent(MainActivity.this,UploadURLActivity.class);
                        startActivity(uploadURLIntent);
                        return null;
                    }
                });
            } else {
                // This local dialog is not stored in the dialog field, so both its listeners
                // receive it directly alongside the activity.
                final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                dialog.setContentView(R.layout.upload_url_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                lWindowParams.copyFrom(dialog.getWindow().getAttributes());
                lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lWindowParams.gravity = Gravity.CENTER_VERTICAL;
                lWindowParams.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(lWindowParams);

                Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                Button login = dialog.findViewById(R.id.btn_login);

                dialog.show();
                cancel.setOnClickListener(new DialogDismissClickListener(this,dialog));
                login.setOnClickListener(new LoginDialogConfirmListener(this,dialog));
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * The drawer: the request list, scoreboard and news open after the interstitial; logged in,
     * login/logout asks to confirm the logout, logged out it offers the login screen.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The drawer is closed before any action, so it is already shut when the next screen or
        // dialog appears.
        drawerLayout.closeDrawer(Gravity.START);
        if (id == R.id.nav_request) {
            showInterstitialAd(this, new OpenRequestListAction(this));
        } else if (id == R.id.nav_scoreboard) {
            showInterstitialAd(this, new OpenScoreboardAction(this));
        } else if (id == R.id.nav_news) {
            showInterstitialAd(this, new OpenUpdatesAction(this));
        } else if (id == R.id.nav_about) {
            // About and privacy open directly, without the interstitial; privacy passes the
            // privacypolicy_link string as the "web_url" extra.
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", getString(R.string.privacypolicy_link)));
        } else if (id == R.id.nav_logout) {
            // A fresh dialog replaces the field on each tap, and its layout depends on login
            // state: the logout confirmation for a logged-in user, otherwise the same login prompt
            // the add item uses. Unlike the exit and add dialogs, it gets no window attributes.
            dialog = new Dialog(this, R.style.full_screen_dialog);
            if (prefManager.checkUserLoginOrNot()) {
                dialog.setContentView(R.layout.logout_dialog);
                // Like the logout and login buttons below, the cancel listeners get only the
                // activity and not the dialog.
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new MainDialogDismissListener(this));
                dialog.findViewById(R.id.btn_logout).setOnClickListener(new MainLogoutClickListener(this));
            } else {
                dialog.setContentView(R.layout.upload_url_dialog);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new MainDialogDismissClickListener(this));
                dialog.findViewById(R.id.btn_login).setOnClickListener(new MainLogoutDialogListener(this));
            }
            dialog.show();
        }
        // Returns true for every id, including ids that match no branch, so the tapped item is
        // shown as selected.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a screen opened by the drawer re-checks Home, so the drawer does not
        // keep another item highlighted.
        navigationView.setCheckedItem(R.id.nav_home);
    }
    public void onScoreboard(View v) {
        // Opens the scoreboard after the interstitial with a left-push transition; the View
        // parameter is not used.
        showInterstitialAd(this, new Callable() {
            @Override
            public Object call() {
                startActivity(new Intent(MainActivity.this, ScoreboardActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return null;
            }
        });
    }

}
