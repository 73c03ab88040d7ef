/*
 * Takes two nullable arguments and does nothing; instances carry no fields.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private class BottomSheetLambda4Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
