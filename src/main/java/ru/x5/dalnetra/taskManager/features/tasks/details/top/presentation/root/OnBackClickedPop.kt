/*
 * Removes the top config for back navigation without ever emptying the stack.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

object OnBackClickedPop :
    (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
    override operator fun invoke(
        stack: List<DefaultTopTaskRootComponent.Config>,
    ): List<DefaultTopTaskRootComponent.Config> {
        // [A,B] becomes [A]; a stack of one or zero entries is returned unchanged.
        return stack.takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
