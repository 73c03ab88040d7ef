package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

class DefaultPositionScanAddComponent : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(), PositionScanAddComponent {
    
    /**
     * Must be assigned before any intent is handled, or reading it throws.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    
    private fun handleAddedExpirationDate(intent: PositionScanAddComponent.Intent.AddedExpirationDate) {
        launch {
            updateState { it.copy(data = AddScanScreenData.Loading) }
            val result = runCatching {
                // cis is null because only an expiration date was entered. Use case failures are
                // caught inside and do not reach this runCatching.
                addOrUpdateReadyFoodPosition(
                    null,
                    intent.expirationDate
                )
            }.onFailure {
                Logger.e("", it)
                // Rethrow if the coroutine itself was cancelled
                if (it is CancellationException) {
                    // Throws only when this coroutine itself is cancelled. A CancellationException
                    // from any other source is kept as an ordinary failure and ends in the Error
                    // state.
                    currentCoroutineContext().ensureActive()
                }
            }
            
            if (result.isFailure) {
                updateState { it.copy(data = AddScanScreenData.Error) }
            }
            
            if (result.isSuccess) {
                updateState { update(it, currentPosition) }
            }
        }
    }
    
    private suspend fun addOrUpdateReadyFoodPosition(
        cis: String?,
        shelfLife: LocalDate?,
    ) {
        val positionId = currentPosition.positionId
        val result = runCatching {
            // A null documentId or plu throws inside runCatching and ends in the Error state.
            if (positionId == null) {
                createWriteOffDocumentPositionUseCase(
                    documentId = currentPosition.documentId!!,
                    plu = currentPosition.product.plu!!,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    quantity = 1F,
                    shelfLife = shelfLife,
                )
            } else {
                // Sends the counted quantity plus one, e.g. 2 becomes 3 and null becomes 1. A new
                // position is created with 1.
                updateWriteOffDocumentPositionUseCase(
                    documentId = currentPosition.documentId!!,
                    positionId = currentPosition.positionId!!,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    quantity = (currentPosition.countedQuantity ?: 0F) + 1F,
                    shelfLife = shelfLife,
                )
            }
        }.onFailure { tr ->
            Logger.e("", tr)
            // Rethrow if the coroutine itself was cancelled
            if (tr is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }
        
        if (result.isFailure) {
            updateState { it.copy(data = AddScanScreenData.Error) }
        }
        
        // On failure currentPosition keeps its previous value.
        result.getOrNull()?.also { updated ->
            currentPosition = if (currentPosition is ReadyFoodOldMarkingPosition
                && updated is ReadyFoodOldMarkingPosition
            ) {
                // Keeps the returned position but sets currentQuantity to the previous local value
                // plus one, e.g. 4 becomes 5 and null becomes 1.
                updated.copy(currentQuantity = ((currentPosition as ReadyFoodOldMarkingPosition).currentQuantity ?: 0F) + 1F)
            } else {
                updated
            }
        }
    }
}
