/*
 * Holds two composable lambdas as mutable properties of one object. Callers read them by name, and
 * each lambda resolves its colors, typography and icon from AppTheme when it is composed.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Shared composable content of the incoming selector screen: the title text and the cross icon.
 */
internal object ComposableSingletons {
  /**
   * Renders the select_incoming string on one full-width line. Because softWrap is off and
   * maxLines is 1, longer text is cut and ends in an ellipsis instead of wrapping.
   */
  var lambda1298414731: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(R.string.select_incoming),
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.h6,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      maxLines = 1
    )
  }

  /**
   * Draws the 24-size cross icon tinted with the theme's primary icon color. It declares no click
   * handling.
   */
  var lambda1315130924: @Composable () -> Unit = @Composable {
    Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
  }
}
