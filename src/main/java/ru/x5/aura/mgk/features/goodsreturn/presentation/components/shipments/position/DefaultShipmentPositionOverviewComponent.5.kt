/*
 * Drives the shipment position screen by guarding and dispatching user actions on the current
 * shipment: finishing it, confirming it in GIS, opening the print sheet, routing to the driver
 * signature and requesting certificates. Every handler reads state.value.shipment, returns early
 * unless that action's flag is set and isLoading is false, then starts work or navigates. The two
 * server actions share one pattern: show loading, run the use case and reload, log and report
 * failures, then hide loading.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_confirm_shipment_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_finish_success
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import java.util.concurrent.CancellationException

class DefaultShipmentPositionOverviewComponent(
    componentContext: ComponentContext,
) :
    MgkDefaultBaseScreenComponent<
        ShipmentPositionOverviewComponent.Intent,
        ShipmentPositionOverviewComponent.State,
        ShipmentPositionOverviewComponent.Effect,
        ShipmentPositionOverviewComponent.Route,
        >(
        componentContext,
    ),
    ShipmentPositionOverviewComponent {

    /**
     * Holds the bottom sheet slot, which only the print report action fills.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private companion object

    private fun finishShipment() {
        val shipment = state.value.shipment
        // The isLoading check rejects the action while an earlier one has loading shown.
        if (!shipment.hasToFinishShipment || state.value.isLoading) return

        launch {
            showLoading()
            // A failure in either call skips the success dialog, and the reload runs only after
            // the use case returns.
            runCatching {
                finishShipmentUseCase(shipment.id)
                loadShipmentInternal()
            }.onFailure { exception ->
                Logger.e("", exception)
                // A cancelled coroutine must not be treated as an ordinary failure
                if (exception is CancellationException) coroutineContext.ensureActive()
            }.onSuccess {
                // Runs only when both calls succeed, after the first onFailure has done nothing.
                showInfoDialog(
                    message = getString(Res.string.shipment_position_finish_success),
                )
            }.onFailure { exception ->
                (exception as? Exception)?.let { onException(it) }
            }
            // Reached after success or an ordinary failure, but not when ensureActive rethrew
            // because this coroutine was cancelled.
            hideLoading()
        }
    }

    private fun handleReportClick() {
        val shipment = state.value.shipment
        if (!shipment.isReportAvailable || state.value.isLoading) return

        // Passes the shipment into the Print configuration so the sheet has the data it shows.
        bottomSheetNavigation.activate(BottomSheetConfig.Print(shipment))
    }

    private fun handleConfirmInGisClick() {
        val shipment = state.value.shipment
        if (!shipment.isNeedConfirmInGis || state.value.isLoading) return

        launch {
            // Only asks for confirmation here; the request itself is sent from onConfirm.
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_confirm_shipment_confirmation),
                onConfirm = {
                    confirmShipment() },
            )
        }
    }

    private fun confirmShipment() {
        val shipment = state.value.shipment
        // Checked again because onConfirm runs after the dialog, when state may have changed.
        if (!shipment.isNeedConfirmInGis || state.value.isLoading) return

        launch {
            showLoading()
            runCatching {
                confirmShipmentUseCase(shipment.id)
                loadShipmentInternal()
            }.onFailure { exception ->
                Logger.e("", exception)
                // A cancelled coroutine must not be treated as an ordinary failure
                if (exception is CancellationException) coroutineContext.ensureActive()
            }.onFailure { exception ->
                (exception as? Exception)?.let { onException(it) }
            }
            // Any failure that gets past the cancellation check goes to onException only if it is
            // an Exception, so an Error is just logged.
            hideLoading()
        }
    }

    private fun handleSignDriverClick() {
        val shipment = state.value.shipment
        if (!shipment.waitingDriverSign || state.value.isLoading) return

        route(ShipmentPositionOverviewComponent.Route.DriverSign(shipment))
    }

    private fun handleRequestCertificatesClick() {
        val shipment = state.value.shipment
        if (!shipment.isNeedRequestCertificates || state.value.isLoading) return

        // Passes no vehicle number; this handler calls requestCertificates with null every time.
        requestCertificates(vehicleNumber = null)
    }

}
