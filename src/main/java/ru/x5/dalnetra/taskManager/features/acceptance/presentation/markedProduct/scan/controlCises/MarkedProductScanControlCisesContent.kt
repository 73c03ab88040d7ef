/*
 * Draws the scanning screen for a marked product: a prompt to scan the product's datamatrix, the
 * product name and PLU, and a scanned-out-of-required counter, all laid over a scanner view. The
 * component extension Content reads the component's state and its optional production-date slot,
 * then hands the state to the stateless MarkedProductScanControlCisesContent. User actions and
 * scan results travel back as Intent values through the component's postIntent. The device type
 * picks either the hardware scanner or the camera scanner, with the same top and bottom overlays
 * in both. A full-screen loader covers the scanner while the state is loading, and a snackbar host
 * sits at the bottom edge.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.Spacer

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_product_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scanned

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.currentKoinScope

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.Content as EnterProductionDateContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent.Intent

/**
 * Entry point bound to the component: shows the production-date child when its slot holds one,
 * then the main scanning content, both inside BaseScreenComponentContent.
 */
@Composable
fun MarkedProductScanControlCisesComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // Each safe call can stop the chain: a null slot, or a slot with no active child, gives
        // null, so no production-date UI is composed.
        val enterProductionDateComponent = enterProductionDateSlot?.subscribeAsState()?.value?.child?.instance
        enterProductionDateComponent?.EnterProductionDateContent()

        // Reads the current state on every recomposition of this scope, so the content below
        // always gets the latest snapshot.
        val state = uiState.value

        // Passing the postIntent reference lets the stateless content send intents without holding
        // the component itself.
        MarkedProductScanControlCisesContent(
            state = state,
            onIntent = ::postIntent,
            snackbarHost = snackbar,
            modifier = modifier,
        )
    }
}

/**
 * Stateless body of the screen: every value comes from state, and every user action or scan result
 * leaves through onIntent.
 */
@Composable
fun MarkedProductScanControlCisesContent(
    state: MarkedProductScanControlCisesComponent.State,
    onIntent: (MarkedProductScanControlCisesComponent.Intent) -> Unit,
    snackbarHost: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
) {
    val scope = currentKoinScope()
    // The device is looked up from Koin only once per scope; a new lookup happens only if the
    // current Koin scope instance changes.
    val auraDevice: AuraDevice = remember(scope) { scope.get() }
    // Both scanner branches share this close icon, and tapping it posts CloseClick, the same
    // intent their navigation-button callbacks post.
    val navigationIcon: @Composable () -> Unit = {
        val onClick = remember(onIntent) {
            {
                onIntent(Intent.CloseClick)
            }
        }
        HaloIconButton(
            onClick = onClick,
        ) {
            // A null contentDescription leaves the close icon without an accessibility label.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
    // Later children of a Box draw on top, so the snackbar host placed after the loader appears
    // above the scanner view.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(HaloTheme.colors.background),
    ) {
        // While isLoading is true the loader overlays the scanner; the scanner content itself is
        // still composed inside it.
        LegacyFullScreenLoader(
            visible = state.isLoading
        ) {
            // Terminals scan with their built-in hardware scanner, other devices use the camera
            if (auraDevice.isTerminalDevice()) {
                // Terminal branch: the hardware scanner takes the same overlays and close handling
                // as the camera one, plus system bar padding so its content stays clear of the
                // status and navigation bars.
                HardwareScannerContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    topAreaContent = {
                        TopAreaContent(
                            productName = state.productName,
                            plu = state.plu,
                        )
                    },
                    bottomAreaContent = {
                        BottomAreaContent(
                            scannedQuantity = state.scannedQuantity,
                            requiredQuantity = state.requiredQuantity,
                        )
                    },
                    bottomBarContent = { },
                    title = "",
                    navigationIcon = navigationIcon,
                    topBarActionsContent = { },
                    onNavigationButtonClick = remember(onIntent) {
                        { onIntent(Intent.CloseClick) }
                    }
                )
            } else {
                // Camera branch: detection is off while loading, because scannerEnabled is the
                // negation of isLoading. Each detection callback forwards only the first barcode
                // as NewBarcode, and an empty list posts nothing. Camera errors become Error
                // intents, and the settings action posts SettingsClick. Every callback is
                // remembered with onIntent as its key, so the same lambda instance is kept across
                // recompositions until onIntent changes.
                CameraScannerContent(
                    modifier = Modifier.fillMaxSize(),
                    topAreaContent = {
                        TopAreaContent(
                            productName = state.productName,
                            plu = state.plu,
                        )
                    },
                    bottomAreaContent = {
                        BottomAreaContent(
                            scannedQuantity = state.scannedQuantity,
                            requiredQuantity = state.requiredQuantity,
                        )
                    },
                    bottomBarContent = { },
                    topBarActionsContent = { },
                    navigationIcon = navigationIcon,
                    scannerEnabled = !state.isLoading,
                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                    iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                    onDetectedBarcodes = remember(onIntent) {
                        { barcodes: List<UiBarcode> ->
                            barcodes.firstOrNull()?.let { barcode ->
                                onIntent(Intent.NewBarcode(barcode))
                            }
                        }
                    },
                    onError = remember(onIntent) {
                        { throwable: Throwable ->
                            onIntent(Intent.Error(throwable))
                        }
                    },
                    onNavigationButtonClick = remember(onIntent) {
                        { onIntent(Intent.CloseClick) }
                    },
                    onSettingsClick = remember(onIntent) {
                        { onIntent(Intent.SettingsClick) }
                    }
                )
            }
        }

        // Aligned to the bottom centre of the outer Box, so snackbars show above the bottom edge
        // whichever scanner branch is active.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            snackbarHost()
        }
    }
}

/**
 * Declared on BoxScope so it can centre itself inside the scanner's top area, stacking a fixed
 * prompt above the product's details.
 */
@Composable
private fun BoxScope.TopAreaContent(
    productName: String,
    plu: String,
) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Localised prompt asking the user to scan the product's datamatrix.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(Res.string.features_acceptance__scan_product_datamatrix),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m4),
        )
        // Name and PLU are joined with a line break, so productName "Milk" and plu "123" show as
        // "Milk" over "PLU 123".
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = productName + "\n" + "PLU $plu",
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Declared on BoxScope so it can pin itself to the bottom-end corner of the scanner's bottom area,
 * showing progress toward the required count.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    scannedQuantity: Int,
    requiredQuantity: Int,
) {
    // Remembered with no key, so a single formatter instance is created the first time this
    // composable enters composition and is then reused.
    val quantityFormatter: DecimalFormat = remember {
        quantityFormatter()
    }
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Only the scanned number keeps the onPrimary colour. For scanned 3 and required 10, the
        // formatted 3 is followed by a slash and the formatted 10, and that slash-and-total part
        // is drawn in onSurfaceVariant.
        Text(
            text = buildAnnotatedString {
                append(quantityFormatter.format(scannedQuantity))
                withStyle(
                    SpanStyle(
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                ) {
                    append("/")
                    append(quantityFormatter.format(requiredQuantity))
                }
            },
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.headlineSmall,
        )
        // Localised caption drawn under the counter, right-aligned to match it.
        Text(
            text = stringResource(Res.string.features_acceptance__scanned),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
