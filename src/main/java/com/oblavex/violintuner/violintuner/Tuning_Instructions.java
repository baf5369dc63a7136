/*
 * Screen with no logic of its own: it only inflates its layout, and the instruction text lives in
 * that layout.
 */
package com.oblavex.violintuner.violintuner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows, as text, how to tune the violin with this app.
 */
public class Tuning_Instructions extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuning_instructions);
    }
}
