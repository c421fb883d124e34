/*
 * Runs a five-step arrow puzzle whose answer is left, up, left, up, up. hareketEkle maps the
 * pressed button to a direction name, and ekle stores its code in kullaniciCevap and draws the
 * arrow in one of five path slots. kontrolEt compares the codes with cevap. On a match it moves
 * the bee at once, then posts four more steps whose delays come from gecikme, which bekleme raises
 * before each post, and finally replaces the path layout with the stars. A wrong answer gets no
 * visible response, and bolumler opens the previous or next level by button ID.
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

public class Kodlama_bolum_dokuz extends AppCompatActivity {

     ImageView ondokuz,onsekiz,onuc,oniki,yedi,iki,yolBir,yolIki,yolUc,yolDort,yolBes;
    int[] cevap={1,2,1,2,2}; // sol-yukarı-sol-yukarı-yukarı
    /**
     * Zero is never stored by ekle, so an unfilled slot makes the answer fail.
     */
    int[] kullaniciCevap={0,0,0,0,0};
    /**
     * The first ekle call raises this from -1 to slot 0.
     */
    int aktifYol = -1; // en son doldurulan yolun sırası
    /**
     * Time in ms after the check at which the bee's next step is drawn; bekleme moves it on.
     */
    long gecikme;
    RelativeLayout yollar,yildizlar;
    private AdView mAdView; // reklam için

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init so that findViewById can find the views.
        setContentView(R.layout.activity_kodlama_bolum_dokuz);

        // The ads SDK is initialized before the banner's request is loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        init();
    }

    /**
     * Looks up the six cells the bee crosses, in the order kontrolEt animates them (ondokuz
     * through iki), plus the five arrow slots and both layouts.
     */
    private void init(){
        ondokuz = findViewById(R.id.ondokuz);
        onsekiz = findViewById(R.id.onsekiz);
        onuc = findViewById(R.id.onuc);
        oniki = findViewById(R.id.oniki);
        yedi = findViewById(R.id.yedi);
        iki = findViewById(R.id.iki);

        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc= findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yolBes = findViewById(R.id.yol_bes);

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
        // Clamped at 4, the last index of the five-element arrays, so every press after the fifth
        // overwrites the fifth slot.
        if(aktifYol>=4){
            aktifYol=4;
        }
        // The name becomes 0 to 3 and the switch stores that plus one; for example "yukari_ok"
        // gives komut 1 and stores 2.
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
        // Each case writes the same slot index into both the answer array and the matching
        // ImageView, so the screen shows what is stored.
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
                if(aktifYol==4){
                    yolBes.setImageResource(R.drawable.sol_ok);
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
                if(aktifYol==4){
                    yolBes.setImageResource(R.drawable.yukari_ok);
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
                if(aktifYol==4){
                    yolBes.setImageResource(R.drawable.sag_ok);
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
                if(aktifYol==4){
                    yolBes.setImageResource(R.drawable.asagi_ok);
                }
                break;
        }
    }

    public void yenidenBasla(View view){

        // The new instance starts with empty answers and aktifYol at -1; this one is not finished
        // and stays open beneath it.
        startActivity(new Intent(getApplicationContext(),Kodlama_bolum_dokuz.class)); // tekrar deniyoruz başa dönüyoruz
    }

    public void bolumler(View view){

        // Only these two arrow IDs lead anywhere; any other view starts nothing.
        if(view.getId()==R.id.oncekiSoruOk) {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_sekiz.class)); // bir önceki sayfaya gidiyoruz
        }
        if(view.getId()==R.id.sonrakiSoruOk) {
            startActivity(new Intent(getApplicationContext(), Kodlama_bolum_on.class)); // bir sonraki sayfaya gidiyoruz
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
        // Arrays.equals passes only when every slot equals cevap, so only 1,2,1,2,2 wins; there is
        // no else branch, so a wrong answer does nothing.
        if(Arrays.equals(cevap,kullaniciCevap)){ // kontrol ediyoruz kullanıcı cevapları doğrumu
            // The posted steps run on the thread that created the Handler, here the one running
            // kontrolEt.
            Handler h = new Handler();
            // Reset so that a repeated successful check starts its timeline from 0 again instead
            // of adding onto the last one.
            gecikme = 0;
            // başarılı
            ondokuz.setImageResource(R.drawable.cim);
            // The first step is drawn at once, before any delay.
            onsekiz.setImageResource(R.drawable.ari_sol);
            // Each bekleme comes before its post, and postDelayed takes gecikme's value at the
            // moment of the call. The steps therefore land at 100, 200, 300 and 400 ms, and later
            // increases do not move earlier posts.
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onsekiz.setImageResource(R.drawable.cim);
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
                    yedi.setImageResource(R.drawable.ari_sol);
                }
            }, gecikme);
            bekleme();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yedi.setImageResource(R.drawable.cim);
                    // At 400 ms the bee reaches iki, where the flower image with the bee replaces
                    // it.
                    iki.setImageResource(R.drawable.ari_cicek_sol);
                }
            }, gecikme);
            // The stars show 1000 ms after the bee reaches the flower.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs at 400 plus 1000, so 1400 ms after the check.
                    yollar.setVisibility(View.GONE); // yolları kaldırıyoruz çiçeğe ulaşıyor
                    yildizlar.setVisibility(View.VISIBLE); // yıldızları gösteriyoruz
                }
            }, gecikme + 1000);

        }
    }

}
