/*
 * Holds two reusable icon lambdas: a cross tinted with the primary icon colour, and a barcode-scan
 * icon tinted with the accent colour that is typed as a BoxScope extension, so it needs a Box
 * receiver to be called.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val closeIcon = @Composable {
    Icon(
        icon = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}
internal val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        contentDescription = null,
        tint = AppTheme.colors.accent
    )
}
