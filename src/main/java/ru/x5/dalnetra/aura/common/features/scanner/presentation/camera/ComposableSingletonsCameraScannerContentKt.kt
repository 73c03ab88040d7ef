/*
 * Keeps composable lambdas in object fields so the same instances are reused instead of being
 * created again. They hold a BoxScope slot showing TopAreaContent, an empty slot, and icon
 * contents for close, QR code, full-screen frame and light bulb.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.TopAreaContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.frameFullScreen
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.lightbulb
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.markQrcode2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsCameraScannerContentKt {
  internal val lambda_289874306: @Composable BoxScope.() -> Unit = {
      TopAreaContent()
  }

  /**
   * Empty content that draws nothing.
   */
  internal val lambda_m1819340979: @Composable () -> Unit = {
  }

  /**
   * Unlike the other close icon, this one passes null as the second argument and tints it with the
   * theme's onPrimary color.
   */
  internal val lambda_462643919: @Composable () -> Unit = {
      Icon(
          HaloIcons.X24.close,
          null,
          tint = HaloTheme.colors.onPrimary
      )
  }

  internal val lambda_1324247045: @Composable () -> Unit = {
      Icon(HaloIcons.X24.close)
  }

  internal val lambda_m2128546225: @Composable () -> Unit = {
      Icon(HaloIcons.X24.markQrcode2)
  }

  internal val lambda_m2108531706: @Composable () -> Unit = {
      Icon(HaloIcons.X24.frameFullScreen)
  }

  internal val lambda_m1741641174: @Composable () -> Unit = {
      Icon(HaloIcons.X24.lightbulb)
  }
}
