/*
 * Shows the activity_carpma layout and nothing more; it keeps no state and handles no input.
 */
package com.cylaro.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Carpma extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpma);
    }
}
