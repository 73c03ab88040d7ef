/*
 * Appends the stored configuration as the new top and returns a new list, with no duplicate check;
 * [A, B] becomes [A, B, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Appends the configuration on top of the stack. */
internal class PositionPushAppend7(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
