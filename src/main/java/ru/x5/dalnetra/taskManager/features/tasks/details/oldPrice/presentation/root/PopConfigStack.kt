/*
 * Pops the top config but never the last one: [A, B] becomes [A], while [A] or an empty list comes
 * back unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

object PopConfigStack :
    (List<DefaultOldPriceRootComponent.Config>) -> List<DefaultOldPriceRootComponent.Config> {
    override operator fun invoke(stack: List<DefaultOldPriceRootComponent.Config>): List<DefaultOldPriceRootComponent.Config> =
        stack.takeIf { it.size > 1 }
            ?.dropLast(1) ?: stack
}
