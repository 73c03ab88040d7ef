/*
 * Declares the contract for a manual order request section, shaped like the manual order one with
 * a product list child and a create-order bottom bar child. Unlike that one, its state is real: an
 * optional availability banner and a flag for showing content. It takes no intents and emits no
 * effects, so callers only read its state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanner
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

private const val PRODUCT_LIST_CHILD = "ProductList"
private const val BOTTOM_BAR_CHILD = "BottomBar"

interface EditManualOrderRequestComponent : ProductsStateHolder, MviComponent<Nothing, EditManualOrderRequestComponent.State, NoEffect> {

    val productListComponent: ProductListComponent

    val bottomBarComponent: CreateOrderActionComponent

    /**
     * The defaults give no banner and visible content. Setting displayContent to false makes the
     * content builder skip the bottom bar.
     */
    data class State(
        val availabilityBanner: OrderAvailabilityBanner? = null,
        val displayContent: Boolean = true
    ) : UiState
}
