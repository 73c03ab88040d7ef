/*
 * Handles barcode scans on a shipment position screen for alcohol and alcohol-set positions. A
 * scan whose type is not an alcohol stamp or box opens an error dialog and stops there. Any other
 * scan is bound to the shipment position through bindAlcoholStampUseCase. The position is then
 * fetched again, cached in the position field and pushed into screen state through stateUpdate.
 * Both scan paths read shipmentId and positionId, so those fields must be assigned before any scan
 * is processed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import com.arkivanov.decompose.ComponentContext
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

/**
 * Screen component that keeps the current shipment and position identifiers and the last fetched
 * position between scans.
 */
@Deprecated("")
internal class DefaultShipmentPositionComponent (
    componentContext: ComponentContext,
) : DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(componentContext),
    ShipmentPositionComponent {

    /**
     * As lateinit properties, reading this or positionId before assignment throws
     * UninitializedPropertyAccessException, so every bind and fetch call depends on them being set
     * first.
     */
    private lateinit var shipmentId: String
    private lateinit var positionId: String

    /**
     * Null until the first successful bind and fetch, then replaced by each fresh fetch result.
     */
    private var position: ShipmentPosition? = null


    // Only alcohol stamps and boxes can be bound to an alcohol position; other barcodes show an error.
    private suspend fun processAlcoholBarcode(
        position: ShipmentPosition.AlcoholPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            // The OK button and dismissing the dialog both call processAlcoholBarcodeDismiss, so
            // either action leads to the same follow-up.
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_shipment__error),
                    message = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_shipment__ok),
                            onClick = ::processAlcoholBarcodeDismiss
                        )
                    ),
                    onDismiss = ::processAlcoholBarcodeDismiss
                )
            )
            // Returning here means a rejected barcode is never sent to the bind use case and state
            // stays unchanged.
            return
        }
        // The bind targets the id of the position passed in, not the stored positionId field.
        bindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            barcode = barcode.value
        )
        // Fetching again after the bind makes the screen show the position as it is after binding,
        // using the stored shipmentId and positionId.
        val fetched = fetchPositionUseCase(
            shipmentId = shipmentId,
            positionId = positionId
        )
        // The cache is updated before stateUpdate, so the field and the screen state hold the same
        // fetched position.
        this.position = fetched
        stateUpdate(fetched)

    }

    /**
     * Same flow as processAlcoholBarcode for alcohol-set positions, with
     * processAlcoholSetBarcodeDismiss as the dialog handler.
     */
    private suspend fun processAlcoholSetBarcode(
        position: ShipmentPosition.AlcoholSetPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_shipment__error),
                        message = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getString(Res.string.features_shipment__ok),
                                onClick = ::processAlcoholSetBarcodeDismiss
                            )
                        ),
                        onDismiss = ::processAlcoholSetBarcodeDismiss
                    )
                )
                return
            }
            return
        }
        // Binds the scanned value to the set position under the current shipment.
        bindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            barcode = barcode.value
        )
        // Refetches so the set's state includes the newly bound barcode.
        val fetched = fetchPositionUseCase(
            shipmentId = shipmentId,
            positionId = positionId
        )
        this.position = fetched
        stateUpdate(fetched)

    }

}
