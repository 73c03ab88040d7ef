/*
 * Backs a screen for editing a shipment's reclamation details: driver, vehicle number, transport
 * company and brand. The initial state copies the receipt's first driver and vehicle number into
 * the shipment. It marks the form as changed when those values differ from the shipment's own or
 * when the shipment has several drivers. Each edit intent rewrites the shipment in state through
 * handleUpdateInfo, and Apply sends the current fields to the update use case, moving on only if
 * it succeeds. Back, from the system handler or an intent, asks for confirmation only when the
 * form has changed and the exit is not forced.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.reclamation_info_exit_confirmation_dialog_message

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.ShipmentReclamationInfoAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * Example of the initial state: if the receipt and the shipment both name driver "A" with the same
 * vehicle and the shipment has one driver, isFormChanged starts false. The drivers list becomes a
 * one-element list, or null when the receipt has no first driver.
 */
class DefaultShipmentReclamationInfoComponent(
    componentContext: ComponentContext,
    data: ShipmentReclamationInfoComponent.Data,
    onRoute: (ShipmentReclamationInfoComponent.Route) -> Unit,
) : ShipmentReclamationInfoComponent,
    MgkDefaultBaseScreenComponent<ShipmentReclamationInfoComponent.Intent,
        ShipmentReclamationInfoComponent.State,
        ShipmentReclamationInfoComponent.Effect, ShipmentReclamationInfoComponent.Route>(
        componentContext,
        ShipmentReclamationInfoComponent.State(
            receipt = data.receipt,
            shipment = data.shipment.copy(
                drivers = data.receipt.firstDriver?.let(::listOf),
                vehicleNumber = data.receipt.vehicleNumber,
            ),
            isFormChanged = data.receipt.firstDriver != data.shipment.firstDriver
                || data.receipt.vehicleNumber != data.shipment.vehicleNumber
                || data.shipment.hasSeveralDrivers
        ),
        onRoute
    ) {

    /**
     * Both dependencies are resolved lazily from the component's scope on first use.
     */
    private val updateShipmentUseCase: UpdateShipmentUseCase by scope.inject()
    private val analytics: ShipmentReclamationInfoAnalytics by scope.inject()

    init {
        // System back is always non-forced, so an edited form asks for confirmation before
        // exiting.
        registerBackHandler { handleBackEvent(isForce = false) }
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: ShipmentReclamationInfoComponent.Intent) {
        when (intent) {
            ShipmentReclamationInfoComponent.Intent.Apply -> {
                analytics.onApplyClicked()
                launch { handleApply() }
            }
            is ShipmentReclamationInfoComponent.Intent.Back -> handleBackEvent(intent.isForce)
            is ShipmentReclamationInfoComponent.Intent.UpdateVehicleNumber -> handleUpdateVehicleNumber(intent.number)
            is ShipmentReclamationInfoComponent.Intent.UpdateDriverName -> handleUpdateDriverName(intent.driverName)
            is ShipmentReclamationInfoComponent.Intent.UpdateTransportCompany -> handleUpdateTransportCompany(intent.transportCompany)
            is ShipmentReclamationInfoComponent.Intent.UpdateTransportBrand -> handleUpdateTransportBrand(intent.transportBrand)
        }
    }

    private suspend fun handleApply() {
        // The state is snapshotted before the loading flag is set, so the request uses the field
        // values from the moment Apply ran; edits made during the request are not sent.
        val state = state.value
        updateState { it.copy(isLoading = true) }
        val result = try {
            updateShipmentUseCase(
                state.shipment.id,
                state.receipt.orderNumber,
                state.shipment.firstDriver,
                state.shipment.vehicleNumber,
                state.shipment.factCargoQuantity,
                state.shipment.carNote,
                state.shipment.carBrand
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            // Every throwable is logged, including cancellation.
            Logger.e("", e)
            // Cancellation of the calling coroutine is propagated instead of being reported as a failure
            if (e is CancellationException) {
                // ensureActive throws only if this coroutine itself is cancelled; a cancellation
                // raised inside the use case while the caller is still active falls through and is
                // treated as an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        // Only Exception subclasses reach onException; other throwables are just logged. Success
        // routes to the transport info screen.
        result.onFailure {
            (it as? Exception)?.let { e -> onException(e) }
        }.onSuccess {
            route(ShipmentReclamationInfoComponent.Route.ShipmentTransportInfo)
        }
        // Reached after both success and failure, so the loading indicator is cleared in either
        // case.
        updateState { it.copy(isLoading = false) }
    }

    private fun handleBackEvent(isForce: Boolean) {
        if (!isForce && state.value.isFormChanged) {
            // Launched because getString suspends; confirming the dialog exits the screen.
            launch {
                showConfirmationDialog(
                    message = getString(Res.string.reclamation_info_exit_confirmation_dialog_message),
                    onYes = this@DefaultShipmentReclamationInfoComponent::exitScreen
                )
            }
        } else {
            exitScreen()
        }
    }

    private fun handleUpdateVehicleNumber(number: String?) =
        handleUpdateInfo { it.copy(vehicleNumber = number) }

    /**
     * A null name clears the drivers to null rather than to an empty list.
     */
    private fun handleUpdateDriverName(driverName: String?) =
        handleUpdateInfo { it.copy(drivers = driverName?.let(::listOf)) }

    private fun handleUpdateTransportCompany(transportCompany: String?) =
        handleUpdateInfo { it.copy(carNote = transportCompany) }

    private fun handleUpdateTransportBrand(transportBrand: String?) =
        handleUpdateInfo { it.copy(carBrand = transportBrand) }

    /**
     * Any edit sets isFormChanged to true, even when the new value equals the old one, and nothing
     * here resets it to false.
     */
    private fun handleUpdateInfo(
        mutate: (Shipment) -> Shipment
    ) = updateState {
        it.copy(
            shipment = mutate(it.shipment),
            isFormChanged = true
        )
    }

    /**
     * Shared by forced back, unchanged-form back and a confirmed exit dialog.
     */
    private fun exitScreen() {
        route(ShipmentReclamationInfoComponent.Route.Back)
    }
}
