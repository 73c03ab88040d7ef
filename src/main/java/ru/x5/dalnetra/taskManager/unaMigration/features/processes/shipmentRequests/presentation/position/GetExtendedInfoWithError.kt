/*
 * Loads a shipment request position for the screen. It fetches extra product flags by PLU, builds
 * the position from the Init intent's screen data, and stores it on the position component. The
 * loader stays visible for the whole load. Any failure is logged and shown through the screen's
 * error display, except cancellation of the running coroutine, which is rethrown.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition

/**
 * Операция, отвечающая за получение полной информации о позиции заявки на отгрузку
 */
internal class GetExtendedInfoWithError(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val positionComponent: DefaultShipmentRequestPositionComponent,
    private val intent: ShipmentRequestPositionComponent.Intent.Init
) {
    /**
     * Must be called from a coroutine, because both the item lookup and the cancellation check are
     * suspending.
     */
    suspend fun run() {
        // runCatching catches every Throwable, including CancellationException, so cancellation
        // has to be told apart in onFailure.
        val error = runCatching {
            try {
                positionComponent.showLoading()

                // Определяем дополнительные признаки для позиции
                val itemExtended = positionComponent.getItemUseCase(intent.screenData.plu)

                // The request id and positions are set only after the item lookup succeeds, so a
                // failed lookup leaves them unassigned by this call.
                positionComponent.shipmentRequestId = intent.screenData.shipmentRequestId
                // Most fields come straight from the screen data; only isEGAIS and isHonestSign
                // come from the fetched item.
                positionComponent.originalPosition = ShipmentRequestPosition(
                    positionId = intent.screenData.positionId,
                    plu = intent.screenData.plu,
                    name = intent.screenData.name,
                    unit = intent.screenData.unit,
                    photos = ProductPhotoShort(
                        thumbnail = intent.screenData.photoThumbnail,
                        fullSize = intent.screenData.photoFullSize
                    ),
                    quantityInShipmentRequest = intent.screenData.quantityInShipmentRequest,
                    quantity = intent.screenData.quantity,
                    totalSum = intent.screenData.totalSum,
                    stock = intent.screenData.stock,
                    productionDateTime = intent.screenData.productionDateTime,
                    expirationDateTime = intent.screenData.expirationDateTime,
                    creationDateTime = intent.screenData.creationDateTime,
                    shelfLifeNecessity = ShelfLifeNecessity.of(
                        intent.screenData.shelfLifeNecessity
                    ) ?: ShelfLifeNecessity.UNKNOWN,
                    defect = intent.screenData.defectCode?.let {
                        // A Defect is built only when defectCode is not null; otherwise defect
                        // stays null.
                        Defect(
                            code = it,
                            description = intent.screenData.defectDescription
                        )
                    },
                    canBeUpdated = intent.screenData.canBeUpdated,
                    canBeDeleted = intent.screenData.canBeDeleted,
                    defectCanBeChanged = intent.screenData.defectCanBeChanged,
                    expirationDateCanBeEdited = intent.screenData.expirationDateCanBeEdited,
                    expirationTimeCanBeEdited = intent.screenData.expirationTimeCanBeEdited,
                    inputByUom = intent.screenData.inputByUom,
                    isVeterinaryRisk = intent.screenData.isVeterinaryRisk,
                    isEGAIS = itemExtended.isEGAIS,
                    isHonestSign = itemExtended.isHonestSign
                )
                // currentPosition gets a separate instance from copy(), while originalPosition
                // keeps the values built above.
                positionComponent.currentPosition = positionComponent.originalPosition?.copy()

                // The UI state is filled from currentPosition, not originalPosition.
                positionComponent.currentPosition?.let { positionComponent.updateState(it) }
            } finally {
                // Runs on success, failure and cancellation, so the loader is always hidden.
                positionComponent.hideLoading()
            }
        }
        error.onFailure { error ->
            Logger.e("", error)
            // Отмена корутины не должна подавляться
            if (error is CancellationException) {
                // ensureActive throws only when this coroutine's job is cancelled. A
                // CancellationException from elsewhere while the job is still active falls through
                // to the error display.
                coroutineContext.ensureActive()
            }
            // Shown with the ShowErrorConfig passed to the constructor.
            screen.showError(showConfig, error)
        }
    }
}
