/*
 * Runs a four-step arrow puzzle whose answer is right, up, up, left. hareketEkle turns the pressed
 * button into a direction name, and ekle records its code in kullaniciCevap and shows the arrow in
 * one of four path slots. kontrolEt compares the codes with cevap. On a match it moves the bee one
 * cell at once and three more on delays built up in gecikme by bekleme, then swaps the path layout
 * for the stars. A mismatch has no visible effect, and bolumler opens the previous or next level
 * by button ID.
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

public class Kodlama_bolum_dort extends AppCompatActivity {

    ImageView onyedi,onsekiz,onuc,sekiz,yedi,yolBir,yolIki,yolUc,yolDort;
    /**
     * Codes are as ekle stores them: 1 left, 2 up, 3 right, 4 down.
     */
    int[] cevap={3,2,2,1}; // sağ-yukarı-yukarı-sol
    /**
     * Zero marks an unfilled slot; ekle never stores it, so a short answer cannot match.
     */
    int[] kullaniciCevap={0,0,0,0};
    /**
     * The first ekle call lifts this from -1 to slot 0.
     */
    int aktifYol = -1; // en son doldurulan yolun sırası
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;
    RelativeLayout yildizlar,yollar;
    private AdView mAdView; // reklam için

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init so that findViewById can find the views.
        setContentView(R.layout.activity_kodlama_bolum_dort);

        // The ads SDK is initialized before the banner's request is loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        init();
    }

    /**
     * Looks up the five bee cells from start (onyedi) to flower (yedi), the four arrow slots and
     * both layouts.
     */
    private void init(){
        onyedi = findViewById(R.id.onyedi);
        onsekiz = findViewById(R.id.onsekiz);
        onuc = findViewById(R.id.onuc);
        sekiz = findViewById(R.id.sekiz);
        yedi = findViewById(R.id.yedi);

        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc= findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);

        yollar = findViewById(R.id.layout_yollar);
        yildizlar = findViewById(R.id.layout_yildiz);
    }

    public void anaekran(View view){
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }

    public void kodlamaAnaMenu(View view){
        startActivity(new Intent(getApplicationContext(),Kodlama.class));
    }

    public void ekle(String hareket){ // komutları ekleyen metot
        aktifYol++;
        // Capped at 3, the last index of the four-element arrays, so a fifth press overwrites the
        // fourth arrow.
        if(aktifYol>=3){
            aktifYol=3;
        }
        // The name becomes 0 to 3 and the switch stores that plus one; for example "sol_ok" gives
        // komut 0 and stores 1.
        int komut=-1;
        switch (hareket){
            case "sol_ok":
                komut=0;
                break;
            case "yukari_ok":
                komut=1;
                break;
            case "sag_ok":
                komut=2;
                break;
            case "asagi_ok":
                komut=3;
                break;
        }
        // Each case writes the answer code and the arrow image for the same slot, so stored and
        // shown commands agree.
        switch (komut){
            case 0:
                kullaniciCevap[aktifYol]=1;
                if(aktifYol==0){
                    yolBir.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==1){
                    yolIki.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==2){
                    yolUc.setImageResource(R.drawable.sol_ok);
                }
                if(aktifYol==3){
                    yolDort.setImageResource(R.drawable.sol_ok);
                }
                break;
            case 1:
                kullaniciCevap[aktifYol]=2;
                if(aktifYol==0){
                    yolBir.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==1){
                    yolIki.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==2){
                    yolUc.setImageResource(R.drawable.yukari_ok);
                }
                if(aktifYol==3){
                    yolDort.setImageResource(R.drawable.yukari_ok);
                }

                break;
            case 2:
                kullaniciCevap[aktifYol]=3;
                if(aktifYol==0){
                    yolBir.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==1){
                    yolIki.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==2){
                    yolUc.setImageResource(R.drawable.sag_ok);
                }
                if(aktifYol==3){
                    yolDort.setImageResource(R.drawable.sag_ok);
                }
                break;
            case 3:
                kullaniciCevap[aktifYol]=4;
                if(aktifYol==0){
                    yolBir.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==1){
                    yolIki.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==2){
                    yolUc.setImageResource(R.drawable.asagi_ok);
                }
                if(aktifYol==3){
                    yolDort.setImageResource(R.drawable.asagi_ok);
                }
                break;
        }
    }

    public void yenidenBasla(View view){

        // The new instance starts with zeroed answers and aktifYol at -1; this instance is not
        // finished.
        startActivity(new Intent(getApplicationContext(),Kodlama_bolum_dort.class)); // tekrar deniyoruz başa dönüyoruz
    }

    public void bolumler(View view){

        // Views with neither arrow ID start nothing.
        if(view.getId()==R.id.oncekiSoruOk){
            startActivity(new Intent(getApplicationContext(),Kodlama_bolum_uc.class)); // bir önceki sayfaya gidiyoruz
        }
        if(view.getId()==R.id.sonrakiSoruOk){
            startActivity(new Intent(getApplicationContext(),Kodlama_bolum_bes.class)); // bir sonraki sayfaya gidiyoruz
        }
    }



    public void hareketEkle(View view){

        // IDs are checked one by one; a view with none of the four IDs adds no command.
        if(view.getId()==R.id.solOk){
            ekle("sol_ok");
        }
        if(view.getId()==R.id.sagOk){
            ekle("sag_ok");
        }
        if(view.getId()==R.id.asagiOk){
            ekle("asagi_ok");
        }
        if(view.getId()==R.id.yukariOk){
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
        // Only 3,2,2,1 in that order passes; there is no else branch, so a wrong answer does
        // nothing.
        if(Arrays.equals(cevap,kullaniciCevap)){ // kontrol ediyoruz kullanıcı cevapları doğrumu
            // The posted steps run on the thread that created the Handler, here the one running
            // kontrolEt.
            Handler h = new Handler();
            // Reset so that a repeated successful check starts its timeline from 0 instead of
            // adding onto the previous one.
            gecikme = 0;
            // başarılı
            onyedi.setImageResource(R.drawable.cim);
            // The bee's first move, from onyedi to onsekiz, is drawn at once with no delay.
            onsekiz.setImageResource(R.drawable.ari);
            // bekleme runs before each post, and postDelayed reads gecikme when it is called, so
            // the three moves land at 100, 200 and 300 ms.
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
                    // At 300 ms the bee reaches yedi, drawn as the flower with the bee.
                    yedi.setImageResource(R.drawable.ari_cicek_sol);
                }
            }, gecikme);
            // The stars show 1000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs at 300 plus 1000, so 1300 ms after the check.
                    yollar.setVisibility(View.GONE); // yolları kaldırıyoruz çiçeğe ulaşıyor
                    yildizlar.setVisibility(View.VISIBLE); // yıldızları gösteriyoruz
                }
            }, gecikme + 1000);

        }
    }

}
