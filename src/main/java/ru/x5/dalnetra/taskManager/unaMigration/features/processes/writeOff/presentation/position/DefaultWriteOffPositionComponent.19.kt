/*
 * Handles a scanned internal marking code for one write-off position. If the position has no
 * server id yet, it is created with quantity 1; otherwise its counted quantity goes up by one.
 * Both paths call a use case, wrap the outcome in a Result and then toggle the progress or error
 * icon animation flags in state. On success the working position is replaced and a success
 * snackbar shows the new quantity; on failure an indefinite error snackbar offers a retry that
 * reruns the same routine with the same code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>,
    WriteOffPositionComponent {

    /**
     * Working copy of the position being edited; a null positionId means it has not been stored
     * yet. After each successful call it is replaced by the returned position, keeping the product
     * from the previous copy.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    /**
     * Passed as documentId to both the create and update use cases; starts at 0L.
     */
    private var documentId: Long = 0L

    // Creates a position with the scanned internal marking code, or adds one more unit to the current position
    private suspend fun addOrUpdateInternalMarkingPosition(internalMarkingCode: String) {
        // Snapshot used only to choose the branch; both branches read currentPosition again when
        // building the request.
        val oldCurrentPosition = currentPosition

        // A missing position or a position without positionId goes down the create path; otherwise
        // the existing position is updated.
        if (oldCurrentPosition?.positionId == null) {
            val addedPosition = try {
                Result.success(
                    createWriteOffDocumentPositionUseCase.invoke(
                        documentId = documentId,
                        plu = currentPosition!!.product.plu!!,
                        defectName = currentPosition?.defectName ?: "",
                        countedQuantity = 1f,
                        productShelfLife = currentPosition?.productShelfLife?.takeIf { it.isNotEmpty() }?.let {
                            // An empty or missing shelf-life string sends null; otherwise the
                            // string is parsed with the yyyy_MM_dd_hh_mm format and only its date
                            // part is sent.
                            LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date
                        },
                        internalMarkingCode = internalMarkingCode
                    )
                )
            } catch (e: Throwable) {
                // Every Throwable is caught and turned into a failure Result, so both branches end
                // in a Result.
                Logger.e("", e)
                if (e is CancellationException) {
                    // ensureActive throws if this coroutine has itself been cancelled, so a
                    // cancellation of this coroutine propagates instead of becoming a failure
                    // Result.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // The create outcome goes through legacyHandleGkError, tagged with the class name; its
            // lambda builds the error UI from errorResult, and the chain continues with onSuccess.
            legacyHandleGkError(addedPosition, this::class.simpleName.orEmpty()) { errorResult ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            startProgressIconAnimation = false,
                            startErrorIconAnimation = true,
                        )
                    )
                }
                // The error snackbar stays until dismissed. Retry launches a new coroutine with
                // the same marking code and then hides the snackbar. currentPosition is not
                // changed on failure, so the retry takes the same branch.
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = errorResult.errorMessage ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                buttonText = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    launch {
                                        addOrUpdateInternalMarkingPosition(internalMarkingCode)
                                    }
                                    hideSnackbar()
                                },
                            )
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite,
                )
            }.onSuccess {
                // On success, the progress icon animation starts and the error animation is
                // cleared.
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            startProgressIconAnimation = true,
                            startErrorIconAnimation = false,
                        )
                    )
                }
                // The returned position is combined with the product from the previous copy. This
                // must happen before the snackbar, because the message reads the new
                // countedQuantity and unit.
                currentPosition = it.copyProduct(currentPosition!!.product)
                // The message uses the server's countedQuantity, with fallbacks of 1 and
                // ProductUnit.ST if the position or its product unit is missing.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        message = addedQuantity(
                            quantity = currentPosition?.countedQuantity ?: 1f,
                            unit = currentPosition?.product?.unit ?: ProductUnit.ST,
                        )
                    )
                )
            }
        } else {
            // The update path sends the current count plus one, so 3 becomes 4, and a missing
            // count becomes 1. Shelf life is sent as null here.
            val updatedPositionResult = try {
                Result.success(
                    updateWriteOffDocumentPositionUseCase.invoke(
                        documentId = documentId,
                        positionId = currentPosition!!.positionId!!,
                        defectName = currentPosition?.defectName ?: "",
                        countedQuantity = (currentPosition?.countedQuantity ?: 0f) + 1f,
                        internalMarkingCode = internalMarkingCode,
                        productShelfLife = null,
                    )
                )
            } catch (e: Throwable) {
                // Same catch rule as the create path: a cancellation of this coroutine is
                // rethrown, and any other Throwable becomes a failure Result.
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // Unlike the create path, failures here are shown directly, using the Throwable's
            // message or the unknown-error string.
            updatedPositionResult.onFailure { e ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            startProgressIconAnimation = false,
                            startErrorIconAnimation = true,
                        )
                    )
                }
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = e.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                buttonText = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    launch {
                                        // The retry re-reads currentPosition, which is unchanged
                                        // after a failure, so the increment starts from the same
                                        // base and does not add twice.
                                        addOrUpdateInternalMarkingPosition(internalMarkingCode)
                                    }
                                    hideSnackbar()
                                },
                            )
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite,
                )
            }.onSuccess { modifiedPosition ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            startProgressIconAnimation = true,
                            startErrorIconAnimation = false,
                        )
                    )
                }
                // The product is carried over as in the create path, before the snackbar reads the
                // updated quantity and unit.
                currentPosition = modifiedPosition.copyProduct(currentPosition!!.product)
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        message = addedQuantity(
                            quantity = currentPosition?.countedQuantity ?: 1f,
                            unit = currentPosition?.product?.unit ?: ProductUnit.ST,
                        ),
                    ),
                )
            }
        }
    }
}
