/*
 * Runs a three-move arrow puzzle. Each arrow button goes through hareketEkle to ekle, which stores
 * a move code (1 left, 2 up, 3 right, 4 down) in the next slot of kullaniciCevap and draws that
 * arrow in the matching slot image. kontrolEt compares the slots with cevap. On a match it moves
 * the bee image across the tiles on Handler callbacks spaced by bekleme, then swaps the yollar
 * layout for the yildizlar layout. The remaining click handlers only start other activities.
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

public class Kodlama_bolum_uc extends AppCompatActivity {
    private AdView mAdView;
    ImageView on, dokuz, ondort, onuc;
    ImageView yolBir, yolIki, yolUc;
    RelativeLayout yollar, yildizlar;
    /**
     * Expected move codes in the same 1–4 encoding that ekle writes, so the solution here is left,
     * down, left.
     */
    int cevap[] = {1, 4, 1};
    /**
     * Slots filled by ekle; a zero is an unfilled slot, so kontrolEt cannot succeed until every
     * slot is set.
     */
    int kullaniciCevap[] = {0, 0, 0};
    /**
     * Index of the slot last written; ekle increments it before writing, so the first move lands
     * in slot 0.
     */
    int aktifYol = -1;
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama_bolum_uc);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        init();
    }

    /**
     * Caches the tile, slot and layout views; it must run after setContentView, or findViewById
     * finds nothing.
     */
    private void init() {
        on = findViewById(R.id.on);
        dokuz = findViewById(R.id.dokuz);
        ondort = findViewById(R.id.ondort);
        onuc = findViewById(R.id.onuc);
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);

        yollar = findViewById(R.id.layout_yollar);
        yildizlar = findViewById(R.id.layout_yildiz);

    }

    public void anaekran(View view) {
        Intent anaEkranAc = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(anaEkranAc);
    }
    public void kodlamaAnaMenu(View view) {
        Intent kodlamamenu = new Intent(getApplicationContext(), Kodlama.class);
        startActivity(kodlamamenu);
    }

    /**
     * Extra moves do not run past the three slots: the cap keeps rewriting slot 2, so left, down,
     * left, up leaves {1, 4, 2}.
     */
    public void ekle(String hareket) {
        aktifYol++;
        if (aktifYol >= 2) {
            aktifYol = 2;
        }
        // A name not listed leaves yon at -1, which no case below handles, so nothing is written
        // even though aktifYol has already advanced.
        int yon = -1;
        switch (hareket) {
            case "sol_ok":
                yon = 0;
                break;
            case "yukari_ok":
                yon = 1;
                break;
            case "sag_ok":
                yon = 2;
                break;
            case "asagi_ok":
                yon = 3;
                break;
        }
        switch (yon) {
            case 0:

                kullaniciCevap[aktifYol] = 1;
                if (aktifYol == 0) {
                    yolBir.setImageResource(R.drawable.sol_ok);
                }
                if (aktifYol == 1) {
                    yolIki.setImageResource(R.drawable.sol_ok);
                }
                if (aktifYol == 2) {
                    yolUc.setImageResource(R.drawable.sol_ok);
                }
                break;
            case 1:
                kullaniciCevap[aktifYol] = 2;
                if (aktifYol == 0) {
                    yolBir.setImageResource(R.drawable.yukari_ok);
                }
                if (aktifYol == 1) {
                    yolIki.setImageResource(R.drawable.yukari_ok);
                }
                if (aktifYol == 2) {
                    yolUc.setImageResource(R.drawable.yukari_ok);
                }
                break;
            case 2:

                kullaniciCevap[aktifYol] = 3;
                if (aktifYol == 0) {
                    yolBir.setImageResource(R.drawable.sag_ok);
                }
                if (aktifYol == 1) {
                    yolIki.setImageResource(R.drawable.sag_ok);
                }
                if (aktifYol == 2) {
                    yolUc.setImageResource(R.drawable.sag_ok);
                }
                break;
            case 3:
                kullaniciCevap[aktifYol] = 4;
                if (aktifYol == 0) {
                    yolBir.setImageResource(R.drawable.asagi_ok);
                }
                if (aktifYol == 1) {
                    yolIki.setImageResource(R.drawable.asagi_ok);
                }
                if (aktifYol == 2) {
                    yolUc.setImageResource(R.drawable.asagi_ok);
                }
                break;
        }
    }

    /**
     * Starts a fresh instance whose slots are back to zeros and aktifYol to -1; this instance is
     * left on the back stack.
     */
    public void yenidenBasla(View view) {
        Intent basa = new Intent(getApplicationContext(), Kodlama_bolum_uc.class);
        startActivity(basa);
    }

    /**
     * One handler is shared by both level arrows and picks the target by the tapped view's id.
     */
    public void bolumler(View view) {
        if (view.getId() == R.id.oncekiSoruOk) {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_iki.class));
        }
        if (view.getId() == R.id.sonrakiSoruOk) {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_dort.class));
        }
    }

    /**
     * Maps the tapped button's id to the move name that ekle switches on; other ids add nothing.
     */
    public void hareketEkle(View view) {
        if (view.getId() == R.id.solOk) {
            ekle("sol_ok");
        }
        if (view.getId() == R.id.yukariOk) {
            ekle("yukari_ok");
        }
        if (view.getId() == R.id.sagOk) {
            ekle("sag_ok");
        }
        if (view.getId() == R.id.asagiOk) {
            ekle("asagi_ok");
        }
    }

    /**
     * Puts the bee's next step 100 ms after the one before, so that each step is drawn.
     */
    public void bekleme(){
        gecikme += 100;
    }
    public void kontrolEt(View view) {
        // Element-by-element comparison in order, so the right moves in the wrong order fail, and
        // a failed check does nothing at all.
        boolean sonuc = Arrays.equals(cevap, kullaniciCevap);
        if (sonuc) {
            Handler h = new Handler();
            // Delays count from this tap: with two bekleme calls the steps land at 100 and 200 ms
            // and the stars at 2200 ms.
            gecikme = 0;
            on.setImageResource(R.drawable.cim);
            dokuz.setImageResource(R.drawable.ari_sol);
            bekleme();
            // The delay argument is read when posting, so each later bekleme call affects only the
            // steps posted after it.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dokuz.setImageResource(R.drawable.cim);
                    ondort.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ondort.setImageResource(R.drawable.cim);
                    onuc.setImageResource(R.drawable.ari_cicek_sol);
                }
            }, gecikme);
            // The stars show 2000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yollar.setVisibility(RelativeLayout.GONE);
                    yildizlar.setVisibility(RelativeLayout.VISIBLE);
                }
            }, gecikme + 2000);
        }
    }


}
