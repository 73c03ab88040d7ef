/*
 * Declares the normative auto-order approval screen as an MVI component with no intents and no
 * effects, which exposes its three child components and also acts as a products state holder.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Private keys naming the bottom bar, product list and availability children; each must differ
 * from the others.
 */
private const val BOTTOM_BAR_CHILD = "BottomBar"

private const val PRODUCT_LIST_CHILD = "ProductList"

private const val AVAILABILITY_CHILD = "Availability"

/**
 * A normative auto order under approval: its availability, the product list and the approve bar.
 */
interface EditAndApproveNormativeAutoOrderComponent :
    MviComponent<Nothing, EditAndApproveNormativeAutoOrderComponent.State, NoEffect>,
    ProductsStateHolder {

    /**
     * Its displayContent flag decides whether the content state draws the bottom bar.
     */
    val orderAvailabilityComponent: OrderAvailabilityComponent

    val productListComponent: ProductListComponent

    /**
     * The approve action, drawn only while availability allows the content to be shown.
     */
    val bottomBarComponent: ApproveOrderActionComponent

    /**
     * Everything this screen shows comes from its children, so its own state carries nothing.
     */
    data object State : UiState
}
