/*
 * Callback that compares the new and old configuration stacks and calls the root component's
 * onBack when the stack did not shrink. Afterwards, if the route carries product quantity changes,
 * it passes them to the component of the active Task child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent

internal class ProductRecountPop2(
    private val rootComponent: DefaultLocalInventoryRootComponent,
    private val route: ProductRecountComponent.Route,
) : Function2<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultLocalInventoryRootComponent.Config>,
        oldStack: List<DefaultLocalInventoryRootComponent.Config>,
    ) {
        // Falls back to onBack when the stack could not be popped
        val isSuccess = newStack.size < oldStack.size
        if (!isSuccess) {
            rootComponent.onBack.invoke()
        }
        (route as ProductRecountComponent.Route.Back).liProductQuantityChanges?.let {
            // If the active child is not a Task, the safe cast yields null and nothing is
            // notified.
            val component = (rootComponent.stack.value.active.instance as? LocalInventoryTaskRootComponent.Child.Task)?.component
            component?.onProductRecountSuccess(it)
        }
    }
}
