/*
 * Holds three composable lambdas for BoxScope slots. Each draws one icon from the x24 set in
 * accent tint: printer settings, barcode scan and printer.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object `ComposableSingletons$TopTaskScreenKt` {
    internal val `lambda$-1221810699` : @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x24.printerSettings, tint = AppTheme.colors.accent)
    }

    internal val `lambda$-1283886580` : @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
    }

    internal val `lambda$-1769254448` : @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x24.printer, tint = AppTheme.colors.accent)
    }
}
