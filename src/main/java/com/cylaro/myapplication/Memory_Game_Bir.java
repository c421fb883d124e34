/*
 * Runs a card-matching level with four pairs. onCreate shuffles the deck and copies it into
 * randomAnimal, indexed by each card's position in the grid. kartSec opens a first card and then a
 * second, and after a one-second delay a Handler callback either hides a matching pair or turns a
 * mismatch face down. A second callback then shows the star layout once no pairs remain. onDestroy
 * clears the Handler's pending callbacks before releasing both sound players.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Memory_Game_Bir extends AppCompatActivity {
    private AdView mAdView;

    GridLayout cardLayout;
    RelativeLayout starLayout;
    MediaPlayer rightSound, wrongSound;


    /**
     * Each drawable appears exactly twice, giving four pairs.
     */
    int[] animalCards = {
            R.drawable.card_aslan, R.drawable.card_aslan,
            R.drawable.card_fil, R.drawable.card_fil,
            R.drawable.card_suaygiri, R.drawable.card_suaygiri,
            R.drawable.card_zebra, R.drawable.card_zebra
    };

    /**
     * Shuffled deck; entry i is the face of grid child i.
     */
    int[] randomAnimal = new int[8];

    /**
     * Grid index of the open first card, or -1 when no card is open.
     */
    int firstCard = -1;
    /**
     * Grid index of the second card while its pair waits for the check. -1 means none.
     */
    int secondCard = -1;

    /**
     * Pairs still on the board; it starts at 4 to match the deck, so the last match brings it to
     * 0.
     */
    int remainingCardCount = 4;

    /**
     * Runs the pair check; what it still holds is dropped at destroy.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory__game__bir);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        init();
        // The deck is shuffled before the copy, so randomAnimal gets the shuffled order.
        shuffleArray(animalCards);

        for (int i = 0; i < animalCards.length; i++) {
            randomAnimal[i]= animalCards[i];
        }
    }

    private void init() {
        cardLayout = findViewById(R.id.kartlar);
        starLayout = findViewById(R.id.layout_star);
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

    }

    public void kartSec(View view) {
        final ImageView selectFirstCard, selectSecondCard;

        ImageView imageView = (ImageView) view;

        // The card views must be the grid's direct children in the deck's order; a ninth child
        // would index past randomAnimal.
        final int cardNumber = cardLayout.indexOfChild(view);

        if (firstCard == -1) {

            imageView.setImageResource(randomAnimal[cardNumber]);

            firstCard = cardNumber;

        } else if (cardNumber != firstCard && secondCard == -1) {

            // Tapping the already open card again, or any card while a pair waits for its check, is
            // ignored. A different card becomes the second of the pair.
            secondCard = cardNumber;

            imageView.setImageResource(randomAnimal[cardNumber]);

            // Looked up now and held in finals so the delayed callback changes these exact views.
            selectFirstCard = (ImageView) cardLayout.getChildAt(firstCard);
            selectSecondCard = (ImageView) cardLayout.getChildAt(secondCard);

            // After 1000 ms equal face ids count as a match: both views are hidden and a pair is
            // removed. Otherwise both turn face down; either way both indexes reset.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (randomAnimal[firstCard] == randomAnimal[secondCard]) {
                        rightSound.start();
                        selectFirstCard.setVisibility(View.INVISIBLE);
                        selectSecondCard.setVisibility(View.INVISIBLE);
                        firstCard = -1;
                        remainingCardCount--;
                    } else {
                        wrongSound.start();
                        selectFirstCard.setImageResource(R.drawable.card_background);
                        selectSecondCard.setImageResource(R.drawable.card_background);
                        firstCard = -1;
                    }
                    secondCard = -1;
                }
            }, 1000);


            // Posted after the pair check with the same delay, so it runs after it and sees the
            // updated count, for example 1 becoming 0 on the last match.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (remainingCardCount <= 0) {
                        cardLayout.setVisibility(View.GONE);
                        starLayout.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Fisher–Yates shuffle in place: from the last index down to 1, each element swaps with one at
     * a random index in 0..i, so eight cards take seven swaps.
     */
    static void shuffleArray(int[] dizi) {
        Random rnd = ThreadLocalRandom.current();
        for (int i = dizi.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Basit takas degiskeni yardimiyla kartlarin yeri degistirilir.
            int temp = dizi[index];
            dizi[index] = dizi[i];
            dizi[i] = temp;
        }
    }

    public void anaekran(View view) {
        Intent anaekranac = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(anaekranac);
    }

    /**
     * A new instance reshuffles the deck and starts with all four pairs.
     */
    public void yenidenBasla(View view) {
        Intent oyna = new Intent(getApplicationContext(), Memory_Game_Bir.class);
        startActivity(oyna);
    }
    public void hafizaAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Memory_Game.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pair check still waiting would start a released player, so it is dropped first.
        handler.removeCallbacksAndMessages(null);
        // Released after the callbacks are cleared, so no pending check can start a released
        // player.
        rightSound.release();
        wrongSound.release();
    }
}
