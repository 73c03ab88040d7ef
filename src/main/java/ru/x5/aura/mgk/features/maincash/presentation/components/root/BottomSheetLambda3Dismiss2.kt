/*
 * Ignores both of its arguments, which may be null, and returns Unit.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class BottomSheetLambda3Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
