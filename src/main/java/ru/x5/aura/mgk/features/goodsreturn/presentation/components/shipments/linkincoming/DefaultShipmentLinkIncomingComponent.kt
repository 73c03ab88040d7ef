/*
 * Screen component that lists internal incoming receipts for a shipment so the user can link one.
 * On start, Refresh or SetFilter it cancels any running load and launches a new one. The new load
 * expands the filter into several incomings filters, queries each one, and stores the combined
 * receipts in state together with the filter that produced them. A loading flag is set around each
 * load. An info click builds a confirmation message from the receipt's reference and, on yes,
 * routes to receipt info with the shipment.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_confirmation_order
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_confirmation_supplier
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_confirmation_ttn
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalIncomingsUseCase

class DefaultShipmentLinkIncomingComponent(
    componentContext: ComponentContext,
    shipment: Shipment,
    onRoute: (ShipmentLinkIncomingComponent.Route) -> Unit,
) : ShipmentLinkIncomingComponent,
    MgkDefaultBaseScreenComponent<ShipmentLinkIncomingComponent.Intent, ShipmentLinkIncomingComponent.State, ShipmentLinkIncomingComponent.Effect, ShipmentLinkIncomingComponent.Route>(
        componentContext,
        ShipmentLinkIncomingComponent.State(shipment = shipment),
        onRoute,
    ) {

    private val getInternalIncomingsUseCase: GetInternalIncomingsUseCase by scope.inject()

    /**
     * Holds the most recent load so the next reload can cancel it, which keeps two loads from
     * writing state at once.
     */
    private var loadJob: Job? = null

    init {
        doOnStart {
            // doOnStart fires on every lifecycle start, so receipts reload each time the screen
            // becomes started again, using the filter last stored in state.
            reloadReceipts(state.value.filter)
        }
    }

    override fun handleIntent(intent: ShipmentLinkIncomingComponent.Intent) {
        when (intent) {
            ShipmentLinkIncomingComponent.Intent.BackClick -> {
                route(ShipmentLinkIncomingComponent.Route.Back)
            }

            ShipmentLinkIncomingComponent.Intent.Refresh -> reloadReceipts(state.value.filter)

            ShipmentLinkIncomingComponent.Intent.SearchClick -> {
                route(ShipmentLinkIncomingComponent.Route.OpenFilter(state.value.filter))
            }

            is ShipmentLinkIncomingComponent.Intent.SetFilter -> reloadReceipts(intent.filter)

            is ShipmentLinkIncomingComponent.Intent.InfoClick -> handleInfoClick(intent.receipt)
        }
    }

    private fun reloadReceipts(filter: ShipmentLinkIncomingFilter) {
        // Cancelling first means a slow earlier filter cannot overwrite the results of a later
        // one.
        loadJob?.cancel()
        loadJob = launch {
            loadReceipts(filter)
        }
    }

    private suspend fun loadReceipts(filter: ShipmentLinkIncomingFilter) {
        showLoading()

        val result = try {
            // Makes one use-case call per filter from toIncomingsFilters and joins the lists in
            // that order; any failing call discards all results.
            Result.success(filter.toIncomingsFilters().flatMap { getInternalIncomingsUseCase(it) })
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate the cancellation if this coroutine itself was cancelled
            if (e is CancellationException) {
                // ensureActive rethrows only when this coroutine itself was cancelled, as by
                // reloadReceipts, leaving state and the loading flag to the replacing load; any
                // other CancellationException is treated as an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        result.onSuccess { receipts ->
            updateState {
                it.copy(
                    filter = filter,
                    receipts = receipts,
                )
            }
        }
        (result.exceptionOrNull() as? Exception)?.let {
            // Only Exception failures reach onException; an Error is logged above and goes no
            // further.
            onException(it)
        }
        // Runs after both success and handled failure, but not when cancellation was rethrown
        // above.
        hideLoading()
    }

    private fun handleInfoClick(receipt: Receipt) {
        launch {
            // The resolved reference decides which string resource is used; each branch pairs that
            // resource with the value it formats after the recipient.
            val confirmationMessageKey = when (
                val reference = resolveReceiptLinkReference(receipt.supplier, receipt.ttn, receipt.orderNumber)
            ) {
                is ReceiptLinkReference.Supplier -> {
                    Res.string.shipment_link_incoming_confirmation_supplier to reference.value
                }

                is ReceiptLinkReference.Ttn -> {
                    Res.string.shipment_link_incoming_confirmation_ttn to reference.value
                }

                is ReceiptLinkReference.Order -> {
                    Res.string.shipment_link_incoming_confirmation_order to reference.value
                }
            }
            val message = getString(confirmationMessageKey.first, shipmentRecipient(), confirmationMessageKey.second)

            showConfirmationDialog(
                message,
                onYes = {
                    route(ShipmentLinkIncomingComponent.Route.ReceiptInfo(receipt, state.value.shipment))
                },
            )
        }
    }

    /**
     * Prefers the recipient name, then the id, then an empty string when both are null.
     */
    private fun shipmentRecipient(): String = state.value.shipment.recipientName ?: state.value.shipment.recipientId.orEmpty()

    private fun showLoading() = updateState { it.copy(isLoading = true) }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }
}
