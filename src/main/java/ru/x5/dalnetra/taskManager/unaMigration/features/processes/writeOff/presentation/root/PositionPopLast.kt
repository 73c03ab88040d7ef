package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent.Config

/** Pops the top configuration if there are at least two. */
internal object PositionPopLast : (List<Config>) -> List<Config> {
    /**
     * A stack of one or zero entries comes back unchanged, so the bottom entry is never removed.
     * For example, [A, B] becomes [A] and [A] stays [A].
     */
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
