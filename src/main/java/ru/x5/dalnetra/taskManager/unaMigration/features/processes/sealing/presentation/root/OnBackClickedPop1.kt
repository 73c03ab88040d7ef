package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationDefaultSealingRootComponent.Config

// Drops the top configuration, but never the last remaining one.
object OnBackClickedPop1 : (List<Config>) -> List<Config> {
    /**
     * Empty or single-entry stacks come back unchanged, while a stack of [A, B] becomes [A].
     */
    override fun invoke(stack: List<Config>): List<Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
