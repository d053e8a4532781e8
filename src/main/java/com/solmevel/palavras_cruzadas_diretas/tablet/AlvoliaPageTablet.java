/*
 * A subclass of AlvoliaPage whose one override returns the GameEndPageTablet class.
 */
package com.solmevel.palavras_cruzadas_diretas.tablet;

import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;

public class AlvoliaPageTablet extends AlvoliaPage {

    @Override
    public final Class getGameEndClass() {
        return GameEndPageTablet.class;
    }
}
