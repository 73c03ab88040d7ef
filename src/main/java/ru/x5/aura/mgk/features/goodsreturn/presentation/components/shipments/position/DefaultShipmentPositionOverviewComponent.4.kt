/*
 * Drives the shipment position screen's release and finish flows through dialogs. A store-to-store
 * question leads either to the transport info route or, on decline, to a release confirmation that
 * runs the release use case. Finishing asks for confirmation, runs the finish use case and then
 * navigates to the start route. Each flow reads the shipment and loading flag from the shared
 * state, and that flag stops a second release or finish from starting while one runs. Failures are
 * logged, hide the loading indicator and are passed to onException.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_finish_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_store_to_store_error
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_store_to_store_question
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply_yes
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.State
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.releaseConfirmationResource

class DefaultShipmentPositionOverviewComponent : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(),
    ShipmentPositionOverviewComponent {

    /**
     * Declining does not end the flow: it moves on to the release confirmation. Applying routes to
     * transport info with this shipment's id instead.
     */
    private fun requestStoreToStoreConfirmation(shipment: Shipment) {
        launch {
            showConfirmationDialog(
                text = getString(Res.string.shipment_position_overview_store_to_store_question),
                onApply = { route(Route.TransportInfo(shipment.id)) },
                onDecline = { requestReleaseShipment(shipment) },
            )
        }
    }

    private fun showStoreToStoreError() {
        launch {
            showErrorDialog(text = getString(Res.string.shipment_position_overview_store_to_store_error))
        }
    }

    /**
     * Only the apply branch acts, and releaseShipment reads the shipment again from state rather
     * than using this parameter.
     */
    private fun requestReleaseShipment(shipment: Shipment) {
        launch {
            showConfirmationDialog(
                text = getString(shipment.releaseConfirmationResource()),
                applyText = getString(Res.string.shipment_transport_info_apply_yes),
                onApply = {
                    releaseShipment()
                },
            )
        }
    }

    private fun releaseShipment() {
        val shipment = state.value.shipment
        // Returns silently when the shipment is not releasable or a request is already loading, so
        // repeated confirmations do not start parallel releases.
        if (!shipment.isShipmentReleasable || state.value.isLoading) return
        launch {
            showLoading()
            // Wrapping the call in a Result lets success and failure be handled in one place
            // below, each hiding the loading indicator before acting.
            val releaseShipmentResult = try {
                Result.success(
                    releaseShipmentUseCase(
                        shipmentId = shipment.id,
                        releaseType = Shipment.ShipmentReleaseType.BASE,
                    )
                )
            } catch (e: Throwable) {
                Logger.e(messageString = "", throwable = e)
                // Propagate cancellation only when this coroutine itself was cancelled
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            if (releaseShipmentResult.isSuccess) {
                hideLoading()
                handleReleasedShipment(releaseShipmentResult.getOrThrow())
            } else {
                // The failure branch hides loading and forwards only Exception subclasses to
                // onException; any other throwable ends after being logged.
                releaseShipmentResult.exceptionOrNull()?.let {
                    hideLoading()
                    (it as? Exception)?.let { exception -> onException(exception) }
                }
            }
        }
    }

    private fun handleFinishClick() {
        // The loading flag is checked here before the dialog and again inside onApply, since
        // another request may have started while the dialog was shown.
        if (!state.value.shipment.hasToFinishShipment || state.value.isLoading) return
        launch {
            showConfirmationDialog(
                text = getString(Res.string.shipment_position_finish_confirmation),
                onApply = {
                    if (!state.value.isLoading) launch {
                        showLoading()
                        try {
                            finishShipmentUseCase(state.value.shipment.id)
                        } catch (e: Exception) {
                            Logger.e(messageString = "", throwable = e)
                            hideLoading()
                            // ensureActive rethrows the cancellation only if this coroutine itself
                            // was cancelled; loading is already hidden by then either way.
                            if (e is CancellationException) coroutineContext.ensureActive()
                            onException(e)
                            // Returning here keeps loading from being hidden a second time and
                            // stops the screen from navigating after a failed finish.
                            return@launch
                        }
                        hideLoading()
                        // Start(true) is reached only after finishShipmentUseCase returns without
                        // throwing.
                        contract.navigate {
                            route(Route.Start(true))
                        }
                    }
                }
            )
        }
    }

    private companion object
}
