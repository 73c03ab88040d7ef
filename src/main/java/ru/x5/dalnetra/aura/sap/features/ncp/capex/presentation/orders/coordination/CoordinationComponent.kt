/*
 * Declares the contract of the order coordination screen: the intents the UI sends, the four
 * states it renders, and the routes it can navigate to. It also exposes the filters child and two
 * slots, one for the store selector card and one for the comment bottom sheet. Every state carries
 * the selected SAP id. Content also holds the paged orders and the checked order ids, and derives
 * the flags used for selection controls.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import androidx.compose.runtime.mutableStateListOf
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.OrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface CoordinationComponent : BaseScreenComponent<CoordinationComponent.Intent, CoordinationComponent.State, NoEffect, CoordinationComponent.Route> {

    val filtersComponent: OrdersFiltersComponent

    val storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>>

    val commentBottomSheet: Value<ChildSlot<*, CommentBottomSheetComponent>>

    /**
     * Called directly rather than sent as an Intent; it passes the snackbar properties to show
     * after an order is handled.
     */
    fun orderProcessed(snackbarProperties: SnackbarProperties)

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object RetryClick : Intent
        // Carries the same id and number that Route.OrderDetails needs; the route's sapId comes
        // from the current state.
        class OrderClick(val id: String, val number: String) : Intent
        data object OrdersAppend : Intent
        // Carries the new checked value for one order, not a toggle.
        class OrderCheckChange(val id: String, val isChecked: Boolean) : Intent
        data object SelectAllClick : Intent
        data object ClearSelectionClick : Intent
        data object ApproveClick : Intent
        data object RejectClick : Intent
    }

    sealed interface State : UiState {

        /**
         * Declared on every state so the selected SAP id is available no matter which state is
         * showing.
         */
        val selectedSapId: String?

        data class Loading(
            override val selectedSapId: String?
        ) : State

        data class Empty(
            override val selectedSapId: String?
        ) : State

        data class Error(
            override val selectedSapId: String?
        ) : State

        /**
         * Defaults start paging as a Refresh in Loading with an empty snapshot list and no checked
         * ids; isAllOrdersSelected has no default, so every construction must set it.
         */
        data class Content(
            val ordersPagingState: PagingUiState<UiOrder> = PagingUiState(
                PagingEvent.Refresh(PagingLoadState.Loading),
                mutableStateListOf(),
            ),
            val selectedOrderIds: Set<String> = emptySet(),
            val isLoading: Boolean = false,
            val isAllOrdersSelected: Boolean,
            override val selectedSapId: String?,
        ) : State {

            /**
             * Computed once in the class body, so it is left out of equals, hashCode and toString,
             * but copy recomputes it.
             */
            val isAnyOrderSelected = selectedOrderIds.isNotEmpty()
            /**
             * True if any loaded item is NOT_PROCESSED; an empty list gives false. It is evaluated
             * only at construction, so later changes to the mutable items list do not update it.
             */
            val isOrderSelectedButtonVisible =
                ordersPagingState.items.any { it.status == UiOrderStatus.NOT_PROCESSED }
        }
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        class OrderDetails(val id: String, val number: String, val sapId: String?) : Route
    }
}

/**
 * Private string constants, visible only inside this file.
 */
private const val STORE_SELECTOR_CHILD_SLOT = "StoreSelectorChildSlot"

private const val COMMENT_BOTTOM_SHEET_KEY = "CommentBottomSheet"

private const val COORDINATION_FILTERS_CHILD = "CoordinationFilters"
