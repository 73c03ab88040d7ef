/*
 * Drives a screen where the user picks a pallet for a reclamation on a receipt. Each start posts
 * GetPallets, which loads pallets through the use case, sorts them by number and stores them in
 * state. A pallet is chosen either by a tap or by a hardware barcode scan matched against the
 * loaded list, and both routes end in PalletSelected. Scanner events are collected only while the
 * lifecycle is active and are dropped while a load is running.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetAvailableReclamationPalletsForSelectionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationPalletSelectionAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Receipt and reclamation may be null; they are only forwarded unchanged to the use case.
 */
internal class DefaultReclamationPalletSelectionComponent(
    componentContext: ComponentContext,
    private val receipt: Receipt?,
    private val reclamation: Reclamation?,
    onRoute: (ReclamationPalletSelectionComponent.Route) -> Unit,
) : ReclamationPalletSelectionComponent,
    MgkDefaultBaseScreenComponent<
        ReclamationPalletSelectionComponent.Intent,
        ReclamationPalletSelectionComponent.State,
        ReclamationPalletSelectionComponent.Effect,
        ReclamationPalletSelectionComponent.Route
        >(
        componentContext = componentContext,
        initialState = ReclamationPalletSelectionComponent.State(),
        onRoute = onRoute
    ) {
    // Both dependencies are resolved from the component scope through property delegates.
    private val getAvailableReclamationPalletsForSelectionUseCase by scope.inject<GetAvailableReclamationPalletsForSelectionUseCase>()
    private val analytics by scope.inject<ReclamationPalletSelectionAnalytics>()

    // The scanner child gets its own child context, registered under KEY_SCAN_HARDWARE.
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(KEY_SCAN_HARDWARE),
    )

    init {
        setupLifecycleAnalyticEvents(analytics)

        launch {
            // Collection runs only while the lifecycle is in its active range and is cancelled
            // when it leaves, so scans made while the screen is in the background are not handled.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent = outcomingEvent)
                }
            }
        }

        // Posting an intent rather than calling handleGetPallets directly keeps loading on the
        // same launch path as any other GetPallets intent.
        doOnStart {
            postIntent(intent = ReclamationPalletSelectionComponent.Intent.GetPallets)
        }
    }

    override fun handleIntent(intent: ReclamationPalletSelectionComponent.Intent) {
        when (intent) {
            is ReclamationPalletSelectionComponent.Intent.BackClick -> route(
                route = ReclamationPalletSelectionComponent.Route.Back
            )

            is ReclamationPalletSelectionComponent.Intent.ScanClick -> handleScanClick()

            is ReclamationPalletSelectionComponent.Intent.SelectPallet -> handleSelectPallet(
                pallet = intent.pallet
            )

            is ReclamationPalletSelectionComponent.Intent.GetPallets -> launch {
                // Launched so that handleIntent returns at once while the use case runs.
                handleGetPallets()
            }

            is ReclamationPalletSelectionComponent.Intent.BarcodeScanned -> {
                launch {
                    handleBarcodeScanned(barcode = intent.barcode)
                }
            }
        }
    }

    private fun handleScanClick() {
        analytics.scan()
        route(route = ReclamationPalletSelectionComponent.Route.ShowScanner)
    }

    private fun handleSelectPallet(pallet: ReceiptPosition) {
        analytics.selectPallet()
        route(route = ReclamationPalletSelectionComponent.Route.PalletSelected(pallet = pallet))
    }

    // An event arriving while isLoading is true is discarded, not queued. A detected barcode is
    // turned into a BarcodeScanned intent. Error events are reported only when the exception is an
    // Exception, so other Throwables are dropped silently. Any other event type does nothing.
    internal fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        launch {
            when {
                state.value.isLoading -> return@launch

                outcomingEvent is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    postIntent(
                        intent = ReclamationPalletSelectionComponent.Intent.BarcodeScanned(
                            barcode = outcomingEvent.barcode.value
                        )
                    )
                }

                outcomingEvent is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    val exception = outcomingEvent.exception

                    if (exception is Exception) {
                        onException(exception = exception)
                    }
                }
            }
        }
    }

    // Matching is by exact string equality with the pallet number. An unknown barcode, or a scan
    // made before the list is loaded, finds nothing and produces no route or error.
    private suspend fun handleBarcodeScanned(barcode: String) {
        val pallet = state.value.pallets.firstOrNull { it.number == barcode }

        if (pallet != null) {
            route(
                route = ReclamationPalletSelectionComponent.Route.PalletSelected(
                    pallet = pallet
                )
            )
        }
    }

    private suspend fun handleGetPallets() {
        // While this flag is set, scanner events are ignored.
        updateStateBy { current -> current.copy(isLoading = true) }

        val result = try {
            Result.success(
                getAvailableReclamationPalletsForSelectionUseCase(
                    receipt = receipt,
                    reclamation = reclamation
                )
            )
        } catch (throwable: Throwable) {
            // Every throwable is logged here, cancellation included, before it is classified.
            Logger.e(messageString = "", throwable = throwable)
            // Cancellation of this coroutine is propagated, other errors become a failure
            if (throwable is CancellationException) {
                // ensureActive throws only if this coroutine itself is cancelled. A
                // CancellationException raised while the coroutine is still active falls through
                // and becomes an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }

        result
            .onFailure { throwable ->
                if (throwable is Exception) {
                    // A failure that is not an Exception is not reported, and the previous pallet
                    // list is kept.
                    onException(exception = throwable)
                }
            }
            .onSuccess { pallets ->
                updateStateBy { current ->
                    val orderType = OrderType.DEFAULT
                    // orderType is fixed to DEFAULT, so the descending key comparator is the one
                    // passed to OrderComparator. A null number compares as an empty string; for
                    // example, "A2", null and "A10" rank "A2" first, then "A10", then null.
                    val comparator = if (orderType == OrderType.ASC) {
                        compareBy<ReceiptPosition> { it.number.orEmpty() }
                    } else {
                        compareByDescending<ReceiptPosition> { it.number.orEmpty() }
                    }
                    current.copy(pallets = pallets.sortedWith(OrderComparator(comparator, orderType)))
                }
            }

        // This runs after both success and failure, so the scanner is unblocked once the attempt
        // ends.
        updateStateBy { current -> current.copy(isLoading = false) }
    }

    private companion object {
        /**
         * This key must stay unique among this component's child contexts.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
