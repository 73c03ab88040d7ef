/*
 * Keeps one composable lambda in a singleton object. It draws the
 * goods_return_positions_delete_cis_scan string as a single text line that is cut with an ellipsis
 * when too long.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_scan

import org.jetbrains.compose.resources.stringResource

internal object `ComposableSingletons$GoodsReturnDeleteCisComponentContentKt` {
  /**
   * The lambda is built once with the object. maxLines = 1 with TextOverflow.Ellipsis ends a long
   * translation with a trailing ellipsis instead of wrapping it.
   */
  internal val `lambda$269432752`: @Composable () -> Unit = {
    Text(stringResource(Res.string.goods_return_positions_delete_cis_scan),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis)
  }
}
