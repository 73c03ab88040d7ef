/*
 * Pops the last config only when two or more exist, so [A, B, C] becomes [A, B] and a lone [A]
 * stays [A].
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

object PopChildStack : (
    stack: List<DefaultQuantityRootComponent.Config>
) -> List<DefaultQuantityRootComponent.Config> {

    override fun invoke(stack: List<DefaultQuantityRootComponent.Config>) = when {
        stack.size > 1 -> stack.dropLast(n = 1)
        else -> stack
    }
}
