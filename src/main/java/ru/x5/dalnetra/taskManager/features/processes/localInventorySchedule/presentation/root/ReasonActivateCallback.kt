/*
 * Slot activation callback that ignores the activated and previous configurations and does
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

class ReasonActivateCallback : (Any?, Any?) -> Unit {

    override operator fun invoke(activated: Any?, previousConfiguration: Any?) {
    }
}
