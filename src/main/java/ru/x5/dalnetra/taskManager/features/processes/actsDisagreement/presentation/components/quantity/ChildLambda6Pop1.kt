/*
 * Stack transformer that removes the top configuration but keeps a single-entry stack, so the root
 * entry is never popped.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

object ChildLambda6Pop1 : (List<DefaultQuantityRootComponent.Config>) -> List<DefaultQuantityRootComponent.Config> {
    /**
     * For example, [A, B] becomes [A], while [A] and an empty list are returned unchanged.
     */
    override fun invoke(it: List<DefaultQuantityRootComponent.Config>): List<DefaultQuantityRootComponent.Config> =
        if (it.size > 1) it.dropLast(1) else it
}
