/*
 * Runs the shipment position screen's actions: requesting veterinary certificates for a vehicle,
 * resetting shipment errors after a yes/no confirmation, and confirming certificate cancellation.
 * The two network actions share one pattern. Each launches a coroutine, shows loading, calls a use
 * case inside runCatching, logs any failure and re-checks cancellation. On success it shows a
 * dialog and reloads the shipment; other exceptions go to onException, then loading is hidden.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_certificates_requested
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_reset_errors_confirmation
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent

class DefaultShipmentPositionOverviewComponent(
    componentContext: AppComponentContext,
    parentMainGloss: MainGloss,
    private val input: Input<Intent>,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext, parentMainGloss, DefaultStateKeeper()),
    ShipmentPositionOverviewComponent {

    private companion object

    private fun requestCertificates(vehicleNumber: String) {
        launch {
            showLoading()
            runCatching {
                requestVeterinaryCertificatesUseCase.invoke(state.value.shipment.id, vehicleNumber)
            }.onFailure {
                Logger.e(messageString = "", throwable = it)
                // Rethrow if the coroutine itself has been cancelled
                if (it is CancellationException) {
                    // ensureActive throws only if this coroutine was cancelled, so its own
                    // cancellation stops the block; if it is still active, execution goes on to
                    // onException.
                    coroutineContext.ensureActive()
                }
            }.onSuccess {
                showInfoDialog(getString(Res.string.shipment_certificates_requested))

                // Reloads the shipment after success so the state reflects the new certificate
                // request.
                loadShipment()
            }.onFailure {
                (it as? Exception)?.let { onException(it) }
            }
            // This is reached after success or after a failure that did not stop the coroutine.
            hideLoading()
        }
    }

    private fun handleResetErrorsClick() {
        launch {
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_overview_reset_errors_confirmation),
                onYesClick = {
                    this@DefaultShipmentPositionOverviewComponent.resetShipmentErrors()
                },
            )
        }
    }

    internal fun resetShipmentErrors() {
        val shipment = state.value.shipment
        // Skips the reset when the shipment does not allow it or a load is already running, which
        // prevents overlapping requests.
        if (shipment.canResetErrors && !state.value.isLoading) {
            launch {
                showLoading()
                runCatching {
                    resetShipmentErrorsUseCase.invoke(shipment.id)
                }.onFailure {
                    Logger.e(messageString = "", throwable = it)
                    // Rethrow if the coroutine itself has been cancelled
                    if (it is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                }.onSuccess {
                    // A blank result message shows no dialog, but the shipment is still reloaded.
                    if (!it.message.isBlank()) {
                        showInfoDialog(it.message)
                    }

                    loadShipment()
                }.onFailure {
                    (it as? Exception)?.let { onException(it) }
                }
                hideLoading()
            }
        }
    }

    private fun handleCancelCertificatesClick() {
        val shipment = state.value.shipment
        // Same guard as the reset; the confirmation callback runs cancelCertificatesConfirmation
        // only when the user confirms.
        if (shipment.canCancelCertificates && !state.value.isLoading) {
            showCertificatesCancellationConfirmation {
                this@DefaultShipmentPositionOverviewComponent.cancelCertificatesConfirmation()
            }
        }
    }

}
