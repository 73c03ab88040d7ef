/*
 * Declares the MVI contract of the order details screen, with its intents, states and routes and
 * no side effects (NoEffect). Besides the base screen streams, it exposes the order number and a
 * slot for an optional comment bottom sheet child.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface OrderDetailsComponent : BaseScreenComponent<OrderDetailsComponent.Intent, OrderDetailsComponent.State, NoEffect, OrderDetailsComponent.Route> {
    /**
     * The Decompose slot holds at most one CommentBottomSheetComponent child and is empty when no
     * sheet is active.
     */
    val commentBottomSheet: Value<ChildSlot<*, CommentBottomSheetComponent>>

    val orderNumber: String

    /**
     * Loading and Error carry no data, so an order can be read only from Content.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data class Content(
            val order: UiOrderDetails,
            val bottomBarVisible: Boolean,
            val isLoading: Boolean = false,
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object ApproveClick : Intent
        data object RejectClick : Intent
        /**
         * ProductClick is a plain class, not a data class, so two clicks with equal fields are not
         * equal.
         */
        class ProductClick(
            val id: String,
            val plu: String,
            val name: String,
            val categoryId: String
        ) : Intent
        data object RetryClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Unlike ProductClick, this route also takes a nullable sapId, which whoever builds the
         * route must supply or pass as null.
         */
        class ProductDetails(val itemName: String, val categoryId: String, val id: String, val plu: String, val sapId: String?) : Route
        class BackProcessed(val snackbarProperties: SnackbarProperties) : Route
    }
}
