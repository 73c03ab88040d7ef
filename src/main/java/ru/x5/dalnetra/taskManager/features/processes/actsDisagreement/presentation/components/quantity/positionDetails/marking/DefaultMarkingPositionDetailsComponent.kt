/*
 * Runs the details screen for a marked-goods position in a reclamation pallet, built as an MVI
 * component: intents go into handleIntent, which changes state, starts use-case calls or routes
 * away. Data first arrives through handleInit, which stores the init data, keeps any supplied
 * barcode in scannedBarcode and loads the details. If a barcode was supplied, it is bound once,
 * after that first load. Barcode, quantity, scan and clear actions read initData and details from
 * state, so they do nothing until a load has filled them. Hardware scanner output is turned into
 * BarcodeScanned intents. Every network step runs inside withLoading, so the isLoading flag tracks
 * it.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__error_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__delete_all
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__delete_some
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__what_quantity_you_want_to_delete

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.BindMarkingCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.GetMarkingPositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SaveMarkingPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SearchMarkingPositionIdUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UnbindAllMarkingCisesUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UpdateMarkingPositionUseCase

@Deprecated("Migrated from Una: ActMarkingPositionViewModel")
class DefaultMarkingPositionDetailsComponent(
    componentContext: ComponentContext,
    private val initData: MarkingPositionDetailsInitData,
    onRoute: (MarkingPositionDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<MarkingPositionDetailsComponent.Intent, MarkingPositionDetailsComponent.State, MarkingPositionDetailsComponent.Effect, MarkingPositionDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = MarkingPositionDetailsComponent.State(),
    onRoute = onRoute,
), MarkingPositionDetailsComponent {

    /**
     * Screen lifecycle telemetry is wired up in the first init block, before the scoped use cases
     * below are declared.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val getDetailsUseCase: GetMarkingPositionDetailsUseCase by scope.inject()
    private val bindCisUseCase: BindMarkingCisUseCase by scope.inject()
    private val unbindAllCisesUseCase: UnbindAllMarkingCisesUseCase by scope.inject()

    private val savePositionUseCase: SaveMarkingPositionUseCase by scope.inject()
    private val searchPositionIdUseCase: SearchMarkingPositionIdUseCase by scope.inject()
    private val updatePositionUseCase: UpdateMarkingPositionUseCase by scope.inject()

    /**
     * Barcode that came with the init data and still has to be bound. It is cleared only after
     * bindBarcodeIfNeeded returns. If the load or the bind throws, it stays set, so the snackbar
     * retry tries the bind again.
     */
    private var scannedBarcode: String? = null
    /**
     * The scanner runs in its own child context. The "markingScanHardware" key must stay unique
     * among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("markingScanHardware"))

    init {
        // With isOneTime, the first load runs on the first start only. Later restarts keep the
        // current state; the Init intent can still reload on demand.
        doOnStart(isOneTime = true) {
            handleInit(initData)
        }

        // Hardware scanner events: detected codes are posted as BarcodeScanned, scanner errors
        // are shown as a snackbar.
        launch {
            // Collection runs only while the lifecycle is active and restarts when it becomes
            // active again, so scans are not handled while the screen is stopped.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    when (event) {
                        // Reader start and stop events need no UI reaction.
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
                        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                            postIntent(
                                MarkingPositionDetailsComponent.Intent.BarcodeScanned(
                                    value = event.barcode.value,
                                    format = event.barcode.format.mapUiBarcodeFormat(),
                                ),
                            )
                        is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                            postMessage(SnackbarMessage(event.exception.message ?: event.exception.toString()))
                    }
                }
            }
        }
    }

    /**
     * Each intent maps to at most one action. Those that need details or initData quietly do
     * nothing while these are still null.
     */
    override fun handleIntent(intent: MarkingPositionDetailsComponent.Intent) {
        when (intent) {
            MarkingPositionDetailsComponent.Intent.BackClick -> route(MarkingPositionDetailsComponent.Route.Back)
            is MarkingPositionDetailsComponent.Intent.Init -> handleInit(intent.data)
            is MarkingPositionDetailsComponent.Intent.ChangeCount -> updateState { it.copy(countedQuantity = intent.quantity) }
            is MarkingPositionDetailsComponent.Intent.ExpirationDateChanged ->
                updateState { it.copy(expirationDateTime = intent.value) }
            // Correction replaces the stored count with the entered one. For example, entering 4
            // stores 4 no matter what was counted before.
            MarkingPositionDetailsComponent.Intent.CorrectionClick -> {
                // With no entered quantity, nothing is sent.
                val current = state.value.countedQuantity ?: return
                updateQuantity(current)
            }
            // Sum adds the entered quantity to the stored count. For example, a stored 2f plus an
            // entered 3f sends 5f; a null stored count counts as 0f, so the result is just 3f.
            MarkingPositionDetailsComponent.Intent.SumClick -> {
                val details = state.value.details ?: return
                val newValue = state.value.countedQuantity ?: return
                updateQuantity((details.countedQuantity ?: 0f) + newValue)
            }
            MarkingPositionDetailsComponent.Intent.ReadyClick -> route(MarkingPositionDetailsComponent.Route.Back)
            MarkingPositionDetailsComponent.Intent.ScanClick -> openScan(false)
            MarkingPositionDetailsComponent.Intent.ClearClick -> showClearDialog()
            MarkingPositionDetailsComponent.Intent.OpenPhoto -> handleOpenPhoto()
            is MarkingPositionDetailsComponent.Intent.BarcodeScanned -> handleBarcode(intent)
            is MarkingPositionDetailsComponent.Intent.ScanResult -> handleScanResult(intent.quantity)
        }
    }

    /**
     * scannedBarcode must be set before loadDetails, because the load reads it to decide whether
     * to bind.
     */
    private fun handleInit(data: MarkingPositionDetailsInitData) {
        scannedBarcode = data.barcode
        updateState { it.copy(initData = data) }
        loadDetails(data)
    }

    private fun loadDetails(data: MarkingPositionDetailsInitData) {
        // On failure, a snackbar offers a retry that reruns the whole load with the same init
        // data. withLoading keeps isLoading set for the fetch, the optional bind and the second
        // fetch alike.
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { loadDetails(data) }) { withLoading {
            var details = getDetailsUseCase(
                data.reclamationId,
                data.palletId,
                data.positionIdData.positionId,
                data.positionIdData.plu,
            )

            val barcode = scannedBarcode
            if (barcode != null) {
                // If binding returns null, the details from the first fetch are kept.
                details = bindBarcodeIfNeeded(data, details, barcode) ?: details
                scannedBarcode = null
            }

            updateState {
                it.copy(
                    details = details,
                    expirationDateTime = (details as? MarkingPositionDetails.Marking)?.expirationDateTime
                )
            }
        } }
    }

    // Binds the scanned CIS to the position (creating the position first if needed) and reloads its details
    private suspend fun bindBarcodeIfNeeded(
        data: MarkingPositionDetailsInitData,
        details: MarkingPositionDetails,
        barcode: String,
    ): MarkingPositionDetails? {
        // If no position id can be had, nothing is bound and the details come back unchanged.
        val positionId = ensurePositionId(data, details) ?: return details
        // Details are fetched again with the now-known id, so the result reflects the newly bound
        // CIS.
        bindCisUseCase(data.reclamationId, data.palletId, positionId, barcode)
        return getDetailsUseCase(
            data.reclamationId,
            data.palletId,
            positionId,
            data.positionIdData.plu,
        )
    }

    private fun handleBarcode(intent: MarkingPositionDetailsComponent.Intent.BarcodeScanned) {
        // Only DataMatrix codes are accepted as a CIS. Any other format gets the alert, even
        // before the state checks.
        if (intent.format != UiBarcodeFormat.DATA_MATRIX) {
            showWrongBarcodeDialog()
            return
        }

        // Scans that arrive before init data and details are loaded are dropped.
        val data = state.value.initData ?: return
        val details = state.value.details ?: return

        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { handleBarcode(intent) }) {
            // A null result ends the coroutine without touching state.
            val updated = withLoading { bindBarcodeIfNeeded(data, details, intent.value) } ?: return@launchWithErrorRoot
            updateState { it.copy(details = updated) }
        }
    }

    // Returns the existing position id, or saves an empty position and looks its id up
    private suspend fun ensurePositionId(
        data: MarkingPositionDetailsInitData,
        details: MarkingPositionDetails,
    ): String? {
        // A position that already exists is never saved again.
        details.id?.let { return it }

        // The new position is created with quantity 0f and both optional arguments null. Its id
        // then has to be found by searching, since the save call returns nothing used here.
        savePositionUseCase(
            data.reclamationId,
            data.palletId,
            details.plu,
            0f,
            null,
            null,
        )

        return searchPositionIdUseCase(
            data.reclamationId,
            data.palletId,
            data.positionIdData.plu,
        )
    }

    private fun updateQuantity(quantity: Float) {
        val data = state.value.initData ?: return
        val details = state.value.details ?: return
        // The id is taken from the loaded details first, then from the init data. If both are
        // null, no update is sent and the screen stays open.
        val positionId = details.id ?: data.positionIdData.positionId ?: return
        // The expiration date is sent only for the Marking variant, and null for all others.
        val expiration: LocalDateTime? = if (details is MarkingPositionDetails.Marking) {
            state.value.expirationDateTime
        } else {
            null
        }

        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { updateQuantity(quantity) }) {
            // The id, quantity and expiration were captured before launch.
            withLoading { updatePositionUseCase(data.reclamationId, data.palletId, positionId, quantity, expiration, null) }

            // The screen closes once the count is stored.
            route(MarkingPositionDetailsComponent.Route.Back)
        }
    }

    private fun openScan(isDeletion: Boolean) {
        val data = state.value.initData ?: return
        val details = state.value.details ?: return
        // positionId may be null here when the position does not exist yet. The scan screen
        // receives it as it is.
        val scanData = MarkingPositionScanData(
            reclamationId = data.reclamationId,
            palletId = data.palletId,
            positionId = details.id,
            productPlu = details.plu,
            productName = details.itemName,
            quantity = details.countedQuantity,
        )

        // The same scan data opens either the add or the delete scanner. Only the route differs.
        if (isDeletion) {
            route(MarkingPositionDetailsComponent.Route.OpenScanDelete(scanData))
        } else {
            route(MarkingPositionDetailsComponent.Route.OpenScanAdd(scanData))
        }
    }

    private fun showClearDialog() {
        // Runs in a coroutine because getString from the compose resources suspends.
        launch {
            val config = DialogConfig.Action(
                title = getString(Res.string.features_processes_acts_disagreement__what_quantity_you_want_to_delete),
                message = "",
                firstButtonText = getString(Res.string.features_processes_acts_disagreement__delete_all),
                secondButtonText = getString(Res.string.features_processes_acts_disagreement__delete_some),
                thirdButtonText = getString(Res.string.features_processes_acts_disagreement__cancel),
            )
            // The first removes every CIS of the position; the second opens the scanner in deletion
            // mode.
            showDialog(
                Dialog.Action(
                    config = config,
                    onFirstButtonClicked = { unbindAllCises() },
                    onSecondButtonClicked = { openScan(true) },
                ),
            )
        }
    }

    /**
     * Falls back to the position id from the init data, as updateQuantity does. With neither id,
     * nothing is unbound.
     */
    private fun unbindAllCises() {
        val data = state.value.initData ?: return
        val positionId = state.value.details?.id ?: data.positionIdData.positionId ?: return

        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { unbindAllCises() }) {
            withLoading { unbindAllCisesUseCase(data.reclamationId, data.palletId, positionId) }
            // Reloading starts its own coroutine with its own loading and retry, and only once the
            // unbind has succeeded.
            loadDetails(data)
        }
    }

    /**
     * Called with the quantity the scan screen ended with. A reload happens only if it differs
     * from the loaded count. For example, with 3f loaded, a result of 3f does nothing and 5f
     * reloads. A null result against a null count also does nothing.
     */
    private fun handleScanResult(quantity: Float?) {
        val details = state.value.details ?: return
        if (quantity == details.countedQuantity) return
        state.value.initData?.let { loadDetails(it) }
    }

    private fun handleOpenPhoto() {
        val details = state.value.details ?: return
        // Without a full-size photo URL, the tap is ignored.
        val url = details.fullSizePhotoUrl ?: return
        route(MarkingPositionDetailsComponent.Route.OpenPhoto(url))
    }

    private fun showWrongBarcodeDialog() {
        launch {
            val config = DialogConfig.Alert(
                title = getString(Res.string.features_acts_disagreement_details__error_title),
                message = getString(Res.string.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed),
                buttonText = getString(Res.string.features_processes_acts_disagreement__cancel),
            )
            // The alert has a single button and no callback, so it only informs.
            showDialog(Dialog.Alert(config))
        }
    }

    /**
     * isLoading is reset in finally, so it clears even when the block throws. Being inline, the
     * block may call the suspend use cases.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            // isLoading is a single boolean, not a counter: if two withLoading blocks overlap, the
            // first one to finish sets it to false.
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
