/*
 * Returns the given stack plus the constructor's configuration at its end, producing a new list
 * whose top is that configuration.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationDefaultSealingRootComponent.Config

class InitialEntryPush7(private val configuration: Config) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        // Appends without checking the existing entries, so an empty stack becomes a one-element
        // list holding just the configuration.
        return stack + configuration
    }
}
