/*
 * Two-argument callback that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

class EnterProductionDateSlotDefaultDismiss2 : (Any?, Any?) -> Unit {
    override fun invoke(o: Any?, oldConfiguration: Any?) {}
}
