/*
 * Holds composable lambdas as fields of one object, so each is built once and shared. Three feed
 * PreviewContent with variants of mockState: unchanged, with no boxes, and with the last box
 * selected. The rest draw pieces of the screen: the top and bottom bars with no-op back handlers,
 * a one-line scan label, a back-arrow icon, an empty-list message, and the hardware button shown
 * or hidden.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_no_data
import brilerel.features.incomings.presentation.generated.resources.txt_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("unused")
internal object `ComposableSingletons$ReclamationQuantityPositionAlcoholBoxesComponentContentKt` {

  val `lambda$1547512596`: @Composable () -> Unit =
      @Composable {
        PreviewContent(state = mockState)
      }

  val `lambda$-205060479`: @Composable () -> Unit =
      @Composable {
        PreviewContent(
          state = mockState.copy(
            position = mockPosition.copy(boxes = emptyList()),
          ),
        )
      }

  val `lambda$-361048712`: @Composable () -> Unit =
      @Composable {
        // The empty handler means back clicks do nothing here.
        BottomBar(onBackClick = {})
      }

  /**
   * An empty slot that draws nothing.
   */
  val `lambda$-827609429`: @Composable () -> Unit = @Composable { }

  val `lambda$-1279093547`: @Composable () -> Unit =
      @Composable {
        Text(
          text = stringResource(Res.string.txt_scan),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }

  val `lambda$1679626393`: @Composable () -> Unit =
      @Composable {
        TopBar(onBackClick = {})
      }

  val `lambda$278306054`: @Composable () -> Unit =
      @Composable {
        PreviewContent(
          state = mockState.copy(
            selectedBox = mockPosition.boxes.last(),
          ),
        )
      }

  /**
   * With an AnimatedVisibilityScope receiver, this can only be called inside animated-visibility
   * content.
   */
  val `lambda$404288695`: @Composable (AnimatedVisibilityScope.() -> Unit) =
      @Composable { FakeHardwareButton(show = true) }

  val `lambda$517603866`: @Composable (LazyItemScope.() -> Unit) =
      @Composable {
        Text(
            text = stringResource(Res.string.external_incomings_position_box_no_data),
            modifier = Modifier
              .fillMaxWidth()
              .fillParentMaxHeight()
              .wrapContentHeight(Alignment.CenterVertically)
              .padding(HaloTheme.spacings.m8),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
          )
      }

  val `lambda$1729566304`: @Composable (AnimatedVisibilityScope.() -> Unit) =
      @Composable { FakeHardwareButton(show = false) }

  val `lambda$1809494253`: @Composable () -> Unit =
      @Composable {
        // A null description marks the icon as decorative for accessibility services.
        Icon(HaloIcons.X24.ArrowLeft, contentDescription = null)
      }
}
