/*
 * Defines the contract of a screen that adds a shipment position by scanning barcodes: the state
 * it shows, the intents the UI sends, one effect and the routes it exits by. The UI posts intents
 * to the component, handleEffect turns OpenSettings into a settings launch, and the Complete route
 * carries the scanned result out.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData

@Deprecated("")
interface ShipmentPositionScanAddComponent :
    BaseScreenComponent<ShipmentPositionScanAddComponent.Intent, ShipmentPositionScanAddComponent.State, ShipmentPositionScanAddComponent.Effect, ShipmentPositionScanAddComponent.Route> {

    /**
     * With the defaults the screen starts empty and idle: no position, no pending notification,
     * not loading.
     */
    data class State(
        val position: UiShipmentPosition? = null,
        val notify: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val positionScanData: ShipmentPositionScanData) : Intent
        data object SettingsClick: Intent
        data object BackClick: Intent
        data object Notified : Intent
        data object Complete: Intent
        data class NewBarcode(val barcode: UiBarcode) : Intent
        /**
         * The error cause may be null.
         */
        data class Error(val error: Throwable?): Intent
    }

    sealed interface Effect : UiEffect {
        data object OpenSettings : Effect
    }

    sealed interface Route: UiRoute{
        data object Back: Route
        /**
         * Complete is a plain class, not a data class, so two instances with equal fields are not
         * equal and have no generated toString.
         */
        class Complete(
            val quantity: Float,
            val scannedStamps: Set<String>
        ): Route
    }
}

private const val KEY_SCAN_HARDWARE = "scanHardware"
