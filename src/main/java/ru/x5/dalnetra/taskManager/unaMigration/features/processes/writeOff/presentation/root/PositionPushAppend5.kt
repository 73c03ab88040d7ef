/*
 * Returns a fresh list with the stored configuration pushed on top, even if it is already present;
 * an empty stack becomes [C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Appends the configuration on top of the stack. */
internal class PositionPushAppend5(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
