/*
 * Builds the next stack by appending the stored configuration as the new top, leaving the input
 * list unchanged; [A] becomes [A, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Appends the configuration on top of the stack. */
internal class PositionPushAppend3(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
