/*
 * Runs a barcode scanner screen that gathers camera-detected and manually typed barcodes into one
 * set, checks them against ScannerSettings, and hands them to onResult. Camera batches go through
 * onBarcodesDetected, which rejects wrong formats and repeats with error dialogs. In single-scan
 * mode the first new code is returned at once; in multi-scan mode codes are counted until
 * detectedBarcodesLimit and then LimitPanel is posted. Manual entry opens a bottom sheet in a
 * child slot whose result joins the same set. A lock flag, released on every resume, gates camera
 * batches so that only one is processed at a time.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import taltavel.una_kmp.features.scanner.presentation.generated.resources.Res
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__already_scanned
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__it_is_clear
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__scanned_barcode_with_invalid_format
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogConfig
import ru.x5.una.kmp.core.base.presentation.component.message.SnackbarMessage
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent.Effect
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent.Intent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent.Route
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent.State
import ru.x5.una.kmp.features.scanner.presentation.manualEnter.components.DefaultManualEnterBottomSheetComponent
import ru.x5.una.kmp.features.scanner.presentation.manualEnter.components.ManualEnterBottomSheetComponent
import ru.x5.una.kmp.features.scanner.presentation.manualEnter.components.ManualEnterBottomSheetConfig

/**
 * The only route, Back, is mapped to onBack, so leaving the screen is left to the caller.
 */
class DefaultScannerComponent(
    componentContext: ComponentContext,
    onBack: () -> Unit,
    override val settings: ScannerSettings = ScannerSettings(),
    private val onResult: (List<UiBarcode>) -> Unit,
) : DefaultScreenComponent<Intent, State, Effect, Route>(componentContext,
    initialState = State(),
    handleRoute = { route ->
        when (route) {
            Route.Back -> onBack()
        }
    }
),
    ScannerComponent {
    // A slot holds at most one child, so a new navigate call replaces any sheet already shown.
    private val bottomSheetNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()
    // The config is serialized under a fixed key so the sheet can be restored with its title and
    // placeholder. A typed value is wrapped with UNKNOWN format and the manual flag before the
    // sheet is dismissed; that path does not check availableBarcodeFormats.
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
                onDismissed = { bottomSheetNavigation.dismiss() },
                onResult = { barcodeValue ->
                    onManuallyEnteredBarcode(UiBarcode(value = barcodeValue, format = UiBarcodeFormat.UNKNOWN, isManuallyEntered = true))
                    bottomSheetNavigation.dismiss()
                }
            )
        }
    )

    // mutableSetOf keeps insertion order, so last() below is the most recently added barcode; add
    // rejects any barcode equal to one already held.
    private val barcodes = mutableSetOf<UiBarcode>()

    // Detected barcodes are ignored until the screen is resumed
    private var isBarcodesHandlingLocked = true

    init {
        // This runs on every resume, not only the first, so collected barcodes are reset each time
        // the screen comes back.
        doOnResume { onResume() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BarcodesDetected -> onBarcodesDetected(intent)
            is Intent.BackClick -> route(Route.Back)
            is Intent.ManualEnterClick -> {
                bottomSheetNavigation.navigate {
                    ManualEnterBottomSheetConfig(
                        title = settings.manualEnterTitle,
                        placeholder = settings.manualEnterPlaceholder
                    )
                }
            }
            is Intent.SettingsClick -> postEffect(Effect.Settings)
            is Intent.CompleteClick -> onResult.invoke(barcodes.toList())
            is Intent.ScanError -> onScanError(intent)
            is Intent.ScanMessage -> postMessage(SnackbarMessage(intent.message))
        }
    }

    private fun onBarcodesDetected(intent: Intent.BarcodesDetected) {
        // Batches that arrive before resume, or while one is still processed or after a final
        // result, are dropped here.
        if (isBarcodesHandlingLocked) return

        val detectedBarcodes = intent.barcodes
        // An empty batch returns before locking, so the lock state is unchanged.
        if (detectedBarcodes.isEmpty()) return

        // The work is in a coroutine because getString is a suspend call.
        launch {
            isBarcodesHandlingLocked = true
            for (barcode in detectedBarcodes) {
                // A wrong format shows a dialog and unlocks, then the loop moves on to the next
                // barcode in the same batch.
                if (barcode.format !in settings.availableBarcodeFormats) {
                    val errorTitle = settings.wrongBarcodeFormatTitle
                    val errorMessage =
                        settings.wrongBarcodeFormatMessage ?: getString(Res.string.features_scanner__scanned_barcode_with_invalid_format)
                    val errorDialog = DialogConfig.Error(
                        title = errorTitle,
                        message = errorMessage,
                        buttonText = getString(Res.string.features_scanner__it_is_clear)
                    )
                    showDialog(Dialog.Error(errorDialog))
                    isBarcodesHandlingLocked = false
                    continue
                }

                if (barcodes.add(barcode)) {
                    if (settings.isMultiScan) {
                        updateState { prevUiState -> prevUiState.copy(scannedBarcodesCount = barcodes.size) }
                        // With a limit of 3, the third new barcode posts LimitPanel and returns
                        // with the lock still held, so the camera is ignored until the next
                        // resume.
                        if (barcodes.size == settings.detectedBarcodesLimit) {
                            postEffect(Effect.LimitPanel)
                            return@launch
                        } else {
                            isBarcodesHandlingLocked = false
                        }
                    } else {
                        // In single-scan mode the first new barcode ends the batch and keeps the
                        // lock, so no second result is sent.
                        onResult(barcodes.toList())
                        return@launch
                    }
                } else if (barcodes.last().value == barcode.value) {
                    val errorDialog = DialogConfig.Error(
                        message = getString(Res.string.features_scanner__already_scanned),
                        buttonText = getString(Res.string.features_scanner__it_is_clear)
                    )
                    showDialog(Dialog.Error(errorDialog))
                    isBarcodesHandlingLocked = false
                } else isBarcodesHandlingLocked = false
            }
        }
    }

    private fun onManuallyEnteredBarcode(barcode: UiBarcode) {
        launch {
            // Blank values are dropped without any message.
            val barcodeFilled = barcode.takeIf { it.value.isNotBlank() } ?: return@launch

            if (barcodes.add(barcodeFilled)) {
                if (settings.isMultiScan) {
                    // Unlike the camera path, reaching the limit here also sets isScannerEnabled
                    // to false in state.
                    if (barcodes.size == settings.detectedBarcodesLimit) {
                        updateState { prevUiState -> prevUiState.copy(isScannerEnabled = false, scannedBarcodesCount = barcodes.size) }
                        postEffect(Effect.LimitPanel)
                    } else {
                        updateState { prevUiState -> prevUiState.copy(scannedBarcodesCount = barcodes.size) }
                    }
                } else {
                    onResult(barcodes.toList())
                }
            } else {
                val errorDialog = DialogConfig.Error(
                    message = getString(Res.string.features_scanner__already_scanned),
                    buttonText = getString(Res.string.features_scanner__it_is_clear)
                )
                showDialog(Dialog.Error(errorDialog))
            }
        }
    }

    private fun onResume() {
        barcodes.clear()
        // Clearing first makes the count 0 in state before the lock is released.
        updateState { prevUiState -> prevUiState.copy(isScannerEnabled = true, scannedBarcodesCount = barcodes.size) }
        isBarcodesHandlingLocked = false
    }

    private fun onScanError(intent: Intent.ScanError) {
        // showHandledError runs only when handleError returns a non-null value.
        handleError(intent.error)?.let(::showHandledError)
    }
}
