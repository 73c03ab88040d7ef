/*
 * Lets the user remove excise stamps from an alcohol position on a receipt, and also handles
 * nullifying markable positions and opening the EVSD search. A delete request first shows a
 * confirmation dialog with two actions. The main action clears every stamp of the position through
 * a use case, reloads the positions and shows a snackbar. The extra action opens a bottom sheet
 * for removing a single stamp. Every path reads the current receipt from state.value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_marks_deleted
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_stamp_delete_dialog_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_stamp_delete_dialog_one
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_stamp_delete_dialog_title
import brilerel.features.incomings.presentation.generated.resources.txt_attention

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State

/**
 * Starts from a default State(), so the receipt and positions are read from whatever the state
 * holds at the moment each handler runs.
 */
class DefaultExternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
) : ExternalIncomingsPositionsComponent,
    MgkDefaultBaseScreenComponent<
            Intent,
            State,
            Effect,
            Route,
            >(componentContext, State()) {

    /**
     * The four strings are loaded inside a coroutine because getString suspends. The dialog is
     * shown only after all of them have resolved.
     */
    private fun handleDeleteExcisableAlcoholPosition(item: CheckableIncomingsPalletPosition) {
        launch {
            val title = getString(Res.string.txt_attention)
            val message =
                getString(Res.string.receipt_positions_stamp_delete_dialog_title)

            val confirmText =
                getString(Res.string.receipt_positions_stamp_delete_dialog_all)
            val extraText =
                getString(Res.string.receipt_positions_stamp_delete_dialog_one)

            // The confirm button clears all stamps of the position. The extra button, enabled by
            // showExtraButton, opens the single-stamp sheet instead.
            showConfirmationDialog(
                message = message,
                title = title,
                confirmText = confirmText,
                extraText = extraText,
                showExtraButton = true,
                onConfirm = {
                    handleClearPositionsExiceStamps(item.position)
                },
                onExtra = {
                    handleClearPositionsOneExiceStamp(item.position)
                }
            )
        }
    }

    private fun handleClearPositionsExiceStamps(position: IncomingsPalletPosition) {
        launch {
            showLoading()
            val result = try {
                // Both the receipt id and the position id are passed to the use case. The
                // positions are reloaded only if this call returns without throwing.
                getClearPositionExciseAlcoholStampsUseCase()(state.value.receipt.id, position.id)
                loadPositionInternal()

                // A count of 1 selects the singular form of the marks-deleted plural for the
                // snackbar.
                val plurals =
                    getPluralString(
                        Res.plurals.receipt_positions_marks_deleted,
                        1
                    )

                showInfoSnackbar(plurals)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow only if the coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only when this coroutine is itself cancelled. In that
                    // case the lines below, including hideLoading, do not run. A cancellation that
                    // comes from inside the call is instead kept as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            // Only Exception subclasses reach onException. Other Throwables, such as Errors, are
            // just logged above.
            result.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            // Runs after both success and handled failure, so the loading indicator is closed
            // either way.
            hideLoading()
        }
    }

    private fun handleClearPositionsOneExiceStamp(position: IncomingsPalletPosition) {
        // The sheet config carries a snapshot of the receipt as it is now, plus the chosen
        // position.
        bottomSheetHost.show(ExternalIncomingsPositionsBSHostComponent.SheetConfig.OneStampClear(
            receipt = this@DefaultExternalIncomingsPositionsComponent.state.value.receipt,
            position = position,
        ))
    }

    private fun handleNullifyMarkablePositions() {
        // For example, if two of three positions answer true to isMarkableNullify, a list of two
        // positions is passed on. An empty list is passed on as well.
        val positionsToClear = state.value.positions
            .filter { it.position.isMarkableNullify() }
            .map { it.position }
        handleNullifyMarkablePositions(positionsToClear)
    }

    private fun handleSearchEvsdClick(position: IncomingsPalletPosition) {
        // The route carries the receipt id together with the whole position object, not only its
        // id.
        route(Route.OpenSearchEvsd(state.value.receipt.id, position))
    }
}
