/*
 * Slot transformer that always returns its constructor configuration, whatever the current slot
 * holds.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

class ScheduleFirstActivateTransformer<C : Any>(private val configuration: C) :
    (C?) -> C? {

    override operator fun invoke(
        current: C?
    ): C? = configuration
}
