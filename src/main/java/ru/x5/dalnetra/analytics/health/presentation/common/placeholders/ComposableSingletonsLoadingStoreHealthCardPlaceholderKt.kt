package ru.x5.dalnetra.analytics.health.presentation.common.placeholders

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content showing the store health card placeholder in both states.
internal object ComposableSingletonsLoadingStoreHealthCardPlaceholderKt {
  /**
   * Draws the placeholder twice, once with the flag true and once false, so both variants show
   * together.
   */
  @JvmField
  val lambdaLoadingStoreHealthCardPlaceholders: @Composable FlowColumnScope.() -> Unit = {
        LoadingStoreHealthCardPlaceholder(Modifier, true)
        LoadingStoreHealthCardPlaceholder(Modifier, false)
  }

}
