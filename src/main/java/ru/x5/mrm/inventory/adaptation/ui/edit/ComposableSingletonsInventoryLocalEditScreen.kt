/*
 * Holds three icon lambdas as shared static fields: scan-barcode in the accent colour, back arrow
 * in the primary icon colour, and filter in the primary icon colour. The scan and filter lambdas
 * take a BoxScope receiver, so they must run inside a Box's content; the back arrow needs no
 * receiver.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsInventoryLocalEditScreen {
    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda1042420138: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }

    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda933710533: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }

    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda583624454: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.filter,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
