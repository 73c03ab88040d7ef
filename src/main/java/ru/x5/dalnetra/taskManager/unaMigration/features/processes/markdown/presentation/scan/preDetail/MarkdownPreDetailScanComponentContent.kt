/*
 * Renders the markdown pre-detail scan screen and routes user actions back to the component. The
 * Content extension passes the component's state, intent sink and snackbar to a private
 * composable, and handles the OpenAppSettings effect by launching the app settings. On terminal
 * devices the private composable uses the hardware scanner layout; on other devices it uses the
 * camera scanner. Both layouts share the same top prompt area and the same footer with a
 * manual-entry button. Camera detections, scanner errors, back clicks and settings clicks are
 * turned into intents and posted to the component. The top prompt and product title depend on
 * which product field is set in the state data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_barcode
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_barcode_or_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_barcode_or_mark
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_or_cis_or_alcohol_stamp

import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__manual_enter
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicNumPad
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownPreDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.UiMarkdownTypedProductParam

/**
 * Entry point for the component. Inside the block given to BaseScreenComponentContent it takes
 * uiState, snackbar, postIntent and UiEffect from that scope. It draws the screen and then
 * registers the effect handler.
 */
@Composable
fun MarkdownPreDetailScanComponent.Content() {
    BaseScreenComponentContent(this) {
        // The launcher is remembered during composition, so the effect handler below can call
        // launch on it without creating anything itself.
        val appSettingsLauncher = rememberAppSettingsLauncher()
        val state = uiState.value
        MarkdownPreDetailScanComponent(
            uiState = state,
            onIntent = this@Content::postIntent,
            snackbarHost = snackbar
        )
        // The when has a single branch, OpenAppSettings. A new Effect subtype therefore needs a
        // case here before it has any visible result.
        UiEffect { uiEffect ->
            when (uiEffect) {
                MarkdownPreDetailScanComponent.Effect.OpenAppSettings -> appSettingsLauncher.launch()
            }
        }
    }
}

/**
 * Stateless body of the screen. Every user action leaves this composable only through onIntent,
 * and the snackbar slot is rendered inside the footer.
 */
@Composable
private fun MarkdownPreDetailScanComponent(
    uiState: MarkdownPreDetailScanComponent.State,
    onIntent: (MarkdownPreDetailScanComponent.Intent) -> Unit,
    snackbarHost: @Composable () -> Unit
) {
    // The device comes from Koin and is checked on each composition to choose between the hardware
    // and camera scanner layouts.
    val device = koinInject<AuraDevice>()
    Box(
        Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.surfaceContainerLowest),
        contentAlignment = Alignment.TopStart
    ) {
        // While isLoading is true the loader covers the content. The camera branch also switches
        // detection off through scannerEnabled, so scans are not posted mid-load.
        LegacyFullScreenLoader(uiState.isLoading) {
            if (device.isTerminalDevice()) {
                // The terminal branch passes the top area, footer and back handling. The bottom
                // area is left empty in this branch.
                HardwareScannerContent(
                    topAreaContent = { TopAreaContent(uiState.data) },
                    bottomAreaContent = { },
                    bottomBarContent = {
                        FooterBar(
                            snackbarHost = snackbarHost,
                            onEnterManually = { onIntent(MarkdownPreDetailScanComponent.Intent.EnterManually) }
                        )
                    },
                    onNavigationButtonClick = { onIntent(MarkdownPreDetailScanComponent.Intent.BackClick) },
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // When one detection reports several barcodes, only the first one is sent as
                // NewBarcode. The Android and iOS detector types are fixed here instead of coming
                // from state.
                CameraScannerContent(
                    topAreaContent = { TopAreaContent(uiState.data) },
                    bottomAreaContent = { },
                    bottomBarContent = {
                        FooterBar(
                            snackbarHost = snackbarHost,
                            onEnterManually = { onIntent(MarkdownPreDetailScanComponent.Intent.EnterManually) }
                        )
                    },
                    onDetectedBarcodes = { barcodes ->
                        val barcode = barcodes.first() //берем первый по дефолту
                        onIntent(MarkdownPreDetailScanComponent.Intent.NewBarcode(barcode))
                    },
                    onError = { error ->
                        onIntent(MarkdownPreDetailScanComponent.Intent.ScannerError(error))
                    },
                    onNavigationButtonClick = { onIntent(MarkdownPreDetailScanComponent.Intent.BackClick) },
                    onSettingsClick = { onIntent(MarkdownPreDetailScanComponent.Intent.SettingsClick) },
                    modifier = Modifier.fillMaxSize(),
                    scannerEnabled = !uiState.isLoading,
                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                    iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                )
            }
        }
    }
}

/**
 * Footer bar content — shows the snackbar host and the "Ввести штрихкод вручную" button.
 */
@Composable
private fun FooterBar(
    snackbarHost: @Composable () -> Unit,
    onEnterManually: () -> Unit
) {
    // wrapContentHeight lets the footer take only the height it needs. systemBarsPadding keeps
    // both the snackbar and the button clear of the system bars.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .systemBarsPadding(),
    ) {
        // snackbar over footer
        snackbarHost()
        // Only collapsedContent is supplied. The transparent background and zero elevation let the
        // scanner view underneath show through the footer.
        LegacyFooterBar(
            collapsedContent = {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Ввести штрихкод вручную
                    HaloSecondarySmallButton(
                        onClick = onEnterManually,
                        colors = HaloSecondarySmallButtonDefaults.colors(
                            containerColor = Color.Transparent
                        ),
                        leadingContent = { Icon(LegacyIcons.X24.CicNumPad) },
                    ) {
                        // The button label comes from the markdown__manual_enter resource.
                        Text(text = stringResource(Res.string.markdown__manual_enter))
                    }
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }
}

/**
 * Chooses one prompt line and an optional product title from the product. The null check comes
 * first, then unknownTypeProduct, then markdownTypedProduct. If the product is non-null but both
 * of those fields are null, no branch runs: only the empty description line is shown and there is
 * no title. The function is a BoxScope extension so its Column can use align inside the scanner's
 * top area.
 */
@Composable
private fun BoxScope.TopAreaContent(product: MarkdownPreDetailScanData.Product?) {
    //two lines:
    // 1. description for scan
    // 2. title of product (depends on what user is scanning)
    var description = ""
    var title: String? = null
    // No product yet, so the most general prompt is shown, covering a product, a CIS code or an
    // alcohol stamp.
    if (product == null) {
        description = stringResource(Res.string.markdown__scan_product_or_cis_or_alcohol_stamp)
    } else if (product.unknownTypeProduct != null) {
        description = stringResource(Res.string.markdown__scan_product)
        // The title uses the unknown-type product's own name and PLU. For example, name "Milk" and
        // plu 123 give the two lines "Milk" and "PLU 123".
        title = "${product.unknownTypeProduct.name}\nPLU ${product.unknownTypeProduct.plu}"
    } else if (product.markdownTypedProduct != null) {
        // This when is an expression without else, so it must cover every subtype. Adding a
        // UiMarkdownTypedProductParam subtype will not compile until it is given a prompt here.
        // Piece and weight products share a prompt, their marked variants share another, and the
        // two alcohol kinds share a third.
        description = when (product.markdownTypedProduct) {
            is UiMarkdownTypedProductParam.PieceProduct,
            is UiMarkdownTypedProductParam.WeightProduct ->
                stringResource(Res.string.markdown__scan_product_barcode)

            is UiMarkdownTypedProductParam.PieceMarkedProduct,
            is UiMarkdownTypedProductParam.WeightMarkedProduct ->
                stringResource(Res.string.markdown__scan_product_barcode_or_mark)

            is UiMarkdownTypedProductParam.AlcoholProduct,
            is UiMarkdownTypedProductParam.AlcoholSetProduct ->
                stringResource(Res.string.markdown__scan_product_barcode_or_alcohol_stamp)
        }
        // For typed products the title comes from the outer product's name and PLU, not from the
        // typed parameter.
        title = "${product.name}\nPLU ${product.plu}"
    }
    // The Column is centred inside the parent Box with horizontal padding, and each text line
    // fills the width with centred alignment.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        //description for scan
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = HaloTheme.colors.onSecondary,
            style = HaloTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        //title of product
        if (title != null) {
            // The spacer is added only together with the title, so a description on its own has no
            // trailing gap.
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = HaloTheme.colors.onSecondary,
                style = HaloTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
