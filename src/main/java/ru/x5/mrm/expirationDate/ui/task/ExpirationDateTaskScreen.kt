package ru.x5.mrm.expirationDate.ui.task

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * The BoxScope receiver limits this icon to use inside a Box.
 */
@Composable
internal fun BoxScope.ExpirationDateTaskScreenIcon() {
    Icon(
        AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}
