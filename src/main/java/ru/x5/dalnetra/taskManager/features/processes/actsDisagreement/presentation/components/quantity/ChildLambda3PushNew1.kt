package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

// Pushes the configuration unless it is already on top of the stack
class ChildLambda3PushNew1(
    private val configuration: DefaultQuantityRootComponent.Config,
) : (List<DefaultQuantityRootComponent.Config>) -> List<DefaultQuantityRootComponent.Config> {
    /**
     * Uses equals, so an equal but separate config counts as already on top. last() throws
     * NoSuchElementException on an empty stack. Example: [A, B] with B stays [A, B]; with C it
     * becomes [A, B, C].
     */
    override fun invoke(it: List<DefaultQuantityRootComponent.Config>): List<DefaultQuantityRootComponent.Config> =
        if (it.last() == configuration) it else it.plus(
            configuration
        )
}
