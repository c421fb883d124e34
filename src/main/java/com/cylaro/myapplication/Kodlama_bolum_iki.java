/*
 * A three-move path puzzle where the player taps arrows and the bee walks to the flower if the
 * moves are right. Arrow taps go through hareketEkle to ekle, which writes a direction code into
 * the next slot of kullaniciCevap and shows that arrow in one of the three path images. kontrolEt
 * compares those slots with cevap, and only on an exact match does it animate the bee across the
 * grid cells with delayed Handler posts, then swap the path panel for the star panel. aktifYol and
 * gecikme are the shared state: aktifYol is the last filled slot, and gecikme is the running delay
 * that bekleme adds to before each post.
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

public class Kodlama_bolum_iki extends AppCompatActivity {
    /**
     * Expected moves as the codes ekle writes: 3 is sag_ok and 2 is yukari_ok, so the answer is
     * right, right, up.
     */
    int[] cevap = new int[]{3,3,2};
    /**
     * Starts all zero, and ekle never writes zero, so the check cannot pass until every slot has
     * been filled.
     */
    int[] kullaniciCevap = new int[]{0,0,0};

    /**
     * Index of the last filled slot; -1 means none yet, so the first ekle call writes slot 0.
     */
    int aktifYol = -1;
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;
    ImageView onyedi,onsekiz,ondokuz,ondort,yolBir,yolIki,yolUc;
    RelativeLayout yollar,yildizlar;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama_bolum_iki);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The views are looked up only after setContentView, because before it findViewById has no
        // layout to search.
        init();
    }

    private void init() {
        onyedi = findViewById(R.id.onyedi);
        onsekiz = findViewById(R.id.onsekiz);
        ondokuz = findViewById(R.id.ondokuz);
        ondort = findViewById(R.id.ondort);
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        // yollar is the move panel and yildizlar the star panel; kontrolEt hides the first and
        // shows the second on success.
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
     * Advances aktifYol and clamps it at 2, the last index, so extra taps overwrite slot 2 instead
     * of running past the array; e.g. right, right, up, left leaves {3,3,1}.
     */
    public void ekle(String hareket){
        aktifYol+=1;
        if (aktifYol>=2)
        {
            aktifYol = 2;
        }
        // The first switch turns the move name into an index from 0 to 3; the second writes that
        // index plus one as the code and shows the matching arrow in the slot's image.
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
                break;
        }
    }
    /**
     * Restarts by opening a fresh instance of this screen, whose fields begin again at empty slots
     * and aktifYol -1.
     */
    public void yenidenBasla(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),Kodlama_bolum_iki.class);
        startActivity(ekranGecis);
    }

    public void bolumler(View view)
    {
        // The two ids are checked separately; a view with neither id does nothing.
        if (view.getId()==R.id.oncekiSoruOk)
        {
            Intent ekranGec = new Intent(getApplicationContext(),Kodlama_bolum_bir.class);
            startActivity(ekranGec);
        }
        if (view.getId()==R.id.sonrakiSoruOk)
        {
            Intent ekranGec = new Intent(getApplicationContext(),Kodlama_bolum_uc.class);
            startActivity(ekranGec);
        }
    }

    public void hareketEkle(View view)
    {
        // Only these four ids reach ekle, so it is only given the four move names its switch
        // handles.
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
        // Arrays.equals needs every element equal in order, so a wrong or missing move leaves the
        // screen unchanged.
        if (Arrays.equals(cevap,kullaniciCevap))
        {
            // A Handler built with no arguments posts to the thread running this click handler, so
            // the runnables can change views.
            Handler h = new Handler();
            // Reset so that a second successful check starts its timeline from zero again.
            gecikme = 0;
            // The first step is drawn at once: onyedi becomes cim and the bee appears on onsekiz.
            onyedi.setImageResource(R.drawable.cim);
            onsekiz.setImageResource(R.drawable.ari);
            // postDelayed reads gecikme when it is called, so bekleme must run before each post;
            // this step lands at 100 ms and the next at 200 ms.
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
                    ondort.setImageResource(R.drawable.ari_cicek);
                }
            }, gecikme);
            // The stars show 2000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With the last step at 200 ms, the panels swap at 2200 ms; GONE also frees
                    // the move panel's space in the layout.
                    yollar.setVisibility(View.GONE);
                    yildizlar.setVisibility(View.VISIBLE);
                }
            }, gecikme + 2000);

        }
    }
}
