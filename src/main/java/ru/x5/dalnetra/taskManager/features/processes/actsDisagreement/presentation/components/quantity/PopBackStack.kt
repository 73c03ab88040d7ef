/*
 * Drops the top config only when the stack holds two or more, so [A, B] gives [A], while [A] or []
 * comes back unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

object PopBackStack : (
    stack: List<DefaultQuantityRootComponent.Config>
) -> List<DefaultQuantityRootComponent.Config> {

    override fun invoke(stack: List<DefaultQuantityRootComponent.Config>) = when {
        stack.size > 1 -> stack.dropLast(n = 1)
        else -> stack
    }
}
