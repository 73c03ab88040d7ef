/*
 * Clears the marking data of pallet positions on an incoming receipt and reports the outcome, and
 * also handles scanner routing and the veterinary-certificate and EVSD hint snackbars. Clearing
 * runs one position at a time through nullifyMarkablePositionUseCase inside a wrapper that logs
 * failures and passes them to onException. Positions that cannot be cleared are listed by PLU, in
 * an error dialog when none can be cleared, or in a snackbar before the rest are cleared. Hints
 * and messages are loaded as string resources inside launched coroutines, because getString and
 * getPluralString suspend.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_evsd_return_hint
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_cannot_be_cleared_error
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_marks_deleted
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getHint
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State

// This part of DefaultExternalIncomingsPositionsComponent handles clearing markable pallet positions,
// showing the results and messages, and related hints and scanner routing.
// Members used here but declared in other parts:
//   private val nullifyMarkablePositionUseCase: NullifyMarkablePositionUseCase
//   private fun handleNullifyMarkablePositions()
//   private fun handleNullifyMarkablePositions(positionsToClear: List<IncomingsPalletPosition>)
@Suppress("TooManyFunctions")
internal class DefaultExternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
    initialState: State,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    initialState, componentContext
), ExternalIncomingsPositionsComponent {

    /**
     * Every Throwable is logged. A CancellationException is rethrown by ensureActive only if this
     * coroutine is really cancelled; otherwise it counts as an ordinary Exception and reaches
     * onException. A Throwable that is not an Exception is only logged.
     */
    private suspend fun nullifyMarkablePositionsSafely(listForClear: List<IncomingsPalletPosition>) {
        try {
            nullifyMarkablePositionsInternal(listForClear)
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            if (e is Exception) {
                onException(e)
            }
        }
    }

    /**
     * The receipt id is read once before the loop. Positions are cleared one by one in list order,
     * so a failure stops the remaining ones and skips the snackbar, while earlier positions stay
     * cleared. The plural form follows the list size, so 3 positions give the form for 3.
     */
    private suspend fun nullifyMarkablePositionsInternal(listForClear: List<IncomingsPalletPosition>) {
        val receiptId = state.value.receipt.id
        listForClear.forEach { position ->
            nullifyMarkablePositionUseCase(receiptId, position.id)
        }
        val resultMessage = getPluralString(
            Res.plurals.receipt_positions_marks_deleted, listForClear.size
        )
        showInfoSnackbar(resultMessage)
    }

    private fun handleAllPositionsAreNonNullify(positionsToClear: List<IncomingsPalletPosition>) {
        launch {
            // PLUs are joined with ", ", so PLUs 101 and 202 become "101, 202" in the message.
            val resultMessage = getString(
                Res.string.receipt_positions_cannot_be_cleared_error,
                positionsToClear.joinToString(", ") { it.plu }
            )
            showErrorDialog(resultMessage, true)
        }
    }

    private fun handleExclusionRequiredForNullify(
        positionsToClear: List<IncomingsPalletPosition>,
        positionsToExclude: List<IncomingsPalletPosition>,
    ) {
        launch {
            val resultMessage = getString(
                Res.string.receipt_positions_cannot_be_cleared_error,
                positionsToExclude.joinToString(", ") { it.plu }
            )
            // The snackbar is shown before clearing starts in the same coroutine, so the user sees
            // the excluded PLUs first.
            showInfoSnackbar(resultMessage)
            nullifyMarkablePositionsSafely(positionsToClear)
        }
    }

    private fun handleStartScan() {
        route(Route.ShowScanner)
    }

    private fun handleShowVeterinaryCertificateHint() {
        // With no veterinary certificates the method returns without launching a coroutine or
        // showing anything.
        val vetCert = state.value.receipt.veterinaryCertificates ?: return
        launch {
            val hint = vetCert.getHint()
            showInfoSnackbar(hint)
        }
    }

    private fun handleShowEvsdHint() {
        launch {
            val hint = getString(Res.string.incomings_evsd_return_hint)
            showInfoSnackbar(hint)
        }
    }

    private fun handleDeleteMarkablePosition(item: CheckableIncomingsPalletPosition) {
        // A single item is wrapped in a one-element list and sent through the same list-based flow
        // as a bulk clear.
        handleNullifyMarkablePositions(listOf(item.position))
    }
}
