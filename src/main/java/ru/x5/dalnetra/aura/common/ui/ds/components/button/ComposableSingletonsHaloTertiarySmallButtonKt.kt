/*
 * Holds three composable lambdas in an object, so each exists once and is reused. One calls
 * TertiarySmallButtonPreviewTemplate with true and then false inside a flow column scope. The
 * other two render the X16 plus icon with no description and a label.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import androidx.compose.material3.Icon

internal object ComposableSingletonsHaloTertiarySmallButtonKt {
  val lambdaMinus1693066123: @Composable FlowColumnScope.() -> Unit = @Composable {
      TertiarySmallButtonPreviewTemplate(true)
      TertiarySmallButtonPreviewTemplate(false)
    }

  val lambda266864777: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X16.plus, contentDescription = null)
    }

  val lambdaMinus78050968: @Composable () -> Unit = @Composable {
      Text(text = "TertiarySmallButton")
    }
}
