/*
 * Builds a stack transform that swaps the top entry for the held configuration, so [A, B] becomes
 * [A, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

/** Replaces the top configuration of the stack. */
class ReplaceCurrentShipmentRequestCreationConfig(
    private val configuration: Any,
) : (List<Config>) -> List<Config> {
    /**
     * On an empty stack dropLast(1) gives an empty list, so the result is just [C]; the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: List<Config>): List<Config> = (it.dropLast(1) + configuration) as List<Config>
}
