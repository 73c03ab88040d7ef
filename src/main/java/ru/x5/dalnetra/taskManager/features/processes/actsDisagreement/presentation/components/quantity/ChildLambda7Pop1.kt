/*
 * Stack transform that removes the top config but never the last remaining one, so the root config
 * always stays.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

private object ChildLambda7Pop1 : (List<DefaultQuantityRootComponent.Config>) -> List<DefaultQuantityRootComponent.Config> {

    /**
     * [A, B] becomes [A], while [A] and an empty stack come back unchanged.
     */
    override fun invoke(stack: List<DefaultQuantityRootComponent.Config>) =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
