/*
 * Holds fixed composable lambdas for the day schedule screen. They cover the texts and icon for
 * empty-schedule messages and buttons, plus two sample layouts that render
 * DayScheduleComponentContent in several states. Each lambda is a val on a single object, so the
 * same instance is reused wherever it is passed as a slot. The two layout lambdas stack
 * DayScheduleComponentContent calls in a full-size column with no-op callbacks. They read the
 * current date from LocalDate.now while composing.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__change_date_description
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_inventory_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__no_scheduled_local_inventory_title
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__return_today_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__today_no_scheduled_local_inventory_title
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__update_button
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus

/**
 * Has no mutable state. Every member is a read-only val, initialized once when the object is first
 * accessed.
 */
internal object DayScheduleComponentContentSingletons {
  /**
   * Shows two centred lines for a day with no scheduled inventory: a title in onSurface and a
   * change-date hint in the dimmer outlineVariant. The lines are separated by
   * HaloTheme.spacings.m3. The inner Column sets this spacing and alignment itself instead of
   * relying on the receiver's column.
   */
  val `lambda--202332199`:
      @Composable
      androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
          Column(
                  modifier = Modifier.fillMaxWidth(),
                  verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                  horizontalAlignment = Alignment.CenterHorizontally,
              ) {
                    // The parent column already centres each child horizontally. TextAlign.Center
                    // additionally centres the wrapped lines when the title runs longer than one
                    // line.
                    Text(
                        text =
                            stringResource(
                                Res.string
                                    .features_local_inventory_schedule__no_scheduled_local_inventory_title
                            ),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.titleLarge,
                    )
                    // Uses bodyLarge and outlineVariant so the hint reads as secondary to the
                    // titleLarge heading above it.
                    Text(
                        text =
                            stringResource(
                                Res.string
                                    .features_local_inventory_schedule__change_date_description
                            ),
                        color = HaloTheme.colors.outlineVariant,
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.bodyLarge,
                    )
                  }
          }

  /**
   * Single-title variant for today. Unlike the lambda above, it emits straight into the caller's
   * ColumnScope, so spacing and alignment come from the caller's column.
   */
  val `lambda-1993247455`: @Composable ColumnScope.() -> Unit = {
    Text(
        text =
            stringResource(
                Res.string.features_local_inventory_schedule__today_no_scheduled_local_inventory_title
            ),
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleLarge,
    )
  }

  /**
   * Label for the create-inventory button in bodySmall. No color is given, so Text falls back to
   * the surrounding content color.
   */
  val `lambda--2009457499`: @Composable () -> Unit = {
    Text(
        text =
            stringResource(Res.string.features_local_inventory_schedule__create_inventory_button),
        style = HaloTheme.typography.bodySmall,
    )
  }

  /**
   * Draws HaloIcons.X16.Plus with Icon's default parameters.
   */
  val `lambda--303327897`: @Composable () -> Unit = { Icon(HaloIcons.X16.Plus) }

  /**
   * UI tests can find this button text by its exact test-tag string. Renaming the tag breaks any
   * test that looks it up.
   */
  val `lambda--1533380220`: @Composable () -> Unit =
      {
          Text(text = stringResource(Res.string.features_local_inventory_schedule__return_today_button), modifier = Modifier.testTag("DayScheduleComponentContent_ReturnTodayScheduleButton"))
      }

  /**
   * Same pattern as the return-today label. Tests match the tag
   * "DayScheduleComponentContent_UpdateEmptyScheduleButton" literally.
   */
  val `lambda--266446892`: @Composable () -> Unit =
      {
          Text(
              text = stringResource(Res.string.features_local_inventory_schedule__update_button),
              modifier =
                  Modifier.testTag("DayScheduleComponentContent_UpdateEmptyScheduleButton"),
          )
      }

  /**
   * Stacks the Loading, Error and empty Content states in one full-size column. Each child gets
   * Modifier.weight(1f), so the three share the height equally; for example, a 900 px column gives
   * each one 300 px.
   */
  val `lambda-2033738331`: @Composable () -> Unit =
      {
          val tmpDateNow = kotlinx.datetime.LocalDate.now()
          val tmpDateNow1 = kotlinx.datetime.LocalDate.now()
          val tmpDateNow2 = kotlinx.datetime.LocalDate.now()

          Column(
              modifier = Modifier
                  .fillMaxSize()
                  .background(HaloTheme.colors.surfaceContainer),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
          ) {
              // remember keeps each no-op callback as the same instance across recompositions, so
              // these parameters do not change between passes.
              DayScheduleComponentContent(
                  state = DayScheduleComponent.State.Loading,
                  date = tmpDateNow,
                  onCategoryClick = remember { { _: UiCategory -> } },
                  onBackClick = remember { {} },
                  onCreateClick = remember { {} },
                  onUpdateClick = remember { {} },
                  modifier = Modifier.weight(1f),
              )

              // Same setup as above but with the Error state, so the two can be compared side by
              // side.
              DayScheduleComponentContent(
                  state = DayScheduleComponent.State.Error,
                  date = tmpDateNow1,
                  onCategoryClick = remember { { _: UiCategory -> } },
                  onBackClick = remember { {} },
                  onCreateClick = remember { {} },
                  onUpdateClick = remember { {} },
                  modifier = Modifier.weight(1f),
              )

              // Passes an empty category list with isActiveDate false and a date one day before
              // now. minus(1, DateTimeUnit.DAY) crosses month boundaries, so the first of a month
              // yields the last day of the previous month.
              DayScheduleComponentContent(
                  state = DayScheduleComponent.State.Content(categories = emptyList(), isToday = true, isActiveDate = false),
                  date = tmpDateNow2.minus(1, DateTimeUnit.DAY),
                  onCategoryClick = remember { { _: UiCategory -> } },
                  onBackClick = remember { {} },
                  onCreateClick = remember { {} },
                  onUpdateClick = remember { {} },
                  modifier = Modifier.weight(1f),
              )
          }
      }

  /**
   * Shows a filled schedule above an empty one. Both use a plain Modifier rather than weight, so
   * each takes its own measured height in order from the top.
   */
  val `lambda--1549897486`: @Composable () -> Unit =
      {
          Column(
              modifier = Modifier
                  .fillMaxSize()
                  .background(HaloTheme.colors.surfaceContainer),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
          ) {
              // The three categories share id, title and a 120-minute size and differ only in
              // status, so OPEN, STARTED and BOOKED each appear once. The list is not remembered
              // and is rebuilt on every recomposition.
              val categories =
                  listOf(
                      UiCategory(id = "1", title = "Газировка", sizeMinutes = 120, status = UiInventoryStatus.OPEN),
                      UiCategory(id = "1", title = "Газировка", sizeMinutes = 120, status = UiInventoryStatus.STARTED),
                      UiCategory(id = "1", title = "Газировка", sizeMinutes = 120, status = UiInventoryStatus.BOOKED),
                  )

              // The filled schedule is flagged isToday and isActiveDate, yet it is dated one day
              // before the current date.
              DayScheduleComponentContent(
                  state = DayScheduleComponent.State.Content(categories = categories, isToday = true, isActiveDate = true),
                  date = kotlinx.datetime.LocalDate.now().minus(1, DateTimeUnit.DAY),
                  onCategoryClick = remember { { _: UiCategory -> } },
                  onBackClick = remember { {} },
                  onCreateClick = remember { {} },
                  onUpdateClick = remember { {} },
                  modifier = Modifier,
              )

              // Passes an empty list dated today with isActiveDate false, alongside the filled
              // schedule above.
              DayScheduleComponentContent(
                  state = DayScheduleComponent.State.Content(categories = emptyList(), isToday = true, isActiveDate = false),
                  date = kotlinx.datetime.LocalDate.now(),
                  onCategoryClick = remember { { _: UiCategory -> } },
                  onBackClick = remember { {} },
                  onCreateClick = remember { {} },
                  onUpdateClick = remember { {} },
                  modifier = Modifier,
              )
          }
      }
}
