package ru.x5.una.features.scan.smartScanner.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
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
import ru.x5.una.features.scan.hardware.ui.HardwareScannerContent
import ru.x5.una.features.scan.smartScanner.presentation.R
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiState
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.color.LocalContainerColor
import ru.x5.una.utils.device.MobileDevice

public fun screenSmartScanner(): NavigationNode = SmartScannerScreen()

/**
 * Reading state.value here subscribes this scope, so a change to scannerEnabled recomposes the
 * scanner content.
 */
@Composable
private fun ScreenContent(
    state: State<SmartScannerUiState>,
    onNavigationButtonClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onManualEnterClick: () -> Unit,
    onDetectedBarcodes: (List<UiDetectedBarcode>) -> Unit,
    onError: (Throwable) -> Unit
) {
    // Portable terminals scan with the built-in hardware scanner, other devices with the camera
    val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
    // The device check runs only once per composition because it is remembered, so the screen
    // never switches between hardware and camera scanning while it stays composed.
    if (isPortableTerminal) {
        // The hardware scanner reports one barcode at a time, so each one is wrapped in a
        // one-element list to share the list callback with the camera path. Keying remember on the
        // callback keeps the same wrapper across recompositions until the callback itself changes.
        HardwareScannerContent(
            onNavigationButtonClick = onNavigationButtonClick,
            modifier = Modifier.fillMaxSize(),
            scannerEnabled = state.value.scannerEnabled,
            onBarcode = remember(onDetectedBarcodes) { { onDetectedBarcodes(listOf(it)) } },
            onError = onError,
            bottomBar = { BottomBar(onManualEnterClick = onManualEnterClick) },
            topAreaContent = { TopAreaContent() },
            bottomAreaContent = { },
            navigationIcon = {
                IconButton(onClick = onNavigationButtonClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    } else {
        // Unlike the hardware variant, this one offers a settings action and gives the back button
        // the surrounding container colour as its background.
        CameraScannerContent(
            onNavigationButtonClick = onNavigationButtonClick,
            modifier = Modifier.fillMaxSize(),
            onSettingsClick = onSettingsClick,
            scannerEnabled = state.value.scannerEnabled,
            onDetectedBarcodes = remember(onDetectedBarcodes) { { onDetectedBarcodes(it) } },
            onError = onError,
            bottomBar = { BottomBar(onManualEnterClick = onManualEnterClick) },
            topAreaContent = { TopAreaContent() },
            bottomAreaContent = { },
            navigationIcon = {
                IconButton(
                    onClick = onNavigationButtonClick,
                    colors = IconButtonDefaults.iconButtonColors().copy(
                        containerColor = LocalContainerColor.current
                    )
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }

}

/**
 * The BoxScope receiver is needed for align(Alignment.Center), so this can only be called from a
 * Box scope such as the scanner's top-area slot.
 */
@Composable
private fun BoxScope.TopAreaContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
    ) {
        Text(
            text = stringResource(R.string.features_scan_smart_scanner__scan_barcode_mark_or_price_tag),
            textAlign = TextAlign.Center,
            style = UnaTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = UnaTheme.colors.attention,
        )
    }
}

@Composable
private fun BottomBar(
    onManualEnterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colours come from the surrounding composition locals, so the button blends with
        // whatever container hosts it. The disabled content colour equals the enabled one, so
        // disabling changes no text or icon colour.
        UnaPrimaryButton(
            text = AnnotatedString(stringResource(R.string.features_scan_smart_scanner__manual_enter)),
            onClick = onManualEnterClick,
            modifier = Modifier,
            leadingIcon = UnaTheme.icons.x24.numPad,
            colors = UnaButtonDefaults.unaPrimaryButtonColors().copy(
                contentColor = LocalContentColor.current,
                contentColorDisabled = LocalContentColor.current,
                containerColor = LocalContainerColor.current
            )
        )
    }
}
