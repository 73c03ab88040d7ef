/*
 * Drives the screen for one position of a write-off document. It keeps the current typed position,
 * the document id and the reason code as mutable state. getPositionScanData flattens that state
 * into scan data, and handleAddManuallyClick opens the add-expiration bottom sheet. handleAddClick
 * works only on externally marked positions: it sets the loading state, adds the position without
 * a code, reloads the document's positions and picks the one with the returned id. On success it
 * replaces currentPosition and shows a success snackbar; on failure it shows an error snackbar
 * whose button retries.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties.Button
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties.Type
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

class DefaultWriteOffPositionComponent(
    private val componentContext: ComponentContext,
) : WriteOffPositionComponent, DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>() {

    /**
     * Null until a position is assigned. getPositionScanData asserts non-null on the type and on
     * both action lists, so it must only be called once this holds a position.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    /**
     * Holds 0L until a document id is assigned.
     */
    private var documentId = 0L
    private var documentReasonCode: String? = null
    /**
     * Slot navigation with a Unit configuration, so activating it shows the single add-expiration
     * bottom sheet child.
     */
    private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

    /**
     * Alcohol-set fields are filled only for AlcoholSetPosition, and currentQuantity only for the
     * three marking types; every other case gets null. For example, an ExternalMarkingPosition
     * with currentQuantity 2f yields currentQuantity 2f and null set fields. A missing
     * countedQuantity becomes 0f, and missing text fields become empty strings.
     */
    private fun getPositionScanData(): WriteOffPositionScanData = WriteOffPositionScanData(
        documentId = documentId,
        documentReasonCode = documentReasonCode,
        positionId = currentPosition?.positionId,
        typeCode = currentPosition?.positionType?.name!!,
        plu = currentPosition?.product?.plu.orEmpty(),
        productName = currentPosition?.product?.name.orEmpty(),
        countedQuantity = currentPosition?.countedQuantity ?: 0f,
        shelfLife = currentPosition?.productShelfLife,
        defectName = currentPosition?.defectName.orEmpty(),
        currentAlcoholSetQuantity = (currentPosition as? AlcoholSetPosition)
            ?.currentScannedStamps,
        sizeOfAlcoholSet = (currentPosition as? AlcoholSetPosition)?.sizeOfAlcoholSet,
        currentQuantity = when (val pos = currentPosition) {
            is ReadyFoodOldMarkingPosition -> pos.currentQuantity
            is InternalMarkingBlackCaviarPosition -> pos.currentQuantity
            is ExternalMarkingPosition -> pos.currentQuantity
            else -> null
        },
        supportedMarkingActions = currentPosition?.positionMarkingActions!!.map { it.name },
        supportedAlcoholActions = currentPosition?.positionAlcoholActions!!.map { it.name },
        productUnit = currentPosition?.product?.unit,
    )

    private fun handleAddManuallyClick() {
        bottomSheetAddExpirationNavigation.activate(Unit)
    }

    private fun handleAddClick() {
        // Any other position type returns here without changing state.
        val position = currentPosition as? ExternalMarkingPosition ?: return
        launch {
            updateState {
                // Clears any earlier error so that a retry starts from a clean loading state.
                copy(positionData = positionData.copy(isLoading = true, hasError = false))
            }
            runCatching {
                val writeOffProduct = addWithoutCisToWriteOffUseCase(
                    documentId = documentId,
                    plu = position.product.plu.orEmpty(),
                    defectName = position.defectName.orEmpty(),
                    quantity = position.currentQuantity ?: 0f,
                    expirationDate = position.currentExpirationDate,
                    productionDate = position.currentProductionDate
                )
                // The reload uses the position's own documentId, falling back to 0L, not the
                // component's documentId field.
                val writeOffPositions = getWriteOffPositionsUseCase(position.documentId ?: 0L)
                val updatedPosition = writeOffPositions.find { it.positionId == writeOffProduct.positionId }
                // A missing match is thrown so that it takes the same failure path as a use-case
                // error.
                updatedPosition ?: throw NullPointerException("no position for write-off document")
            }.onFailure {
                // Logs every failure, including cancellation, before the cancellation check.
                Logger.e("", it)
                // A cancelled coroutine stops here instead of reporting the failure
                if (it is CancellationException) ensureActive()
            }.onSuccess {
                // Stores the reloaded position combined with the product taken from the position
                // as it was before the add.
                currentPosition = it.copyProduct(position.product)
            }.onFailure { error ->
                updateState {
                    copy(positionData = positionData.copy(isLoading = false, hasError = true))
                }
                // The indefinite snackbar stays until its button is pressed. The button calls
                // handleAddClick again, and currentPosition is unchanged after a failure, so the
                // same position is retried.
                showSnackbar(
                    properties = SnackbarProperties(
                        type = Type.ERROR,
                        message = error.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    handleAddClick()
                                    hideSnackbar()
                                }
                            )
                        )
                    ),
                    duration = SnackbarDuration.Indefinite,
                )
            }.onSuccess {
                updateState {
                    // The assertion holds because the earlier onSuccess on this same result has
                    // already assigned currentPosition.
                    update(currentPosition!!)
                }
                // Reads the quantity and unit from the position captured before the add. A missing
                // quantity shows as 1f and a missing unit as ST in the message, although the use
                // case received 0f for a missing quantity.
                val quantity = position.currentQuantity ?: 1f
                val productUnit = position.product.unit ?: ProductUnit.ST
                val message = addedQuantity(quantity, productUnit)
                showSnackbar(
                    properties = SnackbarProperties(
                        type = Type.SUCCESS,
                        message = message,
                    )
                )
            }
        }
    }
}
