/*
 * Holds ready-made composable slots as vals of one object, so each lambda instance is created once
 * and then reused. One slot draws a cross icon. The other slots each draw a single line of
 * body-styled text from a string resource. These label slots have a RowScope receiver, so they can
 * only be placed inside a Row. The Debug-suffixed vals render the same resources and styling as
 * their plain counterparts.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

object ComposableSingletonsRecountReasonScreenKt {
  /**
   * Cross icon from the 24 size set, tinted with the theme's primary icon colour.
   */
  internal val crossIconLambda: @Composable () -> Unit =  { 
    Icon(
	    AppTheme.icons.x24.cross,
	    tint = AppTheme.colors.iconPrimary,
	)
  }
  /**
   * Needs the RowScope receiver for weight and align. Weight 1f gives the text the row width left
   * after unweighted siblings, and align centres it vertically in the row.
   */
  internal val checkLabel: @Composable RowScope.() -> Unit =  { 
    val label = stringResource(
	    R.string.check_gk,
	)
    Text(
	    modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically),
	    text = label,
	    style = AppTheme.typography.body1,
	    color = AppTheme.colors.textPrimary,
	)
  }
  /**
   * Same layout as checkLabel, showing the acceptance shift string.
   */
  internal val acceptanceLabel: @Composable RowScope.() -> Unit =  { 
    val label = stringResource(
	    R.string.acceptance_shift_gk,
	)
    Text(
	    modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically),
	    text = label,
	    style = AppTheme.typography.body1,
	    color = AppTheme.colors.textPrimary,
	)
  }
  /**
   * Same layout as checkLabel, showing the shift delivery string.
   */
  internal val shiftDeliveryLabel: @Composable RowScope.() -> Unit =  { 
    val label = stringResource(
	    R.string.shift_delivery_gk,
	)
    Text(
	    modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically),
	    text = label,
	    style = AppTheme.typography.body1,
	    color = AppTheme.colors.textPrimary,
	)
  }
  /**
   * Renders exactly what checkLabel renders.
   */
  internal val checkLabelDebug: @Composable RowScope.() -> Unit =  { 
    val label = stringResource(
	    R.string.check_gk,
	)
    Text(
	    modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically),
	    text = label,
	    style = AppTheme.typography.body1,
	    color = AppTheme.colors.textPrimary,
	)
  }
  /**
   * Renders exactly what acceptanceLabel renders.
   */
  internal val acceptanceLabelDebug: @Composable RowScope.() -> Unit =  { 
    val label = stringResource(
	    R.string.acceptance_shift_gk,
	)
    Text(
	    modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically),
	    text = label,
	    style = AppTheme.typography.body1,
	    color = AppTheme.colors.textPrimary,
	)
  }
  /**
   * Renders exactly what shiftDeliveryLabel renders.
   */
  internal val shiftDeliveryLabelDebug: @Composable RowScope.() -> Unit =  { 
    val label = stringResource(
	    R.string.shift_delivery_gk,
	)
    Text(
	    modifier = Modifier.weight(1.0f).align(Alignment.CenterVertically),
	    text = label,
	    style = AppTheme.typography.body1,
	    color = AppTheme.colors.textPrimary,
	)
  }
}
