/*
 * Declares the MVI contract for the shipment request list screen: the State the UI renders, the
 * Intents the UI sends, and the Routes the component can ask for. State holds the list content as
 * Init, Success or Error, next to a loading flag and two Boolean flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequest

@Deprecated("")
interface ShipmentRequestListComponent : ScreenMviComponent<
    ShipmentRequestListComponent.Intent,
    ShipmentRequestListComponent.State,
    ShipmentRequestListComponent.Effect,
    ShipmentRequestListComponent.Route
    > {

    // Three-way load result: Init before any result, Success with the items (possibly empty), and
    // Error, so an empty list is told apart from a failed load.
    sealed class ShipmentRequestListData {
        data object Init : ShipmentRequestListData()

        data class Success(
            val shipmentRequests: List<UiShipmentRequest> = emptyList()
        ) : ShipmentRequestListData()

        data object Error : ShipmentRequestListData()
    }

    // Every field has a default, so State() is the starting value: Init content and all three
    // flags false.
    data class State(
        val shipmentRequestListData: ShipmentRequestListData = ShipmentRequestListData.Init,
        val isVisibleTypeAndStatus: Boolean = false,
        val isWithoutReleased: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Retry : Intent
        data object BackClick : Intent

        data object Create : Intent

        data class Update(val isShipmentRequestRelease: Boolean) : Intent

        /**
         * The id is a Long, the same type as Detail.shipmentRequestId, so a clicked id can go into
         * the route without conversion.
         */
        data class ShipmentRequestClick(val id: Long) : Intent
    }

    // No Effect subtypes are declared in this contract.
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Create : Route
        data class Detail(val shipmentRequestId: Long) : Route
        object Back : Route
    }
}
