package ru.x5.mrm.markdown.ui.scan.preDetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Holds composable lambdas once as static JVM fields, so every use refers to the same instance
 * instead of allocating a new one.
 */
object ComposableSingletonsMarkdownPreDetailScanScreen {
  // Empty content for the hardware scanner view
  @JvmField
  val `lambda-668580225`: @Composable BoxScope.() -> Unit = { }

  // Num pad icon for the manual entry button
  @JvmField
  val `lambda-1760566262`: @Composable BoxScope.() -> Unit = { Icon(AppTheme.icons.x24.numPad, tint = AppTheme.colors.iconPrimary) }

  // Empty content for the camera scanner view
  @JvmField
  val `lambda-1254593363`: @Composable BoxScope.() -> Unit = { }
}
