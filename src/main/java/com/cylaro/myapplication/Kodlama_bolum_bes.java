/*
 * A coding-game level in which the player fills four move slots with arrow buttons and checks them
 * against a fixed answer. hareketEkle turns a button id into a move name, and ekle stores the
 * move's code in kullaniciCevap and draws the arrow in the slot at aktifYol. When kontrolEt finds
 * an exact match, it walks the bee across five cells using Handler posts whose delays grow through
 * bekleme, and then swaps the move row for the stars panel. The previous and next buttons lead to
 * Kodlama_bolum_dort and Kodlama_bolum_alti, and restart opens this level anew.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;

public class Kodlama_bolum_bes extends AppCompatActivity {

    ImageView onyedi, onsekiz, yirmidort, yirmiuc, oniki, yolBir, yolIki, yolUc, yolDort;

    RelativeLayout yollar, yildizlar;

    /**
     * Move codes as ekle stores them (1 left, 2 up, 3 right, 4 down), so the answer here is left,
     * up, left, up.
     */
    int[] cevap={1,2,1,2};
    /**
     * Filled by ekle. Any slot still 0 keeps the check from passing.
     */
    int[] kullaniciCevap={0,0,0,0};

    /**
     * The last written slot. It begins at -1 so the first move goes into index 0.
     */
    int aktifYol=-1;
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;

    //Reklam için
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama_bolum_bes);

        //Banner add
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The views are found only after setContentView has inflated the layout that holds them.
        init();
    }

    private void init() {
        onyedi= findViewById(R.id.onyedi);
        onsekiz= findViewById(R.id.onsekiz);
        yirmidort= findViewById(R.id.yirmidort);
        yirmiuc= findViewById(R.id.yirmiuc);
        oniki= findViewById(R.id.oniki);

        yolBir= findViewById(R.id.yol_bir);
        yolIki= findViewById(R.id.yol_iki);
        yolUc= findViewById(R.id.yol_uc);
        yolDort= findViewById(R.id.yol_dort);

        yollar= findViewById(R.id.layout_yollar);
        yildizlar= findViewById(R.id.layout_yildiz);

    }

    public void anaekran(View view) {
        Intent anaekran = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(anaekran);
    }

    public void kodlamaAnaMenu(View view) {
        Intent kodlamaana= new Intent(getApplicationContext(), Kodlama.class);
        startActivity(kodlamaana);
    }

    public void ekle(String hareket){
        // After four moves the clamp pins the index at 3. For example, a fifth tap of sag_ok makes
        // slot 3 hold 3 while slots 0 to 2 stay as they were.
        aktifYol++;

        if (aktifYol>=3){
            aktifYol=3;
        }
        // An unknown move name still uses up a step of aktifYol, but it changes no slot and no
        // image.
        switch (hareket){
            case "sol_ok":
                kullaniciCevap[aktifYol]=1;
                if(aktifYol==0)
                    yolBir.setImageResource(R.drawable.sol_ok);
                if(aktifYol==1)
                    yolIki.setImageResource(R.drawable.sol_ok);
                if(aktifYol==2)
                    yolUc.setImageResource(R.drawable.sol_ok);
                if(aktifYol==3)
                    yolDort.setImageResource(R.drawable.sol_ok);
                break;

            case "yukari_ok":
                kullaniciCevap[aktifYol]=2;
                if(aktifYol==0)
                    yolBir.setImageResource(R.drawable.yukari_ok);
                if(aktifYol==1)
                    yolIki.setImageResource(R.drawable.yukari_ok);
                if(aktifYol==2)
                    yolUc.setImageResource(R.drawable.yukari_ok);
                if(aktifYol==3)
                    yolDort.setImageResource(R.drawable.yukari_ok);
                break;

            case "sag_ok":
                kullaniciCevap[aktifYol]=3;
                if(aktifYol==0)
                    yolBir.setImageResource(R.drawable.sag_ok);
                if(aktifYol==1)
                    yolIki.setImageResource(R.drawable.sag_ok);
                if(aktifYol==2)
                    yolUc.setImageResource(R.drawable.sag_ok);
                if(aktifYol==3)
                    yolDort.setImageResource(R.drawable.sag_ok);
                break;

            case "asagi_ok":
                kullaniciCevap[aktifYol]=4;
                if(aktifYol==0)
                    yolBir.setImageResource(R.drawable.asagi_ok);
                if(aktifYol==1)
                    yolIki.setImageResource(R.drawable.asagi_ok);
                if(aktifYol==2)
                    yolUc.setImageResource(R.drawable.asagi_ok);
                if(aktifYol==3)
                    yolDort.setImageResource(R.drawable.asagi_ok);
                break;

        }
    }

    public void yenidenBasla(View view) {
        // Starting a new instance of this activity gives fresh field values, so the entered moves
        // are cleared.
        Intent yenidenBasla= new Intent(getApplicationContext(), Kodlama_bolum_bes.class);
        startActivity(yenidenBasla);
    }

    public void bolumler(View view) {
        // Each id is checked on its own, and a view matching neither id does nothing.
        if(view.getId() == R.id.oncekiSoruOk)
        {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_dort.class));
        }
        if(view.getId() == R.id.sonrakiSoruOk)
        {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_alti.class));
        }
    }
    /**
     * Only the four arrow ids add a move; any other view id leaves the state as it is.
     */
    public void hareketEkle(View view){
        if(view.getId() == R.id.solOk){
            ekle("sol_ok");
        }
        if(view.getId() == R.id.sagOk){
            ekle("sag_ok");
        }
        if(view.getId() == R.id.asagiOk){
            ekle("asagi_ok");
        }
        if(view.getId() == R.id.yukariOk){
            ekle("yukari_ok");
        }

    }
    /**
     * Puts the bee's next step 100 ms after the one before, so that each step is drawn.
     */
    public void bekleme(){
        gecikme += 100;
    }

    public void kontrolEt(View view){
        // The arrays must match at every index. For example, {1,2,2,1} holds the same moves in a
        // different order and fails.
        if (Arrays.equals(cevap,kullaniciCevap)){
            // The Handler is bound to the thread running this click, the UI thread, so the posted
            // runnables may update the cell images.
            Handler h = new Handler();
            // Starting from zero, the three steps fire at 100, 200 and 300 ms after the tap, and
            // the stars fire at 1300 ms.
            gecikme = 0;

            // The first move is shown immediately, without a post: the start cell turns to grass
            // and the bee is drawn one cell over.
            yirmidort.setImageResource(R.drawable.cim);
            yirmiuc.setImageResource(R.drawable.ari_sol);
            bekleme();
            // The delay is passed by value at posting time, so the bekleme call just above sets
            // this step's time, and later calls do not move it.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yirmiuc.setImageResource(R.drawable.cim);
                    onsekiz.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onsekiz.setImageResource(R.drawable.cim);
                    onyedi.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onyedi.setImageResource(R.drawable.cim);
                    // The last cell gets ari_cicek_sol rather than ari_sol, which marks the end of
                    // the route.
                    oniki.setImageResource(R.drawable.ari_cicek_sol);
                }
            }, gecikme);
            // Swaps the move row for the stars panel as the level's end state.
            // The stars show 1000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yollar.setVisibility(View.GONE);
                    yildizlar.setVisibility(View.VISIBLE);
                }
            }, gecikme + 1000);

        }
    }



}
