/*
 * Holds icon content lambdas for the change roll cage screen, created once so each composition
 * reuses the same instances.
 */
package ru.x5.mrm.rollcages.manage.change

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Shared icon contents of the change roll cage screen
internal object ComposableSingletonsChangeRcScreenKt {
  /**
   * Declared on BoxScope, so it can only be invoked from Box content.
   */
  val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
      Icon(icon = AppTheme.icons.x24.scanBarcodeRay,
          tint = AppTheme.colors.accent)
  }

  /**
   * Uses the primary icon tint.
   */
  val arrowBackIcon: @Composable () -> Unit = {
      Icon(icon = AppTheme.icons.x24.arrowBack,
          tint = AppTheme.colors.iconPrimary)
  }
}
