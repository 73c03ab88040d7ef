package ru.x5.mrm.rollcages.palletSort.pallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.resources.R

private const val PALLET_KEY_PREFIX = "pallet_"

/**
 * Tinted iconWhite, unlike arrowBackIcon, which uses iconPrimary.
 */
internal val scanBarcodeIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        color = AppTheme.colors.iconWhite
    )
}

/**
 * The LazyItemScope receiver lets this run only as a lazy list item; its bottom padding is 8dp.
 */
internal val scanOrSelectBanner : @Composable LazyItemScope.() -> Unit = {
    Banner(modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8), message = stringResource(
        R.string.scan_or_select_pallet))
}

internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        color = AppTheme.colors.iconPrimary
    )
}
