/*
 * A tablet subclass of AboutPageV2 that adds nothing of its own.
 */
package com.solmevel.palavras_cruzadas_diretas.tablet;

import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2;

public class AboutPageV2Tablet extends AboutPageV2 {
}
