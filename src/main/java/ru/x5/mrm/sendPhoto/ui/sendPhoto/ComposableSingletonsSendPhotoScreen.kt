/*
 * Holds one composable lambda in a JvmField that draws the cross icon from the x24 set, in the
 * primary icon tint, with no content description.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsSendPhotoScreen {
  @JvmField
  val `lambda-391475215`: @Composable () -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.cross,
      contentDescription = null,
      tint = AppTheme.colors.iconPrimary,
    )
  }
}
