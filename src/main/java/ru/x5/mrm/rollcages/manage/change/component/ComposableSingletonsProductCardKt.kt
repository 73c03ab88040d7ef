/*
 * Holds the product card's delete icon as one shared lambda instance.
 */
package ru.x5.mrm.rollcages.manage.change.component

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Delete icon content of the product card
internal object ComposableSingletonsProductCardKt {
  /**
   * Same icon and tint that ProductCard draws inline.
   */
  val deleteIcon: @Composable () -> Unit = {
      Icon(icon = AppTheme.icons.x24.crossFilled, tint = AppTheme.colors.iconSecondary)
  }
}
