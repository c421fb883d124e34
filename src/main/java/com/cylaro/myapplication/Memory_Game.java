/*
 * Menu screen for the memory game that loads a banner ad and starts other screens on tap. bolumler
 * starts one of four level activities chosen by the tapped view's id; the other two handlers start
 * the main screen or Oyunlar.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Memory_Game extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory__game);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void anaekran(View view) {
        Intent anaekranac = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(anaekranac);
    }
    public void oyunAnaMenu(View view) {
        Intent oyunmenusu = new Intent(getApplicationContext(), Oyunlar.class);
        startActivity(oyunmenusu);
    }
    /**
     * A single click handler shared by the four level buttons; an id outside the four cases starts
     * nothing.
     */
    public void bolumler(View view) {

        switch (view.getId()) {
            case R.id.bolum_bir:
                Intent bir = new Intent(getApplicationContext(), Memory_Game_Bir.class);
                startActivity(bir);
                break;
            case R.id.bolum_iki:
                Intent iki = new Intent(getApplicationContext(), Memory_Game_iki.class);
                startActivity(iki);
                break;
            case R.id.bolum_uc:
                Intent uc = new Intent(getApplicationContext(), Memory_Game_uc.class);
                startActivity(uc);
                break;
            case R.id.bolum_dort:
                Intent dort = new Intent(getApplicationContext(), Memory_Game_dort.class);
                startActivity(dort);
                break;
        }
    }

}
