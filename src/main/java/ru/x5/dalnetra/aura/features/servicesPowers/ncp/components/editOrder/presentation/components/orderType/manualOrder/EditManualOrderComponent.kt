/*
 * Declares the contract for a manual order section that has a product list child and a
 * create-order bottom bar child, and shares product state through ProductsStateHolder. It takes no
 * intents (Nothing) and emits no effects, so its MVI state has nothing to hold.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

private const val PRODUCT_LIST_CHILD = "ProductList"
private const val BOTTOM_BAR_CHILD = "BottomBar"

/**
 * A manual order: the product list and the create bar; its own state carries nothing.
 */
interface EditManualOrderComponent : ProductsStateHolder, MviComponent<Nothing, EditManualOrderComponent.State, NoEffect> {

    val productListComponent: ProductListComponent

    val bottomBarComponent: CreateOrderActionComponent

    /**
     * This is a data object rather than a class because there is nothing to vary: every state
     * value is this one instance.
     */
    data object State : UiState
}
