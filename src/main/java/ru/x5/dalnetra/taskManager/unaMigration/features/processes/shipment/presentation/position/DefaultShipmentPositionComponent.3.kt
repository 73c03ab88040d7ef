package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.InternalMarkState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.ShipmentAnalyticEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity

@Deprecated(message = "")
class DefaultShipmentPositionComponent : DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(),
    ShipmentPositionComponent {

    private var countedQuantity: Float? = null

    private var position: ShipmentPosition? = null

    /**
     * Must be set before a valid mark is bound, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shipmentId: String

    // Picks the analytics screen that matches the position type.
    private fun sendPositionOpenAnalyticsEvent(position: ShipmentPosition) {
        val screen = when (position) {
            is ShipmentPosition.AlcoholPosition -> ShipmentAnalyticEvents.PositionScreen.ALCOHOL_CIS_SCREEN_OPEN
            is ShipmentPosition.AlcoholSetPosition -> ShipmentAnalyticEvents.PositionScreen.ALCOHOL_SET_SCREEN_OPEN
            is ShipmentPosition.ExternalMarkingPosition -> ShipmentAnalyticEvents.PositionScreen.CIS_SCREEN_OPEN
            is ShipmentPosition.InternalMarkingPosition -> ShipmentAnalyticEvents.PositionScreen.INTERNAL_CIS_SCREEN_OPEN
            is ShipmentPosition.SimplePosition -> ShipmentAnalyticEvents.PositionScreen.SIMPLE_SCREEN_OPEN
            is ShipmentPosition.UnmarkedAlcoholPosition -> {
                if (position.bottlingDates.isEmpty()) ShipmentAnalyticEvents.PositionScreen.NON_CIS_SCREEN_OPEN
                else ShipmentAnalyticEvents.PositionScreen.NON_CIS_WITH_BOTTLING_DATES_SCREEN_OPEN
            }
            is ShipmentPosition.VeterinaryRiskPosition -> {
                if (position.stacks.isEmpty()) ShipmentAnalyticEvents.PositionScreen.VET_RISK_SCREEN_OPEN
                else ShipmentAnalyticEvents.PositionScreen.VET_RISK_WITH_STACKS_SCREEN_OPEN
            }
        }
    }

    internal fun processScannedBarcodeAfterInit(scannedBarcode: String) {
        // A barcode scanned before the position is loaded is dropped, not queued.
        val position = position ?: return
        launch {
            // Only internal-marking positions react to a scanned barcode; for other types the
            // coroutine does nothing.
            if (position is ShipmentPosition.InternalMarkingPosition) {
                processInternalMarkingPositionBarcode(scannedBarcode)
            }
        }
    }

    suspend fun processInternalMarkingPositionBarcode(scannedBarcode: String) {
        // A null position returns before showLoading, so no loading indicator is shown for it.
        val position = position ?: return
        try {
            showLoading()

            val state = checkInternalMarkUseCase(
                position.product.plu,
                scannedBarcode
            )

            // Only a VALID mark is bound to the position; any other state leaves the shipment
            // unchanged here.
            if (state == InternalMarkState.VALID) {
                bindCisUseCase(
                    shipmentId,
                    position.id,
                    scannedBarcode
                )
            }
        } finally {
            // Runs in finally so the loading indicator is hidden even when the mark check or
            // binding throws or the coroutine is cancelled.
            hideLoading()
        }
    }

    private fun inheritQuantityClick() {
        val position = position ?: return
        // The target quantity is reported as a manual count, e.g. target 5.0 becomes Manual(5.0).
        countedQuantity = position.targetQuantity

        updateCountedQuantity(
            CountedQuantity.Manual(
                countedQuantity
            )
        )
    }

    private fun onScanAddResult() {
        fetchPosition()
    }

    private fun onScanDeleteResult() {
        fetchPosition()
    }
}
