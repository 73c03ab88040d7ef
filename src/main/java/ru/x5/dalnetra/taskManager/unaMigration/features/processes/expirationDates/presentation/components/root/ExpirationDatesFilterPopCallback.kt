/*
 * Completion handler for leaving the filter screen. It finds the product list among the root's
 * children and hands it the merchant ids carried by the route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent

internal class ExpirationDatesFilterPopCallback(
    private val component: DefaultExpirationDateRootComponent,
    private val route: ExpirationDateFilterComponent.Route,
) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        // Passes the chosen filter back to the product list, whether or not the pop succeeded.
        val productListComponent =
            (component.stack.value.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)?.component
        productListComponent?.postIntent(
            ExpirationDateProductListComponent.Intent.FilterResult(
                merchantIds = (route as ExpirationDateFilterComponent.Route.ProductList).merchantIds
            )
        )
    }
}
