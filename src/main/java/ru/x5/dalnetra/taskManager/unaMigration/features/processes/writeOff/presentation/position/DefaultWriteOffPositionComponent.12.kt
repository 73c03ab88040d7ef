/*
 * Handles three actions on a write-off position screen: deleting the quantity counted without CIS
 * codes for an externally marked position, resetting that position's chosen expiration date on
 * cancel, and clearing the scanned alcohol stamps before opening the delete scan. The handlers
 * share the mutable currentPosition. Each one acts only on the subtype it expects, replaces or
 * changes that position, and then pushes it into screen state through State.update. Deletion runs
 * in a coroutine that sets a loading flag, calls the delete use case and reloads the document's
 * positions. It then shows either an error snackbar with a retry or a snackbar with the removed
 * quantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__confirm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__not_scanned_all_stamps_in_current_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_set_will_not_be_added_to_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.State

// This file is an excerpt of the class DefaultWriteOffPositionComponent. It holds the code that deletes a position
// without CIS codes, the cancel click handling and the deletion of an alcohol stamp set.
// Members used here and declared in the rest of the class:
//   val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase
//   private val deleteWithoutCisPositionUseCase: DeleteWithoutCisPositionUseCase
//   private val positionScanData: WriteOffPositionScanData
//   private suspend fun removedQuantity(quantity: Float, unit: ProductUnit): String
//   fun WriteOffPositionComponent.State.update(position: WriteOffDocumentTypedPosition): WriteOffPositionComponent.State
internal class DefaultWriteOffPositionComponent(

) :
    DefaultBaseScreenComponent<Intent, State, Effect, Route>(),
    WriteOffPositionComponent {

    /**
     * Position the screen currently works on. A null value or the wrong subtype makes
     * deleteWithoutCis and handleCancelClick do nothing, while handleAlcoholStampsDeleteClick goes
     * straight to the delete scan route.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    /**
     * Passed as the document key to the delete use case. The lookup after deletion uses the
     * position's own documentId instead, falling back to 0L.
     */
    private var documentId: Long = 0

    private fun deleteWithoutCis() {
        val typedPosition = currentPosition as? ExternalMarkingPosition ?: return
        // Returning here when positionId is null means the positionId!! further down cannot fail.
        if (typedPosition.positionId == null) return

        launch {
            // Clearing isDeleteError as well as setting the loading flag matters when this runs
            // again from the snackbar's retry button, so a stale error does not stay shown during
            // the new attempt.
            updateState { prevState ->
                prevState.copy(
                    positionData = prevState.positionData.copy(isDeleteLoading = true, isDeleteError = false)
                )
            }

            // The delete call returns the deleted position, which gets the old product reattached.
            // The document's positions are then reloaded and the one with the same positionId is
            // picked. If no such entry exists, the thrown NullPointerException becomes an ordinary
            // failure through the catch below.
            val result = try {
                deleteWithoutCisPositionUseCase(
                    documentId,
                    typedPosition.positionId!!,
                    typedPosition.currentExpirationDate,
                    typedPosition.shelfLife!!
                ).copyProduct(typedPosition.product)
                    .let { deleted ->
                        Result.success(
                            getWriteOffPositionsUseCase(typedPosition.documentId ?: 0L)
                                .firstOrNull { it.positionId == deleted.positionId }
                                ?: throw NullPointerException("no position for write-off document")
                        )
                    }
            } catch (throwable: Throwable) {
                // Every caught throwable is logged, including a cancellation, before it is either
                // rethrown by ensureActive or wrapped.
                Logger.e(messageString = "", throwable = throwable)
                // A cancelled coroutine must not be turned into an ordinary failure
                if (throwable is CancellationException) coroutineContext.ensureActive()
                Result.failure(throwable)
            }

            // On failure the loading flag is cleared and the error flag set. The snackbar stays
            // until dismissed, and its message falls back to the unknown-error string when the
            // throwable has no message.
            result.onFailure { throwable ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(isDeleteLoading = false, isDeleteError = true)
                    )
                }

                // The retry action calls deleteWithoutCis again, which re-reads currentPosition.
                // If the position has changed subtype or lost its positionId since then, nothing
                // is sent.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = throwable.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        actions = listOf(
                            SnackbarProperties.Button(
                                label = getStringBlocking(Res.string.features_write_off__try_again),
                                action = {
                                    deleteWithoutCis()
                                    hideSnackbar()
                                }
                            )
                        )
                    ), duration = SnackbarDuration.Indefinite
                )
            }.onSuccess { updatedPosition ->
                val scannedBefore = typedPosition.countedQuantity ?: 0f
                // Missing counts are treated as zero. For example, a count of 5 before and 2 after
                // gives 3 removed, and 5 before with no count after reports all 5.
                val scannedAfter = updatedPosition.countedQuantity ?: 0f
                val removedQuantity = scannedBefore - scannedAfter
                // The reloaded position takes the product object of the position held before the
                // call.
                currentPosition = updatedPosition.copyProduct(typedPosition.product)
                // The non-null assertion holds because currentPosition was assigned on the line
                // above.
                updateState { prevState -> prevState.update(currentPosition!!) }

                // The unit ST is used when the position has no product or the product has no unit.
                val anchorUnit = currentPosition?.product?.unit ?: ProductUnit.ST
                // This snackbar uses the default duration, unlike the indefinite error snackbar
                // above.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = removedQuantity(removedQuantity, anchorUnit),
                    )
                )
            }
        }
    }

    /**
     * Only external-marking positions are reset. The expiration date, shelf life and selection
     * flag are cleared locally, and no use case is called.
     */
    private fun handleCancelClick() {
        val addCisPosition = currentPosition as? ExternalMarkingPosition ?: return
        currentPosition = addCisPosition.copy(
            currentExpirationDate = null,
            shelfLife = null,
            isExpirationDateSelected = false
        )
        updateState { prevState -> prevState.update(currentPosition!!) }
    }


    private fun handleAlcoholStampsDeleteClick() {
        val setPosition = currentPosition as? AlcoholSetPosition
        // With no alcohol set position or no stamps scanned yet, there is nothing to lose, so the
        // delete scan opens without asking.
        if (setPosition == null || setPosition.currentScannedStamps.isEmpty()) {
            route(Route.OpenScanDelete(data = positionScanData))
            return
        }
        // The two localized strings are joined with ". " into one dialog message.
        val message = getStringBlocking(Res.string.features_write_off__not_scanned_all_stamps_in_current_set) +
            ". " +
            getStringBlocking(Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)

        // The cancel button only closes the dialog. Confirm empties the scanned-stamp list in
        // place, re-renders the state, opens the delete scan and then closes the dialog.
        showDialog(
            DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = getStringBlocking(Res.string.features_write_off__pay_attention),
                message = message,
                buttons = listOf(
                    DialogConfig.Button(
                        title = getStringBlocking(Res.string.features_write_off__cancel),
                        onClick = { hideDialog() },
                        isPrimary = false,
                    ),
                    DialogConfig.Button(
                        title = getStringBlocking(Res.string.features_write_off__confirm),
                        onClick = {
                            (currentPosition as AlcoholSetPosition).currentScannedStamps.clear()
                            updateState { prevState -> prevState.update(currentPosition!!) }
                            route(Route.OpenScanDelete(data = positionScanData))
                            hideDialog()
                        }
                    )
                )
            )
        )
    }
}
