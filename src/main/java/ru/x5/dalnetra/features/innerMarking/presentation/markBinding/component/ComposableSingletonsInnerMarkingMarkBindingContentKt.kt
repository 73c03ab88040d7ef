/*
 * Holds two fixed composable lambdas, each drawing one design-system icon: a close icon with
 * default tint, and a barcode-scanner icon tinted with the theme's onSecondary color.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsInnerMarkingMarkBindingContentKt {
  internal val lambda_1625540322: @Composable () -> Unit = @Composable {
    Icon(
      HaloIcons.X24.close
    )
  }

  /**
   * The tint is read from HaloTheme during composition, so it follows whichever theme is currently
   * provided.
   */
  internal val lambda_715676854: @Composable () -> Unit = @Composable {
    Icon(
      HaloIcons.X24.scannerBarcodeRay,
      tint = HaloTheme.colors.onSecondary
    )
  }
}
