/*
 * Adds or updates a ready-food write-off position for a scanned code and shelf-life date. The
 * component keeps a document id and the current position as private state. It creates a position
 * when the current one has no position id and updates it otherwise. Failures are logged and shown
 * in an error snackbar, and a success replaces the held position.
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
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent(
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {
    /**
     * Document id passed to both the create and the update use case.
     */
    private var documentId: Long = 0
    /**
     * Position being edited; a null position id on it means it has not been saved yet.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    suspend fun addOrUpdateReadyFoodPosition(cis: String, shelfLife: LocalDate) {
        // A null current position also takes this branch, and then the `!!` in the arguments
        // throws inside runCatching, so it ends up in the failure handlers.
        if (currentPosition?.positionId == null) {
            runCatching {
                getCreateWriteOffDocumentPositionUseCase().invoke(
                    documentId,
                    currentPosition!!.product.plu!!,
                    currentPosition?.defectName ?: "",
                    cis,
                    1.0F,
                    shelfLife
                )
            }.onFailure {
                // Logs every failure, cancellation included, before the cancellation check.
                Logger.e("", it)
                // Rethrows if the surrounding coroutine has been cancelled
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure { cause ->
                updateState { it.copy(it.positionData.copy(isLoading = false, isTnvedSelectEnabled = true)) }
                // Indefinite error snackbar with a retry button, so the message stays until the
                // user acts.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = cause.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(getStringBlocking(Res.string.features_write_off__try_again)) {
                                // Retries with the same code and date, relaunching the whole
                                // method so it picks the branch again from the current position.
                                launch { addOrUpdateReadyFoodPosition(cis, shelfLife) }
                                hideSnackbar()
                            }
                        )
                    ),
                    SnackbarDuration.Indefinite
                )
            }
        } else {
            runCatching {
                // The quantity sent is one more than the counted quantity, with null counted as
                // zero: 2.0 becomes 3.0, and null becomes 1.0.
                getUpdateWriteOffDocumentPositionUseCase().invoke(
                    documentId,
                    currentPosition!!.positionId!!,
                    currentPosition?.defectName ?: "",
                    cis,
                    1.0F + (currentPosition!!.countedQuantity ?: 0.0F),
                    shelfLife
                )
            }.onFailure {
                Logger.e("", it)
                // Rethrows if the surrounding coroutine has been cancelled
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure { cause ->
                updateState { it.copy(it.positionData.copy(isLoading = false, isTnvedSelectEnabled = true)) }
                // Unlike the create failure, this snackbar has no retry button and uses the
                // default duration.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = cause.message ?: getStringBlocking(Res.string.features_write_off__unknown_error)
                    )
                )
            }
        }.onSuccess {
            // Stores the returned position, passing in the product already held on the current
            // position.
            currentPosition = it.copyProduct(currentPosition!!.product)
        }
    }
}
