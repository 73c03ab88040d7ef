/*
 * Runs the smart scanner screen: `handleUiEvent` passes each UI event to one handler, which either
 * updates state through `postUiState` or emits a one-shot effect through `postUiEffect`. The
 * shared `scannerEnabled` flag is switched on by Init and by dismissing manual entry, and off by
 * opening manual entry and by each detection. For a detection, the first barcode is converted to a
 * `DetectedBarcode` and a use case picks its route inside a coroutine. Each route becomes an
 * effect carrying the barcode's value. Manual input skips that use case.
 */
package ru.x5.una.features.scan.smartScanner.presentation.screen

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.features.scan.smartScanner.domain.model.SmartScannerRoute
import ru.x5.una.features.scan.smartScanner.domain.useCase.DefineSmartScannerRouteUseCase
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiEffect
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiEvent
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation

class SmartScannerViewModel :
    BaseScreenViewModel<SmartScannerUiState, SmartScannerUiEvent, SmartScannerUiEffect>(
        initialUiState = SmartScannerUiState()
    ) {

    /**
     * Resolved through `scope` on first use, with synchronized lazy initialization, so the lookup
     * happens when the first mapped detection reaches the route call. The logger below comes from
     * plain `inject()` instead.
     */
    private val defineSmartScannerRouteUseCase: DefineSmartScannerRouteUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val userActionsLogger: UserActionsLogger by inject()

    override fun handleUiEvent(uiEvent: SmartScannerUiEvent) {
        // Each event goes to exactly one handler. No handler returns a value, so results leave
        // only as state updates or effects.
        when (uiEvent) {
            is SmartScannerUiEvent.BackClick -> handleBackClick()
            is SmartScannerUiEvent.Init -> handleInit()
            is SmartScannerUiEvent.SettingsClick -> handleSettingsClick()
            is SmartScannerUiEvent.ManualEnterClick -> handleManualEnterClick()
            is SmartScannerUiEvent.DetectedBarcodes -> handleDetectedBarcodes(uiEvent)
            is SmartScannerUiEvent.ManuallyEntered -> handleManuallyEntered(uiEvent)
            is SmartScannerUiEvent.ManualEnterDismissed -> handleManualEnterDismissed()
        }
    }

    private fun handleInit() {
        // Sets the logging location before detection is enabled, so actions from this screen are
        // logged under it.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.SCANNER)
        postUiState {
            it.copy(scannerEnabled = true)
        }
    }

    private fun handleBackClick() {
        postUiEffect(SmartScannerUiEffect.Back)
    }

    private fun handleSettingsClick() {
        postUiEffect(SmartScannerUiEffect.SystemSettings)
    }

    private fun handleManualEnterClick() {
        // The flag is cleared before the `ManualEnter` effect is posted. Only
        // `ManualEnterDismissed` or Init set it back.
        postUiState {
            it.copy(scannerEnabled = false)
        }
        postUiEffect(SmartScannerUiEffect.ManualEnter)
    }

    /**
     * Manual values always go to product check, whatever their format. `scannerEnabled` is left
     * unchanged here.
     */
    private fun handleManuallyEntered(uiEvent: SmartScannerUiEvent.ManuallyEntered) {
        postUiEffect(
            SmartScannerUiEffect.CheckProduct(
                value = uiEvent.manuallyEnteredBarcode.value
            )
        )
    }

    private fun handleManualEnterDismissed() {
        postUiState {
            it.copy(scannerEnabled = true)
        }
    }

    private fun handleDetectedBarcodes(uiEvent: SmartScannerUiEvent.DetectedBarcodes) {
        // Hidden first so no further detections arrive while this one is handled; shown again if it
        // ends up not routed.
        postUiState {
            it.copy(scannerEnabled = false)
        }
        // Only the first barcode of the event is used and the rest are ignored. An empty list
        // gives null and takes the re-enable path below.
        val firstDetectedBarcode: UiDetectedBarcode? = uiEvent.barcodes.firstOrNull()
        // Only barcodes the mapper recognizes as detected ones are routed
        val detectedBarcode: DetectedBarcode = firstDetectedBarcode?.let { BarcodeMapper(it) } as? DetectedBarcode
            ?: run {
                postUiState {
                    it.copy(scannerEnabled = true)
                }
                // Returns from `handleDetectedBarcodes` itself, so no coroutine starts for a
                // missing or unconvertible barcode.
                return
            }
        // The route is resolved in a coroutine, so this handler returns before any effect is
        // posted.
        launch {
            // All three routes pass the same `detectedBarcode.value` and differ only in effect
            // type. None of them sets `scannerEnabled` back to true.
            when (defineSmartScannerRouteUseCase(detectedBarcode)) {
                SmartScannerRoute.CHECK_PRODUCT -> {
                    postUiEffect(
                        SmartScannerUiEffect.CheckProduct(
                            value = detectedBarcode.value
                        )
                    )
                }

                SmartScannerRoute.CHECK_INTERNAL_MARKING -> {
                    postUiEffect(
                        SmartScannerUiEffect.CheckInternalMarking(
                            value = detectedBarcode.value
                        )
                    )
                }

                SmartScannerRoute.CHECK_EXTERNAL_MARKING -> {
                    postUiEffect(
                        SmartScannerUiEffect.CheckExternalMarking(
                            value = detectedBarcode.value
                        )
                    )
                }
            }
        }
    }
}
