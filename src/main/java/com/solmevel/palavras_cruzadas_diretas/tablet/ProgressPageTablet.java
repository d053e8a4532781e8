/*
 * A tablet subclass of ProgressPage that adds nothing of its own.
 */
package com.solmevel.palavras_cruzadas_diretas.tablet;

import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

public class ProgressPageTablet extends ProgressPage {
}
