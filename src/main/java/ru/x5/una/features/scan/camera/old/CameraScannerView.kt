/*
 * Compose entry point that draws the camera scanner by forwarding its parameters to
 * CameraScannerContent inside the light variant of UnaTheme. Some callbacks are passed under
 * different names: onNewBarcodes becomes onDetectedBarcodes and onSystemSettingsClick becomes
 * onSettingsClick. The footer is placed in a full-width box aligned to the top start, and the
 * optional plain title becomes an AnnotatedString.
 */
package ru.x5.una.features.scan.camera.old

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.features.scan.camera.CameraScannerContent
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.ui.theme.UnaTheme

/**
 * The default navigationIcon is an IconButton with empty content that calls
 * onNavigationButtonClick, so a tap target exists even without a supplied icon.
 */
@Composable
fun CameraScannerView(
    footerBar: @Composable BoxScope.() -> Unit,
    topArea: @Composable BoxScope.() -> Unit,
    bottomArea: @Composable BoxScope.() -> Unit,
    onNewBarcodes: (List<UiBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    onSystemSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    topBarTitle: String? = null,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = { IconButton(onClick = onNavigationButtonClick) { } },
    isSquareCapture: Boolean = false,
    scannerEnabled: Boolean = true,
) {
    // The light palette is fixed, so callers cannot choose it.
    UnaTheme (isDarkMode = false) {
        // A null title stays null, so CameraScannerContent receives no title at all.
        val topBarTitleAnnotated = topBarTitle?.let { AnnotatedString(it) }
        // scannerEnabled and isSquareCapture are passed through unchanged, so this wrapper adds no
        // scanning logic of its own.
        CameraScannerContent(
            topAreaContent = topArea,
            bottomAreaContent = bottomArea,
            bottomBarContent = { Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) { footerBar() } },
            onDetectedBarcodes = onNewBarcodes,
            onError = onError,
            onNavigationButtonClick = onNavigationButtonClick,
            onSettingsClick = onSystemSettingsClick,
            modifier = modifier,
            scannerEnabled = scannerEnabled,
            messageHost = messageHost,
            navigationIcon = navigationIcon,
            title = topBarTitleAnnotated,
            isSquareCapture = isSquareCapture,
        )
    }
}
