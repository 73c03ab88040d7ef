/*
 * Keeps three composable lambdas as values of one object, so each is built once, on first access
 * to the object, and then reused: a banner for a lazy list item and two themed 24-size icons.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.resources.R

internal object `ComposableSingletons$BoundRollCagesScreenKt` {

    /**
     * The LazyItemScope receiver means this can only be called inside a lazy list item; the dp8
     * bottom padding separates the banner from the next item.
     */
    internal val `lambda$-275973464`: @Composable LazyItemScope.() -> Unit = {
        Banner(
            modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8),
            message = stringResource(R.string.scan_pallet_products),
            contentColor = AppTheme.colors.attention,
        )
    }

    internal val `lambda$675438706`: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.cross, tintColor = AppTheme.colors.iconPrimary)
    }

    /**
     * Uses the iconWhite tint, unlike the iconPrimary tint of the cross icon above.
     */
    internal val `lambda$710021418`: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tintColor = AppTheme.colors.iconWhite)
    }
}
