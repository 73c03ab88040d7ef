/*
 * Slot transformer that maps any current configuration, including null, to null, so the slot ends
 * up empty.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

object ActivationInventoryDismissTransformer : (Any?) -> Nothing? {

    override fun invoke(activationInventory: Any?): Nothing? = null
}
