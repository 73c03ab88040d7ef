package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.BottlingDateBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.DefaultBottlingDateBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.DefaultEditQuantityBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.EditQuantityBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.DefaultVeterinaryRiskStackBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.VeterinaryRiskStackBottomSheetComponent

@Deprecated("")
class DefaultShipmentPositionComponent : DefaultBaseScreenComponent<Intent, State, Effect, Route>(), ShipmentPositionComponent {
    private val logger = Logger.withTag("DefaultShipmentPositionComponent")

    private var isChanged = false
    private var shipmentId: String? = null
    private var positionId: String? = null
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Builds the bottom sheet child for a slot config. Each sheet reports back through its route
     * callback.
     */
    private fun bottomSheetChild(config: BottomSheetConfig, childComponentContext: ComponentContext): ShipmentPositionComponent.Child {
        return when (config) {
            is BottomSheetConfig.BottlingDate -> ShipmentPositionComponent.Child.BottlingDateChild(
                DefaultBottlingDateBottomSheetComponent(
                    childComponentContext,
                    config.data,
                    {
                        // Back only closes the sheet. Result closes it first and then forwards the
                        // values as an intent, so the intent is handled with the sheet already
                        // dismissed.
                        when (it) {
                            BottlingDateBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                            is BottlingDateBottomSheetComponent.Route.Result -> {
                                bottomSheetNavigation.dismiss()
                                postIntent(
                                    Intent.BottlingDateBottomSheetResult(
                                        it.bottlingDateId,
                                        it.bottlingDate,
                                        it.quantity,
                                        it.isDeleteRequested
                                    )
                                )
                            }
                        }
                    },
                )
            )

            is BottomSheetConfig.EditQuantity -> ShipmentPositionComponent.Child.EditQuantityChild(
                DefaultEditQuantityBottomSheetComponent(
                    childComponentContext,
                    config.data,
                    {
                        // Same order as the bottling date sheet: dismiss first, then post the
                        // edited quantity.
                        when (it) {
                            EditQuantityBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                            is EditQuantityBottomSheetComponent.Route.Result -> {
                                bottomSheetNavigation.dismiss()
                                postIntent(
                                    Intent.EditQuantityBottomSheetResult(it.quantity)
                                )
                            }
                        }
                    },
                )
            )

            is BottomSheetConfig.VeterinaryRiskStack -> ShipmentPositionComponent.Child.VeterinaryRiskStackChild(
                DefaultVeterinaryRiskStackBottomSheetComponent(
                    childComponentContext,
                    config.data,
                    {
                        // Same order: dismiss first, then post the chosen stack id and quantity.
                        when (it) {
                            VeterinaryRiskStackBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                            is VeterinaryRiskStackBottomSheetComponent.Route.Result -> {
                                bottomSheetNavigation.dismiss()
                                postIntent(
                                    Intent.VeterinaryRiskStackBottomSheetResult(
                                        it.stackId,
                                        it.quantity,
                                    )
                                )
                            }
                        }
                    },
                )
            )
        }
    }

    private fun handleBackClick() {
        // The isChanged flag travels with Back so the caller receives it.
        route(Route.Back(isChanged))
    }

    private fun handleInit(intent: Intent.Init) {
        // Stored before fetchPosition because the fetch reads both ids.
        shipmentId = intent.screenData.shipmentId
        positionId = intent.screenData.positionId

        // Barcode and weight handling wait inside onSuccess, so they run against a loaded
        // position. If the fetch fails, the scanned barcode and weight from screenData are
        // dropped.
        fetchPosition(
            onSuccess = { fetched ->
                // будем логировать открытие позиции перемещения
                sendPositionOpenAnalyticsEvent(fetched)

                if (intent.screenData.scannedBarcode != null) {
                    // The scanned barcode is processed before the weight is applied.
                    processScannedBarcodeAfterInit(intent.screenData.scannedBarcode)
                }

                if (intent.screenData.barcodeWeight != null && fetched is ShipmentPosition.SimplePosition
                    && fetched.product.unit == ProductUnit.KG
                ) {
                    // The barcode weight is applied only to a SimplePosition sold in KG. For any
                    // other position it is ignored.
                    countedQuantity = intent.screenData.barcodeWeight
                    updateCountedQuantity(CountedQuantity.Manual(countedQuantity))
                }
            }
        )
    }

    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        // Handled in a coroutine, so the scanner callback does not wait for barcode processing.
        launch {
            logger.d { "scanHardwareComponent.outcomingEvent[$outcomingEvent]" }
            // Detected barcodes go through the same path as a NewBarcode intent. Reader errors
            // become an error dialog, and reader start/stop events are ignored.
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> onNewBarcode(
                    Intent.NewBarcode(
                        UiBarcode(
                            outcomingEvent.barcode.value,
                            mapUiBarcodeFormat(outcomingEvent.barcode.format),
                            false
                        )
                    )
                )

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> showErrorDialog(errorHandler(outcomingEvent.exception))

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
            }
        }
    }

    private var position: ShipmentPosition? = null

    private var countedQuantity: Float? = null

    /**
     * With the default null onSuccess, this only reloads the position and updates state.
     */
    private fun fetchPosition(onSuccess: ((ShipmentPosition) -> Unit)? = null) {
        launch {
            try {
                showLoading()
                // hideLoading sits in finally so the loader is hidden even when the fetch throws
                // or is cancelled. It runs before the state update and onSuccess.
                val fetchedPosition = try {
                    fetchPositionUseCase.invoke(shipmentId, positionId)
                } finally {
                    hideLoading()
                }

                // Stored before stateUpdate and onSuccess, so anything those calls read from
                // position is already the fetched value.
                position = fetchedPosition
                stateUpdate(fetchedPosition)
                // Runs only after a successful fetch. On any failure the callback is skipped.
                onSuccess?.invoke(fetchedPosition)
            } catch (t: Throwable) {
                Logger.e("", t)
                // rethrow cancellation of this coroutine, keep other failures logged only
                if (t is CancellationException) {
                    // ensureActive throws only if this coroutine's own job is no longer active. A
                    // CancellationException raised by the use case while this job is still active
                    // is logged and swallowed like any other failure.
                    coroutineContext.ensureActive()
                }
            }
        }
    }
}
