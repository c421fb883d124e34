/*
 * Shows the sudoku level menu with a banner ad. bolumler opens a separate level activity for each
 * of five level views, and anaekran and oyunAnaMenu lead back to MainActivity and to the games
 * menu in Oyunlar.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Sudoku extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku);

        // Starts the ads SDK before the banner below requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public void oyunAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Oyunlar.class));
    }

    /**
     * Shared level click handler: bolum_bir through bolum_bes open Sudoku_bolum_bir through
     * Sudoku_bolum_bes, and any other view id does nothing.
     */
    public void bolumler(View view) {
        switch(view.getId()) {
            case R.id.bolum_bir:
                startActivity(new Intent(getApplicationContext(), Sudoku_bolum_bir.class));
                break;
            case R.id.bolum_iki:
                startActivity(new Intent(getApplicationContext(), Sudoku_bolum_iki.class));
                break;
            case R.id.bolum_uc:
                startActivity(new Intent(getApplicationContext(), Sudoku_bolum_uc.class));
                break;
            case R.id.bolum_dort:
                startActivity(new Intent(getApplicationContext(), Sudoku_bolum_dort.class));
                break;
            case R.id.bolum_bes:
                startActivity(new Intent(getApplicationContext(), Sudoku_bolum_bes.class));
                break;
        }
    }
}
