/*
 * Renders the deletion scan screen for a markdown product, with a hardware scanner layout on
 * terminal devices and a camera scanner layout everywhere else. The Content extension connects the
 * component to the UI: it wires back handling, reads the current state and passes it to a
 * stateless screen composable. That composable builds the same top, bottom and footer slots for
 * both layouts from the product and the deletion count. User actions and camera results go back to
 * the component only as intents. The top and bottom slots choose their text and scanned count by
 * product subtype, and fall back to empty text and zero for any other subtype.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.common__complete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.ic_left_arrow
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__deletion
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_alcohol_stamp_for_delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_alcohol_stamp_from_set_for_delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_cis_for_delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__will_be_deleted
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct

@Composable
fun MarkdownDetailScanDeleteComponent.Content() {
    BaseScreenComponentContent(this) {
        // Keyed on the component, so the back handler is registered when this content enters
        // composition or the component instance changes. On dispose it is turned off through
        // updateBackHandler, so a back press after this content leaves composition does not post
        // BackClick to this component.
        DisposableEffect(this@Content) {
            this@Content.registerBackHandler { this@Content.postIntent(MarkdownDetailScanDeleteComponent.Intent.BackClick) }
            onDispose { this@Content.updateBackHandler(isEnabled = false) }
        }
        // Created here because remember-style calls must run during composition, not inside
        // callbacks. The UiEffect lambda below only calls the launcher this produces.
        val appSettingsLauncher = rememberAppSettingsLauncher()

        // Reading uiState.value here subscribes this scope to state changes, so a new state
        // recomposes the whole screen. Every callback ends up in postIntent.
        MarkdownDetailScanDeleteContent(
            uiState = uiState.value,
            onIntent = this@Content::postIntent,
            snackbarHost = snackbar
        )

        // The only work in this lambda is opening the app settings screen through the launcher
        // remembered above.
        UiEffect {
            appSettingsLauncher.launch()
        }
    }
}


/**
 * Stateless screen body. It only renders the given state and reports every user action and scan
 * result through onIntent, so the screen can be previewed or tested without a component.
 */
@Composable
private fun MarkdownDetailScanDeleteContent(
    uiState: MarkdownDetailScanDeleteComponent.State,
    onIntent: (MarkdownDetailScanDeleteComponent.Intent) -> Unit,
    snackbarHost: @Composable () -> Unit
) {
    val topBarTitle = stringResource(Res.string.markdown__deletion)

    // Shared by both scanner layouts. It posts the same BackClick intent as the registered back
    // handler and the layouts' onNavigationButtonClick.
    val navigationIcon: (@Composable () -> Unit) = {
        IconButton(
            onClick = {
                onIntent(
                    MarkdownDetailScanDeleteComponent.Intent.BackClick
                )
            }
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_left_arrow),
                contentDescription = null
            )
        }
    }

    // Resolved from Koin on every composition of this function. The device type alone decides
    // between the hardware and camera layouts.
    val auraDevice = koinInject<AuraDevice>()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.surfaceContainerLowest),
        contentAlignment = Alignment.TopStart
    ) {
        // The loader wraps both layouts, so the scanner UI stays composed underneath while
        // isLoading is true.
        LegacyFullScreenLoader(visible = uiState.isLoading) {
            // The hardware layout receives no barcode, error or settings callbacks here. Only back
            // navigation and Complete leave this branch as intents.
            if (auraDevice.isTerminalDevice()) {
                HardwareScannerContent(
                    topAreaContent = {
                        TopAreaContent(
                            product = uiState.product
                        )
                    },
                    bottomAreaContent = {
                        BottomAreaContent(
                            product = uiState.product,
                            numberForDeletion = uiState.numberForDeletion
                        )
                    },
                    bottomBarContent = {
                        FooterBar(
                            snackbarHost = snackbarHost,
                            onComplete = { onIntent(MarkdownDetailScanDeleteComponent.Intent.Complete) }
                        )
                    },
                    onNavigationButtonClick = { onIntent(MarkdownDetailScanDeleteComponent.Intent.BackClick) },
                    modifier = Modifier.fillMaxSize(),
                    title = topBarTitle,
                    navigationIcon = navigationIcon
                )
            } else {
                // True only for the four CIS and alcohol subtypes; a null product gives false.
                // UiWeightWithCisProduct gets a square capture area, but TopAreaContent shows an
                // empty description for it and BottomAreaContent counts 0.
                val isSquareCapture =
                    uiState.product is UiMarkdownTypedProduct.UiWeightWithCisProduct ||
                            uiState.product is UiMarkdownTypedProduct.UiPieceWithCisProduct ||
                            uiState.product is UiMarkdownTypedProduct.UiAlcoholProduct ||
                            uiState.product is UiMarkdownTypedProduct.UiAlcoholSetProduct

                // Scanning is disabled while loading, so barcodes are not reported during a
                // pending operation. Only the first element of each detected batch is forwarded as
                // NewBarcode. The detector types are fixed per platform.
                CameraScannerContent(
                    topAreaContent = {
                        TopAreaContent(product = uiState.product)
                    },
                    bottomAreaContent = {
                        BottomAreaContent(
                            product = uiState.product,
                            numberForDeletion = uiState.numberForDeletion
                        )
                    },
                    bottomBarContent = {
                        FooterBar(
                            snackbarHost = snackbarHost,
                            onComplete = { onIntent(MarkdownDetailScanDeleteComponent.Intent.Complete) }
                        )
                    },
                    onDetectedBarcodes = { onIntent(MarkdownDetailScanDeleteComponent.Intent.NewBarcode(barcode = it.first())) },
                    onError = { onIntent(MarkdownDetailScanDeleteComponent.Intent.ScannerError(error = it)) },
                    onNavigationButtonClick = { onIntent(MarkdownDetailScanDeleteComponent.Intent.BackClick) },
                    onSettingsClick = { onIntent(MarkdownDetailScanDeleteComponent.Intent.SettingsClick) },
                    modifier = Modifier.fillMaxSize(),
                    scannerEnabled = !uiState.isLoading,
                    navigationIcon = navigationIcon,
                    title = AnnotatedString(topBarTitle),
                    isSquareCapture = isSquareCapture,
                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                    iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION
                )
            }
        }
    }
}


/**
 * Stacks the snackbar host above the footer, so messages appear above the Complete button.
 * systemBarsPadding keeps both clear of the status and navigation bars.
 */
@Composable
private fun FooterBar(
    snackbarHost: @Composable () -> Unit,
    onComplete: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        snackbarHost()
        // A transparent background and zero elevation let the scanner surface show through behind
        // the footer. Only collapsed content is supplied: a single right-aligned Complete button.
        LegacyFooterBar(
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            collapsedContent = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                HaloPrimaryLargeButton(
                    onClick = onComplete,
                    content = { Text(text = stringResource(Res.string.common__complete)) }
                )
            }
        })
    }
}


/**
 * Renders nothing when the product is null, so the top area stays empty until a product is present
 * in the state.
 */
@Composable
private fun BoxScope.TopAreaContent(product: UiMarkdownTypedProduct?) {
    if (product != null) {
        // Subtypes other than the three matched here, including UiWeightWithCisProduct, get an
        // empty string. The first Text is still laid out, just with no text in it.
        val description = when (product) {
            is UiMarkdownTypedProduct.UiPieceWithCisProduct ->
                stringResource(Res.string.markdown__to_scan_cis_for_delete)

            is UiMarkdownTypedProduct.UiAlcoholProduct ->
                stringResource(Res.string.markdown__to_scan_alcohol_stamp_for_delete)

            is UiMarkdownTypedProduct.UiAlcoholSetProduct ->
                stringResource(Res.string.markdown__to_scan_alcohol_stamp_from_set_for_delete)

            else -> ""
        }
        // Name and PLU on two lines, for example name "Milk" with plu 123 gives "Milk" then "PLU
        // 123". A null name or plu would print as the text "null" through string concatenation.
        val title = product.uiProduct.name + "\nPLU " + product.uiProduct.plu

        // Centered within the scanner's top-area box, with horizontal padding matching the
        // footer's m8 spacing.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = HaloTheme.colors.onSecondary,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = HaloTheme.colors.onSecondary,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Unlike the top area, this is drawn even when the product is null. In that case the count falls
 * back to 0.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    product: UiMarkdownTypedProduct?,
    numberForDeletion: Int
) {
    // Anchored to the bottom-right corner of the scanner's bottom-area box, with m8 padding on the
    // right and bottom.
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Each subtype supplies its own total: scanned CIS codes, scanned alcohol stamps, or
        // completed alcohol sets. Any other subtype or null gives 0.
        val count = when (product) {
            is UiMarkdownTypedProduct.UiPieceWithCisProduct -> product.scannedCis
            is UiMarkdownTypedProduct.UiAlcoholProduct -> product.scannedAlcoholStamps
            is UiMarkdownTypedProduct.UiAlcoholSetProduct -> product.completedAlcoholSets
            else -> 0
        }

        // The number marked for deletion over the subtype total. For example, 2 marked out of 5
        // scanned CIS codes reads "2 / 5".
        val text = "$numberForDeletion / $count"

        Text(
            text = text,
            color = HaloTheme.colors.onSecondary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.headlineLarge
        )

        // Caption under the counter. It is shown regardless of subtype or count.
        Text(
            text = stringResource(Res.string.markdown__will_be_deleted),
            color = HaloTheme.colors.onSecondary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.bodyLarge
        )
    }
}
