/*
 * Listener for stack changes that receives the previous and next config lists and deliberately
 * does nothing with either of them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

class HandleRouteNoOp : (List<DefaultOldPriceRootComponent.Config>, List<DefaultOldPriceRootComponent.Config>) -> Unit {
    override fun invoke(
        previous: List<DefaultOldPriceRootComponent.Config>,
        next: List<DefaultOldPriceRootComponent.Config>
    ) {
        // ignore
    }
}
