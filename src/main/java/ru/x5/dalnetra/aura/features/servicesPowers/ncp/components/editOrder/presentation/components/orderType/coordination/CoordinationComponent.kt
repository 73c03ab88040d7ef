/*
 * Defines the contract of a screen that lists store orders with multi-selection: the UI sends
 * Intent values, renders one of four State variants and navigates through Route values, with no
 * one-off effects. Selection is tracked by order id, and requesting, retrying, leaving and going
 * back are plain click intents. Availability checks belong to a nested component, whose state is
 * the input CoordinationAvailabilityContentState expects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreOrder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface CoordinationComponent : BaseScreenComponent<CoordinationComponent.Intent, CoordinationComponent.State, NoEffect, CoordinationComponent.Route> {
    val orderAvailabilityComponent: OrderAvailabilityComponent

    val budgetCategoryName: String

    sealed interface Intent : UiIntent {
        data object ClearSelectionClick : Intent
        data object SelectAllClick : Intent
        data object RequestOrdersClick : Intent
        data object RetryClick : Intent
        data object BackClick : Intent
        data object LeaveClick : Intent
        /**
         * OrderClicked carries the whole order, while OrderCheckedChange carries only its id,
         * matching the ids kept in Data.selectedOrderIds.
         */
        class OrderClicked(val order: UiStoreOrder) : Intent
        class OrderCheckedChange(val orderId: String, val isChecked: Boolean) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * The message is nullable, so completion may carry nothing to show.
         */
        class Complete(val message: BaseMessage?) : Route
        data object Leave : Route
        data class OrderDetail(val sapId: String, val orderNumber: String, val orderId: String) : Route
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        /**
         * Every field has a default, so Data() is an empty list with nothing selected and no
         * budget; isLoading allows loading while orders stay shown, separate from the full-screen
         * Loading state.
         */
        data class Data(
            val orders: List<UiStoreOrder> = emptyList(),
            val selectedOrderIds: Set<String> = emptySet(),
            val isControlsVisible: Boolean = false,
            val isLoading: Boolean = false,
            val budget: UiStoreInfo? = null,
        ) : State
        data object Error : State
    }
}
