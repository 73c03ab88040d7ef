/*
 * Drops the top config and keeps at least one entry: [A,B,C] becomes [A,B], while [A] or an empty
 * stack stays as is.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

object PrintPriceTagInvokePop :
    (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
    override operator fun invoke(
        stack: List<DefaultTopTaskRootComponent.Config>,
    ): List<DefaultTopTaskRootComponent.Config> {
        return stack.takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
