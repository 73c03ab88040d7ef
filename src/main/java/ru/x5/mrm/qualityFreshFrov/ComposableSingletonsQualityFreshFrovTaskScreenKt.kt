/*
 * Keeps two composable lambdas as shared object fields: one draws the 24-size back-arrow icon in
 * the theme's white icon colour, and the other draws nothing.
 */
package ru.x5.mrm.qualityFreshFrov

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object `ComposableSingletons$QualityFreshFrovTaskScreenKt` {
  internal val `lambda$1626373276`: @Composable() () -> Unit =
      @Composable {
        Icon(
          icon = AppTheme.icons.x24.arrowBack,
          contentDescription = null,
          tint = AppTheme.colors.iconWhite,
        )
      }

  internal val `lambda$-2085324625`: @Composable() () -> Unit = @Composable {}
}
