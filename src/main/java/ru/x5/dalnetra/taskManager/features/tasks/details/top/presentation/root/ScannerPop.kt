/*
 * Pops the top config while keeping at least one: [A,B] becomes [A], and a single-entry stack is
 * returned unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

object ScannerPop : (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
    override operator fun invoke(
        stack: List<DefaultTopTaskRootComponent.Config>,
    ): List<DefaultTopTaskRootComponent.Config> {
        return stack.takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
