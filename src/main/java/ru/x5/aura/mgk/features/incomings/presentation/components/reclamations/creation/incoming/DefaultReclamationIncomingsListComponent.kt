/*
 * Lists receipts that can be claimed and lets the user pick one by tapping it or by scanning a
 * pallet barcode. On each start it posts GetReceipts, which loads the default claimable list,
 * sorts it by delivery date and then by ttn, and stores it in state. Barcodes from the child scan
 * hardware component become Scan intents, which check that the barcode is a pallet, look up its
 * receipt and route to SearchFinish. The isLoading flag in state is shared by both flows and makes
 * incoming scans be dropped while a load or lookup runs.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.ClaimableFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.exception.PalletNumberParseFailed
import ru.x5.aura.mgk.features.incomings.domain.model.exception.ReceiptPalletNotFound
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetClaimableReceiptListUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationIncomingsListAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class DefaultReclamationIncomingsListComponent(
    componentContext: ComponentContext,
    onRoute: (ReclamationIncomingsListComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ReclamationIncomingsListComponent.Intent, ReclamationIncomingsListComponent.State, ReclamationIncomingsListComponent.Effect, ReclamationIncomingsListComponent.Route>(
    componentContext,
    ReclamationIncomingsListComponent.State(),
    onRoute,
), ReclamationIncomingsListComponent {

    private val getClaimableReceiptListUseCase: GetClaimableReceiptListUseCase by inject()

    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by inject()

    private val analytics: ReclamationIncomingsListAnalytics by inject()

    /**
     * The child context key must stay unique among this component's children, or the scan
     * component's state would clash with another child's.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    init {
        setupLifecycleAnalyticEvents(analytics)

        launch {
            // Collection runs only while the lifecycle is at least started, and it is cancelled
            // and restarted as the screen leaves and re-enters that state.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
            }
        }
        // This fires on every start, not only the first, so the list is reloaded each time the
        // screen comes back to the foreground.
        doOnStart {
            postIntent(ReclamationIncomingsListComponent.Intent.GetReceipts)
        }
    }

    override fun handleIntent(intent: ReclamationIncomingsListComponent.Intent) {
        when (intent) {
            is ReclamationIncomingsListComponent.Intent.BackClick -> handleBackClick()
            // Only the two intents that call use cases are launched in coroutines; the others
            // route or log synchronously.
            ReclamationIncomingsListComponent.Intent.GetReceipts -> launch { handleGetReceipts() }
            is ReclamationIncomingsListComponent.Intent.PositionClick -> handlePositionClick(intent.receipt)
            is ReclamationIncomingsListComponent.Intent.Scan -> launch { handleScan(intent.barcode) }
            is ReclamationIncomingsListComponent.Intent.StartScanClick -> handleStartScan()
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Events that arrive during loading are discarded, not queued, so a second scan during
            // a running lookup is ignored.
            if (state.value.isLoading) return@launch

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    postIntent(
                        ReclamationIncomingsListComponent.Intent.Scan(
                            outcomingEvent.barcode.value
                        )
                    )
                }
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Error events whose throwable is not an Exception are silently skipped.
                    onException(outcomingEvent.exception as? Exception ?: return@launch)
                }
                else -> Unit
            }
        }
    }

    private fun handleBackClick() {
        route(ReclamationIncomingsListComponent.Route.Back)
    }

    private suspend fun handleGetReceipts() {
        showLoading()
        try {
            val orderType = OrderType.DEFAULT
            // Date fields are sorted in the opposite direction of the requested order
            val byDeliveryDate = if (orderType.opposite == OrderType.ASC) {
                compareBy<Receipt> { it.deliveryDate }
            } else {
                compareByDescending<Receipt> { it.deliveryDate }
            }
            val dateComparator = OrderComparator(byDeliveryDate, orderType)
            val byTtn = if (dateComparator.orderType == OrderType.ASC) {
                dateComparator.comparator.thenBy { it.ttn }
            } else {
                dateComparator.comparator.thenByDescending { it.ttn }
            }
            val receipts = getClaimableReceiptListUseCase(ClaimableFilter.getDefault())
                .sortedWith(OrderComparator(byTtn, dateComparator.orderType))

            updateState { it.copy(receipts = receipts) }
        } catch (e: Throwable) {
            Logger.e("", e)
            // ensureActive rethrows only when this coroutine was really cancelled, so cancellation
            // propagates. A CancellationException raised while the coroutine is still active falls
            // through to onException like any other Exception.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
        // Because this sits after the try and not in a finally, the flag is cleared on success and
        // on handled errors but stays set when cancellation is rethrown.
        hideLoading()
    }

    private fun handlePositionClick(receipt: Receipt) {
        analytics.selectIncoming()
        route(ReclamationIncomingsListComponent.Route.SearchFinish(receipt))
    }

    private suspend fun handleScan(barcode: String) {
        showLoading()
        try {
            val type = resolveBarcodeUseCase(barcode)

            // Any non-pallet barcode is rejected through the same catch path and reported as
            // PalletNumberParseFailed.
            if (type.type != BarcodeType.PALLET) {
                throw PalletNumberParseFailed()
            }

            // Only the first receipt matching the barcode filter is used. An empty result becomes
            // ReceiptPalletNotFound carrying the scanned barcode for the message below.
            val receipt = getClaimableReceiptListUseCase(ClaimableFilter(barcode))
                .firstOrNull()
                ?: throw ReceiptPalletNotFound(barcode)
            // The route is issued before hideLoading, so isLoading is still true at that moment.
            route(ReclamationIncomingsListComponent.Route.SearchFinish(receipt))
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
        hideLoading()
    }

    private fun handleStartScan() {
        analytics.scan()
        route(ReclamationIncomingsListComponent.Route.ShowScanner)
    }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    private fun showLoading() = updateState { it.copy(isLoading = true) }

    /**
     * Two scan-lookup errors become info snackbars, with the pallet number appended to the
     * not-found message; every other error goes to the base handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (val exception = errorData.exception) {
            is PalletNumberParseFailed -> showInfoSnackbar(message = exception.message)
            is ReceiptPalletNotFound -> showInfoSnackbar(message = exception.message + exception.palletNumber)
            else -> super.onGkException(errorData)
        }
    }

    private companion object {
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
