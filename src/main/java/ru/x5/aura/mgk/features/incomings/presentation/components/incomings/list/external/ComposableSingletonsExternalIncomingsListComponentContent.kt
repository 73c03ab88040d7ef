/*
 * Holds one reusable composable that shows a label text inside a row, with horizontal theme
 * padding and the theme's medium label style.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_evsd_return_label
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

public object ComposableSingletonsExternalIncomingsListComponentContent {
  /**
   * Because it is stored once in an object, every caller gets the same lambda instance, and the
   * RowScope receiver means it can only be called inside a Row's content.
   */
  internal val lambda: @Composable RowScope.() -> Unit =
      {
          Text(
            text = stringResource(
              resource = Res.string.incomings_list_item_evsd_return_label,
            ),
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
            style = HaloTheme.typography.labelMedium,
          )
      }
}
