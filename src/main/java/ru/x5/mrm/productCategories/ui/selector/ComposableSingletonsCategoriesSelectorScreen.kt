/*
 * Supplies three fixed composable pieces for the category selector screen: a cross icon, a search
 * hint text and a search icon, each coloured and styled from AppTheme.
 */
package ru.x5.mrm.productCategories.ui.selector

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Cross icon with no content description, tinted with the primary icon colour.
 */
internal val lambda_1: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Search hint text using the find_category string, in h6 style with its weight forced to normal.
 */
internal val lambda_2: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.find_category),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
    )
}

/**
 * Search icon, styled the same way as the cross icon.
 */
internal val lambda_3: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.search,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}
