package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

/**
 * Stack transform that pushes configuration only when the top differs, which avoids stacking two
 * equal configs in a row.
 */
private class ChildLambda8Push3(
    private val configuration: DefaultQuantityRootComponent.Config,
) : (List<DefaultQuantityRootComponent.Config>) -> List<DefaultQuantityRootComponent.Config> {

    /**
     * [A] with A stays [A], and with B becomes [A, B]. An empty stack makes last() throw.
     */
    override fun invoke(stack: List<DefaultQuantityRootComponent.Config>) =
        stack.takeIf { it.last() == configuration } ?: stack + configuration
}
