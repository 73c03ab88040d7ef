/*
 * Holds two icon lambdas built once: a back arrow in the primary icon tint and a barcode-scan icon
 * in the accent tint.
 */
package ru.x5.mrm.markdown.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object `ComposableSingletons$MarkdownDetailScreenKt` {
    internal val `lambda$_446066143`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * Declared with a BoxScope receiver, so it can only be passed where a Box-scoped content slot
     * is expected.
     */
    internal val `lambda$375573399`: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }
}
