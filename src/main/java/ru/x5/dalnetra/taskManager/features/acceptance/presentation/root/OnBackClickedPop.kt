package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

/**
 * An empty stack is also returned unchanged; [A, B, C] becomes [A, B].
 */
object OnBackClickedPop : (List<Config>) -> List<Config> {

    // Drops the top configuration unless only the root one is left.
    override fun invoke(stack: List<Config>): List<Config> = stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
