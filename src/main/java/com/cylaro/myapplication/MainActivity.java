/*
 * Home screen activity: onCreate shows activity_main, and bolumler, the click handler its buttons
 * share, starts one activity class chosen by the clicked view's id.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen. It opens the games menu, the coding game and the arithmetic drills.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Shared click handler of the home screen's buttons, which picks the screen by the view's id.
     */
    public void bolumler(View view) {
        // The id must match one of these cases exactly; a view with any other id starts nothing.
        // Each case needs its break, or Java would fall through and also start the next case's
        // activity.
        switch (view.getId()) {
            case R.id.oyunlar:
                startActivity(new Intent(getApplicationContext(), Oyunlar.class));
                break;
            case R.id.kodlama:
                startActivity(new Intent(getApplicationContext(), Kodlama.class));
                break;
            // Three addition levels and three subtraction levels each have their own button and
            // activity; AritmetikTest relies on these id-to-class pairs.
            case R.id.toplama:
                startActivity(new Intent(getApplicationContext(), Toplama.class));
                break;
            case R.id.toplamaOrta:
                startActivity(new Intent(getApplicationContext(), ToplamaOrta.class));
                break;
            case R.id.toplamaZor:
                startActivity(new Intent(getApplicationContext(), ToplamaZor.class));
                break;
            case R.id.cikarma:
                startActivity(new Intent(getApplicationContext(), Cikarma.class));
                break;
            case R.id.cikarmaOrta:
                startActivity(new Intent(getApplicationContext(), CikarmaOrta.class));
                break;
            case R.id.cikarmaZor:
                startActivity(new Intent(getApplicationContext(), CikarmaZor.class));
                break;
            case R.id.carpma:
                startActivity(new Intent(getApplicationContext(), Carpma.class));
                break;
        }
    }
}
