package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

// Removes the top configuration, but never the last remaining one.
object OnBackClickedPop : (List<DefaultLocalInventoryRootComponent.Config>) -> List<DefaultLocalInventoryRootComponent.Config> {
    /**
     * Example: [A, B, C] becomes [A, B]; [A] stays [A]; an empty stack comes back unchanged.
     */
    override fun invoke(stack: List<DefaultLocalInventoryRootComponent.Config>): List<DefaultLocalInventoryRootComponent.Config> =
        (stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack)
}
