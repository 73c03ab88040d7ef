package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData

@Deprecated("")
class DefaultShipmentPositionComponent : DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(), ShipmentPositionComponent {

    /**
     * Must be assigned before any operation here runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shipmentId: String
    private lateinit var positionId: String
    private lateinit var position: ShipmentPosition
    private var isChanged = false

    private var countedQuantity : Float? = null

    private fun unbindAllCises() {
        launch {
            runCatching {
                showLoading()
                try {
                    unbindAllCisUseCase.invoke(shipmentId = shipmentId, positionId = positionId)
                } finally {
                    hideLoading()
                }
                fetchPosition()
            }.onFailure { t ->
                Logger.e(messageString = "", throwable = t)
                // runCatching also catches CancellationException, so ensureActive rethrows it when
                // this coroutine was cancelled rather than treating cancellation as an ordinary
                // failure.
                if (t is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    private fun openMarkingScan(isDeletion: Boolean) {
        // Local copy of the lateinit property lets the branches below smart-cast it.
        when (val position = position) {
            is ShipmentPosition.ExternalMarkingPosition,
            is ShipmentPosition.AlcoholSetPosition,
            is ShipmentPosition.AlcoholPosition,
            is ShipmentPosition.InternalMarkingPosition -> {
                val positionType = when (position) {
                    is ShipmentPosition.AlcoholPosition -> ShipmentPositionScanData.PositionType.ALCOHOL
                    is ShipmentPosition.AlcoholSetPosition -> ShipmentPositionScanData.PositionType.ALCOHOL_SET
                    is ShipmentPosition.InternalMarkingPosition -> ShipmentPositionScanData.PositionType.INTERNAL_MARK
                    is ShipmentPosition.ExternalMarkingPosition -> ShipmentPositionScanData.PositionType.EXTERNAL_MARK
                    else -> return
                }
                // External marking positions always allow adding and deleting; alcohol sets follow
                // their own flags; alcohol and internal marking positions get false.
                val canBeAddedCisOrAlcoholStamp = position is ShipmentPosition.ExternalMarkingPosition ||
                        (position as? ShipmentPosition.AlcoholSetPosition)?.canBeAddedAlcoholStamp == true
                val canBeDeletedCisOrAlcoholStamp = position is ShipmentPosition.ExternalMarkingPosition ||
                        (position as? ShipmentPosition.AlcoholSetPosition)?.canBeDeletedAlcoholStamp == true

                if (isDeletion && position !is ShipmentPosition.AlcoholPosition &&
                    position !is ShipmentPosition.AlcoholSetPosition && position is ShipmentPosition.ExternalMarkingPosition) {
                }
                val data = ShipmentPositionScanData(
                    shipmentId = shipmentId,
                    positionId = positionId,
                    positionType = positionType,
                    plu = position.product.plu,
                    name = position.product.name,
                    currentScannedStampsSize = (position as? ShipmentPosition.AlcoholSetPosition)?.currentScannedStampsSize ?: 0,
                    sizeOfAlcoholSet = (position as? ShipmentPosition.AlcoholSetPosition)?.sizeOfAlcoholSet ?: 0,
                    quantity = position.quantity,
                    currentQuantity = countedQuantity,
                    canBeAddedCisOrAlcoholStamp = canBeAddedCisOrAlcoholStamp,
                    canBeDeletedCisOrAlcoholStamp = canBeDeletedCisOrAlcoholStamp
                )
                route(Route.Scan(isDeletion, data))
            }

            else -> {}
        }
    }

    private fun updatePositionQuantity(quantity: Float, popBackOnSuccess: Boolean = false) {
        launch {
            val showConfig: ShowErrorConfig = ShowErrorConfig.Dialog
            runCatching {
                showLoading()
                try {
                    updatePositionQuantityUseCase.invoke(shipmentId, positionId, quantity)
                    // With popBackOnSuccess the screen is left, so refetching the position would
                    // be wasted.
                    if (!popBackOnSuccess) {
                        // обновим позицию, если не будет выхода назад
                        position = fetchPositionUseCase.invoke(shipmentId, positionId)
                        stateUpdate(position)
                    }
                } finally {
                    hideLoading()
                }
            }.onFailure { t ->
                Logger.e(messageString = "", throwable = t)
                // runCatching also catches CancellationException, so ensureActive rethrows it on
                // cancellation; otherwise a cancelled update would reach the error handler below.
                if (t is CancellationException) coroutineContext.ensureActive()
            }
                .legacyHandleGkError { showError(it, showConfig) }.onSuccess {
                    // Set only after the update and optional refetch both succeed.
                    isChanged = true
                    if (popBackOnSuccess) route(Route.Back(isChanged = true))
                }
        }
    }

    private fun onQuantityChange(event: Intent.QuantityChange) {
        // Kept so a later scan screen receives the manually entered quantity as countedQuantity.
        countedQuantity = event.quantity
        updateCountedQuantity(CountedQuantity.Manual(countedQuantity))
    }
}
