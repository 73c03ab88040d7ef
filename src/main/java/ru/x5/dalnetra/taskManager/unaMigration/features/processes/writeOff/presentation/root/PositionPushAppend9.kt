/*
 * Produces the next stack by adding the stored configuration after the current top, leaving the
 * input list untouched; [A] becomes [A, C].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Appends the configuration on top of the stack. */
internal class PositionPushAppend9(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
