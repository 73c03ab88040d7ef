/*
 * Shared composable lambdas that draw 24-size icons from the app theme: a cross with primary or
 * secondary tint, and a right chevron with the additional tint.
 */
package ru.x5.mrm.task.list.filter

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

val crossPrimaryIcon: @Composable () -> Unit =  {
    Icon(
        icon = AppTheme.icons.x24.cross,
        tint = AppTheme.colors.iconPrimary
    )

}

/**
 * Same cross icon as crossPrimaryIcon; only the tint differs.
 */
val crossSecondaryIcon: @Composable () -> Unit =  {
    Icon(
        icon = AppTheme.icons.x24.cross,
        tint = AppTheme.colors.iconSecondary
    )
}

val chevronRightIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.chevronRight,
        tint = AppTheme.colors.iconAdditional
    )
}
