/*
 * Two-argument callback that ignores both configs and does nothing when invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class CountingBottomSheetDismissListenerSecond : (Any?, Any?) -> Unit {
    override fun invoke(newConfig: Any?, oldConfig: Any?) {}
}
