/*
 * Holds two fixed composable lambdas that each render SelectedMonth with a hardcoded label, the
 * first passing true and the second false.
 */
package ru.x5.dalnetra.features.schedule.presentation.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsSelectedMonthKt {
  internal val lambda935780055: @Composable () -> Unit = {
      SelectedMonth("Текущий месяц", true)
  }

  internal val lambda996600925: @Composable () -> Unit = {
      SelectedMonth("Следующий месяц", false)
  }
}
