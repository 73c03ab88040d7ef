/*
 * Three composable lambdas live as object fields, so each is created once and shared. One draws
 * the tertiary large button template twice, first with true and then false, as flow column
 * content. The others supply the X24 plus icon, with no description, and a label.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import androidx.compose.material3.Icon

internal object ComposableSingletonsHaloTertiaryLargeButtonKt {
  val lambdaMinus1245416179: @Composable FlowColumnScope.() -> Unit = @Composable {
      HaloTertiaryLargeButtonPreviewTemplate(true)
      HaloTertiaryLargeButtonPreviewTemplate(false)
    }

  val lambdaMinus2147203904: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
    }

  val lambdaMinus920502350: @Composable () -> Unit = @Composable {
      Text(text = "TertiaryLargeButton")
    }
}
