package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_position_markable_lable_hint
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_clean_message_confirm
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult

class DefaultExternalIncomingsPositionsComponent :

    MgkDefaultBaseScreenComponent<ExternalIncomingsPositionsComponent.Intent, ExternalIncomingsPositionsComponent.State, ExternalIncomingsPositionsComponent.Effect, ExternalIncomingsPositionsComponent.Route>(),
    ExternalIncomingsPositionsComponent {

    private suspend fun handleEVSDChanged(intent: ExternalIncomingsPositionsComponent.Intent.EVSDChanged) {
        showLoading()
        runCatching {
            // The result is set before binding is attempted, so it stays in the state even if the
            // bind call below fails.
            updateState {
                it.copy(
                    searchEvsdResult = SearchEvsdResult(
                        intent.receiptId,
                        intent.positionId,
                        intent.certificates
                    )
                )
            }
            // Only certificate ids are sent. The empty list passed alongside means nothing is
            // unbound in this call.
            val certificatesToUpdate = intent.certificates.map { it.id }
            boundVeterinaryCertificatesUseCase(
                intent.receiptId,
                intent.positionId,
                certificatesToUpdate,
                emptyList(),
                intent.forceBindEvsd
            )
            // and reload position
            loadPositionInternal()
        }.onFailure { t ->
            Logger.e("", t)
            // Rethrow only when the coroutine itself has been cancelled
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            // CancellationException is an Exception, so one that did not come from cancelling this
            // coroutine is reported here like any other failure.
            if (t is Exception) onException(t)
        }
        // Reached after success or a reported failure. When the coroutine is cancelled,
        // ensureActive throws first and this line is skipped.
        hideLoading()
    }


    private fun handleNullifyMarkablePositions(listForClear: List<IncomingsPalletPosition>) {
        // getString is a suspend call, so the dialog texts are resolved inside a coroutine.
        launch {

            val acceptText = getString(Res.string.receipt_positions_clean_message_confirm)
            val cancelText = getString(Res.string.txt_cancel)
            showConfirmationDialog(
                title = acceptText,
                negativeButtonText = cancelText,
                onConfirm = {
                    handleNullifyMarkablePositionsConfirm(
                        listForClear
                    )
                })

        }
    }


    /**
     * Runs only from the dialog's confirm callback.
     */
    private fun handleNullifyMarkablePositionsConfirm(listForClear: List<IncomingsPalletPosition>) {
        launch {
            showLoading()
            runCatching {
                nullifyMarkablePositionsInternal(listForClear)
                // Reload after clearing so the shown positions match what was nullified.
                loadPositionInternal()
            }.onFailure { t ->
                Logger.e("", t)
                // Rethrow only when the coroutine itself has been cancelled
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                if (t is Exception) onException(t)
            }
            hideLoading()
        }
    }

    private fun handleShowMarkableLabelHint() {
        launch {
            val message = getString(Res.string.receipt_position_markable_lable_hint)
            showInfoSnackbar(message)
        }
    }

}
