package ru.x5.mrm.innerMarking.ui.components

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * The top bars' back arrow: the 24-size arrow in the theme's primary icon colour.
 */
@Composable
internal fun BackIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}
