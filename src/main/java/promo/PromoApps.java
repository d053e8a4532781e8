/*
 * Three parallel arrays: entry i of links, titles and images describes the same app. All three
 * must keep the same length and order.
 */
package promo;

import com.solmevel.palavras_cruzadas_diretas.R;

/** The two apps the end screen promotes in turn: store package, title and image. */
public final class PromoApps {
    public static final String[] links = {"com.example.caca_palavras", "com.example.anagramas"};
    public static final String[] titles = {"Caça-palavras", "Anagramas"};
    public static final int[] images = {R.drawable.pages_app_icon_1, R.drawable.pages_app_icon_2};

    private PromoApps() {
    }
}
