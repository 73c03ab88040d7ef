/*
 * Draws the price-tag verification scanner screen in Compose and turns user actions into the
 * component's intents. The Content extension subscribes to the component's two bottom-sheet slots
 * and draws the scanner from uiState. It also handles one-shot effects by opening app settings, or
 * by vibrating and playing a sound. PriceTagsVerificationScannerContent uses the hardware scanner
 * on terminal devices and the camera scanner on other devices, and gives both the same top area,
 * bottom area and manage panel. The bottom area holds a printer-choice button, whose badge
 * reflects the mobile printer status, and a search button. The top area shows centred instruction
 * text.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerIconButton
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.sound.rememberScanSoundManager
import ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro.rememberScanVibratorManager
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeColors
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printerSettings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent.BackClick
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent.NewBarcode
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent.PrinterChoiceClick
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent.ScanError
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent.SearchClick
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent.SettingsClick
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.components.ScannerManagePanel
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetContent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus.PAPER_NOT_SELECTED
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus.PAPER_WHITE
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus.PAPER_YELLOW
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus.PRINTER_OFF

/**
 * Camera is the only permission listed here. The request state built from it is used in this file
 * only to open the app settings when the Settings effect arrives.
 */
private val requiredPermissions = listOf(Permissions.CAMERA)

/**
 * Entry point for the screen. Everything inside runs in the content lambda of
 * BaseScreenComponentContent, with this component passed as its component.
 */
@Composable
fun PriceTagsVerificationScannerComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // subscribeAsState turns the Decompose slot value into Compose State, so the sheet appears
        // or disappears on recomposition whenever the slot changes.
        val manualBottomSheet by manualBottomSheetSlot.subscribeAsState()

        // The manual-entry sheet is drawn only while the slot holds an active child. When the slot
        // is empty, the chain yields null and nothing is drawn.
        manualBottomSheet.child?.instance?.let { ManualEnterBottomSheetContent(it) }
        val layoutSelectionBottomSheet by layoutSelectionBottomSheetSlot.subscribeAsState()
        // The layout-selection sheet follows the same rule: it is shown only while its slot has a
        // child instance.
        layoutSelectionBottomSheet.child?.instance?.let { LayoutSelectionBottomSheetContent(it) }

        // Passing ::postIntent as onIntent means every button and scanner callback below ends up
        // as an Intent posted to this component.
        PriceTagsVerificationScannerContent(uiState, snackbar, ::postIntent, modifier)

        // The permission state and the vibrate and sound managers are remembered, so
        // recompositions do not recreate them. They are built before UiEffect so the effect
        // handler can reach them.
        val permissionsRequestState = rememberPermissionsRequestState(requiredPermissions)
        val scanVibratorManager = rememberScanVibratorManager()
        val scanSoundManager = rememberScanSoundManager()
        // Handles one-shot effects from the component. Only Settings and Attention cause an action
        // here; the else branch ignores every other effect.
        UiEffect { effect ->
            when (effect) {
                // The Settings effect sends the user to the app's system settings screen, using
                // the remembered permission state.
                PriceTagsVerificationScannerComponent.Effect.Settings ->
                    permissionsRequestState.openAppSettings()

                // The Attention effect gives feedback through two channels: a vibration first,
                // then the scan sound.
                PriceTagsVerificationScannerComponent.Effect.Attention -> {
                    scanVibratorManager.vibrate()
                    scanSoundManager.play()
                }

                else -> Unit
            }
        }
    }
}

/**
 * Stateless screen body: it reads the State it is given and reports every action through onIntent.
 * Because uiState.value is read inside the slot lambdas, each area recomposes from the current
 * state when it is drawn.
 */
@Composable
fun PriceTagsVerificationScannerContent(
    uiState: State<PriceTagsVerificationScannerComponent.State>,
    snackbarHost: @Composable () -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The injected AuraDevice decides below which scanner to show: the hardware scanner for
    // terminals, the camera for all other devices.
    val auraDevice = koinInject<AuraDevice>()
    // One back icon is shared by both scanner branches. Its click sends BackClick, the same intent
    // that onNavigationButtonClick sends.
    val backNavigationIcon = @Composable {
        HaloIconButton(
            onClick = { onIntent(BackClick) },
        ) { Icon(HaloIcons.X24.arrowBack, tint = HaloTheme.colors.surface) }
    }

    // The Scaffold hosts the snackbar passed in from the component. The scanner fills a Box
    // painted with the lowest surface container colour.
    Scaffold(modifier = modifier, snackbarHost = snackbarHost) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest),
        ) {
            // While isLoading is true, the full-screen loader is handed the flag; the scanner
            // content is passed as its content lambda.
            LegacyFullScreenLoader(uiState.value.isLoading) {
                // Terminal devices use the built-in hardware scanner. It gets the same top, bottom
                // and bottom-bar content as the camera branch, plus the back action.
                if (auraDevice.isTerminalDevice()) {
                    HardwareScannerContent(
                        topAreaContent = { TopAreaContent() },
                        bottomAreaContent = {
                            BottomAreaContent(
                                printerStatus = uiState.value.mobilePrinterStatus,
                                onIntent = onIntent,
                            )
                        },
                        bottomBarContent = {
                            ScannerManagePanel(
                                scannedCount = uiState.value.counterPriceTag,
                                printerStatus = uiState.value.mobilePrinterStatus,
                                onIntent = onIntent,
                            )
                        },
                        onNavigationButtonClick = { onIntent(BackClick) },
                        modifier = Modifier.fillMaxSize(),
                        navigationIcon = backNavigationIcon,
                    )
                } else {
                    // Camera scanning forwards only the first barcode of each detected list. For
                    // example, if two codes arrive in one callback, only it.first() becomes a
                    // NewBarcode intent. Detection uses ML_KIT_CUSTOM on Android and AV_FOUNDATION
                    // on iOS, and isSquareCapture comes from state. Errors are sent as ScanError,
                    // and the settings button sends SettingsClick.
                    CameraScannerContent(
                        topAreaContent = { TopAreaContent() },
                        bottomAreaContent = {
                            BottomAreaContent(
                                printerStatus = uiState.value.mobilePrinterStatus,
                                onIntent = onIntent,
                            )
                        },
                        bottomBarContent = {
                            ScannerManagePanel(
                                scannedCount = uiState.value.counterPriceTag,
                                printerStatus = uiState.value.mobilePrinterStatus,
                                onIntent = onIntent,
                            )
                        },
                        onDetectedBarcodes = {
                            onIntent(NewBarcode(it.first()))
                        },
                        onError = {
                            onIntent(ScanError(it))
                        },
                        onNavigationButtonClick = { onIntent(BackClick) },
                        onSettingsClick = { onIntent(SettingsClick) },
                        modifier = Modifier.fillMaxSize(),
                        navigationIcon = backNavigationIcon,
                        androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                        iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                        isSquareCapture = uiState.value.isSquareCapture,
                    )
                }
            }
        }
    }
}

/**
 * Declared on BoxScope so that align() positions the column at the bottom end of the scanner's
 * bottom-area box. SpaceBetween on the full-width row puts the printer button at the start and the
 * search button at the end.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    printerStatus: MobilePrinterStatus,
    onIntent: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // anchorModifier goes on the printer icon rather than on the button. That way the
            // badge is placed relative to the icon itself.
            HaloAnchoredBadgeLayout(
                content = { anchorModifier ->
                    ScannerIconButton(
                        onClick = { onIntent(PrinterChoiceClick) },
                        modifier = Modifier.padding(HaloTheme.spacings.m6),
                        content = {
                            Icon(
                                modifier = anchorModifier,
                                imageVector = HaloIcons.X24.printerSettings,
                            )
                        },
                    )
                },
                badge = {
                    when (printerStatus) {
                        // PRINTER_OFF and PAPER_NOT_SELECTED share a badge that shows an
                        // exclamation mark with the default badge colours.
                        PRINTER_OFF, PAPER_NOT_SELECTED -> {
                            HaloBadge(
                                state = HaloBadgeState.CustomString(" ! "),
                            )
                        }

                        // For white paper, the badge text is three spaces, so it shows no symbol
                        // and only the white badge colours.
                        PAPER_WHITE -> {
                            HaloBadge(
                                state = HaloBadgeState.CustomString("   "),
                                colors = HaloBadgeDefaults.whiteColor(),
                            )
                        }

                        // Yellow paper also uses a blank three-space badge. Its colours are built
                        // by hand: the color9Low container with onSurface content.
                        PAPER_YELLOW -> {
                            HaloBadge(
                                state = HaloBadgeState.CustomString("   "),
                                colors = HaloBadgeColors(
                                    container = HaloTheme.colors.ext.color9Low,
                                    content = HaloTheme.colors.onSurface,
                                ),
                            )
                        }
                    }
                },
            )
            // The search button sends SearchClick. Its icon carries a plain Modifier because no
            // badge is anchored to it.
            ScannerIconButton(
                onClick = { onIntent(SearchClick) },
                modifier = Modifier.padding(HaloTheme.spacings.m6),
                content = {
                    Icon(
                        modifier = Modifier,
                        imageVector = HaloIcons.X24.search,
                    )
                },
            )
        }
    }
}

/**
 * Declared on BoxScope so the instruction column can be centred inside the scanner's top-area box.
 */
@Composable
private fun BoxScope.TopAreaContent() {
    Column(
        modifier = Modifier
            .align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The instruction text is centred, uses the large title style and onPrimary colour, and
        // has m12 horizontal padding so long translations wrap away from the edges.
        Text(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m12),
            text = stringResource(Res.string.features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge,
        )
    }
}
