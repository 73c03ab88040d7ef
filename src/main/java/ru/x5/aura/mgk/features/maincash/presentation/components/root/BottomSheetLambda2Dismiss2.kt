/*
 * Does nothing with either of its two arguments; instances keep no state.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class BottomSheetLambda2Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
