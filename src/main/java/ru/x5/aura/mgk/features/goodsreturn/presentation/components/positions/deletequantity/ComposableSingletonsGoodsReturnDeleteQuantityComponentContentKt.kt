/*
 * Keeps three composable lambdas in a singleton object for the delete-by-quantity content. They
 * draw a hint text, an error-tinted closeCircled icon from the 24 size set, and an action label
 * kept to one line. Each lambda is built once when the object is first used, and they share no
 * state. Each reads its string or colour from the current composition when it is drawn.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_action
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_quantity_hint

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$GoodsReturnDeleteQuantityComponentContentKt` {
  /**
   * Uses the Text defaults, so unlike the action label this hint can wrap over several lines.
   */
  internal val `lambda$_970216862`: @Composable () -> Unit = {
    Text(stringResource(Res.string.goods_return_positions_delete_quantity_hint))
  }

  /**
   * HaloTheme.colors.error is read during composition, so the tint follows the active theme rather
   * than a fixed colour.
   */
  internal val `lambda$410926302`: @Composable () -> Unit = {
    Icon(HaloIcons.X24.closeCircled, null, HaloTheme.colors.error)
  }

  /**
   * Uses the same one-line, ellipsized pattern as the scan prompt, so a long translation of the
   * action label cannot wrap.
   */
  internal val `lambda$1390119624`: @Composable () -> Unit = {
    Text(stringResource(Res.string.goods_return_positions_delete_quantity_action),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis)
  }
}
