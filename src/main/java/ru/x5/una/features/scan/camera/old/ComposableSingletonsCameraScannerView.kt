/*
 * Holds two fixed composable lambdas: one that draws nothing, and one that shows the theme's
 * 24-size back-arrow icon tinted white.
 */
package ru.x5.una.features.scan.camera.old

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsCameraScannerView {
  internal val lambda1455867777: @Composable () -> Unit =
      @Composable {}
  internal val lambda1566705051: @Composable () -> Unit =
      @Composable {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconWhite,
        )
      }
}
