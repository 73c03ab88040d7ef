/*
 * Swaps the top configuration for the given one, e.g. [A, B] → [A, C]; on an empty stack dropLast
 * yields nothing, so the result is [C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class ReplaceCurrentConfiguration(private val configuration: DefaultWriteOffRootComponent.Config) :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(current: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return current.dropLast(1) + configuration
    }
}
