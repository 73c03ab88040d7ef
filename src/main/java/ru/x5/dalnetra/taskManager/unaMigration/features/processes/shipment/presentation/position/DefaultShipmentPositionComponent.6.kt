package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scan_product_barcode
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.atTime
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
class DefaultShipmentPositionComponent : DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(), ShipmentPositionComponent {

    private var isChanged: Boolean = false

    private var position: ShipmentPosition? = null
    private lateinit var shipmentId: String
    private lateinit var positionId: String

    private var countedQuantity: Float? = null

    private fun onQuantityCorrectionClick() {
        // Корректировка количества: сохраняем подсчитанное количество
        val quantityForTaskResult = countedQuantity ?: return
        when (val position2 = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                updateVeterinaryPositionDatesAndQuantity(position2, quantityForTaskResult)
            }
            else -> {
                updatePositionQuantity(quantityForTaskResult, true)
            }
        }
    }

    private fun validateVeterinaryPositionDatesValid(position2: ShipmentPosition.VeterinaryRiskPosition): Boolean {
        // Проверяем, что дата изготовления не позже даты окончания годности
        val productionDate = position2.productionDate
        val expirationDate = position2.expirationDate

        // If either date is missing, the check passes. Equal dates are allowed.
        val areDatesValid = if (productionDate != null && expirationDate != null) {
            expirationDate >= productionDate
        } else true

        // Both date fields are flagged or cleared together, so a valid result also clears any
        // earlier error.
        setVeterinaryPositionProductionDateError(!areDatesValid)
        setVeterinaryPositionExpirationDateError(!areDatesValid)

        return areDatesValid
    }

    private fun updateVeterinaryPositionDatesAndQuantity(
        position2: ShipmentPosition.VeterinaryRiskPosition,
        quantityForTaskResult: Float
    ) {
        // The dates are read before the coroutine starts, so the saved values are the ones present
        // at the click.
        val productionDate = position2.productionDate
        val expirationDate = position2.expirationDate

        val areDatesValid = validateVeterinaryPositionDatesValid(position2)

        if (!areDatesValid) {
            return
        }
        launch {
            val showConfig: ShowErrorConfig = ShowErrorConfig.Dialog
            // Ошибки логируем, а затем показываем пользователю в диалоге
            val result: Result<Unit> = try {
                try {
                    showLoading()
                    // Dates are sent only when both are set. The quantity below is always updated.
                    if (productionDate != null && expirationDate != null) {
                        getUpdatePositionVeterinaryDatesUseCase().invoke(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            productionDate = productionDate,
                            expirationDate = expirationDate
                        )
                    }
                    getUpdatePositionQuantityUseCase().invoke(
                        shipmentId = shipmentId,
                        positionId = positionId,
                        quantity = quantityForTaskResult
                    )
                } finally {
                    // Runs on success, failure and cancellation alike, so the loading indicator
                    // never stays on.
                    hideLoading()
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // ensureActive throws if this coroutine was itself cancelled, so real cancellation
                // propagates instead of showing a dialog. A CancellationException from elsewhere
                // while still active is treated as an ordinary failure.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            result
                .legacyHandleGkError { error ->
                    showError(error, showConfig)
                }
                .onSuccess {
                    // Set before leaving, so the caller learns the position was changed.
                    isChanged = true
                    route(Route.Back(true))
                }
        }
    }

    private fun onQuantitySumClick() {
        // Missing values count as 0. The sum is rounded to 3 decimals, e.g. 0.1f + 0.2f gives 0.3
        // rather than 0.3000000x. A null rounding result aborts.
        val quantityForTaskResult = round((countedQuantity ?: 0f) + (position?.quantity ?: 0f), 3) ?: return
        when (val position2 = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                updateVeterinaryPositionDatesAndQuantity(position2, quantityForTaskResult)
            }
            else -> {
                updatePositionQuantity(quantityForTaskResult, true)
            }
        }
    }

    /**
     * Passes isChanged, so the caller knows whether a save succeeded earlier.
     */
    private fun readyClick() {
        // Тут просто убираем с экрана
        route(Route.Back(isChanged))
    }

    private fun onScanClick() {
        val position2 = position ?: return

        if (position2 is ShipmentPosition.SimplePosition) {
            // Launched because getString is a suspend call.
            launch {
                val title = position2.product.name
                val barcode = position2.product.plu
                val description = position2.product.name + "\nPLU " + position2.product.plu

                val hints = getString(Res.string.features_shipment__scan_product_barcode)

                route(Route.SimpleScan(title, barcode, description, hints))
            }
        } else {
            // Every position other than SimplePosition uses the marking scan.
            openMarkingScan(false)
        }
    }

    private fun onExpirationDateChange(event: ShipmentPositionComponent.Intent.ExpirationDateChange) {
        when (val position2 = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                // The picked day becomes midnight, so it compares equal to a stored date at
                // midnight and no needless update happens.
                val newDate = event.date?.atTime(hour = 0, minute = 0, second = 0)
                if (position2.expirationDate != newDate) {
                    updatePositionWithState { position: ShipmentPosition.VeterinaryRiskPosition ->
                        position.expirationDate = newDate
                    }
                    // Стандартные значения, если что-то поменяли
                    setVeterinaryPositionProductionDateError(false)
                    setVeterinaryPositionExpirationDateError(false)
                }
            }
            else -> {
            }
        }
    }

    private fun onProductionDateChange(event: ShipmentPositionComponent.Intent.ProductionDateChange) {
        when (val position2 = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                val newDate = event.date?.atTime(hour = 0, minute = 0, second = 0)
                if (position2.productionDate != newDate) {
                    updatePositionWithState { position: ShipmentPosition.VeterinaryRiskPosition ->
                        position.productionDate = newDate
                    }
                }
                // Сбрасываем ошибки дат
                setVeterinaryPositionProductionDateError(false)
                setVeterinaryPositionExpirationDateError(false)
            }
            else -> {
            }
        }
    }
}
