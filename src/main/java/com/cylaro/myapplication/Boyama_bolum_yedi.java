/*
 * Colouring page that only supplies its layout to BoyamaSayfasi.
 */
package com.cylaro.myapplication;

public class Boyama_bolum_yedi extends BoyamaSayfasi {
    @Override
    protected int sayfa() {
        return R.layout.activity_boyama_bolum_yedi;
    }
}
