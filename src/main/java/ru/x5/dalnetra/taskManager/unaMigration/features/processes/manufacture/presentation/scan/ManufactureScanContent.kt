package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__scan_label

import org.jetbrains.compose.resources.stringResource

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher

@Composable
fun ManufactureScanComponent.Content() {
    // The launcher is remembered once for this screen so the effect handler can reuse it.
    val appSettingsLauncher = rememberAppSettingsLauncher()

    ScreenMviComponentContent(component = this) {
        // The manual-entry sheet is composed only while the slot holds a child. When the slot is
        // empty, nothing is drawn for it.
        val manualBottomSheetChild = manualBottomSheetSlot.subscribeAsState().value.child
        val manualEnterComponent = manualBottomSheetChild?.instance

        manualEnterComponent?.let {
            ManualEnterBottomSheetContent(component = it)
        }

        ManufactureScanComponentContent(
            state = state.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
        )

        // OpenSettings is the only effect handled here. It opens the app settings through the
        // launcher that was remembered above.
        UiEffect {
            when (it) {
                ManufactureScanComponent.Effect.OpenSettings -> appSettingsLauncher.launch()
            }
        }
    }
}

/**
 * This composable only renders state and forwards user actions through onIntent. It is kept
 * separate from the component so the previews can call it with a plain State.
 */
@Composable
internal fun ManufactureScanComponentContent(
    state: ManufactureScanComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (ManufactureScanComponent.Intent) -> Unit,
) {
    Scaffold(
        snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest),
            contentAlignment = Alignment.TopStart,
        ) {
            // The loader wraps both scanner variants, so state.isLoading controls loading on
            // either kind of device.
            LegacyFullScreenLoader(visible = state.isLoading) {
                // Terminal devices scan with the hardware scanner. All other devices use the
                // camera. Only the camera variant has a right icon, which sends SettingsClick.
                if (state.isTerminalDevice) {
                    // Back is reachable here in two ways: the icon button in content and
                    // onBackClick. Both send BackClick. The navigation icon click does nothing.
                    HardwareScannerContent(
                        topBarActionsContent = {},
                        bottomBarContent = {
                            ManufactureScanFooterBar {
                                onIntent(ManufactureScanComponent.Intent.EnterManually)
                            }
                        },
                        bottomAreaContent = {
                            HaloIconButton(
                                content = {
                                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                },
                                onClick = {
                                    onIntent(ManufactureScanComponent.Intent.BackClick)
                                },
                                modifier = Modifier.testTag("ManufactureScanContent_BackButton")
                            )
                        },
                        onNavigationButtonClick = { onIntent(ManufactureScanComponent.Intent.BackClick) },
                        title = state.productName,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // Camera branch. Only the first barcode of each detected batch is sent as
                    // NewBarcode, and the rest of that batch is dropped. cameraImportance is false
                    // while the loader is visible, so the camera is marked less important during
                    // loading.
                    CameraScannerContent(
                        topBarActionsContent = {},
                        bottomAreaContent = {
                            Text(
                                modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = HaloTheme.spacings.m16),
                                text = stringResource(Res.string.features_processes_manufacture__scan_label),
                                style = HaloTheme.typography.bodyLarge,
                                color = HaloTheme.colors.onPrimary,
                                textAlign = TextAlign.Center
                            )
                        },
                        bottomBarContent = {
                            ManufactureScanFooterBar {
                                onIntent(ManufactureScanComponent.Intent.EnterManually)
                            }
                        },
                        onDetectedBarcodes = { barcodes ->
                            onIntent(ManufactureScanComponent.Intent.NewBarcode(barcodes.first()))
                        },
                        onError = { error ->
                            onIntent(ManufactureScanComponent.Intent.ScanError(error))
                        },
                        onNavigationButtonClick = {
                            onIntent(ManufactureScanComponent.Intent.BackClick)
                        },
                        onSettingsClick = {
                            onIntent(ManufactureScanComponent.Intent.SettingsClick)
                        },
                        scannerEnabled = !state.isLoading,
                        modifier = Modifier.fillMaxSize(),
                        title = AnnotatedString(state.productName),
                        androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                        iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                    )
                }
            }
        }
    }
}

/**
 * Both scanner variants use this footer, so manual entry is available on terminals and camera
 * devices alike. The background is transparent and elevation is zero, so no surface or shadow is
 * drawn behind the button.
 */
@Composable
private fun ManufactureScanFooterBar(
    onManualEnterClick: () -> Unit,
) {
    LegacyFooterBar(
        collapsedContent = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m4),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HaloSecondarySmallButton(
                    onClick = onManualEnterClick,
                    modifier = Modifier.testTag("ManufactureScanContent_ManualEnterButton"),
                    colors = HaloSecondarySmallButtonDefaults.colors(Color.Transparent),
                    leadingContent = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                ) { Text(text = "Ввести вручную") }
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

/**
 * Preview of the camera branch, with isTerminalDevice set to false.
 */
@Composable
@Preview
private fun ManufactureScanContentCameraPreview() {
    HaloTheme {
        ManufactureScanComponentContent(
            state = ManufactureScanComponent.State(
                productName = "Название продукта",
                isTerminalDevice = false,
            ),
            messageHostState = AuraMessageHostState(),
            onIntent = {}
        )
    }
}

/**
 * Preview of the hardware scanner branch, with isTerminalDevice set to true.
 */
@Composable
@Preview
private fun ManufactureScanContentHardwarePreview() {
    HaloTheme {
        ManufactureScanComponentContent(
            state = ManufactureScanComponent.State(
                productName = "Название продукта",
                isTerminalDevice = true,
            ),
            messageHostState = AuraMessageHostState(),
            onIntent = {}
        )
    }
}
