/*
 * Defines two reusable composable lambdas, a back arrow and an info icon, both drawn as 24-size
 * icons in the theme's primary icon color.
 */
package ru.x5.mrm.planogramList.details

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        iconColor = AppTheme.colors.iconPrimary,
    )
}

internal val infoIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.info,
        iconColor = AppTheme.colors.iconPrimary,
    )
}
