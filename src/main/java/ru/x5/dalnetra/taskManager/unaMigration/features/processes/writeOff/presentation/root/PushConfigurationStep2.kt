/*
 * Adds the stored configuration to the end of the stack, making it the top entry; an existing
 * equal entry is kept, e.g. [A] → [A, B].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class PushConfigurationStep2(private val configuration: DefaultWriteOffRootComponent.Config) :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(current: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return current + configuration
    }
}
