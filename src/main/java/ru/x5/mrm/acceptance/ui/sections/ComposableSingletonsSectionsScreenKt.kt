/*
 * Keeps composable lambdas as shared values: one draws the theme's back arrow in the primary icon
 * tint, and two, for light and dark previews, call SectionsScreen().
 */
package ru.x5.mrm.acceptance.ui.sections

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsSectionsScreenKt {
  val backIcon: @Composable () -> Unit = {
    Icon(
      icon = AppTheme.icons.x24.arrowBack,
      tint = AppTheme.colors.iconPrimary,
    )
  }

  val sectionsScreenPreviewContent: @Composable () -> Unit = {
    SectionsScreen()
  }

  val sectionsScreenPreviewDarkContent: @Composable () -> Unit = {
    SectionsScreen()
  }
}
