package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

// Drops the top configuration unless it is the only one left.
object CreateChildSecondPopStack : (List<DefaultCOTaskRootComponent.Config>) -> List<DefaultCOTaskRootComponent.Config> {
    /**
     * Example: [A, B] gives [A]; [A] and an empty list come back unchanged.
     */
    override fun invoke(stack: List<DefaultCOTaskRootComponent.Config>): List<DefaultCOTaskRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
