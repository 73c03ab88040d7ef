/*
 * Drives the screen for one write-off document position. Quantity edits are saved by creating the
 * position when it has no id yet, or by updating it otherwise. Deletion goes through a
 * confirmation dialog, and saving a manual-count position passes its quantity to savePosition. The
 * mutable documentId and currentPosition fields are shared by all handlers: after each quantity
 * save, currentPosition is pushed into state, and for black caviar positions it is first rebuilt
 * from the server's reply. Results leave through onResult, and scanning leaves through a route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__are_you_sure_want_to_delete_write_off_document_position
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_quantity_saved

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.State

/**
 * Takes its document id from flowArgs and reports results to the parent only through the onResult
 * callback.
 */
class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    private val routeArgs: WriteOffPositionRouteArgs,
    private val flowArgs: WriteOffFlowArgs,
    private val scanArgs: WriteOffKz2DMScanArgs,
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext), WriteOffPositionComponent {

    /**
     * Seeded from flowArgs.documentId and sent with every create and update call made by this
     * class.
     */
    private var documentId = flowArgs.documentId
    /**
     * Starts as null; handleQuantityEdited dereferences it with !! after either branch, so it must
     * be set before a quantity edit arrives.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null

    fun handleQuantityEdited(intent: Intent.QuantityEdited) {
        launch {
            // Turns loading on and clears any previous error before either branch runs, so a
            // retried edit starts from a clean flag state.
            updateState { copy(positionData.copy(isLoading = true, isError = false)) }
            // A null positionId means the position is not yet stored, so it is created; otherwise
            // the existing row is updated.
            if (currentPosition?.positionId == null) {
                // New position: create it, GK errors are handled by the shared handler
                val result = try {
                    // Requires a non-null product PLU; a missing defect name is sent as an empty
                    // string and a null quantity as 0f.
                    Result.success(
                        createWriteOffDocumentPositionUseCase(
                            documentId,
                            currentPosition!!.product.plu!!,
                            currentPosition?.defectName ?: "",
                            null,
                            intent.quantity ?: 0f,
                            intent.expirationDate,
                        )
                    )
                } catch (e: Throwable) {
                    // Logs every failure, including cancellations, before deciding how to wrap it.
                    Logger.e("", e)
                    // ensureActive rethrows when this coroutine is really cancelled, so
                    // cancellation ends the launch instead of becoming a failed Result.
                    if (e is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure(e)
                }.legacyHandleGkError {
                    handleQuantityEdited(intent)
                }
                // On success the saved message is shown whatever the position type.
                if (result.isSuccess) {
                    val createdPosition = result.getOrThrow()
                    val message = getStringBlocking(Res.string.features_write_off__write_off_quantity_saved)
                    showSnackbar(SnackbarProperties(SnackbarProperties.Type.SUCCESS, message = message))
                    // Only black caviar positions get a local copy built from the reply; other
                    // types keep currentPosition unchanged.
                    if (currentPosition is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition) {
                        val position = currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
                        // Stores the new server id and counted quantity, and formats the
                        // expiration date with the dd_MM_yyyy pattern; a null date stays null.
                        currentPosition = position.copy(
                            positionId = createdPosition.positionId,
                            countedQuantity = createdPosition.countedQuantity,
                            expirationDate = intent.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                        )
                    }
                }
            } else {
                // Existing position: update it in place
                val result = try {
                    // positionId is non-null in this branch because the check above sent null ids
                    // to the create path.
                    Result.success(
                        updateWriteOffDocumentPositionUseCase(
                            documentId,
                            currentPosition!!.positionId!!,
                            currentPosition?.defectName ?: "",
                            null,
                            intent.quantity ?: 0f,
                            intent.expirationDate,
                        )
                    )
                } catch (e: Throwable) {
                    Logger.e("", e)
                    if (e is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure(e)
                }
                // Unlike the create path, the update path handles its own failure: it stops
                // loading, sets isError and shows the exception message, or the unknown-error text
                // when the message is null.
                result.exceptionOrNull()?.let { throwable ->
                    updateState { copy(positionData.copy(isLoading = false, isError = true)) }
                    showSnackbar(
                        SnackbarProperties(
                            SnackbarProperties.Type.ERROR,
                            message = throwable.message
                                ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        )
                    )
                }
                // Mirrors the create path but keeps the existing positionId, changing only the
                // quantity and date.
                if (result.isSuccess) {
                    val updatedPosition = result.getOrThrow()
                    val message = getStringBlocking(Res.string.features_write_off__write_off_quantity_saved)
                    showSnackbar(SnackbarProperties(SnackbarProperties.Type.SUCCESS, message = message))
                    if (currentPosition is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition) {
                        val position = currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
                        currentPosition = position.copy(
                            countedQuantity = updatedPosition.countedQuantity,
                            expirationDate = intent.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                        )
                    }
                }
            }
            // Runs after both branches whatever the outcome, so a failed save re-renders the
            // unchanged currentPosition.
            updateState { update(currentPosition!!) }
        }
    }

    /**
     * Asks for confirmation first; Cancel only hides the dialog.
     */
    private fun handleDeleteClick() {
        showDialog(
            BaseScreenComponent.DialogConfig.Empty(
                Icons.EXCLAMATION,
                message = getStringBlocking(Res.string.features_write_off__are_you_sure_want_to_delete_write_off_document_position),
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        getStringBlocking(Res.string.features_write_off__cancel),
                        { hideDialog() },
                        false,
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        getStringBlocking(Res.string.features_write_off__delete),
                        {
                            // Forces a stored positionId. The callback tells the parent to refresh
                            // the flow with updateFlow = true, while hideDialog runs as soon as
                            // deletePosition returns rather than waiting for that callback.
                            deletePosition(currentPosition?.positionId!!) {
                                onResult(WriteOffDocumentPositionScreenResult(updateFlow = true))
                            }
                            hideDialog()
                        },
                    ),
                ),
            )
        )
    }

    private fun handleScanClick() {
        // Hands positionScanData to the scan-add route.
        route(Route.OpenScanAdd(positionScanData))
    }

    private fun handleSaveClick() {
        // Analytics are recorded on every click, even when the position type below does not save
        // anything.
        writeOffPositionComponentAnalytics.onSaveClicked()
        // Only manual-count positions are saved here.
        if (currentPosition is WriteOffDocumentTypedPosition.ManualCountPosition) {
            val quantity = (currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition).quantity
            // A null quantity is sent as 0f; the returned position replaces both currentPosition
            // and the screen state.
            savePosition(quantity ?: 0f) { createdPosition ->
                currentPosition = createdPosition
                updateState { update(createdPosition) }
            }
        }
    }
}
