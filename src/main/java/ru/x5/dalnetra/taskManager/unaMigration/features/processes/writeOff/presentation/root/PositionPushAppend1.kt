/*
 * Returns a new stack with the stored configuration added as the top entry, with no duplicate
 * check; [A, B] becomes [A, B, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Appends the configuration on top of the stack. */
internal class PositionPushAppend1(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
