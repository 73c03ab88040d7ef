/*
 * Holds ready-made composable lambdas as fields of a single object, so the same lambda instances
 * are reused instead of being recreated. The content they draw is a cross icon, a search icon, a
 * back arrow icon, a search placeholder text, and one lambda that draws nothing.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsShipmentRecipientSelectorScreen {
  /**
   * This lambda has an empty body, so it emits no UI when it is invoked.
   */
  @JvmField
  val lambda1883989346: @Composable () -> Unit = {
  }

  @JvmField
  val lambdaMinus1742909105: @Composable () -> Unit = {
      Icon(
              icon = AppTheme.icons.x24.cross,
              tint = AppTheme.colors.iconPrimary
          )
  }

  /**
   * Placeholder text: the theme's h6 style with its weight forced to Normal, drawn in the
   * additional-text color.
   */
  @JvmField
  val lambda1566562185: @Composable () -> Unit = {
      Text(
        text = stringResource(id = R.string.name_or_number),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
      )
  }

  @JvmField
  val lambda9330207: @Composable () -> Unit = {
      Icon(
              icon = AppTheme.icons.x24.search,
              tint = AppTheme.colors.iconPrimary
          )
  }

  @JvmField
  val lambdaMinus1384675606: @Composable () -> Unit = {
      Icon(
              icon = AppTheme.icons.x24.arrowBack,
              tint = AppTheme.colors.iconPrimary
          )
  }
}
