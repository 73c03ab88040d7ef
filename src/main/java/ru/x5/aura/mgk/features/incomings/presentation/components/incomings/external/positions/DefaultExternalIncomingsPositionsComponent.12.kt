/*
 * Screen component for an external incoming's positions that pairs informational dialogs with
 * navigation: one message flow leads on to print document selection for the current receipt, the
 * other leads back. Each dialog and route call is started in the component's own coroutine scope.
 * Error handling is extended so the controller is reset before the base class processes the error.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

class DefaultExternalIncomingsPositionsComponent :
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(), ExternalIncomingsPositionsComponent {

    // Shows the message; closing the dialog opens the print documents selection.
    private fun showMessageWithPrintDocs(message: String, printDocs: List<ReceiptPrintDoc>) {
        // Launched rather than awaited, so the caller returns at once and the dialog runs in the
        // component's coroutine scope.
        launch {
            showInfoDialog(
                message = message,
                onClosed = { showPrintDocsSelectFromMessageDialog(printDocs) }
            )
        }
    }

    private fun showPrintDocsSelectFromMessageDialog(printDocs: List<ReceiptPrintDoc>) {
        launch {
            // The receipt id is read from state when the route fires, after the dialog closes, not
            // when the message was first requested.
            route(Route.PrintDocsSelect(state.value.receipt.id, printDocs))
        }
    }

    // Shows the message; closing the dialog navigates back.
    private fun showInfoMessage(message: String) {
        launch {
            showInfoDialog(
                message = message,
                onClosed = { route(Route.Back) }
            )
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // The reset comes before the inherited handling, so the base handler processes the error
        // after the controller has been reset.
        resetController()
        super.onAuraException(errorData)
    }
}
