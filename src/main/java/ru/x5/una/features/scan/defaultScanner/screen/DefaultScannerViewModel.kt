/*
 * Runs a barcode scanner screen: barcodes found by the camera or typed in by hand are checked,
 * deduplicated, counted and returned as the screen result. handleUiEvent sends each event to one
 * handler. Init has to set the mode, limit and allowed formats before barcodes arrive, and camera
 * batches are ignored until Resume clears the handling lock. In multi-scan mode barcodes build up
 * until the limit is reached or Complete is clicked; in single mode the first new barcode is
 * returned at once. Feedback goes out as UI state (count, scannerEnabled) and one-shot effects
 * (dialogs, limit panel, navigation, result).
 */
package ru.x5.una.features.scan.defaultScanner.screen

import android.content.Context
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.SimpleDialogUiEffect
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.defaultScanner.R
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiEffect
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiEvent
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

internal class DefaultScannerViewModel :
    BaseScreenViewModel<DefaultScannerUiState, DefaultScannerUiEvent, DefaultScannerUiEffect>(
        DefaultScannerUiState()
    ) {
    private val context by scope.inject<Context>()

    /**
     * Insertion-ordered set (mutableSetOf keeps insertion order), so last() is the most recently
     * accepted barcode and results list barcodes in the order they were accepted; a repeat is
     * detected by add returning false under UiBarcode equality.
     */
    private val barcodes = mutableSetOf<UiBarcode>()

    /**
     * Init replaces this default. It is only compared with == right after a successful add, so the
     * limit panel appears when the size steps onto this exact value.
     */
    private var detectedBarcodesLimit: Int = 200

    private var availableBarcodeFormats: List<UiBarcodeFormat> = emptyList()

    private val userActionsLogger by scope.inject<UserActionsLogger>()

    /*
        Блокировка обработки найденных баркодов, снимается при возобновлении экрана
     */
    private var barcodesHandlingLocked = true

    private var isMultiScan: Boolean = false

    private var wrongBarcodeFormatMessage: String? = null

    /**
     * The when is used as an expression with no else, so it must be exhaustive: every event type
     * needs a branch here.
     */
    override fun handleUiEvent(uiEvent: DefaultScannerUiEvent) = when (uiEvent) {
        is DefaultScannerUiEvent.Init -> handleInit(uiEvent)
        is DefaultScannerUiEvent.BackClick -> handleBackClick()
        is DefaultScannerUiEvent.SettingsClick -> handleSettingsClick()
        is DefaultScannerUiEvent.DetectedBarcodes -> handleDetectedBarcode(uiEvent)
        is DefaultScannerUiEvent.ManuallyEnteredBarcode -> handleManuallyEnteredBarcode(uiEvent)
        is DefaultScannerUiEvent.CompleteClick -> handleCompleteClick()
        is DefaultScannerUiEvent.ManualEnterClick -> handleManualEnterClick()
        is DefaultScannerUiEvent.Resume -> handleResume()
    }

    /**
     * Resume re-enables scanning, which the manual-entry limit turns off. It also re-syncs the
     * shown count before detection is unlocked.
     */
    private fun handleResume() {
        postUiState { prevUiState ->
            prevUiState.copy(
                scannerEnabled = true,
                barcodesCount = barcodes.size
            )
        }
        barcodesHandlingLocked = false
    }

    /**
     * Only copies the screen settings. The collected barcodes and the lock are left as they are,
     * so detection still waits for Resume.
     */
    private fun handleInit(uiEvent: DefaultScannerUiEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.SCANNER)

        isMultiScan = uiEvent.screenData.isMultiScan
        detectedBarcodesLimit = uiEvent.screenData.detectedBarcodesLimit
        availableBarcodeFormats = uiEvent.screenData.availableBarcodeFormats
        wrongBarcodeFormatMessage = uiEvent.screenData.wrongBarcodeFormatMessage
    }

    private fun handleBackClick() {
        postUiEffect(DefaultScannerUiEffect.Back)
    }

    private fun handleSettingsClick() {
        postUiEffect(DefaultScannerUiEffect.SystemSettings)
    }

    /**
     * Branches that end the flow (a single-scan result, or reaching the limit) leave the lock set,
     * so later batches are dropped until Resume. Branches the user can recover from release the
     * lock, so scanning goes on.
     */
    private fun handleDetectedBarcode(
        uiEvent: DefaultScannerUiEvent.DetectedBarcodes
    ) {
        if (barcodesHandlingLocked) return

        barcodesHandlingLocked = true

        // Barcodes in one batch are handled in order until a branch leaves the lock set; the
        // rest of the batch is then skipped.
        var batchStopped = false
        // Example: multi-scan, limit 3, set {X}, batch [A, B, C]. A is added, size 2, the lock is
        // released and the loop continues. B is added, size 3 equals the limit, LimitPanel is
        // posted and the lock stays set. batchStopped becomes true and C is skipped.
        uiEvent.barcodes.takeIf { it.isNotEmpty() }?.forEach { detectedBarcode ->
            if (batchStopped) return@forEach
            barcodesHandlingLocked = true
            when {
                // A barcode whose format is not in the allowed list is never stored. A dialog is
                // shown and the lock released, so the next barcode in the same batch is still
                // checked.
                availableBarcodeFormats.contains(detectedBarcode.format).not() -> {
                    postDialogUiEffect(
                        SimpleDialogUiEffect(
                            description = context.getString(
                                R.string.features_scan_default_scanner__scanned_barcode_with_invalid_format
                            ),
                            buttonText = context.getString(R.string.features_scan_default_scanner__it_is_clear)
                        )
                    )
                    barcodesHandlingLocked = false
                }

                // add returns true only for a barcode not yet in the set, so this condition both
                // stores the barcode and picks the new-barcode branch.
                barcodes.add(detectedBarcode) -> {
                    if (isMultiScan) {
                        postUiState { prevUiState ->
                            prevUiState.copy(barcodesCount = barcodes.size)
                        }

                        // Reaching the limit keeps the lock set, which stops the batch and all
                        // detection until Resume.
                        if (barcodes.size == detectedBarcodesLimit) {
                            postUiEffect(DefaultScannerUiEffect.LimitPanel)
                        } else {
                            barcodesHandlingLocked = false
                        }
                    } else {
                        // Single-scan mode logs the scan and returns every collected barcode. The
                        // lock stays set, so the rest of the batch and later detections are
                        // ignored.
                        userActionsLogger.send(
                            UserActionEvent(
                                level = UserActionEventLevel.INFO,
                                action = UserAction.SCANNER_BUTTON,
                                event = UserActionEventType.SCANNER_SCANNED_BARCODE_OR_LABEL
                            )
                        )

                        postUiEffect(
                            DefaultScannerUiEffect.Result(
                                DefaultScannerScreenResult(
                                    barcodes.toList()
                                )
                            )
                        )
                    }
                }

                else -> {
                    // Повтор последнего отсканированного баркода не считается ошибкой
                    if (barcodes.last().value != detectedBarcode.value) {
                        postDialogUiEffect(
                            SimpleDialogUiEffect(
                                description = context.getString(R.string.features_scan_default_scanner__already_scanned),
                                buttonText = context.getString(R.string.features_scan_default_scanner__it_is_clear)
                            )
                        )
                    }
                    barcodesHandlingLocked = false
                }
            }
            // Any branch that left the lock set ends the batch here.
            batchStopped = barcodesHandlingLocked
        }
    }

    private fun handleManuallyEnteredBarcode(
        uiEvent: DefaultScannerUiEvent.ManuallyEnteredBarcode
    ) {
        // Blank values are dropped with no feedback. Unlike camera detection, this path checks
        // neither the lock nor the allowed formats, and a repeated value always shows the
        // already-scanned dialog, even when it matches the last barcode.
        uiEvent.manuallyEnteredBarcode.takeIf { it.value.isNotBlank() }?.let { enteredBarcode ->
            if (barcodes.add(enteredBarcode)) {
                if (isMultiScan) {
                    // Example: limit 200 and 199 stored. A new typed barcode makes the size 200,
                    // so the scanner is switched off and the limit panel shown. Resume switches
                    // the scanner back on.
                    if (barcodes.size == detectedBarcodesLimit) {
                        // Scanning is turned off here and the count updated; the lock is left
                        // unchanged.
                        postUiState { prevUiState ->
                            prevUiState.copy(scannerEnabled = false, barcodesCount = barcodes.size)
                        }
                        postUiEffect(DefaultScannerUiEffect.LimitPanel)
                    } else {
                        postUiState { prevUiState ->
                            prevUiState.copy(barcodesCount = barcodes.size)
                        }
                    }
                } else {
                    // Returns at once in single mode, without the user action log that camera
                    // detection sends.
                    postUiEffect(
                        DefaultScannerUiEffect.Result(
                            DefaultScannerScreenResult(
                                barcodes.toList()
                            )
                        )
                    )
                }
            } else {
                postDialogUiEffect(
                    SimpleDialogUiEffect(
                        description = context.getString(R.string.features_scan_default_scanner__already_scanned),
                        buttonText = context.getString(R.string.features_scan_default_scanner__it_is_clear)
                    )
                )
            }
        }
    }

    private fun handleManualEnterClick() {
        postUiEffect(DefaultScannerUiEffect.ManualEnter)
    }

    /**
     * Returns whatever has been collected, possibly an empty list, in the order it was accepted,
     * whatever the mode.
     */
    private fun handleCompleteClick() {
        postUiEffect(
            DefaultScannerUiEffect.Result(
                DefaultScannerScreenResult(
                    barcodes.toList()
                )
            )
        )
    }
}
