/*
 * Holds three composable lambdas in an object, so each is allocated once and shared. One calls the
 * primary small button template with true and then false inside a flow column scope. The other two
 * give the X16 copy icon, with no content description, and a label.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.copy
import androidx.compose.material3.Icon

internal object ComposableSingletonsHaloPrimarySmallButtonKt {
  val lambda1223963151: @Composable FlowColumnScope.() -> Unit = @Composable {
      HaloPrimarySmallButtonPreviewTemplate(true)
      HaloPrimarySmallButtonPreviewTemplate(false)
    }

  val lambdaMinus914887842: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X16.copy, contentDescription = null)
    }

  val lambda1277625951: @Composable () -> Unit = @Composable {
      Text(text = "PrimarySmallButton")
    }
}
