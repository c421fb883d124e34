/*
 * Displays the activity_sudoku_bolum_bes layout and holds no logic or state of its own.
 */
package com.cylaro.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Sudoku_bolum_bes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_bolum_bes);
    }

}
