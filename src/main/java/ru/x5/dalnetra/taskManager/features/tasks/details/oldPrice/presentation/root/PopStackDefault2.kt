/*
 * Pops the top config but never the last one. For example, [A, B, C] gives [A, B], while [A] and
 * an empty list come back unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

private object PopStackDefault2 : Function1<List<DefaultOldPriceRootComponent.Config>, List<DefaultOldPriceRootComponent.Config>> {
    override fun invoke(stack: List<DefaultOldPriceRootComponent.Config>): List<DefaultOldPriceRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
