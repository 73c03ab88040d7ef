/*
 * Asks the user to confirm deleting reclamation pallet positions and, once they agree, runs the
 * deletion behind a loading indicator. handleDeletePositions records an analytics event, builds
 * the dialog text and shows a dialog whose yes callback starts a coroutine. That coroutine resets
 * the selection and then calls executeDeletePositions. executeDeletePositions reads the
 * reclamation and pallet ids from the current state, calls the delete use case, refreshes the
 * positions and sends any failure to logging and onException.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_position_confirmation
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_positions
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_delete
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition

// Default component for the reclamation quantity positions screen. Deleting positions:
// the confirmation dialog, the delete request with its loading state, and error logging.
class DefaultReclamationQuantityPositionsComponent(
    private val logger: Logger
) : MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route>(),
    ReclamationQuantityPositionsComponent {

    private suspend fun handleDeletePositions(positions: List<ReclamationPalletPosition>) {
        getAnalytics().deletePositions()
        // The analytics event is sent even for an empty list, but an empty list shows no dialog.
        if (positions.isEmpty()) return

        // With three positions the plural resource gets 3 both as the quantity and as its format
        // argument; with one position the text names that position's article instead.
        val message = if (positions.size > 1) {
            getPluralString(Res.plurals.reclamation_delete_positions, positions.size, positions.size)
        } else {
            getString(Res.string.reclamation_delete_position_confirmation, positions[0].article)
        }

        showConfirmationDialog(
            text = message,
            positiveAnswerText = getString(Res.string.txt_delete),
            negativeAnswerText = getString(Res.string.txt_cancel),
            yesCallback = { onYesDeletePositions(positions) }
        )
    }

    private fun onYesDeletePositions(positions: List<ReclamationPalletPosition>) {
        // The dialog callback is not a suspend function, so the reset and the delete run in a
        // coroutine started here.
        launch {
            resetSelectionState()
            executeDeletePositions(positions)
        }
    }

    private suspend fun executeDeletePositions(positions: List<ReclamationPalletPosition>) {
        showLoading()
        // error is null after a successful delete and refresh, and otherwise holds the caught
        // throwable.
        val error = try {
            val reclamationId = state.value.reclamation.id
            val palletId = state.value.pallet.id
            getDeleteReclamationPositionsUseCase().invoke(reclamationId, palletId, positions)

            // The refresh runs only if the use case returned without throwing.
            refreshPositionsInternal()
            null
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrow if the coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled; a
                // CancellationException from any other source is kept and handled as an ordinary
                // error.
                coroutineContext.ensureActive()
            }
            t
        }
        // Every caught throwable is logged, but only Exception subtypes are passed to onException.
        if (error != null) {
            logger.e("handleDeletePositions error", error)
            (error as? Exception)?.let { onException(it) }
        }
        // Runs after a success and after a handled error; a rethrown cancellation leaves the
        // method before this line.
        hideLoading()
    }
}
