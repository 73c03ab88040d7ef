/*
 * Builds the content of the default barcode scanner screen, showing a hardware-scanner layout on
 * portable terminals and a camera layout on other devices. ScreenContent reads the shared
 * DefaultScannerUiState for the scanned count and the scanner-enabled flag. It gives both layouts
 * the same top message area, bottom counter area and bottom bar. Callbacks pass through unchanged,
 * except that a single hardware-detected code is wrapped in a list, so callers receive lists in
 * both modes. The multi-scan flag controls whether the counter and the complete button appear, and
 * the manual-entry flag controls the manual entry button.
 */
package ru.x5.una.features.scan.defaultScanner.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.scan.camera.CameraScannerContent
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.defaultScanner.R
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiState
import ru.x5.una.features.scan.hardware.ui.HardwareScannerContent
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.button.UnaSecondaryButton
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.color.LocalContainerColor
import ru.x5.una.utils.device.MobileDevice

internal const val DEFAULT_BARCODES_LIMIT = 200

/**
 * Wraps the screen data and the activity flag, which defaults to false, into a
 * DefaultScannerScreen navigation node.
 */
fun screenDefaultScanner(
    screenData: DefaultScannerScreenData,
    isFromActivity: Boolean = false,
): NavigationNode = DefaultScannerScreen(screenData, isFromActivity)

/**
 * Takes the State holder rather than a plain value, so barcodesCount is read inside the bottom
 * area lambdas whenever the layouts compose them.
 */
@Composable
internal fun ScreenContent(
    state: State<DefaultScannerUiState>,
    isMultiScan: Boolean,
    enableManualEnter: Boolean,
    manualEnterButtonText: String?,
    title: String?,
    topAreaTitle: String?,
    topAreaDescription: String?,
    isSquareCameraCapture: Boolean,
    isCloseNavigationIcon: Boolean,
    onNavigationButtonClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onManualEnterClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onDetectedBarcodes: (List<UiDetectedBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // на ТСД используется аппаратный сканер, на остальных устройствах — камера
    val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
    // remember has no keys, so device detection runs once while this content stays in composition,
    // and the choice of layout does not change during that time.
    if (isPortableTerminal) {
        // The hardware path passes true to BottomAreaContent, which selects the larger bottom
        // padding. It has no settings callback, square-capture option or custom navigation icon.
        HardwareScannerContent(
            topAreaContent = { TopAreaContent(topAreaTitle, topAreaDescription) },
            bottomAreaContent = { BottomAreaContent(isMultiScan, true, state.value.barcodesCount) },
            bottomBarContent = {
                BottomBar(
                    isMultiScan = isMultiScan,
                    enableManualEnter = enableManualEnter,
                    manualEnterButtonText = manualEnterButtonText,
                    onManualEnterClick = onManualEnterClick,
                    onCompleteClick = onCompleteClick,
                )
            },
            onDetectedBarcode = { code -> onDetectedBarcodes(listOf(code)) },
            onError = onError,
            onNavigationButtonClick = onNavigationButtonClick,
            modifier = Modifier.fillMaxSize(),
            scannerEnabled = state.value.scannerEnabled,
            title = title?.let { AnnotatedString(it) },
        )
    } else {
        // The camera reports a list of barcodes per detection, so onDetectedBarcodes is passed on
        // directly. Passing false gives the counter the smaller bottom padding.
        CameraScannerContent(
            topAreaContent = { TopAreaContent(topAreaTitle, topAreaDescription) },
            bottomAreaContent = { BottomAreaContent(isMultiScan, false, state.value.barcodesCount) },
            bottomBarContent = {
                BottomBar(
                    isMultiScan = isMultiScan,
                    enableManualEnter = enableManualEnter,
                    manualEnterButtonText = manualEnterButtonText,
                    onManualEnterClick = onManualEnterClick,
                    onCompleteClick = onCompleteClick,
                )
            },
            onDetectedBarcodes = onDetectedBarcodes,
            onError = onError,
            onNavigationButtonClick = onNavigationButtonClick,
            onSettingsClick = onSettingsClick,
            modifier = Modifier.fillMaxSize(),
            isSquareCapture = isSquareCameraCapture,
            scannerEnabled = state.value.scannerEnabled,
            title = title?.let { AnnotatedString(it) },
            navigationIcon = {
                IconButton(
                    onClick = onNavigationButtonClick,
                    colors = IconButtonDefaults.iconButtonColors().copy(containerColor = LocalContainerColor.current),
                ) {
                    (if (isCloseNavigationIcon) {
                        // The cross and the back arrow both call the same onNavigationButtonClick,
                        // so only the icon changes, not the behaviour.
                        UnaTheme.icons.x24.cross
                    } else {
                        UnaTheme.icons.x24.arrowBack
                    }).Icon()
                }
            },
        )
    }
}

/**
 * Stacks an optional title above an optional description. When both are null, the column is empty.
 */
@Composable
private fun BoxScope.TopAreaContent(title: String?, description: String?) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.dp32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses bodyLarge and the description uses titleMedium, and both use the
        // attention colour.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = UnaTheme.colors.attention,
                textAlign = TextAlign.Center,
                style = UnaTheme.typography.bodyLarge,
            )
        }
        description?.let {
            // The 4 dp gap is added only when both texts are present, so a lone description is not
            // pushed down.
            if (title != null) {
                Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp4))
            }
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = UnaTheme.colors.attention,
                textAlign = TextAlign.Center,
                style = UnaTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Shows the scanned counter in the bottom-end corner of the scanner area, and only in multi-scan
 * mode.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    isMultiScan: Boolean,
    isPortableTerminal: Boolean,
    scannedCount: Int,
) {
    // In single-scan mode nothing is drawn here, so the count is never shown even if it is
    // non-zero.
    if (!isMultiScan) {
        return
    }
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = UnaTheme.dimens.offset.side,
                bottom = if (isPortableTerminal) {
                    // Portable terminals get 40 dp of bottom padding and camera devices get 16 dp.
                    // This matches the true and false values passed by the two callers.
                    UnaTheme.dimens.offset.dp40
                } else {
                    UnaTheme.dimens.offset.dp16
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The number comes first in a headline style, with the label below it. For example,
        // scannedCount 3 shows a large "3" above the scanned label.
        Text(
            text = scannedCount.toString(),
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.End,
            style = UnaTheme.typography.headlineLarge,
        )
        Text(
            text = stringResource(R.string.features_scan_default_scanner__scanned),
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.End,
            style = UnaTheme.typography.bodyLarge,
        )
    }
}

/**
 * Draws the row of action buttons under the scanner, or nothing when both manual entry and
 * multi-scan are off.
 */
@Composable
private fun BottomBar(
    isMultiScan: Boolean,
    enableManualEnter: Boolean,
    manualEnterButtonText: String?,
    onManualEnterClick: () -> Unit,
    onCompleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (enableManualEnter || isMultiScan) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.side),
            horizontalArrangement = if (isMultiScan) {
                // With only the manual entry button in single-scan mode, Center places it in the
                // middle of the row at its natural width.
                Arrangement.SpaceAround
            } else {
                Arrangement.Center
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (enableManualEnter) {
                // When manualEnterButtonText is null, the button falls back to the default manual
                // entry string resource. Its colours come from the surrounding local container and
                // content colours.
                UnaSecondaryButton(
                    text = AnnotatedString(
                        manualEnterButtonText
                            ?: stringResource(R.string.features_scan_default_scanner__manual_enter),
                    ),
                    onClick = onManualEnterClick,
                    modifier = if (isMultiScan) {
                        // In multi-scan mode the manual button takes all width left after the
                        // spacer and the complete button, which keep their own widths.
                        Modifier.weight(1f)
                    } else {
                        Modifier
                    },
                    icon = UnaTheme.icons.x24.numPad,
                    colors = UnaButtonDefaults
                        .unaSecondaryButtonColors()
                        .copy(
                            containerColor = LocalContainerColor.current,
                            contentColor = LocalContentColor.current,
                            iconContentColor = LocalContentColor.current,
                        ),
                )
            }
            // The complete button appears only in multi-scan mode, because a single scan has no
            // separate finish step on this screen.
            if (isMultiScan) {
                if (enableManualEnter) {
                    // With both buttons present, a fixed side-width gap separates them, since the
                    // weighted manual button already fills the remaining space.
                    Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.side))
                } else {
                    // Without a manual button, a weighted spacer takes up the free width and
                    // pushes the complete button to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
                UnaPrimaryButton(
                    text = AnnotatedString(stringResource(R.string.features_scan_default_scanner__complete)),
                    onClick = onCompleteClick,
                )
            }
        }
    }
}
