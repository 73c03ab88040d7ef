package ru.x5.mrm.product.movements.ui.list

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Holds the icon lambda as one instance that every composition reuses.
 */
internal object ComposableSingletonsMovementListScreenKt {
  // Close (cross) icon used by the movement list screen
  internal val lambda_554161485: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.cross,
        tint = AppTheme.colors.iconPrimary,
    )
  }
}
