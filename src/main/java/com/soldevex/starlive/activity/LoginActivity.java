/*
 * Builds the login screen: it shows a native ad, shows or removes the q1 and q2 views by
 * adsPrefernce.extrapara2(), keeps the soft keyboard hidden on open, and binds the fields and
 * buttons. Register, submit and skip are handled by separate listener classes that each receive
 * this activity, which is why the views and userPrefs are public fields.
 */
package com.soldevex.starlive.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevex.starlive.R;
import com.soldevex.starlive.common.PrefManager;

import ads.AdActivity;
import app.screens.LoginSkipClickListener;
import app.screens.LoginSubmitClickListener;
import app.screens.RegisterButtonClickListener;

public class LoginActivity extends AdActivity {

    public PrefManager userPrefs;
    public Context context;

    public EditText emailInput;
    public EditText passwordInput;
    public Button loginButton;
    public LinearLayout registerButton;
    public TextInputLayout emailLayout,passwordLayout;
    final public static int defaultValue = 0;
    public TextView skipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_backup);

        showNativeAd(findViewById(R.id.ad_view));
        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q2));
        // Only the value "1" shows both views; any other value makes them GONE, so they take no
        // space.
        if (adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
        }
        // Asks the window to keep the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        context=this;
        userPrefs = new PrefManager(this);
        skipText=findViewById(R.id.tvSkip);
        registerButton = findViewById(R.id.btRegister);
        loginButton = findViewById(R.id.btnLogin);
        emailInput = findViewById(R.id.etEmail);
        passwordInput = findViewById(R.id.etPassword);
        emailLayout = findViewById(R.id.text_input_layout_email);
        passwordLayout = findViewById(R.id.text_input_layout_password);

        // The listeners are attached last, after every field they may read has been assigned.
        registerButton.setOnClickListener(new RegisterButtonClickListener(this));
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
        skipText.setOnClickListener(new LoginSkipClickListener(this));
    }
}
