/*
 * Backs a screen for one position of a write-off document: it reports the outcome to the caller,
 * deletes a position through a use case, shows error dialogs and snackbars, and rebuilds screen
 * state from a typed position. The fields originalPosition, currentPosition and positionChanged
 * are the shared state that navigateWithResult reads to choose one of three results for onResult.
 * deletePosition runs in a coroutine and updates the editing flags in state before it either runs
 * the caller's action or offers a retry. update turns a domain position into the screen's position
 * data and decides whether scanning is offered.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData

/**
 * documentId, initialPosition and isUserQuantityInput are mutable properties, and
 * isUserQuantityInput is read by update each time it builds position data.
 */
class DefaultWriteOffPositionComponent(
    private val componentContext: ComponentContext,
    private var documentId: Long,
    private var initialPosition: WriteOffDocumentTypedPosition,
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
    private var isUserQuantityInput: Boolean,
): DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {

    /**
     * Both start as null and are compared with != (equals), so a null on both sides counts as
     * unchanged.
     */
    private var originalPosition: WriteOffDocumentTypedPosition? = null
    private var currentPosition: WriteOffDocumentTypedPosition? = null

    /**
     * When set, this wins over the position comparison in navigateWithResult.
     */
    private var positionChanged = false

    /**
     * Branches are checked in order. If positionChanged is true, current and original are equal
     * and the id is 5, the result is newPositionId = null and hasPositionBeenRemoved = false. If
     * currentPosition is null, hasPositionBeenRemoved is true.
     */
    private fun navigateWithResult() {
        when {
            positionChanged -> onResult.invoke(
                WriteOffDocumentPositionScreenResult(
                    newPositionId = if (currentPosition != originalPosition) currentPosition?.positionId else null,
                    hasPositionBeenRemoved = currentPosition?.positionId == null
                )
            )
            // Reached only when positionChanged is false. If the original counted quantity is 3
            // and the current one is 5, the result is not a removal. If the current quantity is 3
            // or 2, it is a removal.
            currentPosition != originalPosition -> onResult.invoke(
                WriteOffDocumentPositionScreenResult(
                    newPositionId = currentPosition?.positionId,
                    // A missing position or quantity, or a quantity that did not grow, counts as a removal
                    hasPositionBeenRemoved = currentPosition?.countedQuantity == null || originalPosition?.countedQuantity == null || currentPosition!!.countedQuantity!! <= originalPosition!!.countedQuantity!!
                )
            )
            else -> onResult.invoke(
                WriteOffDocumentPositionScreenResult()
            )
        }
    }

    /**
     * The id is passed as a single-element list of Int. The action runs only after the use case
     * returns without throwing.
     */
    private fun deletePosition(
        positionId: Long,
        action: () -> Unit
    ) {
        launch {
            val result: Result<Unit> = try {
                deleteWriteOffDocumentPositionUseCase
                    .invoke(
                        documentId = documentId,
                        positionIds = listOf(positionId.toInt())
                    )
                Result.success(Unit)
            } catch (throwable: Throwable) {
                // Logging happens before the cancellation check, so cancellations are logged too.
                Logger.e("", throwable)
                // A cancelled coroutine stays cancelled instead of being reported as a failed deletion
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }

            // On failure, the position is marked as edited and locked from editing. The thrown
            // message is shown, with a localized fallback when it is null.
            result.onFailure { throwable ->
                updateState {
                    it.copy(
                        positionData = it.positionData.copy(
                            isPositionEdited = true,
                            isPositionEditable = false,
                        )
                    )
                }
                // The snackbar is indefinite, so it stays until Try again is pressed. The retry
                // launches a fresh deletion with the same id and action, and then hides the
                // snackbar.
                showSnackbar(
                       properties = SnackbarProperties(
                           type = SnackbarProperties.Type.ERROR,
                           message = throwable.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                           button = listOf(
                               SnackbarProperties.Button(
                                   text = getStringBlocking(Res.string.features_write_off__try_again),
                                   onClick = {
                                       deletePosition(
                                           positionId = positionId,
                                           action = action,
                                       )
                                       hideSnackbar()
                                   }
                               )
                           ),
                       ),
                       duration = SnackbarDuration.Indefinite,
                   )
            }.onSuccess {
                // On success, the edited flag is cleared before the caller's action runs.
                updateState {
                    it.copy(
                        positionData = it.positionData.copy(
                            isPositionEdited = false,
                            isPositionEditable = false,
                        )
                    )
                }
                action.invoke()
            }
        }
    }

    /**
     * The exception is mapped by errorHandler inside a coroutine, and the resulting data is shown
     * as an error dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            showErrorDialog(errorData)
        }
    }

    /**
     * Shows an error dialog whose only button, OK, closes it. The title may be omitted.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null,
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = title,
                message = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_write_off__ok),
                        onClick = ::hideDialog,
                    )
                ),
            )
        )
    }

    /**
     * positionData is replaced as a whole, so values previously set in it are not carried over.
     * Because when is used as an expression without else, it must cover every position type, and a
     * new subtype needs its own branch here. Manual count positions never allow scanning,
     * ready-food positions always do, and the others allow it only when their action list contains
     * the matching add action.
     */
    private fun WriteOffPositionComponent.State.update(position: WriteOffDocumentTypedPosition): WriteOffPositionComponent.State {
        val newPosition = UiWriteOffDocumentTypedPositionMapper(position)
        return copy(
            positionData = WriteOffPositionData(
                position = newPosition,
                isScanAvailable = when (position) {
                    is WriteOffDocumentTypedPosition.ManualCountPosition -> false
                    is WriteOffDocumentTypedPosition.AlcoholPosition -> position.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP)
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> position.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP)
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
                    is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
                    is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> true
                },
                false,
                false,
                false,
                quantityInputFocused = isUserQuantityInput
            )
        )
    }
}
