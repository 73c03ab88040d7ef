/*
 * Completion handler for leaving the product info screen. It compares stack sizes to choose
 * between sending a result to the list and passing back handling to the root.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent

internal class ProductInfoPopCallback(
    private val component: DefaultExpirationDateRootComponent,
    private val route: ExpirationDateProductInfoComponent.Route,
) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        // A pop counts only if the stack shrank, e.g. from 2 to 1. Equal sizes, as when a
        // one-entry stack is left as it was, mean nothing was removed.
        val isSuccess = newStack.size < oldStack.size
        if(isSuccess) {
            val productListComponent =
                (component.stack.value.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)?.component
            productListComponent?.postIntent(
                ExpirationDateProductListComponent.Intent.ProductInfoResult(
                    plu = (route as ExpirationDateProductInfoComponent.Route.BackWithResult).plu
                )
            )
        } else {
            // Nothing was popped, so the root component takes over back handling.
            component.onBackClicked()
        }
    }
}
