/*
 * Declares the state, intent, effect and route contract for a shipment position scanning screen
 * built on BaseScreenComponent. The screen is started with an Init intent carrying scan data.
 * Barcodes arrive as NewBarcode intents. The screen leaves through Route.Complete, carrying a
 * quantity and a set of stamps, or through Route.Back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData

@Deprecated("")
interface ShipmentPositionScanDeleteComponent : BaseScreenComponent<
        ShipmentPositionScanDeleteComponent.Intent,
        ShipmentPositionScanDeleteComponent.State,
        ShipmentPositionScanDeleteComponent.Effect,
        ShipmentPositionScanDeleteComponent.Route> {

    /**
     * Every field has a default, so State() is a valid starting state with no position, no count,
     * no notification and no loading.
     */
    data class State(
        val position: UiShipmentPosition? = null,
        val deletedMarkCount: Int? = null,
        val notify: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Init is a plain class, not a data class, so two Init instances never compare equal by
         * their content.
         */
        class Init(
            val positionScanData: ShipmentPositionScanData
        ) : Intent

        class NewBarcode(val barcode: UiBarcode) : Intent

        data object Notified : Intent

        data object BackClick : Intent

        /**
         * The error is nullable, so an Error intent may carry no throwable at all.
         */
        data class Error(val error: Throwable?) : Intent

        data object Complete : Intent

        data object SettingsClick : Intent

    }

    sealed interface Effect : UiEffect {
        data object OpenSettings : Effect
    }

    sealed interface Route : UiRoute {
        /**
         * scannedStamps is a Set, so duplicate stamp strings collapse into one entry, and quantity
         * is a Float rather than an integer count.
         */
        class Complete(
            val quantity: Float,
            val scannedStamps: Set<String>,
        ) : Route

        data object Back : Route
    }
}
