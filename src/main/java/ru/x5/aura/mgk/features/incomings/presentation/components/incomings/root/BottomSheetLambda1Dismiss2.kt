/*
 * Two-argument callback taking a value and oldConfiguration; its body does nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class BottomSheetLambda1Dismiss2 : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, oldConfiguration: Any?) {
    }
}
