/*
 * Two-argument callback that ignores both configurations and returns Unit, doing nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

class EnterProductionDateSlotDefaultDismissSecond() : (Any?, Any?) -> Unit {
    override fun invoke(
        currentConfiguration: Any?,
        oldConfiguration: Any?,
    ) = Unit // do nothing
}
