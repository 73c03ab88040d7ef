/*
 * Declares the MVI contract for this order type. It has no effects, its state only tracks whether
 * the to-cart button is enabled, and its only intent is a click on that button. It also exposes
 * the availability and product list child components and implements ProductsStateHolder.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface EditManualOrderRequestWithCheckTmComponent : MviComponent<EditManualOrderRequestWithCheckTmComponent.Intent, EditManualOrderRequestWithCheckTmComponent.State, NoEffect>, ProductsStateHolder {
    val orderAvailabilityComponent: OrderAvailabilityComponent
    val productListComponent: ProductListComponent

    /**
     * The button starts disabled by default until an implementation emits a state that enables it.
     */
    data class State(
        val toCartBtnEnabled: Boolean = false
    ) : UiState

    /**
     * Being sealed lets intent handlers match every case exhaustively, and ToCartButtonClick is
     * currently the only one.
     */
    sealed interface Intent : UiIntent {
        data object ToCartButtonClick : Intent
    }
}
