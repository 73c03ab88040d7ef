/*
 * Wraps the hardware scanner screen content in a public composable with defaults. The caller
 * supplies slot lambdas for the top area, bottom area and bottom bar, plus barcode, error and
 * navigation callbacks. Each argument, with any default applied, is handed by name to a
 * HardwareScannerContent call.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode

/**
 * When not given, the scanner is enabled, there is no title and the message host draws nothing.
 * The navigation icon is a back-arrow button wired to onNavigationButtonClick.
 */
@Composable
fun HardwareScannerContent(
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    onDetectedBarcode: (UiBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    scannerEnabled: Boolean = true,
    title: AnnotatedString? = null,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        // Default navigation button forwards clicks to onNavigationButtonClick
        IconButton(onClick = onNavigationButtonClick) {
            // The auto-mirrored arrow flips direction in right-to-left layouts, so it still points
            // toward the start edge.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    },
) {
    // Defaults are resolved before this call, so changing one above changes what the callee
    // receives.
    ru.x5.una.kmp.features.scanner.hardware.ui.HardwareScannerContent(
        topAreaContent = topAreaContent,
        bottomAreaContent = bottomAreaContent,
        bottomBarContent = bottomBarContent,
        onDetectedBarcode = onDetectedBarcode,
        onError = onError,
        onNavigationButtonClick = onNavigationButtonClick,
        modifier = modifier,
        scannerEnabled = scannerEnabled,
        title = title,
        messageHost = messageHost,
        navigationIcon = navigationIcon,
    )
}
