/*
 * Slot transformer that replaces whatever is current with the configuration given at construction,
 * which activates it.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

class ReasonActivateTransformer<C : Any>(private val configuration: C) :
    (C?) -> C? {

    override operator fun invoke(current: C?): C? = configuration
}
