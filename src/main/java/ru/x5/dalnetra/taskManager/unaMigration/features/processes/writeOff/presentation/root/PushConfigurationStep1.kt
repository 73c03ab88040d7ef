/*
 * Appends the configuration given at construction as the new top of the stack, keeping any
 * duplicate, e.g. [A] → [A, B] and [] → [B].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class PushConfigurationStep1(private val configuration: DefaultWriteOffRootComponent.Config) :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(current: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return current + configuration
    }
}
