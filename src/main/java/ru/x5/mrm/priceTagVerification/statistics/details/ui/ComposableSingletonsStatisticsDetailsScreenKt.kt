/*
 * Keeps one shared composable that draws the x24 back-arrow icon, tinted with the theme's primary
 * icon colour.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * As an object, it builds the lambda once and shares it everywhere it is read.
 */
internal object ComposableSingletonsStatisticsDetailsScreenKt {
  // Back-arrow icon used by the statistics details screen
  val `lambda-1266772092`: @Composable () -> Unit = {
    Icon(
      AppTheme.icons.x24.arrowBack,
      contentDescription = null,
      tint = AppTheme.colors.iconPrimary,
    )
  }
}
