/*
 * Keeps three composable lambdas as object fields, each built once and reused. One runs the
 * secondary small button template with true and then false in a flow column. The others render the
 * X16 settings icon without a description and a short label.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.settings
import androidx.compose.material3.Icon

internal object ComposableSingletonsHaloSecondarySmallButtonKt {
  val lambda1697763343: @Composable FlowColumnScope.() -> Unit = @Composable {
      HaloSecondarySmallButtonPreviewTemplate(true)
      HaloSecondarySmallButtonPreviewTemplate(false)
    }

  val lambda1845077520: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X16.settings, contentDescription = null)
    }

  val lambda1854848081: @Composable () -> Unit = @Composable {
      Text(text = "SecondarySmallButton")
    }
}
