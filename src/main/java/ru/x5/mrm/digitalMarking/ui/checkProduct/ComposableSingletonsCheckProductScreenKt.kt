/*
 * Holds the check-product screen's icon composables as stored lambdas, so each call site reuses a
 * single instance. The scan icon is scoped to BoxScope, and each icon draws a 24-size theme icon
 * in its theme tint.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsCheckProductScreenKt {
    // Scan button icon
    val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }

    // Close button icon
    val crossIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
