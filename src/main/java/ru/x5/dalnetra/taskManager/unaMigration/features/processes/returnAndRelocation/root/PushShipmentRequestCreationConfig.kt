/*
 * Builds a stack transform that returns a new list with the held configuration appended as the new
 * top entry, leaving earlier entries in order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

/** Appends the configuration on top of the stack. */
class PushShipmentRequestCreationConfig(private val configuration: Any) : (List<Config>) -> List<Config> {
    /**
     * Adding an Any to a List<Config> gives List<Any>; the cast restores List<Config> without a
     * run-time element check, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: List<Config>): List<Config> = (it + configuration) as List<Config>
}
