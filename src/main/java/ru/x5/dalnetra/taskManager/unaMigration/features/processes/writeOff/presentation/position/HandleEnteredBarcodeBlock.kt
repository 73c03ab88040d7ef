/*
 * Handles a barcode entered for an external-marking position of a write-off document. If the
 * current position allows SCAN_OR_WRITE, it only flags the position for deferred confirmation and
 * redraws the state. Otherwise it marks the write-off as in progress, adds the position without a
 * CIS through the component's use case, and reloads the document's positions to find the one just
 * added. A failure raises the error dialog flag and shows an error snackbar. A success replaces
 * the component's current position and shows a snackbar with the added quantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

/**
 * The write-off request reads component.currentPosition, while typedPosition supplies the product
 * that is copied into the result and the quantity and unit shown in the success snackbar.
 */
internal class HandleEnteredBarcodeBlock(
    private val component: DefaultWriteOffPositionComponent,
    private val typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
) {

    suspend fun invoke() {
        // A null current position also fails this check, so the block returns without changing any
        // state.
        if (component.currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return

        // When scanning or typing is allowed, no request is sent; the position is copied with
        // isDeferredConfirmation set and the screen state is rebuilt from that copy.
        if (
            component.currentPosition!!.positionMarkingActions.contains(
                WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE
            )
        ) {
            component.currentPosition =
                (component.currentPosition!! as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy(
                    isDeferredConfirmation = true,
                )
            component.updateState {
                component.update(this, component.currentPosition!!)
            }
            return
        }

        // Clearing the error dialog and setting the progress flag before the call means a retry
        // starts from a clean dialog state.
        component.updateState {
            it.copy(
                positionData = positionData.copy(
                    isErrorDialogVisible = false,
                    isWriteOffInProgress = true,
                )
            )
        }

        val result = runCatching {
            val position = component.currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
            // Missing values fall back before the call: PLU and defect name become empty strings,
            // and a null currentQuantity becomes 1F, so a quantity of 3 is sent as 3.0F and none
            // is sent as 1.0F.
            val writeOffPosition = component.addWithoutCisToWriteOffUseCase(
                documentId = component.documentId,
                pluCode = position.product.plu
                    ?: "",
                defectName = position.defectName
                    ?: "",
                quantity = position.currentQuantity?.toFloat()
                    ?: 1F,
                expirationDate = position.currentExpirationDate,
                productionDate = position.currentProductionDate
            )
            // The position is added under component.documentId but looked up under
            // position.documentId (0 when null), matching on positionId; no match becomes a
            // failure of the runCatching result.
            component.getWriteOffPositionsUseCase(
                documentId = position.documentId
                    ?: 0
            ).firstOrNull {
                it.positionId == writeOffPosition.positionId
            } ?: throw NullPointerException("no position for write-off document")
        }.onFailure {
            Logger.e("", it)
            // Cancellation of the surrounding job must not be swallowed as an ordinary failure
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }

        // Both flags are reversed here, and the snackbar title is the exception's message, or the
        // generic unknown-error text when the message is null.
        result.onFailure { failure ->
            component.updateState {
                it.copy(
                    positionData = positionData.copy(
                        isErrorDialogVisible = true,
                        isWriteOffInProgress = false,
                    )
                )
            }
            component.showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = failure.message
                        ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                )
            )
        }

        if (result.isFailure) return

        // getOrThrow cannot throw at this point because failures returned above; copyProduct puts
        // typedPosition's product onto the reloaded position.
        val typedWriteOffPosition = result.getOrThrow().copyProduct(typedPosition.product)
        component.currentPosition = typedWriteOffPosition
        component.updateState {
            component.update(this, component.currentPosition!!)
        }
        // The snackbar reports typedPosition's quantity and unit, defaulting to 1 and
        // ProductUnit.ST, not the values returned by the server.
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = component.addedQuantity(
                    quantity = typedPosition.currentQuantity?.toFloat() ?: 1F,
                    unit = typedPosition.product.unit ?: ProductUnit.ST
                )
            )
        )
    }
}
