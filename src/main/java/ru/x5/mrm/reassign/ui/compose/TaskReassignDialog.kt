package ru.x5.mrm.reassign.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * contentDescription is null, so screen readers skip the icon; any clickable wrapper must supply
 * the label.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

internal val searchIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = AppTheme.icons.x24.search,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Overrides only h6's weight, keeping its size.
 */
internal val findByFioLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.find_by_fio),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
    )
}
