/*
 * Object fields hold composable lambdas, so each is created once and reused. The first renders the
 * secondary large button template for true and false inside a flow column. It then adds a
 * full-width button with its own icon and long label. The others are separate icon and text slots.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import androidx.compose.material3.Icon

internal object ComposableSingletonsHaloSecondaryLargeButtonKt {
  /**
   * The receiver type means this lambda can only run as the content of a flow column. Its children
   * are placed in the order they are called.
   */
  val lambdaMinus1629558385: @Composable FlowColumnScope.() -> Unit = @Composable {
      HaloSecondaryLargeButtonPreviewTemplate(true)
      HaloSecondaryLargeButtonPreviewTemplate(false)
      // Full width with a long label, to show how text wider than the button fits.
      HaloSecondaryLargeButton(onClick = { }, modifier = Modifier.fillMaxWidth(), leadingContent = {
          Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
        }, content = {

          Text(text = "SecondaryLargeButton with a very long label that should shrink")
        })
    }

  val lambda494656094: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
    }

  /**
   * This is identical to the lambda above it: both render the X24 plus icon with no description.
   */
  val lambdaMinus2093928700: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
    }

  val lambdaMinus562128394: @Composable () -> Unit = @Composable {
      Text(text = "SecondaryLargeButton with a very long label that should shrink")
    }

  val lambdaMinus716070356: @Composable () -> Unit = @Composable {
      Text(text = "SecondaryLargeButton")
    }
}
