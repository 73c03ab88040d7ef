/*
 * Stores composable lambdas as object fields, so each one is created once and reused. The first
 * lambda lays out four primary large buttons inside a flow column. The rest are standalone slots
 * that hold a plus icon or a short or long text label.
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

internal object ComposableSingletonsHaloPrimaryLargeButtonKt {
  /**
   * The order of the calls sets the top-to-bottom order: a full-width enabled button, a
   * default-width enabled one, a disabled one, then a full-width button built directly with inline
   * icon and label slots.
   */
  val lambda2070481039: @Composable FlowColumnScope.() -> Unit = @Composable {
      HaloPrimaryLargeButtonPreviewTemplate(enabled = true, modifier = Modifier.fillMaxWidth())
      HaloPrimaryLargeButtonPreviewTemplate(enabled = true)
      HaloPrimaryLargeButtonPreviewTemplate(enabled = false)
      // The long label tests layout when text is wider than the button, with fillMaxWidth set.
      HaloPrimaryLargeButton(onClick = { }, modifier = Modifier.fillMaxWidth(), leadingContent = {
          Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
        }, content = {

          Text(text = "PrimaryLargeButton with a very long label that should shrink")
        })
    }

  /**
   * This is the same long label as the inline button above, kept as its own reusable slot.
   */
  val lambda900267588: @Composable () -> Unit = @Composable {
      Text(text = "PrimaryLargeButton with a very long label that should shrink")
    }

  val lambdaMinus1210592300: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
    }

  val lambdaMinus1526991406: @Composable () -> Unit = @Composable {
      Icon(imageVector = HaloIcons.X24.plus, contentDescription = null)
    }

  val lambda798983084: @Composable () -> Unit = @Composable {
      Text(text = "PrimaryLargeButton")
    }
}
