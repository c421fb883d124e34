/*
 * Runs a 16-card memory level. onCreate shuffles a doubled array of eight drawable ids and deals
 * it by grid position. kartSec, bound to each card's tap, shows two cards in turn and starts a
 * one-second delayed check on the second. That check hides a matched pair or turns both face down,
 * then clears the open-card indexes. A task queued right after it shows the star layout once every
 * pair is found, and onDestroy drops pending checks before it releases the sound players.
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

public class Memory_Game_iki extends AppCompatActivity {

    /**
     * Holds each drawable id twice, one per card of a pair, and is shuffled in place by onCreate.
     */
    int[] animalCards;
    /**
     * Entry i is the face of the i-th child of cardLayout, so each grid card needs an entry at its
     * child index.
     */
    int[] randomAnimal;
    GridLayout cardLayout;
    /**
     * Grid index of the open first card, or -1 when none is open; secondCard does the same for the
     * second card until the delayed check clears it.
     */
    int firstCard;
    int secondCard;
    /**
     * Unmatched pairs: it starts at 8 and drops by one per match, and the win check fires at zero
     * or below.
     */
    int remainingCardCount;
    Handler handler = new Handler();
    RelativeLayout starLayout;
    MediaPlayer rightSound;
    MediaPlayer wrongSound;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory__game_iki);

        // Starts the ads SDK before the banner below loads its request.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        animalCards =new int[]{
                R.drawable.card_aslan,
                R.drawable.card_aslan,
                R.drawable.card_fil,
                R.drawable.card_fil,
                R.drawable.card_suaygiri,
                R.drawable.card_suaygiri,
                R.drawable.card_zebra,
                R.drawable.card_zebra,
                R.drawable.card_devekusu,
                R.drawable.card_devekusu,
                R.drawable.card_kaplumbaga,
                R.drawable.card_kaplumbaga,
                R.drawable.card_papagan,
                R.drawable.card_papagan,
                R.drawable.card_timsah,
                R.drawable.card_timsah,
        };

        randomAnimal=new int[16];
        firstCard=-1;
        secondCard=-1;
        // Eight pairs for 16 cards; a value other than half of animalCards.length would show the
        // stars too early or never.
        remainingCardCount=8;

        // Sets up the views and sound players that kartSec and onDestroy depend on.
        init();
        shuffleArray(animalCards);
        // Copies the shuffled ids into randomAnimal, the array kartSec reads.
        for(int i=0;i<animalCards.length;i++){
            randomAnimal[i]=animalCards[i];
        }
    }

    private void init() {
        cardLayout=findViewById(R.id.kartlar);
        starLayout=findViewById(R.id.layout_star);
        rightSound = MediaPlayer.create(this,R.raw.right);
        wrongSound = MediaPlayer.create(this,R.raw.wrong);
    }

    /**
     * Card tap handler: the tapped view's child index in cardLayout picks its image. For example,
     * the first child shows randomAnimal[0].
     */
    public void kartSec(View view) {
        final ImageView selection =(ImageView)view;
        int selectedCard=cardLayout.indexOfChild(view);

        // With no open card, this tap becomes the first card of a pair.
        if (firstCard == -1){
            selection.setImageResource(randomAnimal[selectedCard]);
            firstCard = selectedCard;
        }else{
            // Tapping the already open card again is not a pair, and no card opens while a pair
            // waits for its check (secondCard is -1 again once it has run).
            if (selectedCard == firstCard || secondCard != -1) {
                return;
            }

            secondCard=selectedCard;
            selection.setImageResource(randomAnimal[selectedCard]);

            // Captured now because the delayed task runs after this method returns.
            final ImageView selectFirstCard = (ImageView) cardLayout.getChildAt(firstCard);
            final ImageView selectSecondCard = (ImageView) cardLayout.getChildAt(secondCard);

            // During the one-second wait both indexes are set, so the guard rejects all taps and
            // the values read inside stay fixed.
            handler.postDelayed(new Runnable() {
                public void run() {

                    // Same drawable id at both indexes means a pair: both cards are hidden and the
                    // count drops, for example from 8 to 7.
                    if(randomAnimal[firstCard] == randomAnimal[secondCard]){
                        rightSound.start();
                        selectFirstCard.setVisibility(View.INVISIBLE);
                        selectSecondCard.setVisibility(View.INVISIBLE);
                        firstCard = -1;
                        remainingCardCount--;
                    }else{
                        wrongSound.start();
                        // On a mismatch both cards show the card back again.
                        selectFirstCard.setImageResource(R.drawable.card_background);
                        selectSecondCard.setImageResource(R.drawable.card_background);
                        firstCard = -1;
                    }
                    // Cleared last so that taps are accepted again only after the outcome is
                    // shown.
                    secondCard = -1;

                }
            }, 1000);

            // Queued after the pair check with the same delay on the main-thread looper, so it
            // reads the count after that check; at zero the grid leaves the layout and the stars
            // show.
            final Handler starHandler = new Handler();
            starHandler.postDelayed(new Runnable() {
                public void run() {
                    if(remainingCardCount <= 0){
                        cardLayout.setVisibility(View.GONE);
                        starLayout.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000);

        }

    }

    // Implementing Fisher–Yates shuffle
    static void shuffleArray(int[] ar)
    {
        // Fisher–Yates shuffle: position i swaps with a random index in 0..i, giving each order
        // equal chance; with 16 entries the first pick comes from 0..15 and lands at index 15.
        Random rnd = ThreadLocalRandom.current();
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;
        }
    }

    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Launches this level's own class; a newly created instance shuffles a new deck.
     */
    public void yenidenBasla(View view) {
        startActivity(new Intent(getApplicationContext(), Memory_Game_iki.class));
    }

    public void hafizaAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Memory_Game.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pair check still waiting would start a released player, so it is dropped first.
        handler.removeCallbacksAndMessages(null);
        // The players from init are freed here and must not be started afterwards.
        rightSound.release();
        wrongSound.release();
    }
}
