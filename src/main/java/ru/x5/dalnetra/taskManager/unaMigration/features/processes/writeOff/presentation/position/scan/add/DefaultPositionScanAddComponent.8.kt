/*
 * Adds a scanned marking code to the current write-off position. The public method launches a
 * coroutine that puts the screen into loading and then runs the suspend step. That step calls the
 * add use case, reloads the document's positions and picks the one whose id matches the returned
 * product. On success that position becomes currentPosition, with the product taken from the
 * previous position, and the state is rebuilt from it. On failure the state is rebuilt from the
 * unchanged position and an error dialog is shown.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

class DefaultPositionScanAddComponent(

) : DefaultBaseScreenComponent<
        PositionScanAddComponent.Intent,
        PositionScanAddComponent.State,
        PositionScanAddComponent.Effect,
        PositionScanAddComponent.Route
        >(), PositionScanAddComponent {

    // Must be assigned before launchAddCis runs; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    fun launchAddCis(cis: String) {
        launch {
            updateState { prevState -> prevState.copy(AddScanScreenData.Loading) }
            addCis(cis)
        }
    }

    private suspend fun addCis(cis: String) {
        // Any other position kind returns here without calling a use case or changing the state
        // again.
        val typedPosition = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return
        // A missing id falls back to 0, and that same value is used for both the add call and the
        // reload.
        val documentId = typedPosition.documentId ?: 0L
        val result = try {
            // If the reloaded list has no matching position id, the thrown NullPointerException
            // goes through the failure branch like any use case error.
            val position = addCisToWriteOffDocumentUseCase(
                documentId,
                cis,
                typedPosition.product.plu ?: "",
                typedPosition.defectName ?: "",
                typedPosition.currentExpirationDate,
                typedPosition.currentProductionDate,
            )
                .let { writeOffProduct ->
                    getWriteOffPositionsUseCase(documentId)
                        .firstOrNull { it.positionId == writeOffProduct.positionId }
                } ?: throw NullPointerException("no position for write-off document")
            Result.success(position)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate cancellation only when the calling coroutine itself was cancelled
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        result.onSuccess { position ->
            currentPosition = position.copyProduct(typedPosition.product)
            updateState { prevState -> prevState.update(currentPosition) }
        }.onFailure {
            // The state is rebuilt from the old position so the screen shows its data again after
            // the loading state.
            updateState { prevState -> prevState.update(currentPosition) }
            val title = getString(Res.string.features_write_off__error)
            // A null exception message falls back to the localized unknown-error text.
            val message = it.message ?: getString(Res.string.features_write_off__unknown_error)
            showErrorMessage(message = message, title = title)
        }
    }
}
