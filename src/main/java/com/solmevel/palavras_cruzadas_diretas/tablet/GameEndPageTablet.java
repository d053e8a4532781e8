/*
 * A tablet subclass of GameEndPage that adds nothing of its own.
 */
package com.solmevel.palavras_cruzadas_diretas.tablet;

import com.solmevel.palavras_cruzadas_diretas.GameEndPage;

public class GameEndPageTablet extends GameEndPage {
}
