package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Replaces the top of the stack with the configuration. */
internal class PositionReplaceAppend1(
    private val configuration: Config
) : (List<Config>) -> List<Config> {
    /**
     * The size stays the same, e.g. [A, B] becomes [A, C]. dropLast on an empty list gives an
     * empty list, so [] becomes [C].
     */
    override fun invoke(stack: List<Config>): List<Config> = stack.dropLast(1) + configuration
}
