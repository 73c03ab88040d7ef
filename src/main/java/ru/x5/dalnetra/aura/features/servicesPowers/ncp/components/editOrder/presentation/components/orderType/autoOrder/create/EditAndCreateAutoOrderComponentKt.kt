package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Child context keys must be unique within the parent component.
 */
private const val PRODUCT_LIST_CHILD = "ProductList"
private const val AVAILABILITY_CHILD = "Availability"
private const val BOTTOM_BAR_CHILD = "BottomBar"

/**
 * An auto order being created: its availability, the product list and the create bar, with no price-and-budgets child.
 */
interface EditAndCreateAutoOrderComponent :
    MviComponent<Nothing, EditAndCreateAutoOrderComponent.State, NoEffect>,
    ProductsStateHolder {

    val orderAvailabilityComponent: OrderAvailabilityComponent

    val productListComponent: ProductListComponent

    val bottomBarComponent: CreateOrderActionComponent

    /**
     * Everything this screen shows comes from its children, so its own state carries nothing.
     */
    data object State : UiState
}
