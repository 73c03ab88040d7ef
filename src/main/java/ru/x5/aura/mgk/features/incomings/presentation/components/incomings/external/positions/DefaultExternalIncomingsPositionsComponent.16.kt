package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_external_confirm_evsd_already_bound
import brilerel.features.incomings.presentation.generated.resources.receipt_external_document_certificates_requested
import brilerel.features.incomings.presentation.generated.resources.txt_attention
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent

class DefaultExternalIncomingsPositionsComponent :
    MgkDefaultBaseScreenComponent<ExternalIncomingsPositionsComponent.Intent, ExternalIncomingsPositionsComponent.State, ExternalIncomingsPositionsComponent.Effect, ExternalIncomingsPositionsComponent.Route>(),
    ExternalIncomingsPositionsComponent {

    private fun showConfirmExternalIncomingsEVSDAlreadyBound(message: String) {
        // getString suspends, so the dialog is built inside a coroutine.
        launch {
            showConfirmationDialog(
                message = getString(Res.string.receipt_external_confirm_evsd_already_bound, message),
                onConfirm = { handleYesApplyWithAttentionConfirmDialog() }
            )
        }
    }

    private fun handleYesApplyWithAttentionConfirmDialog() {
        // Re-posts the stored change with isAttentionConfirmed set; nothing happens if evsdChanged
        // is null.
        state.value.evsdChanged?.let {
            postIntent(
                ExternalIncomingsPositionsComponent.Intent.EVSDChanged(
                    receiptId = it.receiptId,
                    positionId = it.positionId,
                    evsdIds = it.certificates,
                    isAttentionConfirmed = true
                )
            )
        }
    }

    private suspend fun handleRequestVeterinaryCertificates() {
        showLoading()
        // Only Exception subtypes reach onException; other Throwables are only logged.
        runCatching {
            requestVeterinaryCertificatesUseCase(state.value.receipt.id)
            // Called inside runCatching, so a failure while showing the success dialog takes the
            // same failure path.
            handleRequestVeterinaryCertificatesSuccess()
        }.onFailure {
            Logger.e(it) { "" }
            // runCatching also catches cancellation; ensureActive rethrows it if this coroutine
            // was really cancelled, so a cancel is not treated as an ordinary failure.
            when (it) {
                is CancellationException -> coroutineContext.ensureActive()
            }
        }.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private suspend fun handleRequestVeterinaryCertificatesSuccess() {
        // Closing this dialog routes Back.
        showInfoDialog(
            title = getString(Res.string.txt_attention),
            message = getString(Res.string.receipt_external_document_certificates_requested)
        ) { route(ExternalIncomingsPositionsComponent.Route.Back) }
    }

}
