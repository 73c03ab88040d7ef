/*
 * Slot completion callback that ignores both the new and the old configuration and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

class ActivationInventoryDismissCallback :
    (Any?, Any?) -> Unit {

    override fun invoke(newValue: Any?, oldConfiguration: Any?) {
    }
}
