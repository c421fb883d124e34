/*
 * Runs the five-move version of the arrow puzzle: hareketEkle turns a tapped arrow into a move
 * name, and ekle stores its code (1 left, 2 up, 3 right, 4 down) in the next kullaniciCevap slot
 * and draws that arrow in the slot image. kontrolEt checks the slots against cevap in order. On a
 * match it moves the bee image tile by tile through four Handler steps spaced 100 ms apart by
 * bekleme, then shows the yildizlar layout in place of yollar. The other handlers start the main
 * screen, the menu, the neighbouring levels or a new copy of this level.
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

public class Kodlama_bolum_yedi extends AppCompatActivity {
    private AdView mAdView;

    ImageView dort,dokuz, onuc, ondort, oniki, yedi;
    ImageView yolBir, yolIki, yolUc, yolDort, yolBes;
    RelativeLayout yollar, yildizlar;
    /**
     * Solution in ekle's codes: down, down, left, left, up.
     */
    int cevap[] = {4, 4, 1, 1, 2};
    /**
     * Zeros mark empty slots; all five must be filled in the right order before kontrolEt passes.
     */
    int kullaniciCevap[] = {0, 0, 0, 0, 0};
    /**
     * Last slot written, with -1 meaning none yet; raised before each write.
     */
    int aktifYol = -1;
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama_bolum_yedi);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        init();
    }

    /**
     * Looks up six tiles, five slots and the two layouts, so it depends on setContentView having
     * run.
     */
    private void init() {
        dort = findViewById(R.id.dort);
        dokuz = findViewById(R.id.dokuz);
        onuc = findViewById(R.id.onuc);
        ondort = findViewById(R.id.ondort);
        oniki = findViewById(R.id.oniki);
        yedi = findViewById(R.id.yedi);
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yolBes = findViewById(R.id.yol_bes);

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
     * Capped at 4 so a sixth or later move overwrites the last slot instead of indexing past the
     * five-slot array.
     */
    public void ekle(String hareket) {
        aktifYol++;
        if (aktifYol >= 4) {
            aktifYol = 4;
        }
        // An unknown name keeps yon at -1, so the switch below writes nothing while the slot index
        // still moves on.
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
        // Each case stores the code cevap uses for that direction and draws the arrow in the one
        // slot image whose index matches aktifYol.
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
                if (aktifYol == 3) {
                    yolDort.setImageResource(R.drawable.sol_ok);
                }
                if (aktifYol == 4) {
                    yolBes.setImageResource(R.drawable.sol_ok);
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
                if (aktifYol == 3) {
                    yolDort.setImageResource(R.drawable.yukari_ok);
                }
                if (aktifYol == 4) {
                    yolBes.setImageResource(R.drawable.yukari_ok);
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
                if (aktifYol == 3) {
                    yolDort.setImageResource(R.drawable.sag_ok);
                }
                if (aktifYol == 4) {
                    yolBes.setImageResource(R.drawable.sag_ok);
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
                if (aktifYol == 3) {
                    yolDort.setImageResource(R.drawable.asagi_ok);
                }
                if (aktifYol == 4) {
                    yolBes.setImageResource(R.drawable.asagi_ok);
                }
                break;
        }
    }

    /**
     * Replays this level as a new instance with empty slots.
     */
    public void yenidenBasla(View view) {
        Intent basa = new Intent(getApplicationContext(), Kodlama_bolum_yedi.class);
        startActivity(basa);
    }

    /**
     * Routes the two level arrows by view id to Kodlama_bolum_alti or Kodlama_bolum_sekiz.
     */
    public void bolumler(View view) {
        if (view.getId() == R.id.oncekiSoruOk) {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_alti.class));
        }
        if (view.getId() == R.id.sonrakiSoruOk) {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_sekiz.class));
        }
    }

    /**
     * Each arrow id calls ekle once with its move name; an unmatched id adds nothing.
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
        // Compares length and every element in order; on a mismatch the screen stays as it is.
        boolean sonuc = Arrays.equals(cevap, kullaniciCevap);
        if (sonuc) {
            // Created on the UI thread, so it posts to the main looper and the callbacks may
            // change views.
            Handler h = new Handler();
            // Restarting from zero puts the four steps at 100, 200, 300 and 400 ms and the stars
            // at 1400 ms.
            gecikme = 0;
            dort.setImageResource(R.drawable.cim);
            // The first move is drawn at once; the remaining four are posted.
            dokuz.setImageResource(R.drawable.ari_sol);
            bekleme();
            // Each step blanks the tile the bee leaves and draws it on the next one, using the
            // delay value read at this call.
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
                    onuc.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onuc.setImageResource(R.drawable.cim);
                    oniki.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    oniki.setImageResource(R.drawable.cim);
                    // The last step draws the bee-on-flower image instead of the plain bee.
                    yedi.setImageResource(R.drawable.ari_cicek_sol);
                }
            }, gecikme);
            // The stars show 1000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yollar.setVisibility(RelativeLayout.GONE);
                    yildizlar.setVisibility(RelativeLayout.VISIBLE);
                }
            }, gecikme + 1000);
        }
    }

}
