/*
 * A screen with only a layout: no input, no navigation and no logic beyond showing
 * activity_warning.
 */
package com.soldevex.starlive.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soldevex.starlive.R;

/**
 * Shown in place of the main screen when the install check fails: a plain message.
 */
public class WarningActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
    }
}
