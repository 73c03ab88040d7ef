/*
 * Holds composable lambdas stored once as object properties so they can be reused rather than
 * rebuilt: two 16-size arrow icons and a preview that draws WeekCalendar inside a Box filled with
 * the theme's surfaceContainer colour and padded by the theme's m8 spacing.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * ComposableSingletons class for lambda expressions.
 *
 * Генерирует Compose компилятор:
 *  - Компилятор заменяет блоки лямбда-выражений в Composable-функциях на методы-синглтоны.
 *
 */
internal object ComposableSingletonsWeekCalendarKt {
  /**
   * Draws the 16-size left-arrow icon from the Halo icon set.
   */
  val lambda608491021: @Composable () -> Unit = { HaloIcons.X16.ArrowLeft.Icon() }

  /**
   * Draws the 16-size right-arrow icon, the counterpart of the left-arrow lambda above.
   */
  val lambda1056719638: @Composable () -> Unit = { HaloIcons.X16.ArrowRight.Icon() }

  // Preview: calendar four weeks around today, with no-op callbacks
  val lambda925261794: @Composable () -> Unit = {
      Box(
          modifier = Modifier.background(
              color = HaloTheme.colors.surfaceContainer,
          ),
          propagateMinConstraints = false,
          contentAlignment = Alignment.TopStart,
      ) {
      // Arguments are positional; each LocalDate.now() call reads the date separately, so on a day
      // such as the 10th the dates are the 7th, the 10th, and a window from four weeks before to
      // four weeks after.
      WeekCalendar(
          1,
          LocalDate.now().minus(3, DateTimeUnit.DAY),
          LocalDate.now(),
          LocalDate.now().minus(4, DateTimeUnit.WEEK),
          LocalDate.now().plus(4, DateTimeUnit.WEEK),
          true,
          Modifier
              .padding(
                  HaloTheme.spacings.m8,
              ),
          {},
          {},
          {},
          {},
      )
    }
  }
}
