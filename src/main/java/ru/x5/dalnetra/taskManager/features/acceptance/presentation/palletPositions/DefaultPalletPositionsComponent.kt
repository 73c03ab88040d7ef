/*
 * Shows the positions of one pallet in an arrival and lets the user scan a product to highlight
 * its row. On the first start it begins collecting the stored pallet stream and, at the same time,
 * fetches positions, re-reads the pallet once and only then accepts scans. Hardware scanner
 * barcodes become ScanResult intents, so they pass the same guards as any other ScanResult. The
 * positions field mirrors the list in state for image clicks and scan matching, and each fetch or
 * lookup raises the loading flag while it runs.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_or_plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found_gk
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_product
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__wait_for_positions_loading

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent.State
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletWithPositions
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.GetPalletWithPositionsUseCase

/**
 * arrivalId and palletId both go to the fetch use case; only palletId is used to read the stored
 * pallet.
 */
@Deprecated("")
internal class DefaultPalletPositionsComponent(
    componentContext: ComponentContext,
    private val arrivalId: Long,
    private val palletId: Long,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), PalletPositionsComponent {

    /**
     * Resolved lazily from Koin, on first access in the init block just below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Falls back to an empty tag when the class has no simple name.
     */
    private val logger = Logger.withTag(this::class.simpleName ?: "")

    /**
     * Resolved lazily from scope, so each use case is created on its first call in handleInit,
     * fetchPositions or a scan lookup.
     */
    private val getPalletWithPositionsUseCase: GetPalletWithPositionsUseCase by scope.inject()
    private val fetchPositionsUseCase: FetchPositionsUseCase by scope.inject()
    private val fetchProductFromGkUseCase: FetchProductFromGkUseCase by scope.inject()
    /**
     * The child context key must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware"),
    )

    /**
     * Plain copy of the last mapped positions, replaced together with state in
     * updatePalletWithPositions and read without going through state.
     */
    private var positions: List<UiPositionData> = emptyList()

    /**
     * Set only in fetchPositions, after both the fetch and the re-read succeed. Stream emissions
     * never set it, so a failed fetch keeps scans blocked until a retry succeeds.
     */
    private var arePositionsReady = false

    /**
     * Makes scans one at a time: a scan arriving while a lookup runs is dropped without any
     * message.
     */
    private var isScanInFlight = false

    init {
        // Hardware scanner events are handled only while the screen is started
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // isOneTime means returning to the screen neither refetches nor adds a second collector of
        // the pallet stream.
        doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> {
                route(Route.Back)
            }

            is Intent.ProductImageClick -> handleProductImageClick(intent)

            is Intent.ScanClick -> launch {
                route(Route.Scan(
                    title = getString(Res.string.features_acceptance__scan_product),
                    manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_or_plu),
                ))
            }

            is Intent.ScanResult -> handleScanResult(intent)

            is Intent.HighlightEnd -> updateState { it.copy(highlightedPositionId = null) }
        }
    }

    private fun handleInit() {
        launch {
            getPalletWithPositionsUseCase(palletId)
                .collect { palletWithPositions -> updatePalletWithPositions(palletWithPositions) }
        }

        // Runs alongside the collector above; scans are taken once the fetched pallet is applied.
        fetchPositions()
    }

    /**
     * Every other scanner event is ignored.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return
        postIntent(Intent.ScanResult(barcode = UiBarcode(
            value = event.barcode.value,
            format = event.barcode.format.mapUiBarcodeFormat(),
            false,
        )))
    }

    /**
     * Example: positions A (photo a), B (no photo), C (photo c) give allPhotos [a, c], and a click
     * on C opens the gallery at index 1. A click on B looks up null, indexOf returns -1 and
     * nothing opens. If two positions share a photo, indexOf picks the first.
     */
    private fun handleProductImageClick(intent: Intent.ProductImageClick) {
        val allPhotos = positions.mapNotNull { it.imageFullSize }
        val clickedProductPhoto = positions.find { it.id == intent.productId }?.imageFullSize
        val clickedIndex = allPhotos.indexOf(clickedProductPhoto)

        if (clickedIndex != -1) {
            route(Route.Gallery(photos = allPhotos, photoIndex = clickedIndex))
        }
    }

    private fun handleScanResult(intent: Intent.ScanResult) {
        // A scan that arrives before positions are ready is discarded, not queued; the user only
        // gets a snackbar.
        if (!arePositionsReady) {
            launch {
                postMessage(SnackbarMessage(getString(Res.string.features_acceptance__wait_for_positions_loading)))
            }
            return
        }

        if (isScanInFlight) return
        isScanInFlight = true

        // Retry calls handleScanResult again with the same intent, so it passes both guards again;
        // finally has already cleared isScanInFlight by then.
        val showErrorConfig = ShowErrorConfig.SnackbarRetry { handleScanResult(intent) }
        launchWithErrorLoading(showConfig = showErrorConfig) {
            try {
                val product = fetchProductFromGkUseCase(intent.barcode.value)
                if (product != null) {
                    // The first position with the product's PLU is highlighted until the screen
                    // sends HighlightEnd; with no match nothing changes.
                    positions.find { it.plu == product.plu }?.let { position ->
                        updateState { it.copy(highlightedPositionId = position.id) }
                    }
                } else {
                    // Closing the not-found dialog either way posts ScanClick, which reopens the
                    // scan route.
                    showDialog(
                        Dialog.Alert(
                            config = DialogConfig.Alert(
                                message = getString(Res.string.features_acceptance__product_not_found_gk),
                                buttonText = getString(Res.string.features_acceptance__ok),
                            ),
                            onDismiss = { postIntent(Intent.ScanClick) },
                            onButtonClicked = { postIntent(Intent.ScanClick) },
                        )
                    )
                }
            } finally {
                // A failed or cancelled lookup still allows the next scan.
                isScanInFlight = false
            }
        }
    }

    /**
     * Retry calls fetchPositions again, so it runs the fetch, the re-read and the ready flag once
     * more.
     */
    private fun fetchPositions() {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry { fetchPositions() }
        launchWithErrorLoading(showConfig = showErrorConfig) {
            fetchPositionsUseCase(arrivalId = arrivalId, palletId = palletId)
            // Takes only the first emission after the fetch returns and applies it before the flag
            // is set, instead of waiting for the collector started in handleInit.
            updatePalletWithPositions(getPalletWithPositionsUseCase(palletId).first())
            // Not reached when the fetch or the re-read throws.
            arePositionsReady = true
        }
    }

    /**
     * Called for every stream emission and once by fetchPositions. It maps each domain position
     * field by field, so a new field must be added here to reach the UI.
     */
    private fun updatePalletWithPositions(palletWithPositions: PalletWithPositions) {
        val positions = palletWithPositions.positions.map {
            UiPositionData(
                id = it.id,
                plu = it.plu,
                name = it.name,
                quantity = it.quantity,
                unit = it.unit,
                imageThumbnail = it.imageThumbnail,
                imageFullSize = it.imageFullSize,
            )
        }

        this.positions = positions
        updateState {
            it.copy(
                palletNumber = palletWithPositions.pallet.number,
                positions = positions,
            )
        }
    }

    /**
     * Logs at debug level after the base class has handled the exception.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(messageString = "Coroutine exception", throwable = throwable)
    }

    /**
     * Runs block through launchWithError with the given error config, with isLoading raised for
     * the length of the block. The block's result is discarded, and onError does nothing unless a
     * caller passes one.
     */
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        launchWithError(showConfig = showConfig, onError = onError, scope = this) {
            withLoading {
                block()
            }
        }
    }

    /**
     * finally clears isLoading even when block throws or its coroutine is cancelled.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Both helpers change only isLoading and leave the rest of the state as it is.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
