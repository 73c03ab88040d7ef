package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_external_release_warning_dialog_message
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsCredentialController.Event.ApplyWithConfirmIndividualWarning
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsCredentialController.Event.ApplyWithConfirmWarning
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsCredentialController.Event.ApplyWithViolation

class DefaultExternalIncomingsPositionsComponent :
    MgkDefaultBaseScreenComponent<ExternalIncomingsPositionsComponent.Intent, ExternalIncomingsPositionsComponent.State, ExternalIncomingsPositionsComponent.Effect, ExternalIncomingsPositionsComponent.Route>(),
    ExternalIncomingsPositionsComponent {

    /**
     * Applies the first individual warning's code to the controller and to the receipt, then
     * continues the apply flow.
     */
    private fun handleYesConfirmIndividualWarningDialog(releaseWarning: ReceiptReleaseWarning) {
        // Without an individual warning nothing happens and no loader is shown.
        val individualWarning = releaseWarning.firstIndividualWarning ?: return
        launch {
            val result = try {
                showLoading()
                val newController = state.value.credentialController.handleEvent(
                    ApplyWithConfirmIndividualWarning(
                        receiptReleaseWarning = releaseWarning,
                        individualWarningText = individualWarning.code,
                    ),
                )
                // The new controller is stored before the use case runs, so it stays in state even
                // if the use case fails.
                updateState {
                    copy(
                        credentialController = newController,
                    )
                }
                getConfirmIndividualWarningUseCase()(
                    receipt = state.value.receipt,
                    code = individualWarning.code,
                )
                // Runs only after the use case returns without throwing.
                handleApplyConfirmed()
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e(
                    throwable = error,
                    messageString = ""
                )
                // Rethrows only if this coroutine itself has been cancelled
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(error)
            }
            // The loader is hidden here only on failure.
            result.onFailure { error ->
                hideLoading()
                // Errors that are not Exceptions are logged and hide the loader, but are not
                // passed to onException.
                if (error is Exception) {
                    onException(error)
                }
            }
        }
    }

    private fun showConfirmWarningDialog(
        releaseWarning: ReceiptReleaseWarning
    ) {
        // Launched because getString suspends.
        launch {
            showConfirmationDialog(
                message = getString(
                    Res.string.receipt_external_release_warning_dialog_message,
                    releaseWarning.warningFullText,
                ),
                onYesClick = {
                    handleYesConfirmWarningDialog(releaseWarning)
                },
            )
        }
    }

    private fun handleYesConfirmWarningDialog(
        releaseWarning: ReceiptReleaseWarning
    ) {
        launch {
            val newController = state.value.credentialController.handleEvent(
                ApplyWithConfirmWarning(
                    receiptReleaseWarning = releaseWarning,
                ),
            )
            // Stored first so the state holds the new controller when handleApplyConfirmed runs.
            updateState {
                copy(
                    credentialController = newController,
                )
            }
            handleApplyConfirmed()
        }
    }

    /**
     * Asks before applying despite a violation; only the Yes answer changes the controller.
     */
    private fun showApplyWithViolationConfirmDialog(message: String) {
        launch {
            showConfirmationDialog(
                message = message,
                onYesClick = {
                    handleYesApplyWithViolationConfirmDialog()
                },
            )
        }
    }

    private fun handleYesApplyWithViolationConfirmDialog() {
        launch {
            val newController = state.value.credentialController.handleEvent(
                ApplyWithViolation,
            )
            updateState {
                copy(
                    credentialController = newController,
                )
            }
            handleApplyConfirmed()
        }
    }

}
