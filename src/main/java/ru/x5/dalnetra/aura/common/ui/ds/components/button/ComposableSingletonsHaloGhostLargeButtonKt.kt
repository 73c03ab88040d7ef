/*
 * Keeps three composable lambdas as fields of one object, so each is built once when the object
 * initializes and is then shared by every caller. One lambda renders the ghost large button
 * template twice; the other two supply a plus icon and a label.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import androidx.compose.material3.Icon

internal object ComposableSingletonsHaloGhostLargeButtonKt {
  val lambda742196463: @Composable FlowColumnScope.() -> Unit = @Composable {
      HaloGhostLargeButtonPreviewTemplate(true)
      HaloGhostLargeButtonPreviewTemplate(false)
    }

  val lambda1149212120: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
    }

  val lambda1398490521: @Composable () -> Unit = @Composable {
      Text(text = "GhostLargeButton")
    }
}
