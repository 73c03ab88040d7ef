/*
 * Stack transformer that appends the held configuration to the end of the stack.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

class ChildLambda4Push1(
    private val configuration: DefaultQuantityRootComponent.Config
) : (List<DefaultQuantityRootComponent.Config>) -> List<DefaultQuantityRootComponent.Config> {
    /**
     * There is no top-of-stack check, so a repeat push duplicates the entry: [A] with A becomes
     * [A, A], and [] becomes [A].
     */
    override fun invoke(it: List<DefaultQuantityRootComponent.Config>): List<DefaultQuantityRootComponent.Config> =
        it.plus(configuration)
}
