/*
 * Declares the single method through which RalravioModeFragment receives its dependencies.
 */
package app.ralravio

/** Injects the presenter-mode screen. */
interface RalraVioFragmentInjector {
    fun injectRalraVioFragment(fragment: RalravioModeFragment)
}
