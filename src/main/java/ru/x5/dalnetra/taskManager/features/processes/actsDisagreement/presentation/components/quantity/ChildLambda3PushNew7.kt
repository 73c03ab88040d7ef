package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

// Pushes the configuration unless it is already on top of the stack
class ChildLambda3PushNew7(
    private val configuration: DefaultQuantityRootComponent.Config,
) : (List<DefaultQuantityRootComponent.Config>) -> List<DefaultQuantityRootComponent.Config> {
    /**
     * Uses equals for the top check. An empty stack makes last() throw. Example: [A] with A stays
     * [A]; with B it becomes [A, B].
     */
    override fun invoke(it: List<DefaultQuantityRootComponent.Config>): List<DefaultQuantityRootComponent.Config> =
        if (it.last() == configuration) it else it.plus(
            configuration
        )
}
