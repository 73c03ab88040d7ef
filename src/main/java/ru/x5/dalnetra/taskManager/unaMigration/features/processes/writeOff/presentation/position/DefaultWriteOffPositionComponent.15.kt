/*
 * Edits one write-off document position and saves its corrected quantity. It keeps the position
 * under edit in currentPosition. Quantity changes update that object in place and rebuild screen
 * state from it. Entered dates replace an external-marking position with a dated copy and then run
 * a pending callback. Saving a manual-count position locks the correction control, calls the
 * update use case, and then either reports the new position id through onResult or unlocks the
 * control and shows a retry snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import java.util.concurrent.CancellationException

class DefaultWriteOffPositionComponent(
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
) :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {

    /**
     * Position being edited. handleQuantityChange and correctionQuantity both dereference it with
     * !!, so they expect a position to be held.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    /**
     * Sent to the use case as handlingUnitTaskId. It stays 0 unless assigned.
     */
    private var documentId: Long = 0
    private val updateWriteOffDocumentPositionUseCase by inject<UpdateWriteOffDocumentPositionUseCase>()
    private var isUserQuantityInput: Boolean = false
    /**
     * When false, a correction sends no shelf life even if the position carries one.
     */
    private var isExpirationDateTask: Boolean = false

    // Колбек, вызываемый после ввода дат
    private var afterEnterDates: (suspend () -> Unit)? = null

    private fun correctionQuantity(
        position: WriteOffDocumentTypedPosition.ManualCountPosition
    ) {
        launch {
            // Locking the control and clearing the previous failure flag before the request keeps
            // a second save from starting while this one runs.
            updateState { prevState ->
                prevState.copy(
                    positionData = prevState.positionData.copy(
                        correctQuantityDisabled = true,
                        isCorrectionFailed = false
                    ),
                )
            }

            val correctionQuantityResult = runCatching {
                // The shelf life is parsed as an ISO date. A string in another format throws
                // inside runCatching and takes the failure path below.
                val productShelfLife = if (isExpirationDateTask) {
                    position.productShelfLife?.let(LocalDate.Formats.ISO::parse)
                } else {
                    null
                }

                // A missing positionId also throws here and counts as a failure. A null quantity
                // is sent as 0. The returned position takes the product of the previously held
                // position, so product data survives the update.
                currentPosition = updateWriteOffDocumentPositionUseCase(
                    handlingUnitTaskId = documentId,
                    documentPositionId = position.positionId!!,
                    defectType = position.defectName.orEmpty(),
                    reasonId = null,
                    quantity = position.quantity ?: 0f,
                    productShelfLife = productShelfLife
                ).copyProduct(currentPosition!!.product)
            }.onFailure {
                Logger.e("", it)
                // On the JVM, coroutine cancellation is this exception type, and runCatching would
                // otherwise swallow it. ensureActive rethrows only if this coroutine was actually
                // cancelled; otherwise the error is handled as an ordinary failure.
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }

            // Unlocks the control and marks the correction as failed, so the screen can show the
            // error state.
            if (correctionQuantityResult.isFailure) {
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            correctQuantityDisabled = false,
                            isCorrectionFailed = true
                        ),
                    )
                }

                val exception = correctionQuantityResult.exceptionOrNull()
                // Shows the exception message, or a generic text when there is none. The snackbar
                // stays until the user acts on it.
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        text = exception?.message
                            ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again)
                            ) {
                                // The retry launches a new coroutine for the same position, so
                                // hideSnackbar runs right away rather than after the request
                                // finishes.
                                correctionQuantity(position)
                                hideSnackbar()
                            }
                        )
                    ),
                    duration = SnackbarDuration.Indefinite
                )
            }

            // Reports the id of the position returned by the use case, not of the position passed
            // in.
            if (!correctionQuantityResult.isFailure) {
                onResult(
                    WriteOffDocumentPositionScreenResult(
                        updatedPositionId = currentPosition!!.positionId
                    )
                )
            }
        }
    }

    /**
     * A null quantity is stored as is. For other position types nothing is assigned, but the flag
     * is still set and the state is still rebuilt.
     */
    private fun handleQuantityChange(quantity: Float?) {
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> position.quantity = quantity
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.currentQuantity =
                quantity

            else -> {}
        }

        isUserQuantityInput = true

        updateState { prevState -> prevState.update(currentPosition!!) }
    }

    /**
     * Applies only to external-marking positions. If either date is null, nothing changes.
     */
    private fun handleEnteredDates(intent: WriteOffPositionComponent.Intent.EnteredDates) {
        val position = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition
            ?: return

        if (intent.expirationDate != null && intent.productionDate != null) {
            // Both dates are stored as text formatted with dd_MM_yyyy. Screen state is not rebuilt
            // here.
            currentPosition = position.copy(
                productShelfLife = LocalDateTimeFormat.dd_MM_yyyy.format(intent.expirationDate),
                productionDate = LocalDateTimeFormat.dd_MM_yyyy.format(intent.productionDate),
            )

            // The callback runs in its own coroutine. When none is set, nothing happens.
            launch {
                afterEnterDates?.invoke()
            }
        }
    }
}
