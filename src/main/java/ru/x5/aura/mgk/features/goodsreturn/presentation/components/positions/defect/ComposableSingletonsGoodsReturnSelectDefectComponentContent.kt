/*
 * Holds two fixed composable lambdas used by the defect selection screen content. As fields of a
 * singleton object, each is created once and the same instance is passed on every use.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_defect_apply

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX

internal object ComposableSingletonsGoodsReturnSelectDefectComponentContent {
  /**
   * Draws the ErrorX icon from the 24-size HaloIcons set.
   */
  val `lambda$1589311277`: @Composable () -> Unit = { Icon(HaloIcons.X24.ErrorX) }

  /**
   * Shows the localized apply label, resolved through stringResource when it composes.
   */
  val `lambda$-1656162140`: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.goods_return_defect_apply))
  }
}
