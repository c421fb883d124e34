/*
 * A six-move path puzzle: the player taps arrows, and if the moves match the answer the bee walks
 * a path of grid cells to the flower. hareketEkle turns a tapped arrow id into a move name for
 * ekle, which writes a direction code into the next of six slots in kullaniciCevap and shows the
 * arrow in the matching path image. kontrolEt compares the slots with cevap. Only on an exact
 * match does it draw the bee's first step at once, queue five more on a Handler with delays taken
 * from gecikme, and finally replace the move panel with the star panel. aktifYol is the cursor
 * that ekle moves forward, and bekleme is the only thing that advances gecikme.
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

public class Kodlama_bolum_on extends AppCompatActivity {

    /**
     * Grid cells the bee passes through in kontrolEt, from yirmiiki to the flower on sekiz.
     */
    ImageView dokuz,sekiz,onyedi,onsekiz,ondokuz,ondort,yirmiiki;
    /**
     * One image per answer slot, in slot order from yolBir at index 0 to yolAlti at index 5.
     */
    ImageView yolBir,yolIki,yolUc,yolDort,yolBes,yolAlti;
    /**
     * Codes match ekle: 1 left, 2 up, 3 right, so the answer is up, right, right, up, up, left.
     */
    int[] cevap = new int[]{2,3,3,2,2,1};
    /**
     * No direction code is zero, so the check fails while any slot is still empty.
     */
    int[] kullaniciCevap = new int[]{0,0,0,0,0,0};

    /**
     * Last filled slot; -1 means nothing has been entered yet.
     */
    int aktifYol = -1;
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;
    RelativeLayout yollar,yildizlar;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama_bolum_on);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        init();
    }

    /**
     * Must run after setContentView in onCreate, since every lookup searches that layout.
     */
    private void init() {
        yirmiiki = findViewById(R.id.yirmiiki);
        onyedi = findViewById(R.id.onyedi);
        onsekiz = findViewById(R.id.onsekiz);
        ondokuz = findViewById(R.id.ondokuz);
        ondort = findViewById(R.id.ondort);
        dokuz = findViewById(R.id.dokuz);
        sekiz = findViewById(R.id.sekiz);
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yolBes = findViewById(R.id.yol_bes);
        yolAlti = findViewById(R.id.yol_alti);
        // kontrolEt hides yollar and shows yildizlar once the answer is right.
        yollar = findViewById(R.id.layout_yollar);
        yildizlar = findViewById(R.id.layout_yildiz);
    }
    public void anaekran(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(ekranGecis);
    }
    public void kodlamaAnaMenu(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),Kodlama.class);
        startActivity(ekranGecis);
    }
    /**
     * Moves aktifYol forward and clamps it at 5, the last index of the six slots, so a seventh tap
     * or any later one overwrites slot 5; e.g. after six moves a further up tap sets slot 5 to 2.
     */
    public void ekle(String hareket){
        aktifYol+=1;
        if (aktifYol>=5)
        {
            aktifYol = 5;
        }
        // Move name to index 0 to 3; the second switch stores index plus one, so the stored codes
        // run from 1 to 4 and can be compared with cevap.
        int yon= -1;
        switch (hareket){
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
        // Each case also redraws only the path image at aktifYol, leaving earlier arrows as they
        // were.
        switch (yon){
            case 0:
                kullaniciCevap[aktifYol]=1;
                if (aktifYol==0)
                {
                    yolBir.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==1)
                {
                    yolIki.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==2)
                {
                    yolUc.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==3)
                {
                    yolDort.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==4)
                {
                    yolBes.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==5)
                {
                    yolAlti.setImageResource(R.drawable.sol_ok);
                }
                break;
            case 1:
                kullaniciCevap[aktifYol]=2;
                if (aktifYol==0)
                {
                    yolBir.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==1)
                {
                    yolIki.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==2)
                {
                    yolUc.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==3)
                {
                    yolDort.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==4)
                {
                    yolBes.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==5)
                {
                    yolAlti.setImageResource(R.drawable.yukari_ok);
                }
                break;
            case 2:
                kullaniciCevap[aktifYol]=3;
                if (aktifYol==0)
                {
                    yolBir.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==1)
                {
                    yolIki.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==2)
                {
                    yolUc.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==3)
                {
                    yolDort.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==4)
                {
                    yolBes.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==5)
                {
                    yolAlti.setImageResource(R.drawable.sag_ok);
                }
                break;
            case 3:
                kullaniciCevap[aktifYol]=4;
                if (aktifYol==0)
                {
                    yolBir.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==1)
                {
                    yolIki.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==2)
                {
                    yolUc.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==3)
                {
                    yolDort.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==4)
                {
                    yolBes.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==5)
                {
                    yolAlti.setImageResource(R.drawable.asagi_ok);
                }
                break;
        }
    }
    /**
     * A new instance of this screen starts with empty slots, which is how the puzzle is reset.
     */
    public void yenidenBasla(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),Kodlama_bolum_on.class);
        startActivity(ekranGecis);
    }

    /**
     * Only the previous-puzzle id opens another screen here; any other id does nothing.
     */
    public void bolumler(View view)
    {
        if (view.getId()==R.id.oncekiSoruOk)
        {
            Intent ekranGec = new Intent(getApplicationContext(),Kodlama_bolum_dokuz.class);
            startActivity(ekranGec);
        }
    }

    public void hareketEkle(View view)
    {
        // Only these four ids call ekle, so it receives only names that its first switch handles.
        if (view.getId() == R.id.solOk)
        {
            ekle("sol_ok");
        }
        if (view.getId() == R.id.sagOk)
        {
            ekle("sag_ok");
        }
        if (view.getId() == R.id.asagiOk)
        {
            ekle("asagi_ok");
        }
        if (view.getId() == R.id.yukariOk)
        {
            ekle("yukari_ok");
        }
    }

    /**
     * Puts the bee's next step 100 ms after the one before, so that each step is drawn.
     */
    public void bekleme() {
        gecikme += 100;
    }

    public void kontrolEt(View view)
    {
        // Arrays.equals compares the two arrays element by element in order, so any wrong or
        // missing move means nothing happens.
        if (Arrays.equals(cevap,kullaniciCevap))
        {
            // With no arguments the Handler posts to the thread that runs this click handler, so
            // the runnables may touch the views.
            Handler h = new Handler();
            // Reset so a repeated check replays the steps from 0 ms.
            gecikme = 0;
            // The first step needs no delay: yirmiiki turns to cim and onyedi shows the bee.
            yirmiiki.setImageResource(R.drawable.cim);
            onyedi.setImageResource(R.drawable.ari);
            // Each bekleme runs before its post because postDelayed copies gecikme's value then;
            // the five steps land at 100, 200, 300, 400 and 500 ms.
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onyedi.setImageResource(R.drawable.cim);
                    onsekiz.setImageResource(R.drawable.ari);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onsekiz.setImageResource(R.drawable.cim);
                    ondokuz.setImageResource(R.drawable.ari);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ondokuz.setImageResource(R.drawable.cim);
                    ondort.setImageResource(R.drawable.ari);
                }
            }, gecikme);
            // At 400 ms the bee image changes to ari_sol for the move onto dokuz.
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ondort.setImageResource(R.drawable.cim);
                    dokuz.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            // The last step, at 500 ms, puts ari_cicek_sol on sekiz.
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dokuz.setImageResource(R.drawable.cim);
                    sekiz.setImageResource(R.drawable.ari_cicek_sol);
                }
            }, gecikme);
            // The stars show 1000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stars appear at 500 + 1000 = 1500 ms; GONE removes the move panel from the
                    // layout as well as hiding it.
                    yollar.setVisibility(View.GONE);
                    yildizlar.setVisibility(View.VISIBLE);
                }
            }, gecikme + 1000);

        }
    }
}
