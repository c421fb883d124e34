/*
 * Shows a chapter-picker screen with a banner ad and routes taps to other screens. One handler
 * opens the main screen, one opens the games menu, and bolumler opens one of ten chapter
 * activities chosen by the tapped view's id. Each handler starts a new activity without finishing
 * this one, so this screen stays underneath it.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Boyama extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boyama);

        // Ads are initialized with the app id before the banner's first request is built and
        // loaded into the view found below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Takes a View because Android's layout onClick binding requires that signature; the clicked
     * view itself is ignored here.
     */
    public void anaekran(View view){
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }
    public void oyunAnaMenu(View view){
        Intent i = new Intent(getApplicationContext(), Oyunlar.class);
        startActivity(i);
    }

    public void bolumler(View view){
        // Shared handler for all ten chapter buttons: the clicked view's id picks the target, so
        // bolum_uc opens Boyama_bolum_uc, and an id with no matching case starts nothing.
        switch(view.getId()) {

            case R.id.bolum_bir:
                Intent bolumBir = new Intent(getApplicationContext(), Boyama_bolum_bir.class);
                startActivity(bolumBir);
                break;
            case R.id.bolum_iki:
                Intent bolumIki = new Intent(getApplicationContext(), Boyama_bolum_iki.class);
                startActivity(bolumIki);
                break;
            case R.id.bolum_uc:
                Intent bolumUc = new Intent(getApplicationContext(),Boyama_bolum_uc.class);
                startActivity(bolumUc);
                break;
            case R.id.bolum_dort:
                Intent bolumDort = new Intent(getApplicationContext(),Boyama_bolum_dort.class);
                startActivity(bolumDort);
                break;
            case R.id.bolum_bes:
                Intent bolumBes= new Intent(getApplicationContext(),Boyama_bolum_bes.class);
                startActivity(bolumBes);
                break;
            case R.id.bolum_alti:
                Intent bolumAlti= new Intent(getApplicationContext(),Boyama_bolum_alti.class);
                startActivity(bolumAlti);
                break;
            case R.id.bolum_yedi:
                Intent bolumYedi= new Intent(getApplicationContext(),Boyama_bolum_yedi.class);
                startActivity(bolumYedi);
                break;
            case R.id.bolum_sekiz:
                Intent bolumSekiz= new Intent(getApplicationContext(),Boyama_bolum_sekiz.class);
                startActivity(bolumSekiz);
                break;
            case R.id.bolum_dokuz:
                Intent bolumDokuz= new Intent(getApplicationContext(),Boyama_bolum_dokuz.class);
                startActivity(bolumDokuz);
                break;
            case R.id.bolum_on:
                Intent bolumOn= new Intent(getApplicationContext(),Boyama_bolum_on.class);
                startActivity(bolumOn);
                break;
        }
    }
}
