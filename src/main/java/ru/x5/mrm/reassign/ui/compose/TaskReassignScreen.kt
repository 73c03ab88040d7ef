package ru.x5.mrm.reassign.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Same content as closeIconLambda but a separate value, so edits to one don't reach the other.
 */
internal val screenCloseIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = AppTheme.icons.x24.cross,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

internal val screenSearchIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = AppTheme.icons.x24.search,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Matches findByFioLambda: h6 with only the weight changed to Normal.
 */
internal val screenFindByFioLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.find_by_fio),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
    )
}
