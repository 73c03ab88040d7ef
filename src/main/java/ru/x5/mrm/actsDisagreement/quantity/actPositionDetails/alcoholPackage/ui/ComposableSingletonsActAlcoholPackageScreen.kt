/*
 * Keeps Compose content lambdas as single values in an object, so each lambda is built once and
 * shared: two themed 24-size icons, and a column that stacks one FooterBar for every UiCheckStatus
 * value.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/** Singleton holder for Compose lambdas used in ActAlcoholPackageScreen */
internal object ComposableSingletonsActAlcoholPackageScreen {
  internal val crossIcon: @Composable () -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.cross,
      tint = AppTheme.colors.iconPrimary,
    )
  }

  /**
   * The BoxScope receiver means this can only be passed where Box-scoped content is expected; it
   * uses the accent tint rather than the primary tint used by crossIcon.
   */
  internal val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.scanBarcodeRay,
      tint = AppTheme.colors.accent,
    )
  }

  /** Footer bar in each check status, one under another */
  internal val footerBarStates: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // All four callbacks are empty lambdas, so these bars react to nothing; only this first bar
      // passes 1 rather than 2 as its first number.
      FooterBar(1, 2, UiCheckStatus.NOT_CHECKED, {}, {}, {}, {})
      // A dp4-high gap separates neighbouring bars.
      androidx.compose.foundation.layout.Spacer(
        Modifier.height(AppTheme.dimens.offset.dp4)
      )
      FooterBar(2, 2, UiCheckStatus.VIOLATION, {}, {}, {}, {})
      androidx.compose.foundation.layout.Spacer(
        Modifier.height(AppTheme.dimens.offset.dp4)
      )
      FooterBar(2, 2, UiCheckStatus.SUCCESS, {}, {}, {}, {})
    }
  }
}
