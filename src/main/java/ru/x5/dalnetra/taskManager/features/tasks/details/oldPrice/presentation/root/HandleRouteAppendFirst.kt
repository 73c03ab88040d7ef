/*
 * Returns a new list with the held config appended to the end of the given stack, even if it is
 * already there.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

class HandleRouteAppendFirst(private val configuration: DefaultOldPriceRootComponent.Config) :
    (List<DefaultOldPriceRootComponent.Config>) -> List<DefaultOldPriceRootComponent.Config> {
    override fun invoke(stack: List<DefaultOldPriceRootComponent.Config>) =
        stack + configuration
}
