/*
 * Two-argument callback that ignores both configurations and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

internal class ViolationsSlotDismissDefaultEmpty() : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
