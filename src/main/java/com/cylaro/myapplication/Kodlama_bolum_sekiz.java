/*
 * A five-move path puzzle: arrow taps are recorded as direction codes, and a correct sequence
 * plays the bee's walk to the flower and then shows the stars. hareketEkle passes a move name to
 * ekle, which writes its code into the next slot of kullaniciCevap and draws the arrow in that
 * slot's image. kontrolEt checks the slots against cevap. Only when they match exactly does it
 * draw the first step at once and post four more steps to a Handler at rising delays set by
 * bekleme through gecikme, followed by the swap of the move panel for the star panel. The
 * remaining handlers open other screens with new Intents.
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

public class Kodlama_bolum_sekiz extends AppCompatActivity {

    /**
     * Codes match ekle: 3 right, 2 up, so the answer is right, up, up, right, right.
     */
    int[] cevap = new int[]{3,2,2,3,3};
    /**
     * Starts all zero, which no move writes, so an incomplete entry never matches cevap.
     */
    int[] kullaniciCevap = new int[]{0,0,0,0,0};
    /**
     * Last filled slot; -1 so the first move goes into slot 0.
     */
    int aktifYol = -1;
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;
    /**
     * Cells on the bee's route in kontrolEt order: onyedi, onsekiz, onuc, sekiz, dokuz, then the
     * flower on on.
     */
    ImageView onyedi,onsekiz,onuc,sekiz,dokuz,on;
    /**
     * Path images for slots 0 to 4, in order.
     */
    ImageView yolBir,yolIki,yolUc,yolDort,yolBes;
    RelativeLayout yollar,yildizlar;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama_bolum_sekiz);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // init relies on setContentView having run above, since it searches the inflated layout.
        init();
    }

    private void init() {
        onyedi = findViewById(R.id.onyedi);
        onsekiz = findViewById(R.id.onsekiz);
        onuc = findViewById(R.id.onuc);
        sekiz = findViewById(R.id.sekiz);
        dokuz = findViewById(R.id.dokuz);
        on = findViewById(R.id.on);
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yolBes = findViewById(R.id.yol_bes);
        // yollar is hidden and yildizlar shown by kontrolEt after a correct answer.
        yollar = findViewById(R.id.layout_yollar);
        yildizlar = findViewById(R.id.layout_yildiz);

    }
    public void kodlamaAnaMenu(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),Kodlama.class);
        startActivity(ekranGecis);
    }
    public void anaekran(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(ekranGecis);
    }
    /**
     * aktifYol is clamped at 4, the last of the five slots, so a sixth move or any later one
     * overwrites slot 4; e.g. a left tap after five moves sets slot 4 to 1.
     */
    public void ekle(String hareket){
        aktifYol+=1;
        if (aktifYol>=4)
        {
            aktifYol = 4;
        }
        // The move name becomes an index from 0 to 3, and the second switch stores index plus one,
        // so the codes are 1 to 4.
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
        // Only the path image for the current slot is redrawn in each case.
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
                break;
        }
    }
    /**
     * Opening a new instance of this screen starts again from empty slots and aktifYol -1.
     */
    public void yenidenBasla(View view)
    {
        Intent ekranGecis = new Intent(getApplicationContext(),Kodlama_bolum_sekiz.class);
        startActivity(ekranGecis);
    }

    public void bolumler(View view)
    {
        // Previous and next ids are checked independently; a view with neither id does nothing.
        if (view.getId()==R.id.oncekiSoruOk)
        {
            Intent ekranGec = new Intent(getApplicationContext(),Kodlama_bolum_yedi.class);
            startActivity(ekranGec);
        }
        if (view.getId()==R.id.sonrakiSoruOk)
        {
            Intent ekranGec = new Intent(getApplicationContext(),Kodlama_bolum_dokuz.class);
            startActivity(ekranGec);
        }
    }

    public void hareketEkle(View view)
    {
        // Only these four ids reach ekle, so it only receives names that its first switch handles.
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
        // Arrays.equals needs each element equal in order, so a wrong or missing move leaves the
        // screen as it is.
        if (Arrays.equals(cevap,kullaniciCevap))
        {
            // The Handler posts to the thread running this click handler, so the runnables can
            // update views.
            Handler h = new Handler();
            // Reset so that checking again replays the walk from 0 ms rather than adding to the
            // last delay.
            gecikme = 0;
            // The first step is immediate: onyedi becomes cim and the bee appears on onsekiz.
            onyedi.setImageResource(R.drawable.cim);
            onsekiz.setImageResource(R.drawable.ari);
            // postDelayed copies gecikme at each call, so bekleme has to come first; the four
            // steps land at 100, 200, 300 and 400 ms.
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onsekiz.setImageResource(R.drawable.cim);
                    onuc.setImageResource(R.drawable.ari);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onuc.setImageResource(R.drawable.cim);
                    sekiz.setImageResource(R.drawable.ari);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sekiz.setImageResource(R.drawable.cim);
                    dokuz.setImageResource(R.drawable.ari);
                }
            }, gecikme);
            // The last step, at 400 ms, puts ari_cicek on on.
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dokuz.setImageResource(R.drawable.cim);
                    on.setImageResource(R.drawable.ari_cicek);
                }
            }, gecikme);
            // The stars show 1000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The panels swap at 400 + 1000 = 1400 ms; GONE also removes the move panel's
                    // space from the layout.
                    yollar.setVisibility(View.GONE);
                    yildizlar.setVisibility(View.VISIBLE);
                }
            }, gecikme + 1000);

        }
    }
}
