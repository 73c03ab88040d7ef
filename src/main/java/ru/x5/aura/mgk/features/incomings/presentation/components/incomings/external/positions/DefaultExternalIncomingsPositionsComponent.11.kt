package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.State

class DefaultExternalIncomingsPositionsComponent(
) : ExternalIncomingsPositionsComponent, MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>() {

    /**
     * Applies the positions of an external incoming: asks for a TN when it is missing,
     * updates the packing list when the TN changed, then shows the result or routes on.
     */
    private suspend fun handleApplyConfirmed(newEnteredTn: String? = null) {
        try {
            showLoading()

            val incoming = state.value.receipt
            val credentialController = state.value.credentialController

            var incomingTn = incoming.tn

            if (incomingTn == null) {
                // An explicitly passed TN wins over the stored one. The stored one is used only
                // when useEnteredTn is set.
                incomingTn = newEnteredTn ?: if (credentialController.useEnteredTn) {
                    state.value.enteredTn
                } else {
                    null
                }
            }

            // Internal incomings may be applied without a TN. External ones need a non-blank TN.
            if (!incoming.isInternal && incomingTn.isNullOrBlank()) {
                hideLoading()
                showEnterTnDialog()
                return
            }

            // Only an internal incoming without a TN gets here with null, and it is sent as "".
            val newTn = incomingTn ?: ""

            // The packing list is updated only when the TN differs from the one already stored.
            // enteredTn is written only after that update succeeds, so a failed update is retried
            // on the next apply.
            if (newTn != state.value.enteredTn && !incoming.isInternal) {
                updatePackingListUseCase.invoke(incoming, newTn)

                updateState {
                    it.copy(
                        enteredTn = newTn,
                    )
                }
            }

            val applyResult = applyExternalIncomingsPositionsUseCase.invoke(
                incoming,
                newTn,
                credentialController.isForceVSD,
                credentialController.isAgreeWithViolation,
                credentialController.releaseWarning
            )

            // The flags are reset only after a successful apply. On failure they are kept for a
            // retry.
            updateState {
                it.copy(
                    credentialController = credentialController.reset()
                )
            }

            hideLoading()

            val printDocs = applyResult.printDocs
            val message = applyResult.message

            if (!printDocs.isNullOrEmpty()) {
                // Refresh the receipt in the background once print documents are available
                launch {
                    try {
                        val updatedReceipt = getReceiptUseCase.invoke(state.value.receipt.id)
                        updateState {
                            it.copy(receipt = updatedReceipt)
                        }
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        // On cancellation of this coroutine, ensureActive rethrows so cancellation
                        // propagates. Any other CancellationException is only logged.
                        if (throwable is CancellationException) {
                            currentCoroutineContext().ensureActive()
                        }
                    }
                }
            }

            // Message and docs: show both. Docs only: go to document selection. Neither: go back.
            if (message != null) {
                if (!printDocs.isNullOrEmpty()) {
                    showMessageWithPrintDocs(
                        message = message,
                        printDocs = printDocs,
                    )
                } else {
                    showInfoMessage(message)
                }
            } else {
                if (!printDocs.isNullOrEmpty()) {
                    route(
                        Route.PrintDocsSelect(
                            state.value.receipt.id,
                            printDocs,
                        )
                    )
                } else {
                    route(Route.Back)
                }
            }
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Cancellation of this coroutine is rethrown here before hideLoading, so the loader is
            // hidden only for real failures.
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            hideLoading()
            (throwable as? Exception)?.onException()
        }
    }

    private fun showEnterTnDialog() {
        launch {
            route(Route.EnterTn)
        }
    }
}
