/*
 * Drives a write-off position screen. It keeps the position being edited, its document id and an
 * expiration-date flag as mutable state, and turns clicks into backend updates, navigation or
 * dialogs. The sum action launches a coroutine that sets the loading and error flags in the screen
 * state, sends the combined quantity through the update use case, stores the returned position and
 * reports its id through onResult. A failure shows an error snackbar whose retry button runs the
 * same sum again. The correction action asks for confirmation in a dialog before
 * correctionQuantity runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_anyway
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_quantity_value_will_be_replaced
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult

/**
 * Results leave this screen only through onResult, which is called once for each successful sum
 * with the updated position's id.
 */
class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
) : DefaultBaseScreenComponent<
        WriteOffPositionComponent.Intent,
        WriteOffPositionComponent.State,
        WriteOffPositionComponent.Effect,
        WriteOffPositionComponent.Route>(componentContext),
    WriteOffPositionComponent {

    /**
     * Null until it is set elsewhere. The handlers below cast or dereference it without a null
     * check, so each one needs it set before it is called.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    /**
     * Stays 0 until it is assigned. It is passed unchanged as the document of the update call.
     */
    private var documentId: Long = 0L
    /**
     * When true, the sum update also sends the product's parsed shelf-life date. Otherwise that
     * argument is null.
     */
    private var isExpirationDateTask: Boolean = false

    private fun handleSumClick() {
        // The cast throws ClassCastException unless the current position is a manual-count
        // position.
        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
        sumQuantity(position)
    }

    private fun sumQuantity(position: WriteOffDocumentTypedPosition.ManualCountPosition) {
        launch {
            // Clearing isSumError here removes an earlier error state when a retry starts a new
            // request.
            updateState { copy(positionData = positionData.copy(isSumLoading = true, isSumError = false)) }
            runCatching {
                val shelfLife = when (isExpirationDateTask) {
                    // The shelf life is held as text and parsed with the ISO date format. A null
                    // string stays null.
                    true -> position.productShelfLife?.let { LocalDate.Formats.ISO.parse(it) }
                    else -> null
                }
                val updatedPosition = updateWriteOffDocumentPositionUseCase(
                    documentId = documentId,
                    positionId = position.positionId!!,
                    defectInvariantId = position.defectName ?: "",
                    incomingDate = null,
                    countedQuantity = ((position.countedQuantity ?: 0f) + (position.quantity ?: 0f)).round(3)!!,
                    productShelfLife = shelfLife,
                )
                // The product of the previous position is copied onto the returned one, so later
                // handlers such as the movements route still find product details.
                currentPosition = updatedPosition.copyProduct(currentPosition?.product!!)
            }.onFailure { throwable ->
                Logger.e(messageString = "", throwable = throwable)
                // A cancelled coroutine must stop here instead of showing an error
                if (throwable is CancellationException) {
                    // ensureActive rethrows when the job has been cancelled, so the error state
                    // and snackbar below are skipped.
                    coroutineContext.ensureActive()
                }
                updateState { copy(positionData = positionData.copy(isSumLoading = false, isSumError = true)) }
                // An indefinite snackbar stays until the user acts. Its retry passes the same
                // captured position to sumQuantity, so the sum is computed again from that
                // position's values rather than the updated one.
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = throwable.message
                            ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        actionButtons = listOf(
                            SnackbarProperties.Button(
                                title = getStringBlocking(str = Res.string.features_write_off__try_again),
                                action = {
                                    sumQuantity(position)
                                    hideSnackbar()
                                }
                            )
                        )
                    ),
                    duration = SnackbarDuration.Indefinite,
                )
            }.onSuccess {
                // Reads the position stored inside runCatching, so the reported id is the one
                // returned by the update.
                val resultId = currentPosition!!.positionId
                onResult(
                    WriteOffDocumentPositionScreenResult(resultId)
                )
            }
        }
    }

    private fun handleMovementsClick() {
        // Needs a current position whose product has a PLU. The non-null assertion throws
        // otherwise.
        val plu = currentPosition?.product?.plu!!
        route(WriteOffPositionComponent.Route.Movements(plu = plu))
    }

    private fun handleCorrectionClick() {
        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
        // The dialog shows the entered quantity (0 if null) in the product's unit, which defaults
        // to ST. Cancel only hides the dialog, while the add-anyway button runs correctionQuantity
        // and then hides it.
        showDialog(
            BaseScreenComponent.DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = getStringBlocking(str = Res.string.features_write_off__write_off_quantity_value_will_be_replaced),
                description = getNewValueMessage(position.quantity ?: 0f, currentPosition?.product?.unit ?: ProductUnit.ST),
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        title = getStringBlocking(str = Res.string.features_write_off__cancel),
                        action = { hideDialog() },
                        enabled = true,
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        title = getStringBlocking(str = Res.string.features_write_off__add_anyway),
                        action = {
                            correctionQuantity(position)
                            hideDialog()
                        }
                    )
                )
            )
        )
    }

}
