/*
 * Runs the screen for one incoming shipment of a disagreement act. It loads and subscribes to the
 * incoming with its pallets, turns hardware and camera scans into pallet lookups, and routes to
 * the pallet, position and pallet-list screens or completes or releases the act. All input arrives
 * as intents through handleIntent: Init on first start, scans from the scan hardware child and the
 * scan route, and taps from the UI. The subscription stores the supplier, TTN, reclamation id and
 * pallets in private fields that later routes read. Until its first non-null emission, pallet
 * lookups find nothing and routes carry the empty defaults.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__act_has_been_completed
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ok
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__barcode_is_not_pallet_code
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pallet_not_found

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationCompleteDisagreementActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationGetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationLoadIncomingDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationReleaseDisagreementActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationSubscribeOnIncomingDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition

/**
 * Acts as the MVI screen component, starting from an empty State and passing the constructor ids
 * to the first Init intent.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class DefaultUnaMigrationIncomingDetailsComponent(
    componentContext: ComponentContext,
    private val initialIncomingId: Long,
    private val initialShipmentId: Long,
    onRoute: (UnaMigrationIncomingDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<UnaMigrationIncomingDetailsComponent.Intent, UnaMigrationIncomingDetailsComponent.State, UnaMigrationIncomingDetailsComponent.Effect, UnaMigrationIncomingDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = UnaMigrationIncomingDetailsComponent.State(),
    onRoute = onRoute,
),
    UnaMigrationIncomingDetailsComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Starts telemetry recording for this screen's lifecycle, tagged with the runtime class.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * The dependencies below are resolved lazily from the component's Koin scope. The config is
     * first read in the init block below, where canBeReleased is copied into state.
     */
    private val config: UnaMigrationActsDisagreementConfig by scope.inject()

    private val loadIncomingDetailsUseCase: UnaMigrationLoadIncomingDetailsUseCase by scope.inject()

    private val subscribeOnIncomingDetailsUseCase: UnaMigrationSubscribeOnIncomingDetailsUseCase by scope.inject()

    private val getBarcodeTypeUseCase: UnaMigrationGetBarcodeTypeUseCase by scope.inject()

    private val completeDisagreementActUseCase: UnaMigrationCompleteDisagreementActUseCase by scope.inject()

    private val releaseDisagreementActUseCase: UnaMigrationReleaseDisagreementActUseCase by scope.inject()

    /**
     * The child context key "scanHardware" must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        launch {
            // Collection runs only while the lifecycle is in its active state and restarts on each
            // return to it, so hardware scans that arrive while the screen is stopped are not
            // handled.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
        // Read once at creation, so a later change in config does not reach the state.
        updateState { it.copy(canBeReleased = config.canBeReleased) }

        // Loads the incoming details once the screen is started for the first time
        doOnStart(isOneTime = true) {
            // Because the start handler is one-time, returning to this screen does not post Init
            // again. The running subscription keeps the data current instead.
            postIntent(UnaMigrationIncomingDetailsComponent.Intent.Init(initialIncomingId, initialShipmentId))
        }
    }

    /**
     * Stays 0 until Init arrives. handleAddPallet reads it from here rather than from an intent.
     */
    private var incomingId: Long = 0L

    private var shipmentId: Long = 0L

    private var supplierName: String? = null
    /**
     * Holds the incoming id as text once the subscription emits, so an incoming id of 42 becomes
     * "42". Until then it is empty.
     */
    private var reclamationId: String = ""
    private var ttnNumber: String = ""
    private var isTtnEntrusted: Boolean = false
    /**
     * Replaced wholesale on each subscription emission. Both scan lookup and pallet taps search
     * only this list.
     */
    private var pallets: List<UnaMigrationPalletWithCountPosition> = listOf()

    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Each intent maps to exactly one handler. Ids carried by an intent take precedence over the
     * stored fields for load, complete, release and position list.
     */
    override fun handleIntent(intent: UnaMigrationIncomingDetailsComponent.Intent) {
        when (intent) {
            is UnaMigrationIncomingDetailsComponent.Intent.Init -> handleInit(intent.incomingId, intent.shipmentId)
            is UnaMigrationIncomingDetailsComponent.Intent.Load -> handleLoad(intent.incomingId)
            is UnaMigrationIncomingDetailsComponent.Intent.BarcodeScanned -> handleBarcodeScanned(intent.barcode.value)
            is UnaMigrationIncomingDetailsComponent.Intent.OnPalletClicked -> handleOnPalletClicked(intent.palletId)
            is UnaMigrationIncomingDetailsComponent.Intent.OnPositionListClicked -> handleOnPositionListClicked(intent.incomingId)
            is UnaMigrationIncomingDetailsComponent.Intent.Complete -> handleComplete(intent.incomingId)
            is UnaMigrationIncomingDetailsComponent.Intent.Release -> handleRelease(intent.incomingId)

            UnaMigrationIncomingDetailsComponent.Intent.BackClick -> handleBackClick()
            UnaMigrationIncomingDetailsComponent.Intent.Scan -> handleOpenScan()
            UnaMigrationIncomingDetailsComponent.Intent.AddPallet -> handleAddPallet()
        }
    }

    private fun handleBackClick() {
        route(UnaMigrationIncomingDetailsComponent.Route.Back)
    }

    private fun handleOpenScan() {
        // The scan route gets a callback that posts BarcodeScanned. Camera scans therefore take
        // the same path as hardware scans.
        route(
            UnaMigrationIncomingDetailsComponent.Route.Scan { barcode ->
                postIntent(
                    UnaMigrationIncomingDetailsComponent.Intent.BarcodeScanned(barcode),
                )
            },
        )
    }

    /**
     * Stores the ids for later routes, then starts the long-lived subscription and a one-shot load
     * as separate coroutines.
     */
    private fun handleInit(incomingId: Long, shipmentId: Long) {
        this.incomingId = incomingId
        this.shipmentId = shipmentId

        subscribeOnIncomingWithPallets(incomingId)
        handleLoad(incomingId)
    }

    private fun handleLoad(incomingId: Long) {
        // The snackbar retry calls handleLoad again with the same id, which resets loading and
        // clears the error.
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { handleLoad(incomingId) }) {
            updateState { it.copy(isLoading = true, error = null) }
            // The load's result is not used here. Screen data reaches state only through the
            // subscription.
            loadIncomingDetailsUseCase(incomingId)
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun handleBarcodeScanned(barcode: String) {
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { handleBarcodeScanned(barcode) }) {
            // Only a PALLET barcode whose raw value equals a cached pallet number exactly opens it; another
            // barcode type and an unknown pallet each show their alert.
            updateState { it.copy(isLoading = true, error = null) }
            // Both checks are needed, because the cached number must equal the raw value exactly.
            // For example, "123" classed as PALLET opens the pallet numbered "123", while "0123"
            // would show pallet-not-found.
            when (getBarcodeTypeUseCase(barcode)) {
                GKBarcodeType.PALLET -> {
                    val pallet = pallets.find { it.number == barcode }
                    if (pallet != null) handleOpenPallet(pallet.id)
                    else showSimpleDialog(getString(Res.string.features_processes_acts_disagreement__pallet_not_found))
                }
                else -> showSimpleDialog(getString(Res.string.features_processes_acts_disagreement__barcode_is_not_pallet_code))
            }
            // The dialogs above are launched without waiting, so loading clears right away, not
            // when the alert closes.
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Runs in its own coroutine so callers continue at once. The optional action runs when the
     * alert is dismissed.
     */
    private fun showSimpleDialog(message: String, action: (() -> Unit)? = null) {
        launch {
            showDialog(
                dialog = Dialog.Alert(
                    config = DialogConfig.Alert(
                        message = message,
                        buttonText = getString(Res.string.features_processes_acts_disagreement__ok),
                    ),
                    onDismiss = action,
                ),
            )
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only DetectedBarcode events become intents. Every other hardware event is dropped.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Converts the hardware barcode into a UiBarcode. The scan handler later uses only
                // its value.
                postIntent(
                    UnaMigrationIncomingDetailsComponent.Intent.BarcodeScanned(
                        UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                        ),
                    ),
                )
            }
            else -> Unit
        }
    }

    private fun handleComplete(incomingId: Long) {
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { handleComplete(incomingId) }) {
            updateState { it.copy(isLoading = true, error = null) }
            // If this call throws, the confirmation is skipped and the error root shows a retry
            // snackbar that repeats the completion.
            completeDisagreementActUseCase(incomingId)
            // The confirmation appears only once the act is completed; going back waits for the dialog.
            showSimpleDialog(getString(Res.string.features_processes_acts_disagreement__act_has_been_completed)) {
                route(UnaMigrationIncomingDetailsComponent.Route.Back)
            }
            // Runs right after the dialog is launched, so loading is already off while the alert
            // is still open.
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun handleRelease(incomingId: Long) {
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { handleRelease(incomingId) }) {
            updateState { it.copy(isLoading = true, error = null) }
            // Release ends the same way as completion, showing the same "completed" message and
            // then going back on dismiss.
            releaseDisagreementActUseCase(incomingId)
            showSimpleDialog(getString(Res.string.features_processes_acts_disagreement__act_has_been_completed)) {
                route(UnaMigrationIncomingDetailsComponent.Route.Back)
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun handleOnPalletClicked(palletId: Long) {
        val pallet = pallets.find { it.id == palletId } ?: return
        handleOpenPallet(palletId)
    }

    private fun handleOpenPallet(palletId: Long) {
        // Silently does nothing if the id is not in the cached pallets. The route takes its number
        // and entrusted flag from the cached pallet and the TTN and supplier fields from the
        // latest emission.
        val pallet = pallets.find { it.id == palletId } ?: return
        route(
            UnaMigrationIncomingDetailsComponent.Route.OpenPallet(
                reclamationId = reclamationId,
                palletId = pallet.id,
                palletNumber = pallet.number,
                isPalletEntrusted = pallet.isEntrusted,
                supplierName = supplierName,
                ttnNumber = ttnNumber,
                isTtnEntrusted = isTtnEntrusted,
            ),
        )
    }

    private fun handleOnPositionListClicked(incomingId: Long) {
        // Passes the intent's incoming id straight through, not the stored one.
        route(UnaMigrationIncomingDetailsComponent.Route.OnPositionListClicked(incomingId))
    }

    private fun handleAddPallet() {
        route(
            UnaMigrationIncomingDetailsComponent.Route.PalletsList(
                incomingId = incomingId,
                reclamationId = reclamationId,
                numberPalletsInReclamation = pallets.map { it.number },
            ),
        )
    }

    private fun subscribeOnIncomingWithPallets(incomingId: Long) {
        // Launched once and not tied to repeatOnLifecycle, so it keeps collecting while the screen
        // is stopped.
        launch {
            subscribeOnIncomingDetailsUseCase.invoke(incomingId).collect { data ->
                if (data == null) return@collect
                reclamationId = data.incoming.id.toString()
                supplierName = data.incoming.supplier
                ttnNumber = data.incoming.ttnNumber
                isTtnEntrusted = data.incoming.isEntrusted
                pallets = data.pallets
                // State gets the whole emission, so the UI and the private fields always come from
                // the same data.
                updateState { it.copy(incomingDetails = data) }
            }
        }
    }
}
