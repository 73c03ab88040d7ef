/*
 * Ignores the current stack and returns the configurations given at construction, in array order,
 * as the whole new stack; an empty array yields an empty stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class ReplaceAllWithConfigurations(private val configurations: Array<DefaultWriteOffRootComponent.Config>) :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(current: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return configurations.toList()
    }
}
