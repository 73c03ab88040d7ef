/*
 * Pushes its fixed config onto the end of a config stack, giving a new list and leaving the input
 * list untouched.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

class HandleRouteAppendSecond(private val configuration: DefaultOldPriceRootComponent.Config) :
    (List<DefaultOldPriceRootComponent.Config>) -> List<DefaultOldPriceRootComponent.Config> {
    override fun invoke(stack: List<DefaultOldPriceRootComponent.Config>) =
        stack + configuration
}
