/*
 * Single-method callback interface that hands an implementer a TableModeFragment host.
 */
package app.ui.savemode;

public interface ModeHostListener {

    void onHostReady(TableModeFragment host);

}
