/*
 * Declares the MVI contract for a deprecated screen that selects an incoming document for a
 * scanned barcode within a supplier's shipment request. The UI sends intents, and the screen
 * exposes state, effects and routes. State tracks product info and the incoming list separately,
 * each as Init, Error or Success. Routes lead either back or to a position screen built from
 * ShipmentRequestPositionScreenData.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.UiIncomingListItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.UiProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData

@Deprecated("")
interface ShipmentIncomingSelectorComponent : ScreenMviComponent<
        ShipmentIncomingSelectorComponent.Intent,
        ShipmentIncomingSelectorComponent.State,
        ShipmentIncomingSelectorComponent.Effect,
        ShipmentIncomingSelectorComponent.Route,
        > {

    /**
     * The defaults describe the screen before anything loads: both sections are Init, nothing is
     * highlighted and loading is off.
     */
    data class State(
        val isVisibleTypeAndStatus: Boolean = false,
        val supplierName: String? = null,
        val productInfoData: IncomingSelectorProductInfoData = IncomingSelectorProductInfoData.Init,
        val listData: IncomingSelectorListData = IncomingSelectorListData.Init,
        val highlightPositionId: Long? = null,
        val isLoading: Boolean = false,
    ) : UiState


    sealed class IncomingSelectorProductInfoData {
        data object Init : IncomingSelectorProductInfoData()
        data object Error : IncomingSelectorProductInfoData()
        /**
         * productInfo defaults to null, so a Success result does not guarantee that product data
         * is present.
         */
        class Success(
            val productInfo: UiProductInfo? = null
        ) : IncomingSelectorProductInfoData()
    }

    sealed class IncomingSelectorListData {
        data object Init : IncomingSelectorListData()
        data object Error : IncomingSelectorListData()
        /**
         * Changes made in place to this Compose snapshot list are seen by Compose readers without
         * building a new State. The default creates a separate empty list for each instance.
         */
        class Success(
            val incomings: SnapshotStateList<UiIncomingListItem> = mutableStateListOf<UiIncomingListItem>()
        ) : IncomingSelectorListData()
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object Retry : Intent
        data object Apply : Intent

        data class Init(
            val shipmentRequestId: Long,
            val supplierId: String,
            val scannedBarcodeValue: String,
            val supplierName: String?
        ) : Intent

        /**
         * A plain class rather than a data class, so two intents with the same documentId are not
         * equal.
         */
        class IncomingChecked(val documentId: Long) : Intent
    }

    /**
     * No effect subtypes are declared here.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data class Position(val positionScreenData: ShipmentRequestPositionScreenData) : Route
    }
}
