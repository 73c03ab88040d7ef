/*
 * Keeps fixed composable lambdas as properties of one object, so each is built once and then
 * shared: three icons and a header text, all styled from AppTheme colors, icons and typography.
 * The scan icon lambda has a BoxScope receiver, so it can only be called inside a box scope.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * The backtick property names break the usual naming rules, so those lint checks are silenced
 * here.
 */
@Suppress(
    "ObjectPropertyName",
    "ObjectPropertyNaming",
    "PrivatePropertyName"
)
/**
 * Because this is an object, its lambdas are created once on first access and the same instances
 * are reused on every call.
 */
object `ComposableSingletons$LocalInventoryDocumentDetailScreenKt` {
    // Persons icon
    internal val `lambda$10089004`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.persons,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    // Search icon
    internal val `lambda$1997144958`: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.search,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    // "PLU, name" header text
    internal val `lambda$-1925767870`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.plu_comma_name),
            color = AppTheme.colors.textAdditional,
            style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal),
        )
    }

    // Barcode scan button icon
    internal val `lambda$1699418822`: @Composable BoxScope.() -> Unit = {
        Icon(
            AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }
}
