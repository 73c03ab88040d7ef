/*
 * Declares the screen contract for a shipment list: the intents the UI sends, the state it
 * renders, an effect type and the routes it can navigate to. State holds the raw shipments
 * together with the chosen sort key and direction, and derives the display order from them through
 * sortShipments. A Decompose slot exposes the sort component while it is active.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentListComponent :
    BaseScreenComponent<
            ShipmentListComponent.Intent,
            ShipmentListComponent.State,
            ShipmentListComponent.Effect,
            ShipmentListComponent.Route> {

    /**
     * A ChildSlot holds at most one child, so the sort component exists only while the slot is
     * filled.
     */
    val sortSlot: Value<ChildSlot<*, MgkSortComponent>>

    sealed interface Intent : UiIntent {
        data object Update : Intent
        data object BackClick : Intent
        data object OpenArchive : Intent
        data object CreateShipment : Intent
        data class OpenShipmentPositionOverview(val shipment: Shipment) : Intent
        data object ShowPrintSuccessMessage : Intent
        data object OpenSortDialog : Intent
    }

    data class State(
        val isArchive: Boolean,
        val shipments: List<Shipment> = listOf(),
        val isLoading: Boolean = false,
        val sortType: SortType = SortType.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT,
        val isCreateEnabled: Boolean = false,
    ) : UiState {
        /**
         * This is computed in the body when each State is built, so copy() with new shipments,
         * sortType or orderType re-sorts automatically. Because it is not a constructor parameter,
         * it is left out of equals, hashCode and copy.
         */
        val sortedShipments = sortShipments(shipments, sortType, orderType)
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object CreateShipment : Route
        data class ShipmentPositionOverview(val shipment: Shipment) : Route
        data object Back : Route
        data object Archive : Route
    }
}
