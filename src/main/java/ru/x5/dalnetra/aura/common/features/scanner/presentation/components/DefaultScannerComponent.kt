/*
 * Drives a barcode scanning screen where barcodes arrive in three ways: as BarcodesDetected
 * intents, from the hardware scanner child's event flow, or from the manual-entry bottom sheet.
 * Each barcode is either handed straight to onResult (single-scan) or collected into
 * multiScanBarcodes until CompleteClick (multi-scan). All three paths share multiScanBarcodes and
 * the limit check. onMultiScanBarcodeAdded mirrors the collected count into state, and once
 * detectedBarcodesLimit is hit it disables the scanner and posts LimitPanel. Intent batches are
 * also gated by isBarcodesHandlingLocked, which starts locked and is first opened by onResume.
 * Rejected barcodes and errors are shown as dialogs through the base screen component.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__already_scanned
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__it_is_clear
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__scan_error
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__scanned_barcode_with_invalid_format
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * onResult receives either a one-element list in single-scan mode or the whole collected list on
 * CompleteClick, and onBack is reached only through the Back route.
 */
@Deprecated("")
class DefaultScannerComponent internal constructor(
    componentContext: ComponentContext,
    onBack: () -> Unit,
    override val settings: ScannerSettings = ScannerSettings(),
    private val onResult: (List<UiBarcode>) -> Unit,
) : ScannerComponent, DefaultBaseScreenComponent<ScannerComponent.Intent, ScannerComponent.State, ScannerComponent.Effect, ScannerComponent.Route>(
    componentContext = componentContext,
    initialState = ScannerComponent.State(),
    onRoute = { route ->
        when (route) {
            // Back is the only route, and goBack is the only place in this class that emits it.
            ScannerComponent.Route.Back -> onBack()
        }
    },
) {

    private val logger = Logger.withTag("DefaultScannerComponent")

    // Controls the single manual-entry sheet slot: navigate shows a sheet built from settings and
    // dismiss removes it.
    private val bottomSheetNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()
    // The slot is saved under its key with the config serializer, and handleBackButton lets the
    // back action close the sheet first. A submitted value becomes a UiBarcode with UNKNOWN format
    // and isManuallyEntered set, and the sheet is dismissed after the value has been passed on.
    override val manualEnterBottomSheet: Value<ChildSlot<*, ManualEnterBottomSheetComponent>> = childSlot(
        source = bottomSheetNavigation,
        serializer = ManualEnterBottomSheetConfig.serializer(),
        key = "ManualEnterBottomSheetSlot",
        handleBackButton = true,
        childFactory = { config, childComponentContext ->
            DefaultManualEnterBottomSheetComponent(
                componentContext = childComponentContext,
                title = config.title,
                placeholder = config.placeholder,
                onDismissed = {
                    bottomSheetNavigation.dismiss()
                },
                onResult = { value ->
                    onManuallyEnteredBarcode(
                        barcode = UiBarcode(
                            value = value,
                            format = UiBarcodeFormat.UNKNOWN,
                            isManuallyEntered = true,
                        )
                    )
                    bottomSheetNavigation.dismiss()
                }
            )
        }
    )

    // Collected barcodes are keyed by their value, so two scans with the same value but different
    // formats count as one and the second is reported as already scanned. mutableMapOf keeps
    // insertion order, which is the order in which CompleteClick hands them to onResult.
    private val multiScanBarcodes = mutableMapOf<String, UiBarcode>()

    // Gates BarcodesDetected batches only; hardware events and manual entry never read it. It
    // starts true so no batch is handled before the first resume. It stays true after a
    // single-scan result or after the multi-scan limit is reached, until onResume clears it.
    private var isBarcodesHandlingLocked = true

    // The child gets its own context key, so its lifecycle and saved state follow this component.
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // Collects hardware events only while the lifecycle is active and restarts collection each
        // time it becomes active again; each event is handled in its own coroutine.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }

        // Every resume re-enables the scanner and unlocks batch handling, including after a
        // returned result or the limit panel.
        doOnResume {
            onResume()
        }
    }


    override fun handleIntent(intent: ScannerComponent.Intent) {
        // CompleteClick passes the collected barcodes even when none were collected, which gives
        // onResult an empty list.
        when (intent) {
            is ScannerComponent.Intent.BarcodesDetected -> onBarcodesDetected(intent)
            is ScannerComponent.Intent.BackClick -> goBack()
            is ScannerComponent.Intent.ManualEnterClick -> {
                // navigate replaces any open sheet config with a fresh one built from the current
                // settings.
                bottomSheetNavigation.navigate {
                    ManualEnterBottomSheetConfig(
                        title = settings.manualEnterTitle,
                        placeholder = settings.manualEnterPlaceholder,
                    )
                }
            }

            is ScannerComponent.Intent.SettingsClick -> postEffect(ScannerComponent.Effect.Settings)
            is ScannerComponent.Intent.CompleteClick -> onResult(multiScanBarcodes.values.toList())
            is ScannerComponent.Intent.ScanError -> onScanError(intent)

            is ScannerComponent.Intent.ScanMessage -> {
                // Scan messages appear as a success snackbar with an empty title and the message
                // as its description.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = "",
                        description = intent.message,
                    )
                )
            }
        }
    }

    // Example: multi-scan with limit 2, one barcode already collected, and a batch [A, B] in
    // allowed formats. A is added, the count becomes 2, LimitPanel is posted and the lock stays
    // set. B then meets the limit check and is ignored.
    private fun onBarcodesDetected(intent: ScannerComponent.Intent.BarcodesDetected) {
        // Drops the whole batch while locked, and also drops empty batches without touching the
        // lock.
        if (isBarcodesHandlingLocked) return

        val detectedBarcodes = intent.barcodes
        if (detectedBarcodes.isEmpty()) return

        launch {
            // Set before the first suspending getString call, so batches arriving while this one
            // shows its dialogs are dropped until an outcome below unlocks handling.
            isBarcodesHandlingLocked = true

            // In multi-scan mode, every barcode of the batch is handled, even after an earlier one
            // in the same batch locks handling. In single-scan mode, only the first accepted
            // barcode in the batch reaches onResult and the rest of the batch is skipped.
            detectedBarcodes.forEach { barcode ->
                if (settings.isMultiScan && isMultiScanLimitReached()) {
                    // ignore scanned barcodes at now
                } else {
                    // Barcodes whose format is outside availableBarcodeFormats are rejected with a
                    // dialog instead of being passed on.
                    if (settings.availableBarcodeFormats.contains(barcode.format)) {
                        if (settings.isMultiScan) {
                            val success = addMultiScanBarcode(barcode)
                            if (success) {
                                onMultiScanBarcodeAdded()
                                if (!isMultiScanLimitReached()) {
                                    // Unlocks only while room remains; once the limit is reached
                                    // the lock holds until the next resume.
                                    isBarcodesHandlingLocked = false
                                }
                            } else {
                                // A duplicate value shows the already-scanned dialog and then
                                // unlocks, so the next batch is still handled.
                                val message = getString(Res.string.features_scanner__already_scanned)
                                val cancelBtnText = getString(Res.string.features_scanner__it_is_clear)
                                showDialog(
                                    dialogConfig = DialogConfig.Error(
                                        description = message,
                                        buttons = listOf(
                                            DialogConfig.Button(
                                                text = cancelBtnText,
                                                onClick = { hideDialog() },
                                            )
                                        )
                                    )
                                )

                                isBarcodesHandlingLocked = false
                            }
                        } else {
                            onResult(listOf(barcode))
                            // Leaves the lock set, so later batches are dropped until onResume.
                            return@launch
                        }
                    } else {
                        val title = settings.wrongBarcodeFormatTitle
                        // A custom message from settings overrides the default resource text,
                        // while the title comes only from settings and may be absent.
                        val message = settings.wrongBarcodeFormatMessage ?: getString(Res.string.features_scanner__scanned_barcode_with_invalid_format)
                        val cancelBtnText = getString(Res.string.features_scanner__it_is_clear)
                        showDialog(
                            dialogConfig = DialogConfig.Error(
                                title = title,
                                description = message,
                                buttons = listOf(
                                    DialogConfig.Button(
                                        text = cancelBtnText,
                                        onClick = { hideDialog() },
                                    )
                                )
                            )
                        )

                        // Unlocks after the format dialog, the same as after a duplicate.
                        isBarcodesHandlingLocked = false
                    }
                }
            }
        }
    }

    // Manual values are never checked against availableBarcodeFormats and never touch
    // isBarcodesHandlingLocked, but they follow the same limit and duplicate rules as scans. Blank
    // input is dropped before any of that.
    private fun onManuallyEnteredBarcode(barcode: UiBarcode) {
        launch {
            if (barcode.value.isBlank()) return@launch

            if (settings.isMultiScan) {
                // At the limit, the value is dropped silently with no dialog.
                if (isMultiScanLimitReached()) {
                    // ignore scanned barcode at now
                } else {
                    val success = addMultiScanBarcode(barcode)
                    if (success) {
                        onMultiScanBarcodeAdded()
                    } else {
                        val message = getString(Res.string.features_scanner__already_scanned)
                        val cancelBtnText = getString(Res.string.features_scanner__it_is_clear)
                        showDialog(
                            dialogConfig = DialogConfig.Error(
                                description = message,
                                buttons = listOf(
                                    DialogConfig.Button(
                                        text = cancelBtnText,
                                        onClick = { hideDialog() },
                                    )
                                )
                            )
                        )
                    }
                }
            } else {
                // In single-scan mode the entered value goes straight to onResult.
                onResult(listOf(barcode))
            }
        }
    }

    // Hardware barcodes follow the same format, limit and duplicate rules as intent batches but
    // bypass isBarcodesHandlingLocked. In single-scan mode, each accepted hardware barcode calls
    // onResult again. Reader start and stop events are only logged.
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit

                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // Maps the hardware format into the UI format enum so it can be compared with
                    // availableBarcodeFormats.
                    val barcode = UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        isManuallyEntered = false,
                    )

                    if (settings.availableBarcodeFormats.contains(barcode.format)) {
                        if (settings.isMultiScan) {
                            if (isMultiScanLimitReached()) {
                                // ignore scanned barcode at now
                            } else {
                                val success = addMultiScanBarcode(barcode)
                                if (success) {
                                    onMultiScanBarcodeAdded()
                                } else {
                                    val message = getString(Res.string.features_scanner__already_scanned)
                                    val cancelBtnText = getString(Res.string.features_scanner__it_is_clear)
                                    showDialog(
                                        dialogConfig = DialogConfig.Error(
                                            description = message,
                                            buttons = listOf(
                                                DialogConfig.Button(
                                                    text = cancelBtnText,
                                                    onClick = { hideDialog() },
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        } else {
                            onResult(listOf(barcode))
                        }
                    } else {
                        val title = settings.wrongBarcodeFormatTitle
                        val message = settings.wrongBarcodeFormatMessage ?: getString(Res.string.features_scanner__scanned_barcode_with_invalid_format)
                        val cancelBtnText = getString(Res.string.features_scanner__it_is_clear)
                        showDialog(
                            dialogConfig = DialogConfig.Error(
                                title = title,
                                description = message,
                                buttons = listOf(
                                    DialogConfig.Button(
                                        text = cancelBtnText,
                                        onClick = { hideDialog() },
                                    )
                                )
                            )
                        )
                    }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // The base errorHandler turns the reader exception into ErrorData, which is
                    // shown as a dialog that hides on dismiss.
                    val errorData = errorHandler.invoke(outcomingEvent.exception)
                    errorData.showErrorDialog(
                        onDismissRequest = ::hideDialog,
                    )
                }
            }
        }
    }

    // Returns false without changing the map when the value is already present, which lets callers
    // show the duplicate dialog.
    internal fun addMultiScanBarcode(barcode: UiBarcode): Boolean {
        val isExist = multiScanBarcodes.containsKey(barcode.value)
        if (isExist) {
            return false
        } else {
            multiScanBarcodes[barcode.value] = barcode
            return true
        }
    }

    internal fun isMultiScanLimitReached(): Boolean {
        // Example: a limit of 3 gives false at sizes 0 to 2 and true at 3. A limit of 0 or less is
        // true from the start, so multi-scan ignores every barcode.
        return multiScanBarcodes.size >= settings.detectedBarcodesLimit
    }

    // Callers invoke this only after a successful add, so the state count matches the map.
    // Reaching the limit also turns isScannerEnabled off in state and posts LimitPanel.
    internal fun onMultiScanBarcodeAdded() {
        updateState { prevUiState ->
            prevUiState.copy(
                scannedBarcodesCount = multiScanBarcodes.size,
            )
        }

        val isMultiScanLimitReached = isMultiScanLimitReached()
        if (isMultiScanLimitReached) {
            updateState { prevUiState ->
                prevUiState.copy(
                    isScannerEnabled = false,
                )
            }
            postEffect(ScannerComponent.Effect.LimitPanel)
        }
    }

    private fun onScanError(intent: ScannerComponent.Intent.ScanError) {
        val message = intent.error.message
        // Errors whose message is null or blank are dropped without any dialog.
        if (message.isNullOrBlank()) return

        showError(message)
    }

    // Shows an error dialog titled with the message, or with the generic scan error text when it
    // is null, plus one button that hides it.
    private fun showError(message: String?) {
        launch {
            ErrorData(
                title = message ?: getString(Res.string.features_scanner__scan_error)
            ).showErrorDialog(
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.features_scanner__it_is_clear),
                        onClick = { hideDialog() },
                    )
                ),
                onDismissRequest = ::hideDialog,
            )
        }
    }

    private fun goBack() {
        route(ScannerComponent.Route.Back)
    }

    // Syncs the count from the map and re-enables the scanner even when the limit was already
    // reached; the limit checks still ignore further multi-scan barcodes.
    internal fun onResume() {
        updateState { prevUiState ->
            prevUiState.copy(
                isScannerEnabled = true,
                scannedBarcodesCount = multiScanBarcodes.size,
            )
        }

        isBarcodesHandlingLocked = false
    }

    // Exceptions reported to the base component are mapped by errorHandler and shown with the
    // default dialog options.
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorDialog()
        }
    }
}
