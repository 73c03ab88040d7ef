package ru.x5.dalnetra.features.schedule.presentation.ui

import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable

/**
 * Shared no-op lambdas kept as single instances, so every caller reuses the same objects.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsChoosingMonthKt {
  // Empty indicator for the month tab row
  internal val lambda1682555704: @Composable TabIndicatorScope.() -> Unit = {}

  // Empty composable content
  internal val lambda1659800813: @Composable () -> Unit = {}
}
