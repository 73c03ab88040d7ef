package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

// Drops the top configuration unless it is the only one left.
object PalletsDetailsPop1 : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // Example: [A, B, C] becomes [A, B]; [A] and an empty list come back unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
