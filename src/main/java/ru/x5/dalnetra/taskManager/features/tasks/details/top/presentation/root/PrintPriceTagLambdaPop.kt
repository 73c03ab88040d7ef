/*
 * Pops the top config while always leaving a single entry in place: [A,B] becomes [A], and [A]
 * stays [A].
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

object PrintPriceTagLambdaPop :
    (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
    override operator fun invoke(
        stack: List<DefaultTopTaskRootComponent.Config>,
    ): List<DefaultTopTaskRootComponent.Config> {
        return stack.takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
