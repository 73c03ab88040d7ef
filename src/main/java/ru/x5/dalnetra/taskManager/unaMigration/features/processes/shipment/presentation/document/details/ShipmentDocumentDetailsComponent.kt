/*
 * Declares the MVI contract for a shipment document details screen: the intents the view sends,
 * the state it renders, the routes it navigates to and the effects it may emit, all bound as type
 * parameters of BaseScreenComponent. Init carries the shipment id, and later user actions such as
 * scans, position clicks, completion and back arrive as further intents. Effect has no subtypes
 * here, so no one-off effects are declared.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPositionInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.model.ShipmentStateAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData

@Deprecated("")
interface ShipmentDocumentDetailsComponent : BaseScreenComponent<
        ShipmentDocumentDetailsComponent.Intent,
        ShipmentDocumentDetailsComponent.State,
        ShipmentDocumentDetailsComponent.Effect,
        ShipmentDocumentDetailsComponent.Route> {

    /**
     * Every event the screen can send; being sealed, it lets a handler match all cases
     * exhaustively.
     */
    sealed interface Intent : UiIntent {

        data class Init(
            val shipmentId: String,
        ) : Intent

        data object InfoExpanded : Intent
        data object CompleteClick : Intent
        data object ActionClick : Intent
        data class PositionClick(
            val positionId: String,
        ) : Intent

        /**
         * The barcode is nullable, so a scan result may carry no barcode and handlers must accept
         * null.
         */
        data class ScanResult(
            val barcode: UiBarcode?,
        ) : Intent

        data object ScanClick : Intent
        data object PositionChanged : Intent

        data object BackClick : Intent

    }

    /**
     * Every field has a default, so State() is a screen that is not loading, has no document or
     * positions, and has completion and release unavailable.
     */
    data class State(
        val document: UiShipmentDocument? = null,
        val positions: List<UiShipmentPositionInfo> = emptyList(),
        val isCompletionAvailable: Boolean = false,
        val isReleaseAvailable: Boolean = false,
        val shipmentStateAction: ShipmentStateAction = ShipmentStateAction.NON_STATE,
        val isVisibleShipmentTypeCode: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Route : UiRoute {
        data class Position(
            val screenData: ShipmentPositionScreenData,
        ) : Route

        data object Release : Route

        /**
         * Carries the texts the scan destination shows: its title, the manual-entry title and the
         * message for a wrong barcode format.
         */
        data class Scan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route

        data object Back : Route
    }

    sealed interface Effect : UiEffect

}
