/*
 * Declares the MVI contract of the shipment request detail screen, which BaseScreenComponent takes
 * as its four type parameters. State is what the screen renders, Intent is what the UI posts back,
 * Effect is for one-off events, and Route is where the screen can navigate. State starts with Init
 * data, no highlighted position and no loader. Its data then moves to Success, which holds the
 * request and its positions, or to Error. The private withLoading and withoutLoading helpers
 * change only isLoading.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.ShipmentIncomingSelectorScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

private const val KEY_SCAN_HARDWARE = "scanHardware"

@Deprecated("")
interface ShipmentRequestDetailComponent : BaseScreenComponent<
        ShipmentRequestDetailComponent.Intent,
        ShipmentRequestDetailComponent.State,
        ShipmentRequestDetailComponent.Effect,
        ShipmentRequestDetailComponent.Route> {

    /**
     * These defaults describe the first frame: Init data, nothing highlighted and no loader. The
     * loading helpers copy this class with only isLoading changed.
     */
    data class State(
        val isVisibleTypeAndStatus : Boolean = false,
        val data: ShipmentRequestData = ShipmentRequestData.Init,
        val highlightPositionId: Long? = null,
        val isLoading: Boolean = false
    ) : UiState

    /**
     * These are the three load outcomes. Even Success may hold a null shipmentRequest and an empty
     * positions list, because both have defaults.
     */
    sealed class ShipmentRequestData {
        /**
         * positions is a Compose SnapshotStateList, so in-place edits to it are observable by
         * composition. A data-class copy of Success keeps the same list instance unless a new one
         * is passed.
         */
        data class Success(
            val shipmentRequest: UiShipmentRequest? = null,
            val positions: SnapshotStateList<UiShipmentRequestPosition> = mutableStateListOf(),
        ) : ShipmentRequestData()

        data object Init : ShipmentRequestData()

        data object Error : ShipmentRequestData()

    }

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data object Retry : Intent

        data class Init(
            val shipmentRequestId: Long,
            val afterCreation : Boolean
        ) : Intent

        data object ReadyClick : Intent

        data object ReleaseClick : Intent

        data object ScanClick : Intent

        data class CardClick(val positionId: Long) : Intent

        data object PositionHighlighted : Intent

        data class ScanResult(val scannedBarcode: UiBarcode) : Intent

        data class PositionChanged(val result: ShipmentRequestPositionScreenResult) : Intent

        data class DeleteClick(val positionId: Long) : Intent

        data class Revealed(
            val positionId: Long,
            val revealed: Boolean
        ) : Intent

        data class PhotoClick(
            val positionId: Long
        ): Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        data object Back : Route

        data class Position(
            val positionScreenData: ShipmentRequestPositionScreenData
        ) : Route

        data class OpenScan(
            val description: String
        ) : Route

        data class IncomingSelector(
            val screenData: ShipmentIncomingSelectorScreenData
        ) : Route

        data class Result(
            val shipmentRequestId: Long,
            val isShipmentRequestRelease : Boolean
        ) : Route

        data class Gallery(
            val photos: List<String>,
            val position: Int
        ) : Route

    }

}
