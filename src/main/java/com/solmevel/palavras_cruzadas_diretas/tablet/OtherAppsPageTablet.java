/*
 * A tablet subclass of OtherAppsPage that adds nothing of its own.
 */
package com.solmevel.palavras_cruzadas_diretas.tablet;

import com.solmevel.palavras_cruzadas_diretas.OtherAppsPage;

public class OtherAppsPageTablet extends OtherAppsPage {
}
