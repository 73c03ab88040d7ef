/*
 * Runs a pallet search screen for one arrival. Scanned PLU codes arrive from the view as intents
 * or from the hardware reader through a child component, and loadPalletsByPlu queries each code
 * and stores the resulting pallets and code list in state. Other view intents either route out of
 * the screen or re-run the search with an adjusted code list. Each search runs inside an error
 * launcher that offers a retry snackbar and sets the loading flag while it runs, and codes with no
 * unconfirmed pallets raise an alert dialog that lists them.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.model.PalletsByPlu
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.searchPallet.SearchPalletsByPluUseCase

@Deprecated("")
class DefaultSearchPalletComponent(
    componentContext: ComponentContext,
    private val arrivalId: Long,
    onRoute: (SearchPalletComponent.Route) -> Unit
) : DefaultScreenMviComponent<SearchPalletComponent.Intent, SearchPalletComponent.State, SearchPalletComponent.Effect, SearchPalletComponent.Route>(
    componentContext,
    SearchPalletComponent.State(),
    onRoute
), SearchPalletComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records screen lifecycle tracing against this component's context, keyed by the runtime
        // class of the component.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Resolved lazily from the component's own scope, so the first search triggers the lookup.
     */
    private val searchPalletsByPluUseCase: SearchPalletsByPluUseCase by scope.inject()

    /**
     * The child context key must stay unique among this component's children.
     */
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext("scanHardware"))

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    init {
        launch {
            // Collection runs only while the lifecycle is active and starts again when it becomes
            // active again, so reader events are not handled while the screen is inactive.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareComponentOutcomingEvent(it)
                }
            }
        }
    }

    override fun handleIntent(intent: SearchPalletComponent.Intent) {
        // Dispatches every view intent; PLU changes end in loadPalletsByPlu and navigation goes
        // through route.
        when (intent) {
            is SearchPalletComponent.Intent.ScanResult -> handleScanResult(intent.barcodes)
            is SearchPalletComponent.Intent.PluDelete -> handlePluDelete(intent.plu)
            is SearchPalletComponent.Intent.PalletClick ->
                route(SearchPalletComponent.Route.OpenPallet(intent.id))

            SearchPalletComponent.Intent.BackClick ->
                route(SearchPalletComponent.Route.Back)

            SearchPalletComponent.Intent.OpenScan ->
                route(SearchPalletComponent.Route.OpenScan)

            // Repeats the current search list unchanged, so pallets confirmed since the last
            // search drop out of the result.
            SearchPalletComponent.Intent.UpdateStatusPallets -> loadPalletsByPlu(state.value.searchPlu)
        }
    }

    private fun handleScanResult(barcodes: List<UiBarcode>) {
        // A scan replaces the search list rather than adding to it: scanning A and then B leaves
        // only B searched.
        val pluList = barcodes.map { it.value }
        loadPalletsByPlu(pluList)
    }

    private fun handleScanHardwareComponentOutcomingEvent(
        event: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Hardware scans are wrapped as a one-code ScanResult intent, so they follow the
                // same path as view scans.
                postIntent(
                    SearchPalletComponent.Intent.ScanResult(
                        listOf(
                            UiBarcode(
                                value = event.barcode.value,
                                format = event.barcode.format.mapUiBarcodeFormat(),
                            )
                        )
                    )
                )
            }
            // the reader's start, stop and errors change nothing on this screen
            else -> Unit
        }
    }

    private fun handlePluDelete(barcodeValue: String) {
        val oldPluList = state.value.searchPlu
        // Removes every copy of the code; if nothing remains, the search runs on an empty list,
        // yielding no pallets and no dialog.
        val newPluList = oldPluList.filterNot { it == barcodeValue }
        loadPalletsByPlu(newPluList)
    }

    private fun loadPalletsByPlu(pluList: List<String>) {
        // The retry lambda captures this pluList, so a retry repeats exactly this search even if
        // the state has changed since.
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { loadPalletsByPlu(pluList) }) {
            // A failure throws here, so the state keeps its previous pallets and search list, and
            // the snackbar offers a retry.
            // Each PLU is searched on its own; its confirmed pallets are dropped, so a PLU whose
            // pallets are all confirmed counts as not found.
            val palletsByPlu = pluList.map { plu ->
                PalletsByPlu(
                    plu = plu,
                    pallets = searchPalletsByPluUseCase(arrivalId, plu)
                        .filter { !it.isConfirmed }
                        .map { pallet ->
                            PalletDataUi(
                                id = pallet.id,
                                number = pallet.number,
                                isConfirmed = pallet.isConfirmed,
                                isConfidential = pallet.isConfidential,
                                isConsistent = pallet.isConsistent,
                                isDefected = pallet.isDefected,
                                isDeletable = pallet.isDeletable,
                            )
                        },
                )
            }
            // With A and B scanned, where B has only confirmed pallets, B is reported here and A's
            // pallets form the result.
            val notFoundPlus = palletsByPlu.filter { it.pallets.isEmpty() }.map { it.plu }
            if (notFoundPlus.isNotEmpty()) {
                // The dialog is requested before the state update, and it does not stop the
                // update.
                showNotFoundPluDialog(notFoundPlus)
            }
            val palletsList = createListPallets(palletsByPlu)
            updateState {
                it.copy(
                    pallets = palletsList,
                    searchPlu = pluList
                )
            }
        }
    }

    // Keeps only the pallets that contain every scanned PLU that was found
    private fun createListPallets(palletsByPlu: List<PalletsByPlu>): List<PalletDataUi> {
        // Codes with no pallets are skipped so they do not empty the intersection.
        val foundPalletsByPly = palletsByPlu.filter { it.pallets.isNotEmpty() }
        return when (foundPalletsByPly.size) {
            0 -> emptyList()
            1 -> foundPalletsByPly.first().pallets
            else -> {
                // Intersection compares pallets by equals, and the order follows the first found
                // code's list; for example, {p1, p2} and {p2, p3} give [p2].
                foundPalletsByPly
                    .map { it.pallets.toSet() }
                    .reduce { acc, set -> acc.intersect(set) }
                    .toList()
            }
        }
    }

    private fun showNotFoundPluDialog(notFoundPlus: List<String>) {
        // One code uses the singular message; several are joined as "A, B" into the plural
        // message.
        val message =
            if (notFoundPlus.size == 1) {
                // The text lookups are suspend calls, so each is run to completion on the calling
                // thread before the dialog is built.
                runBlocking { productPluNotFoundText(notFoundPlus) }
            } else {
                val plus = notFoundPlus.joinToString(", ")
                runBlocking { productsPluNotFoundText(plus) }
            }
        val config = DialogConfig.Alert(
            runBlocking { productNotFoundText() },
            message,
            runBlocking { okText() }
        )
        showDialog(Dialog.Alert(config))
    }

    override fun onCoroutineException(throwable: Throwable) {
        // Base handling runs first; the exception is then logged at debug level under this class's
        // tag.
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T
    ) {
        // The receiver scope is passed explicitly, and onError defaults to doing nothing beyond
        // the configured error display.
        launchWithError(scope = this, showConfig = showConfig, onError = onError) {
            // Wrapping here puts the loading flag around the whole block, so it covers every PLU
            // query in a search.
            withLoading { block() }
        }
    }

    internal inline fun withLoading(block: () -> Unit) {
        // The finally clause clears the loading flag even when the block throws, so a failed
        // search does not leave the screen loading.
        try {
            showLoading()
            block()
        } finally {
            // The block's result is discarded; only its side effects on state matter here.
            hideLoading()
        }
    }

    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
