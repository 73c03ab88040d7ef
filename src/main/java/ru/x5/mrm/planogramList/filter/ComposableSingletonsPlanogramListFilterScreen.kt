package ru.x5.mrm.planogramList.filter

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Cross icon tinted with the primary icon color, used by the filter screen.
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(icon = AppTheme.icons.x24.cross, colorFilter = AppTheme.colors.iconPrimary)
}
