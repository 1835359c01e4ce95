/*
 * Runs the sign-up screen: it shows a native ad, shows or removes q1 by adsPrefernce.extrapara2(),
 * and on sign-up checks the form fields in a fixed order before sending a registration request
 * handled by RegistrationCallback. A login link opens LoginActivity after the interstitial and the
 * back arrow finishes at once, while both the system back and the toolbar home item pass through
 * showInterstitialAd.
 */
package com.soldevex.starlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.rest.API;

import java.util.concurrent.Callable;

import ads.AdActivity;
import app.screens.RegistrationCallback;

public class RegistrationActivity extends AdActivity {

    public Context context;

    public Button signUpButton;
    public EditText emailField, firstNameField, lastNameField, passwordField, confirmPasswordField;
    public ImageView backButton;
    public LinearLayout loginLayout;
    public TextInputLayout firstNameLayout,lastNameLayout,emailLayout,passwordLayout,confirmPasswordLayout;
    /**
     * Start empty and are overwritten with the trimmed inputs on each sign-up tap.
     */
    public String firstName="",lastName="",email="";

    @Override

    public void onBackPressed() {
        // The back step runs inside the Callable, so the screen stays until showInterstitialAd
        // invokes it.
        showInterstitialAd(true, this, () -> {
            RegistrationActivity.super.onBackPressed();
            return null;
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        context = this;
        showNativeAd(findViewById(R.id.ad_view));
        fadeIn(findViewById(R.id.q1));
        // Only "1" shows q1; anything else removes it from the layout with GONE.
        if (adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.GONE);
        }
        new PrefManager(context);

        RelativeLayout rlayout=findViewById(R.id.rlayout);

        signUpButton = findViewById(R.id.btn_signup);
        emailField = findViewById(R.id.etEmail);
        firstNameField = findViewById(R.id.etFName);
        loginLayout = findViewById(R.id.btnLogin);
        backButton = findViewById(R.id.iv_back);
        lastNameField = findViewById(R.id.etLName);
        passwordField = findViewById(R.id.etPassword);
        confirmPasswordField=findViewById(R.id.etConfirmPassword);
        passwordLayout=findViewById(R.id.text_input_layout_password);
        confirmPasswordLayout=findViewById(R.id.text_input_layout_conform_password);
        emailLayout=findViewById(R.id.text_input_layout_email);
        firstNameLayout=findViewById(R.id.text_input_layout_first_name);
        lastNameLayout=findViewById(R.id.text_input_layout_last_name);

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed copies feed isValidName and validateEmail, while the empty-field checks
                // pass the EditText itself to Common.isNotNullEditTextBox.
                firstName=firstNameField.getText().toString().trim();
                lastName=lastNameField.getText().toString().trim();
                email=emailField.getText().toString().trim();

                // The checks form one else-if chain, so a tap reports only the first failure, in
                // this order: first name, last name, email, password, password length, confirm
                // password, match. The name-format and email-format failures set an error without
                // moving focus; the other failures also focus their field.
                boolean valid=true;
                if (!Common.isNotNullEditTextBox(firstNameField)){
                    firstNameField.requestFocus();
                    firstNameLayout.setError("Please Enter First Name!!");
                    valid=false;
                }else if (!Common.isValidName(firstName)){
                    firstNameLayout.setError("First Name not allow space!!");
                    valid=false;
                }else if (!Common.isNotNullEditTextBox(lastNameField)){
                    lastNameField.requestFocus();
                    lastNameLayout.setError("Please Enter Last Name!!");
                    valid=false;
                }else if (!Common.isValidName(lastName)){
                    lastNameLayout.setError("Last Name not allow space!!");
                    valid=false;
                }else  if (!Common.isNotNullEditTextBox(emailField)){
                    emailField.requestFocus();
                    emailLayout.setError("Please Enter email!!");
                    valid=false;
                }else if (!Common.validateEmail(email)) {
                    emailLayout.setError("Please Enter Valid email!!");
                    valid=false;
                } else if (!Common.isNotNullEditTextBox(passwordField)) {
                    passwordField.requestFocus();
                    passwordLayout.setError("Please Enter Password!!");
                    valid=false;
                }else if (passwordField.getText().toString().trim().length() != 8 &&
                        passwordField.getText().toString().trim().length() < 8){
                    passwordField.requestFocus();
                    passwordLayout.setError("You must have 8 characters in your password!!");
                    valid=false;
                }else if (!Common.isNotNullEditTextBox(confirmPasswordField)) {
                    confirmPasswordField.requestFocus();
                    confirmPasswordLayout.setError("Please Enter Confirm Password!!");
                    valid=false;
                }else  if (!passwordField.getText().toString().trim().equals(confirmPasswordField.getText().toString().trim())){
                    confirmPasswordField.requestFocus();
                    confirmPasswordLayout.setError("password and confirm password must be same!!");
                    valid=false;
                }

                // A valid form still needs a connection; offline it shows the no_internet toast
                // and sends nothing.
                if (valid){
                    if (Common.isConnectingToInternet(context)) {
                        Common.showProgressDialog(context);
                        // The fields are re-read and trimmed here, giving the same values as the
                        // checked copies; the password is sent trimmed too.
                        API.user().getRegistrationResponse(firstNameField.getText().toString().trim(),

                                lastNameField.getText().toString().trim(),

                                emailField.getText().toString().trim(),

                                passwordField.getText().toString().trim()).enqueue(new RegistrationCallback(RegistrationActivity.this));
                    }else{
                        Common.showToast(context,context.getResources().getString(R.string.no_internet));
                    }
                }


            }
        });

        loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginActivity after the interstitial without finishing, so this screen
                // stays beneath it.
                showInterstitialAd(RegistrationActivity.this, new Callable() {
                    @Override
                    public Object call() {
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        startActivity(loginIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return null;
                    }
                });
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes at once, skipping the interstitial that the system back goes through.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow reuses onBackPressed, and with it the interstitial.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
