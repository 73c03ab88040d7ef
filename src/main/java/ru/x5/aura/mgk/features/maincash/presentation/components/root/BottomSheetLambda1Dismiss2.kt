/*
 * Accepts two arguments of any type, including null, and does nothing with them.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class BottomSheetLambda1Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
