/*
 * Renders the write-off scanner screen and turns taps and scan results into Intents for
 * WriteOffScannerComponent. Content ties the component's state, snackbar and postIntent to
 * WriteOffScannerContent, and reacts to Effect.Settings by opening the app settings through a
 * permission state built from the camera permission list at the end of the file.
 * WriteOffScannerContent uses the built-in hardware scanner on terminal devices and the camera
 * elsewhere. Both branches share the same centred message and bottom row of action buttons. Data
 * flows one way: State comes in and every user action leaves as an Intent.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.FruitApple
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.qrCode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__scan_position_or_use_search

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
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.WriteOffScannerComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.WriteOffScannerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.WriteOffScannerComponent.State

/**
 * uiState, snackbar and UiEffect are used inside the block given to BaseScreenComponentContent.
 * State changes go out to WriteOffScannerContent, and one-off effects are handled after it.
 */
@Composable
internal fun WriteOffScannerComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        val state = uiState.value

        WriteOffScannerContent(
            state = state,
            snackbarHost = snackbar,
            onIntent = ::postIntent,
            modifier = modifier,
        )

        // This permission state is used here only to open the app settings. Whether
        // Intent.SettingsClick leads to Effect.Settings is up to the component; this screen only
        // reacts to the effect.
        val permissionsRequestState = rememberPermissionsRequestState(requiredPermissions)
        UiEffect { effect ->
            when (effect) {
                Effect.Settings -> permissionsRequestState.openAppSettings()
            }
        }
    }
}

/**
 * Stateless apart from the injected device. Everything it shows comes from state, and every action
 * is sent through onIntent.
 */
@Composable
internal fun WriteOffScannerContent(
    state: State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved from the Koin graph, so an AuraDevice binding must be available when this composes.
    val auraDevice: AuraDevice = koinInject()
    // This one back button is shared by both scanner variants. Like onNavigationButtonClick, it
    // posts Intent.BackClick, so either back path gives the component the same intent.
    val navigationIcon: @Composable () -> Unit = {
        HaloIconButton(
            onClick = { onIntent(Intent.BackClick) },
            modifier = Modifier.testTag("WriteOffScannerContent_BackButton"),
        ) {
            Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null)
        }
    }
    Scaffold(
        modifier = modifier.testTag("WriteOffScannerContent_Screen"),
        snackbarHost = snackbarHost,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest)
                .testTag("WriteOffScannerContent_Content")
        ) {
            // On the camera branch, scanning is also switched off while state.isLoading is true,
            // through scannerEnabled = !state.isLoading, so no barcode is detected while the
            // loader is shown.
            LegacyFullScreenLoader(visible = state.isLoading) {
                // Terminals scan with their built-in hardware scanner, other devices use the camera
                if (auraDevice.isTerminalDevice()) {
                    // No barcode or error callback is passed on this branch. From the hardware
                    // scanner, this screen forwards only back navigation and the bottom-button
                    // intents.
                    HardwareScannerContent(
                        topAreaContent = { TopAreaContent() },
                        bottomAreaContent = { BottomAreaContent(onIntent, isTS5 = state.isTS5) },
                        bottomBarContent = { },
                        onNavigationButtonClick = { onIntent(Intent.BackClick) },
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("WriteOffScannerContent_HardwareScanner"),
                        navigationIcon = navigationIcon,
                    )
                } else {
                    // Android uses the ML_KIT_CUSTOM detector and iOS uses AV_FOUNDATION.
                    // onDetectedBarcodes forwards only the first entry of each detection. For
                    // example, if two codes are reported at once, only the first becomes
                    // Intent.NewBarcode and the second is dropped.
                    CameraScannerContent(
                        topAreaContent = { TopAreaContent() },
                        bottomAreaContent = { BottomAreaContent(onIntent, isTS5 = state.isTS5) },
                        bottomBarContent = { },
                        onDetectedBarcodes = { onIntent(Intent.NewBarcode(it.first())) },
                        onError = { error -> onIntent(Intent.ScanError(error = error)) },
                        onNavigationButtonClick = { onIntent(Intent.BackClick) },
                        onSettingsClick = { onIntent(Intent.SettingsClick) },
                        navigationIcon = navigationIcon,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("WriteOffScannerContent_CameraScanner"),
                        scannerEnabled = !state.isLoading,
                        isSquareCapture = state.isSquareCapture,
                        androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                        iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                    )
                }
            }
        }
    }
}

/**
 * Pinned to the bottom end of the Box scope that the scanner content provides. From left to right
 * it lays out barcode, QR code, a flexible gap, the optional fruit-and-vegetable search button,
 * and search.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    onIntent: (Intent) -> Unit,
    isTS5: Boolean,
) {
    Column(modifier = Modifier.align(Alignment.BottomEnd)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m6)
                .testTag("WriteOffScannerContent_BottomActions")
        ) {
            // Between the barcode and QR buttons the gap is m3 + m3. At the outer left edge the
            // Row's horizontal m6 adds to the button's own start m6, giving m6 + m6.
            ScannerIconButton(
                onClick = { onIntent(Intent.BarcodeClick) },
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m6,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m3,
                        bottom = HaloTheme.spacings.m6
                    )
                    .testTag("WriteOffScannerContent_BarcodeButton"),
            ) {
                Icon(imageVector = HaloIcons.X24.Barcode, contentDescription = null)
            }
            ScannerIconButton(
                onClick = { onIntent(Intent.QrcodeClick) },
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m3,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m6,
                        bottom = HaloTheme.spacings.m6
                    )
                    .testTag("WriteOffScannerContent_QrcodeButton"),
            ) {
                Icon(imageVector = HaloIcons.X24.qrCode, contentDescription = null)
            }

            // The weight takes all spare width, which pushes the optional search button and the
            // search button to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Shown only when state.isTS5 is true. It has vertical padding only, so it sits
            // directly against the search button, whose m6 padding on all sides provides the gap.
            if (isTS5) {
                ScannerIconButton(
                    onClick = { onIntent(Intent.SearchFrovClick) },
                    modifier = Modifier
                        .padding(vertical = HaloTheme.spacings.m6)
                        .testTag("WriteOffScannerContent_FrovSearchButton"),
                ) {
                    Icon(imageVector = HaloIcons.X24.FruitApple, contentDescription = null)
                }
            }

            // Always shown, and it is the rightmost button. Its m6 end padding adds to the Row's
            // m6, which mirrors the left edge.
            ScannerIconButton(
                onClick = { onIntent(Intent.SearchClick) },
                modifier = Modifier
                    .padding(HaloTheme.spacings.m6)
                    .testTag("WriteOffScannerContent_SearchButton"),
            ) {
                Icon(imageVector = HaloIcons.X24.Search, contentDescription = null)
            }
        }
    }
}

/**
 * Centres the instruction text in the area the scanner gives. The wide m12 side padding keeps
 * wrapped lines away from the screen edges.
 */
@Composable
private fun BoxScope.TopAreaContent() {
    Column(
        modifier = Modifier.align(Alignment.Center),
    ) {
        Text(
            text = stringResource(Res.string.features_write_off_v2__scan_position_or_use_search),
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m12)
                .testTag("WriteOffScannerContent_TopMessage"),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge,
        )
    }
}

/**
 * Top-level and private, so the same single-item list is reused on every composition. It asks only
 * for the camera, which the camera branch relies on.
 */
private val requiredPermissions = listOf(Permissions.CAMERA)
