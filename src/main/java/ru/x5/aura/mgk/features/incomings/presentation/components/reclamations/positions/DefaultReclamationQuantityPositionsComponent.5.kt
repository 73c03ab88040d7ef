/*
 * Drives a reclamation pallet's quantity-positions screen, where each delete action first records
 * an analytics event and then asks for confirmation in a dialog. For positions without
 * discrepancy, confirming launches a coroutine that shows loading, calls the delete use case with
 * the reclamation and pallet ids from the current state, shows the returned message and refreshes
 * the positions. Deleting all stamps from one position passes that position into its confirmation
 * handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_all_stamps_confirm
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_remove_without_discrepancy_confirm_text
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_delete
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import kotlin.coroutines.cancellation.CancellationException

class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
) : MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route>(
    componentContext = componentContext,
    initialState = ReclamationQuantityPositionsComponent.State(),
), ReclamationQuantityPositionsComponent {

    private val logger = Logger.withTag("ReclamationQuantityPositionsComponent")


    /**
     * The three texts are resolved from string resources before the dialog opens, so this function
     * must run in a coroutine.
     */
    private suspend fun handleDeletePositionsWithoutDiscrepancy() {
        analytics.deleteWithoutDiscrepancy()
        showConfirmationDialog(
            title = getString(Res.string.reclamation_pallet_position_remove_without_discrepancy_confirm_text),
            positiveBtnText = getString(Res.string.txt_delete),
            negativeBtnText = getString(Res.string.txt_cancel),
            onYesHandle = { onYesDeletePositionsWithoutDiscrepancy() }
        )
    }

    /**
     * Starts a coroutine so the suspending delete can run from the confirmation handler.
     */
    private fun onYesDeletePositionsWithoutDiscrepancy() {
        launch {
            executeDeletePositionsWithoutDiscrepancy()
        }
    }

    private suspend fun executeDeletePositionsWithoutDiscrepancy() {
        showLoading()
        runCatching {
            // The ids are read when the deletion runs, not when the dialog was shown.
            val reclamationId = state.value.reclamation.id
            val palletId = state.value.pallet.id

            val resultMessage = deleteReclamationPositionsWithoutDiscrepancyUseCase(reclamationId, palletId)

            // This returns at once, because the dialog is shown in its own coroutine, so the
            // refresh below starts without waiting for it.
            showInfoDialogAfterDeletePositionsWithoutDiscrepancy(resultMessage)

            refreshPositionsInternal()
        }.onFailure { error ->
            Logger.e("", error)
            // Rethrows if the coroutine itself has been cancelled
            when (error) {
                is CancellationException -> currentCoroutineContext().ensureActive()
                else -> {}
            }
        }.onFailure { error ->
            logger.e("executeDeletePositionsWithoutDiscrepancy error", error)
            // A CancellationException raised while the coroutine is still active also reaches
            // onException here, since it is an Exception. Throwables that are not Exceptions are
            // only logged.
            when (error) {
                is Exception -> {
                    onException(error)
                }

                else -> {}
            }
        }
        // Runs after success or a handled failure. It is skipped when ensureActive throws because
        // the coroutine was cancelled.
        hideLoading()
    }

    private fun showInfoDialogAfterDeletePositionsWithoutDiscrepancy(resultMessage: String) {
        launch {
            showInfoDialog(resultMessage)
        }
    }

    // ==================== Delete All Stamps ====================

    private suspend fun handleDeleteAllStampsFromPosition(position: ReclamationPalletPosition) {
        // Unlike the dialog above, this one passes no button texts.
        analytics.deleteAllStamps()
        showConfirmationDialog(
            title = getString(Res.string.reclamation_delete_all_stamps_confirm),
            onYesHandle = { onYesDeleteAllStampsFromPosition(position) }
        )
    }

}
