/*
 * Renders the scan screen for removing a markdown. A full-screen loader wraps one of two scanner
 * layouts, picked by whether the injected device is a terminal: a hardware-scanner layout or a
 * camera-scanner layout. Both layouts share a centred header with an instruction and the product
 * name and PLU, a footer that hosts the snackbar, and a close icon. User actions and camera
 * results go back to the component as intents through postIntent. The OpenSettings effect is
 * handled by launching the app settings screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__for_remove_markdown_scan_cis

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCross
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher

/**
 * Reads the current state value on each recomposition and passes postIntent as a function
 * reference, so the private content composable works only with state and a callback. The settings
 * launcher is remembered here because the effect handler below, not the content, needs it.
 */
@Composable
fun MarkdownDeleteScanComponent.Content() {
    BaseScreenComponentContent(this) {
        val appSettingsLauncher = rememberAppSettingsLauncher()
        val uiState = this.uiState.value
        val snackbarHost = snackbar
        MarkdownDeleteScanComponentContent(
            uiState,
            snackbarHost,
            onIntent = this@Content::postIntent
        )
        // OpenSettings is answered by opening the app settings through the launcher remembered
        // above.
        UiEffect { effect ->
            when (effect) {
                MarkdownDeleteScanComponent.Effect.OpenSettings -> appSettingsLauncher.launch()
            }
        }
    }
}

/**
 * Stateless layout that turns taps and scanner callbacks into intents and leaves all decisions to
 * the component.
 */
@Composable
private fun MarkdownDeleteScanComponentContent(
    uiState: MarkdownDeleteScanComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (MarkdownDeleteScanComponent.Intent) -> Unit
) {
    // Built once and handed to both scanner layouts, so the close icon posts BackClick the same
    // way on either device type.
    val navigationIcon: (@Composable () -> Unit) = {
        IconButton(
            onClick = { onIntent(MarkdownDeleteScanComponent.Intent.BackClick) },
        ) { Icon(LegacyIcons.X24.CicCross, tint = HaloTheme.colors.onPrimary) }
    }
    // The injected device alone decides which scanner layout is shown.
    val auraDevice: AuraDevice = koinInject()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.surfaceContainerLowest),
        contentAlignment = Alignment.TopStart,
    ) {
        // While isLoading is true the loader covers the scanner layout.
        LegacyFullScreenLoader(
            visible = uiState.isLoading
        ) {
            // The hardware branch is given no barcode, error or settings callback here, while the
            // camera branch wires all three to intents.
            if (auraDevice.isTerminalDevice()) {
                HardwareScannerContent(
                    topAreaContent = {
                        TopAreaContent(
                            isPortableTerminal = false,
                            productName = uiState.data.productName,
                            productPlu = uiState.data.productPlu,
                        )
                    },
                    bottomAreaContent = { },
                    bottomBarContent = { FooterBar(snackbarHost) },
                    onNavigationButtonClick = { onIntent(MarkdownDeleteScanComponent.Intent.BackClick) },
                    modifier = Modifier.fillMaxSize(),
                    navigationIcon = navigationIcon
                )
            } else {
                // Only the first detected barcode is posted as ScanResult and the rest of the list
                // is dropped. The camera is disabled while loading, so no new scan is posted
                // during a pending request.
                CameraScannerContent(
                    topAreaContent = {
                        TopAreaContent(
                            isPortableTerminal = false,
                            productName = uiState.data.productName,
                            productPlu = uiState.data.productPlu,
                        )
                    },
                    bottomAreaContent = { },
                    bottomBarContent = { FooterBar(snackbarHost) },
                    onDetectedBarcodes = { onIntent(MarkdownDeleteScanComponent.Intent.ScanResult(it.first())) },
                    onError = { onIntent(MarkdownDeleteScanComponent.Intent.Error(it)) },
                    onNavigationButtonClick = { onIntent(MarkdownDeleteScanComponent.Intent.BackClick) },
                    onSettingsClick = { onIntent(MarkdownDeleteScanComponent.Intent.SettingsClick) },
                    modifier = Modifier.fillMaxSize(),
                    scannerEnabled = !uiState.isLoading,
                    navigationIcon = navigationIcon,
                )
            }
        }
    }
}

/**
 * Stacks the snackbar host in a full-width column with system-bar padding, so snackbars sit clear
 * of the system bars at the bottom of the scanner.
 */
@Composable
private fun FooterBar(
    snackbarHost: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .systemBarsPadding()
    ) {
        snackbarHost()
    }
}

/**
 * Declared on BoxScope so the column can centre itself inside the scanner's top area. Both call
 * sites pass isPortableTerminal = false, so the instruction currently takes the onSecondary
 * colour.
 */
@Composable
private fun BoxScope.TopAreaContent(
    isPortableTerminal: Boolean,
    productName: String,
    productPlu: String,
) {
    val text = stringResource(Res.string.markdown__for_remove_markdown_scan_cis)
    // The name and PLU go on two lines, e.g. name "Milk" and PLU "123" give "Milk" then "PLU 123".
    val productText = productName + "\nPLU $productPlu"

    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = text,
            style = HaloTheme.typography.bodyLarge,
            color = if (isPortableTerminal) {
                // Alternate instruction colour, used only when isPortableTerminal is true.
                HaloTheme.colors.ext.color3
            } else {
                HaloTheme.colors.onSecondary
            },
            textAlign = TextAlign.Center,
        )
        // Small vertical gap between the instruction and the product lines.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = productText,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSecondary,
            textAlign = TextAlign.Center,
        )
    }
}
