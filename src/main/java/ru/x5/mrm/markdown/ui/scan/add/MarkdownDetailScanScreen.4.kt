/*
 * Builds the scanning screen content for a markdown product and picks either a hardware scanner
 * view or a camera scanner view based on the portable-terminal flag. Both views get the same
 * footer, top and bottom slots, all drawn from uiState.product. Button taps, back presses and
 * scanned barcodes become MarkdownDetailScanUIEvent values sent through postEvent, and scanner
 * errors go to postError. Interaction stays off while isLoading() is true or a uiMessage is
 * showing.
 */
package ru.x5.mrm.markdown.ui.scan.add

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView

/**
 * Combines the view-model screen base with ResultScreen, so it can return a
 * MarkdownDetailScanScreenResult.
 */
class MarkdownDetailScanScreen :
    VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {
    // Content shown inside the loader: the hardware scanner on portable terminals,
    // the camera scanner otherwise, with their areas and callbacks wired up.
    @Composable
    private fun loaderContent(
        isPortableTerminal: Boolean,
        topBarTitle: String,
        navigationIcon: @Composable (() -> Unit)?,
        uiMessageHostState: UiMessageHostState,
        loaderScope: BoxScope,
    ) {
        // Inside this slot lambda, this is the BoxScope, so each remember is keyed on
        // this@MarkdownDetailScanScreen instead. That keeps each footer callback the same object
        // across recompositions for one screen instance.
        val footerContent: @Composable BoxScope.() -> Unit = {
            FooterBar(
                uiMessageHostState = uiMessageHostState,
                product = uiState.product,
                onEnterManually = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.EnterManually) }
                },
                onComplete = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.Complete) }
                },
                onCisNotScanned = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.CisNotScanned) }
                },
                onRestoreAlcoholStamp = remember(this@MarkdownDetailScanScreen) {
                    { postEvent(MarkdownDetailScanUIEvent.RestoreAlcoholStamp) }
                }
            )
        }
        // The top and bottom slots both get isPortableTerminal, so their content can differ
        // between hardware and camera layouts for the same product.
        val topAreaContent: @Composable BoxScope.() -> Unit = {
            TopAreaContent(
                isPortableTerminal = isPortableTerminal,
                uiMarkdownTypedProduct = uiState.product
            )
        }
        val bottomAreaContent: @Composable BoxScope.() -> Unit = {
            BottomAreaContent(
                uiMarkdownTypedProduct = uiState.product,
                isPortableTerminal = isPortableTerminal
            )
        }
        // Here this is the screen itself, so remember(this) builds each callback once per screen
        // instance and reuses it on later recompositions.
        val onBarcode = remember(this) {
            { barcode: UiDetectedBarcode ->
                postEvent(MarkdownDetailScanUIEvent.NewBarcode(barcode))
            }
        }
        // Scanner failures are passed straight to postError rather than turned into a UI event.
        val onError = remember(this) {
            { error: Throwable -> postError(error) }
        }
        val onBack = remember(this) {
            { postEvent(MarkdownDetailScanUIEvent.BackClick) }
        }

        // Portable terminals use the built-in hardware scanner, which has a settings callback and
        // square-capture option only on the camera path.
        if (isPortableTerminal) {
            // Only this view gets systemBarsPadding; the camera view below fills the whole screen
            // without it.
            HardwareScannerView(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                footerContent = footerContent,
                topAreaContent = topAreaContent,
                bottomAreaContent = bottomAreaContent,
                onBarcode = onBarcode,
                onError = onError,
                onBack = onBack,
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                interactionEnabled = !isLoading() && uiMessage == null
            )
        } else {
            // Square capture is on only for CIS-marked weight or piece products and for alcohol or
            // alcohol-set products. For example, a UiAlcoholProduct gives true, and any other
            // product type gives false.
            val isSquareCapture = when (uiState.product) {
                is UiMarkdownTypedProduct.UiWeightWithCisProduct,
                is UiMarkdownTypedProduct.UiPieceWithCisProduct,
                is UiMarkdownTypedProduct.UiAlcoholProduct,
                is UiMarkdownTypedProduct.UiAlcoholSetProduct -> true
                else -> false
            }
            // The camera reports a list of barcodes, but only barcodes.first() is forwarded as a
            // NewBarcode event. Interaction is gated exactly as on the hardware path.
            CameraScannerView(
                modifier = Modifier.fillMaxSize(),
                footerContent = footerContent,
                topAreaContent = topAreaContent,
                bottomAreaContent = bottomAreaContent,
                onBarcodes = remember(this) {
                    { barcodes: List<UiBarcode> ->
                        postEvent(MarkdownDetailScanUIEvent.NewBarcode(barcodes.first()))
                    }
                },
                onError = onError,
                onBack = onBack,
                onSettingsClick = remember(this) {
                    { postEvent(MarkdownDetailScanUIEvent.SettingsClick) }
                },
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                isSquareCapture = isSquareCapture,
                interactionEnabled = !isLoading() && uiMessage == null
            )
        }
    }
}
