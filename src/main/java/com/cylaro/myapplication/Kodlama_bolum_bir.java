/*
 * Runs a three-step arrow puzzle. The arrow buttons call hareketEkle, which passes a direction
 * name to ekle. ekle records a code in kullaniciCevap and shows the arrow in the matching path
 * slot. kontrolEt compares the recorded codes with cevap. On a match it moves the bee across four
 * image views at fixed one-second intervals, then swaps the path layout for the star layout; on a
 * mismatch it shows a toast. init has to run after setContentView so the views exist, and the
 * other public methods only start activities.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;

public class Kodlama_bolum_bir extends AppCompatActivity {

    ImageView yedi,sekiz,dokuz,on,yolBir,yolIki,yolUc;
    /**
     * Codes match what ekle stores: 1 left, 2 up, 3 right, 4 down.
     */
    int[] cevap={3,3,3}; // sağ-sağ-sağ
    /**
     * Starts as all zeros, a value ekle never stores, so kontrolEt fails while any slot is still
     * unfilled.
     */
    int[] kullaniciCevap={0,0,0};
    /**
     * Starting at -1 lets the first ekle call raise it to 0, the first slot.
     */
    int aktifYol = -1; // en son doldurulan yolun sırası
    RelativeLayout yildizlar,yollar;
    private AdView mAdView; // reklam için

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init because findViewById looks the views up in it.
        setContentView(R.layout.activity_kodlama_bolum_bir);

        // The ads SDK is initialized before the banner's request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        init();
    }

    private void init(){
        yedi = findViewById(R.id.yedi);
        sekiz = findViewById(R.id.sekiz);
        dokuz = findViewById(R.id.dokuz);
        on = findViewById(R.id.on);

        yollar = findViewById(R.id.layout_yollar);
        yildizlar = findViewById(R.id.layout_yildiz);

        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc= findViewById(R.id.yol_uc);

    }

    public void anaekran(View view){
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }

    public void kodlamaAnaMenu(View view){
        startActivity(new Intent(getApplicationContext(),Kodlama.class));
    }

    public void ekle(String hareket){ // komutları ekleyen metot

        // Once the third slot is reached the index stays at 2, so a fourth press overwrites the
        // last arrow instead of running past the three-element array.
        aktifYol++;
        if(aktifYol>=2){
            aktifYol=2;
        }
        // The direction name becomes 0 to 3 here, and the switch below stores that value plus one;
        // for example "sag_ok" gives komut 2 and stores 3.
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
        // Each case writes the answer code and the arrow image for the same slot, so what is
        // stored and what is shown agree.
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
                break;
        }
    }

    public void yenidenBasla(View view){

        // The new instance starts with aktifYol at -1 and kullaniciCevap zeroed; this instance is
        // not finished and stays beneath it.
        startActivity(new Intent(getApplicationContext(),Kodlama_bolum_bir.class)); // tekrar deniyoruz başa dönüyoruz
    }

    public void bolumler(View view){

        // Always opens Kodlama_bolum_iki, whatever view was pressed.
        startActivity(new Intent(getApplicationContext(),Kodlama_bolum_iki.class)); // bir sonraki sayfaya gidiyoruz
    }

    public void hareketEkle(View view){

        // Each ID is checked on its own; a view with none of the four IDs adds no command.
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

    public void kontrolEt(View view){
        // Arrays.equals needs equal length and every element equal, so only right, right, right
        // (3,3,3) passes.
        if(Arrays.equals(cevap,kullaniciCevap)){
          // başarılı
            Handler h = new Handler();

            // The steps run one second apart, so each of the bee's moves is seen.
            h.postDelayed(new Runnable() { // belirli zamandan sonra yapması gereken işler tanımlıyoruz
                @Override
                public void run() {
                    // Each step paints the bee's old cell with cim and the next cell with the bee;
                    // this first one runs at 1000 ms.
                    yedi.setImageResource(R.drawable.cim);
                    sekiz.setImageResource(R.drawable.ari); // arı çimdeye gider..
                }
            },1000);

            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sekiz.setImageResource(R.drawable.cim);
                    dokuz.setImageResource(R.drawable.ari); // arı çimdeye gider..
                }
            },2000);

            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dokuz.setImageResource(R.drawable.cim);
                    on.setImageResource(R.drawable.ari_cicek); // arı çiçeğe ulaşır

                }
            },3000);

            // Last post, at 4000 ms, one second after the bee reaches the flower at 3000 ms.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    yollar.setVisibility(View.GONE); // yolları kaldırıyoruz çiçeğe ulaşıyor
                    yildizlar.setVisibility(View.VISIBLE); // yıldızları gösteriyoruz

                }
            },4000);



        }
        else {
            // başarısız
            Toast.makeText(getApplicationContext(),"Yanlış",Toast.LENGTH_LONG).show();
        }
    }

}
