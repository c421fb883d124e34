/*
 * Runs a ten-question addition quiz. sayiUret draws two numbers from 1 to 10, appleEkle shows them
 * as apples around a plus sign, and the player types the sum with digit buttons through sayiekle
 * and sayisil. kontrolet, or yenisoru from the skip arrow, grades the answer and colours the
 * current question's cell among ten answer cells. It then draws new numbers and advances soru.
 * Wrong or skipped answers are counted in denemeSayisi, and once kontrolet passes the tenth
 * question it hides the quiz and shows one to three stars from that count.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Toplama extends AppCompatActivity {

    TextView txtBirinciSayi;
    TextView txtikinciSayi;
    TextView txtSonuc;
    TextView cevapBir;
    TextView cevapIki;
    TextView cevapUc;
    TextView cevapDort;
    TextView cevapBes;
    TextView cevapAlti;
    TextView cevapYedi;
    TextView cevapSekiz;
    TextView cevapDokuz;
    TextView cevapOn;
    ImageView sonrakiSoru;
    int birinciSayi;
    int ikinciSayi;
    TextView soruBilgisi;
    MediaPlayer rightSound;
    MediaPlayer wrongSound;
    LinearLayout layout;
    LinearLayout layoutStar;
    LinearLayout layoutIcerik;
    int dogruSayisi;
    /**
     * Wrong or skipped answers. The end screen turns this count into stars: 0 gives three, 1 or 2
     * give two, and 3 or more give one.
     */
    int denemeSayisi;
    /**
     * Number of questions, matching the ten cells cevapBir to cevapOn.
     */
    int soruSayisi = 10;
    /**
     * Current question, counted from 1. soruBilgisi advances it, and after the last answer it
     * reaches 11, which is above soruSayisi and opens the end screen in kontrolet.
     */
    int soru;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toplama);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //admob
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // init() must come first so the views exist, and sayiUret must run before appleEkle so the
        // apple counts are set.
        init();
        sayiUret();
        appleEkle();
    }

    //yeniden başlat
    public void yenidenBasla(View v) {
        startActivity(new Intent(getApplicationContext(), Toplama.class));
    }

    //anakraneye gider
    public void anaekran(View v) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Skip-arrow handler: it grades what is typed like kontrolet but plays no sound, counts an
     * empty answer as wrong, then moves to a new question. It never builds the end screen.
     * soruBilgisi hides the arrow once soru reaches 10, so the last question can only be finished
     * through kontrolet.
     */
    public void yenisoru(View v) {
        if (!txtSonuc.getText().toString().equals("")) {
            int result = Integer.valueOf(txtSonuc.getText().toString());
            if (result == (birinciSayi + ikinciSayi)) {
                dogruSayisi++;
                dogruCevap(soru);
            } else {
                yanlisCevap(soru);
                denemeSayisi++;
            }

        } else {
            yanlisCevap(soru);
            denemeSayisi++;
        }
        sayiUret();
        txtSonuc.setText("");
        appleEkle();
        soruBilgisi();
        seciliSoru(soru);
    }

    /**
     * Highlights the cell of question soru; values outside 1 to 10, such as 11 after the last
     * answer, change nothing.
     */
    public void seciliSoru(int soru) {
        switch (soru) {
            case 1:
                cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 2:
                cevapIki.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 3:
                cevapUc.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 4:
                cevapDort.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 5:
                cevapBes.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 6:
                cevapAlti.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 7:
                cevapYedi.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 8:
                cevapSekiz.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 9:
                cevapDokuz.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 10:
                cevapOn.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            default:
                break;
        }
    }

    /**
     * Colours the cell of question soru as correct; any number outside 1 to 10 is ignored.
     */
    public void dogruCevap(int soru) {
        switch (soru) {
            case 1:
                cevapBir.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 2:
                cevapIki.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 3:
                cevapUc.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 4:
                cevapDort.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 5:
                cevapBes.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 6:
                cevapAlti.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 7:
                cevapYedi.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 8:
                cevapSekiz.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 9:
                cevapDokuz.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 10:
                cevapOn.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            default:
                break;
        }
    }

    /**
     * Colours the cell of question soru as wrong; any number outside 1 to 10 is ignored.
     */
    public void yanlisCevap(int soru) {
        switch (soru) {
            case 1:
                cevapBir.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 2:
                cevapIki.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 3:
                cevapUc.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 4:
                cevapDort.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 5:
                cevapBes.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 6:
                cevapAlti.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 7:
                cevapYedi.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 8:
                cevapSekiz.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 9:
                cevapDokuz.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 10:
                cevapOn.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            default:
                break;
        }
    }

    /**
     * Moves on after kontrolet: new numbers, a cleared answer and new apples. soruBilgisi must
     * advance soru before seciliSoru, so that the highlight lands on the new question's cell.
     */
    public void yenisoruDogru() {
        sayiUret();
        txtSonuc.setText("");
        appleEkle();
        soruBilgisi();
        seciliSoru(soru);
    }

    //sayıları ekler
    public void sayiekle(View v) {
        // Appends the tapped button's label to the answer and restores the normal border,
        // replacing the one txtBos sets for an empty answer.
        Button b = (Button) v;
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border));
        txtSonuc.setText(txtSonuc.getText().toString() + b.getText());
    }

    /**
     * Advances soru and shows it as, for example, 3/10. The arrow is hidden from question 10
     * onward, including after the last answer, when soru is 11.
     */
    private void soruBilgisi() {
        soru++;
        soruBilgisi.setText(soru + "/" + soruSayisi);
        if (soru >= soruSayisi) {
            sonrakiSoru.setVisibility(View.INVISIBLE);
        } else {
            sonrakiSoru.setVisibility(View.VISIBLE);
        }
    }

    //bir önceki önceki sayıyı siler
    public void sayisil(View v) {
        // Deletes the last typed digit. Nothing happens on an empty answer, so substring never
        // gets a negative end.
        if (!txtSonuc.getText().toString().equals("")) {
            int uzunluk = txtSonuc.getText().length();
            String silinecek = txtSonuc.getText().toString();
            txtSonuc.setText(silinecek.substring(0, uzunluk - 1));
        }
    }

    //boş cevap için arka planı değiştirir
    private void txtBos() {
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border_bos));
    }

    //doğru veya yanlış kontrolu
    public void kontrolet(View v) {
        // Grades the typed sum. A right answer adds to dogruSayisi and a wrong one to
        // denemeSayisi, each with its sound and cell colour, and both move to the next question.
        // An empty answer only gets the empty border and neither counts nor advances.
        String sonuc = txtSonuc.getText().toString();

        if (sonuc.equals("")) {
            txtBos();
        } else {
            int donusum = Integer.valueOf(sonuc);
            if (donusum == (birinciSayi + ikinciSayi)) {
                dogruSayisi++;
                rightSound.start();
                dogruCevap(soru);
                yenisoruDogru();

            } else {
                denemeSayisi++;
                txtSonuc.setText("");
                wrongSound.start();
                yanlisCevap(soru);
                yenisoruDogru();
            }
        }

        // Reached only after the tenth answer, once soruBilgisi has moved soru to 11. The quiz is
        // hidden, the apples and any earlier stars are removed, and then the stars are drawn.
        if (soru > soruSayisi) {
            layoutIcerik.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.VISIBLE);
            if (layoutStar.getChildCount() > 0) {
                layoutStar.removeAllViews();
            }
            if (layout.getChildCount() > 0) {
                layout.removeAllViews();
            }
            int sayi = 1;

            // For example, two wrong answers leave denemeSayisi at 2 and give two stars, while
            // four keep the starting value of one star.
            if (denemeSayisi < 1) {
                sayi = 3;
            } else if (denemeSayisi > 0 && denemeSayisi < 3) {
                sayi = 2;
            }

            for (int m = 0; m < sayi; m++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(70, 70));
                imageView.setImageResource(R.drawable.star);
                imageView.setMaxHeight(70);
                imageView.setMaxWidth(70);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 20, 0);
                imageView.setLayoutParams(params);
                layoutStar.addView(imageView);
                // However many stars, the counter stays on the last question, 10/10.
                soru = soruSayisi - 1;
                soruBilgisi();
            }


        }

    }

    //random sayı üretir
    private void sayiUret() {
        // Math.random() lies in [0, 1), so 1 + r * 10 lies in [1, 11) and the cast truncates it to
        // 1 through 10. For example, r = 0.97 gives 10.7, which becomes 10, so sums range from 2
        // to 20.
        birinciSayi = (int) (1 + Math.random() * 10);
        ikinciSayi = (int) (1 + Math.random() * 10);
        txtBirinciSayi.setText(String.valueOf(birinciSayi));
        txtikinciSayi.setText(String.valueOf(ikinciSayi));
    }

    //ilk tanımlama ve başlangıca.
    private void init() {
        txtBirinciSayi = findViewById(R.id.birinciSayi);
        txtikinciSayi = findViewById(R.id.ikinciSayi);
        txtSonuc = findViewById(R.id.sonuc);
        cevapBir = findViewById(R.id.cevap_bir);
        cevapIki = findViewById(R.id.cevap_iki);
        cevapUc = findViewById(R.id.cevap_uc);
        cevapDort = findViewById(R.id.cevap_dort);
        cevapBes = findViewById(R.id.cevap_bes);
        cevapAlti = findViewById(R.id.cevap_alti);
        cevapYedi = findViewById(R.id.cevap_yedi);
        cevapSekiz = findViewById(R.id.cevap_sekiz);
        cevapDokuz = findViewById(R.id.cevap_dokuz);
        cevapOn = findViewById(R.id.cevap_on);
        sonrakiSoru = findViewById(R.id.sonrakiSoruOk);
        soruBilgisi = findViewById(R.id.soruBilgi);
        layout = findViewById(R.id.ustmenu);
        layoutStar = findViewById(R.id.yildiz);
        layoutIcerik = findViewById(R.id.icerik);

        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        // soru starts at 1 and the first cell is highlighted here, because seciliSoru is otherwise
        // called only after a question is answered.
        dogruSayisi = 0;
        denemeSayisi = 0;
        soru = 1;
        cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
    }

    //sayılar kadar elma resmi ekler
    private void appleEkle() {
        // Clears the previous question's views so the row shows only the current sum: birinciSayi
        // apples, a plus sign, then ikinciSayi apples, at most 21 views.
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }

        for (int j = 0; j < birinciSayi; j++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(65, 65));
            imageView.setImageResource(R.drawable.greenapple);
            imageView.setMaxHeight(50);
            imageView.setMaxHeight(50);
            layout.addView(imageView);
        }

        // The plus sign lands between the two apple groups because views are added in order.
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(65, 65));
        textView.setText("+");
        textView.setShadowLayer(0.8f, 2, 2, Color.parseColor("#727270"));
        textView.setTextColor(Color.parseColor("#67CDFD"));//mavi
        textView.setTextSize(25);
        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView.setPadding(5, 0, 5, 0);
        layout.addView(textView);

        for (int j = 0; j < ikinciSayi; j++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(65, 65));
            imageView.setImageResource(R.drawable.greenapple);
            imageView.setMaxHeight(50);
            imageView.setMaxHeight(50);
            layout.addView(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players created in init().
        rightSound.release();
        wrongSound.release();
    }
}
