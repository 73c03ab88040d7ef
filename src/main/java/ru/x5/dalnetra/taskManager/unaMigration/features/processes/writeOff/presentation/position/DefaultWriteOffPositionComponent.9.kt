/*
 * Builds a screen component that saves one write-off document position and shows failures in an
 * error snackbar with a retry button. The screen's starting state comes from the view data it
 * receives. Saving runs in a coroutine that calls the injected use case with the held document id
 * and position, then marks the pending and error flags in state. On success the created position
 * goes to a caller-supplied callback. handleSaveClickResult forwards the created position's id to
 * the parent through onResult.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData

internal class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    writeOffPositionData: WriteOffPositionData.View,
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    componentContext = componentContext,
    initialState = writeOffPositionData.convertToState(),
), WriteOffPositionComponent {

    /**
     * Resolved lazily from the component's dependency container on first access.
     */
    private val createWriteOffDocumentPositionUseCase: CreateWriteOffDocumentPositionUseCase by di.instance()

    /**
     * Source of the product PLU, defect name and shelf-life string sent when saving; nothing in
     * this class assigns it.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null

    private var documentId: Long = 0L

    /**
     * The retry button calls this method again with the same quantity and callback, so each retry
     * starts a new coroutine.
     */
    private fun savePosition(
        quantity: Float,
        afterSaving: (WriteOffDocumentTypedPosition) -> Unit
    ) {
        launch {
            // Sets the pending flag and clears any earlier error before the call. The success
            // branch below does not reset savePending; it only hands the position to afterSaving.
            updateState { it.copy(it.positionData.copy(savePending = true, error = false)) }
            // Any throwable becomes a failed Result, including a NullPointerException from the !!
            // on a missing PLU, so it takes the snackbar path below.
            val createdPosition = try {
                Result.success(
                    createWriteOffDocumentPositionUseCase(
                        documentId = documentId,
                        plu = this@DefaultWriteOffPositionComponent.currentPosition?.product?.plu!!,
                        defectId = this@DefaultWriteOffPositionComponent.currentPosition?.defectName ?: "",
                        additionalMessage = null,
                        quantity = quantity,
                        productionDate = this@DefaultWriteOffPositionComponent.currentPosition?.productShelfLife?.let {
                            // A shelf-life string that fails to parse becomes a null production
                            // date rather than failing the save.
                            runCatching { LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date }.getOrNull()
                        },
                    )
                )
            } catch (e: Throwable) {
                // Log the failure; a cancelled coroutine must not swallow its cancellation
                Logger.e("", e)
                if (e is CancellationException) {
                    // ensureActive rethrows only if this coroutine's own job is cancelled;
                    // otherwise the exception falls through and is treated as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            createdPosition.onFailure { error ->
                updateState { it.copy(it.positionData.copy(savePending = false, error = true)) }
                // Uses the exception message, or a localized unknown-error text if it is null. The
                // indefinite duration keeps the snackbar up until the user taps retry, which
                // relaunches the save and then hides it.
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = error.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                action = {
                                    savePosition(quantity, afterSaving)
                                    hideSnackbar()
                                }
                            )
                        )
                    ),
                    SnackbarDuration.Indefinite
                )
            }.onSuccess {
                afterSaving(it)
            }
        }
    }

    /**
     * Requires the created position to carry an id; a null positionId throws here before onResult
     * is called.
     */
    private fun handleSaveClickResult(createdPosition: WriteOffDocumentTypedPosition) {
        onResult(
            WriteOffDocumentPositionScreenResult(
                writeOffDocumentPositionId = createdPosition.positionId!!
            )
        )
    }

}
