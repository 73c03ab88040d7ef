/*
 * Handles a scanned number for the current write-off position: a position with no id is created
 * with quantity 1, and one that already has an id gets its counted quantity raised by one. The
 * position returned by either use case replaces currentPosition. The state-mapping helpers pass
 * currentPosition to update together with the previous state. A failed call switches the screen
 * data to the error state. currentPosition must be assigned before any of these methods run.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

class DefaultPositionScanAddComponent(
) : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(),
    PositionScanAddComponent {

    /**
     * Lateinit, so reading it before the first assignment throws; each successful create or update
     * overwrites it with the position the use case returns.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    private suspend fun addOrUpdateInternalMarkingPosition(scannedNumber: String) {

        // Local snapshot, so both branches read the position as it was when the scan arrived, even
        // though a success reassigns currentPosition.
        val document = currentPosition
        // A null positionId selects the create use case; any other value selects the update use
        // case.
        if(document.positionId == null) {
            // Failures are logged; cancellation is rethrown if the coroutine is no longer active
            val result = try {
                // The !! checks run inside the try, so a null documentId or plu becomes a failed
                // Result instead of escaping. When productShelfLife is present it is parsed with
                // the yyyy_MM_dd_hh_mm format and only its date part is sent.
                Result.success(
                    getCreateWriteOffDocumentPositionUseCase()(
                        documentId = document.documentId!!,
                        product = document.product.plu!!,
                        defectName = document.defectName ?: "",
                        shelfLifeOrIndexCode = scannedNumber,
                        quantity = 1f,
                        expirationDate = document.productShelfLife?.let { LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date },
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            result.onFailure {
                // In the create branch a failure only sets the error state; no message is shown.
                updateState { prevState -> prevState.copy(dataState = AddScanScreenData.Error) }
            }.onSuccess {
                currentPosition = it
            }
        } else {
            val result = try {
                // Quantity is the counted quantity plus one: 3 becomes 4, and a null count is
                // treated as 0, giving 1. The expiration date is always sent as null in this
                // branch.
                Result.success(
                    getUpdateWriteOffDocumentPositionUseCase()(
                        document.documentId!!,
                        document.positionId!!,
                        defectName = document.defectName ?: "",
                        shelfLifeOrIndexCode = scannedNumber,
                        quantity = (document.countedQuantity ?: .0f) + 1f,
                        expirationDate = null,
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            result.onFailure {
                updateState { prevState -> prevState.copy(dataState = AddScanScreenData.Error) }

                val errorTitle = getString(Res.string.features_write_off__error)
                // Uses the exception's own message when it has one, otherwise the localized
                // unknown-error text.
                val errorMessage = it.message ?: getString(Res.string.features_write_off__unknown_error)

                showErrorMessage(errorMessage, errorTitle)
            }
                .onSuccess { currentPosition = it }
        }
    }

    /**
     * Builds the next state from the previous one and the latest stored position.
     */
    private fun processQuantityChangeLambda5(prevState: PositionScanAddComponent.State): PositionScanAddComponent.State =
        update(prevState, currentPosition)

    /**
     * Same mapping as processQuantityChangeLambda5.
     */
    private fun processQuantityChangeLambda12(prevState: PositionScanAddComponent.State): PositionScanAddComponent.State =
        update(prevState, currentPosition)

    /**
     * Hands the product straight to addWithoutCis.
     */
    private fun processQuantityChangeLambda16(product: WriteOffProduct) {
        addWithoutCis(product)
    }

    /**
     * Same mapping as processQuantityChangeLambda5.
     */
    private fun processQuantityChangeLambda17(prevState: PositionScanAddComponent.State): PositionScanAddComponent.State =
        update(prevState, currentPosition)
}
