/*
 * Returns the current stack with the constructor's configuration appended as its top, without
 * checking for duplicates, e.g. [A, B] → [A, B, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class PushConfigurationStep3(private val configuration: DefaultWriteOffRootComponent.Config) :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(current: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return current + configuration
    }
}
