/*
 * Accepts any two arguments and leaves them untouched; no state is kept.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class BottomSheetLambda5Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
