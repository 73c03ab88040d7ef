/*
 * Shows the hardware barcode scanner screen by passing its slots and callbacks to
 * HardwareScannerContent inside a dark-mode UnaTheme. Barcodes, errors and navigation clicks go
 * straight to the caller's lambdas. The view itself only wraps the footer and converts the title.
 */
package ru.x5.una.features.scan.hardware.old

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareScannerContent
import ru.x5.una.ui.theme.UnaTheme

/**
 * Only the default navigationIcon calls onNavigationButtonClick, so a replacement icon gets no
 * click handler from this function.
 */
@Composable
fun HardwareScannerView(
    footerBar: @Composable BoxScope.() -> Unit,
    topArea: @Composable BoxScope.() -> Unit,
    bottomArea: @Composable BoxScope.() -> Unit,
    onNewBarcode: (UiDetectedBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    topBarTitle: String? = null,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = onNavigationButtonClick) {
            // A null contentDescription gives the back arrow no spoken label.
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                contentDescription = null,
                tint = AppTheme.colors.iconWhite,
            )
        }
    },
    enabled: Boolean = true,
) {
    UnaTheme(
        isDarkMode = true, // Всегда данный режим используется
    ) {
        // A null topBarTitle stays null rather than becoming an empty AnnotatedString, while a
        // title such as "Scan" becomes AnnotatedString("Scan").
        HardwareScannerContent(
            topAreaContent = topArea,
            bottomAreaContent = bottomArea,
            bottomBarContent = {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The full-width Box gives footerBar its BoxScope receiver and aligns it to
                    // the top-start corner.
                    footerBar()
                }
            },
            onDetectedBarcode = onNewBarcode,
            onError = onError,
            onNavigationButtonClick = onNavigationButtonClick,
            modifier = modifier,
            scannerEnabled = enabled,
            title = topBarTitle?.let { AnnotatedString(it) },
            messageHost = messageHost,
            navigationIcon = navigationIcon,
        )
    }
}
