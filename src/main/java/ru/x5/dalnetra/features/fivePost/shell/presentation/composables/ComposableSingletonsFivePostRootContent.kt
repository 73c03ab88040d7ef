package ru.x5.dalnetra.features.fivePost.shell.presentation.composables

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds shared composable lambda instances for FivePostRootContent.
 */
object ComposableSingletonsFivePostRootContent {
  /**
   * Empty preview content for the FivePostRootContent component.
   */
  internal val emptyPreviewContent: @Composable
  (FlowColumnScope.() -> Unit) = @Composable {}
}
