/*
 * Shows the games menu with a banner ad and opens one game screen per menu entry. Each entry has
 * an image view and a text view, and bolumler sends both to the same activity: bolum_bir and
 * textBolumBir open Sudoku, the iki pair opens Boyama, the uc pair opens Memory_Game and the dort
 * pair opens HayvanlarYapboz. anaekran leads back to MainActivity.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Oyunlar extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyunlar);

        // Starts the ads SDK before the banner below loads its request.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Click handler shared by all eight menu views and dispatched on the tapped view's id; an id
     * not listed here opens nothing.
     */
    public void bolumler(View view) {
        switch(view.getId()) {
            case R.id.bolum_bir:
                startActivity(new Intent(getApplicationContext(), Sudoku.class));
                break;

            case R.id.bolum_iki:
                startActivity(new Intent(getApplicationContext(), Boyama.class));
                break;
            case R.id.bolum_uc:
                startActivity(new Intent(getApplicationContext(), Memory_Game.class));
                break;
            case R.id.bolum_dort:
                startActivity(new Intent(getApplicationContext(), HayvanlarYapboz.class));
                break;
            case R.id.textBolumBir:
                startActivity(new Intent(getApplicationContext(), Sudoku.class));
                break;
            case R.id.textBolumIki:
                startActivity(new Intent(getApplicationContext(), Boyama.class));
                break;
            case R.id.textBolumUc:
                startActivity(new Intent(getApplicationContext(), Memory_Game.class));
                break;
            case R.id.textBolumdort:
                startActivity(new Intent(getApplicationContext(), HayvanlarYapboz.class));
                break;
        }
    }
}
