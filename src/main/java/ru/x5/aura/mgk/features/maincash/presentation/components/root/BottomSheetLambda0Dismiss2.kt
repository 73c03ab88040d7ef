/*
 * Takes any two arguments and ignores both; each instance holds no state.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class BottomSheetLambda0Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
