/*
 * Holds composable lambdas that draw the local inventory schedule screen with fixed sample data: a
 * back-arrow icon, an empty slot, and a day lambda showing three sample categories. The last
 * lambda builds a schedule state around today's date. It passes the empty slot and the day lambda
 * into LocalInventoryScheduleComponentContent. Dates are read from the clock each time a lambda
 * composes.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus

object `ComposableSingletons$LocalInventoryScheduleComponentContentKt` {

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1813223885`: @Composable () -> Unit = @Composable {
        Icon(
            HaloIcons.X24.arrowLeft,
            tint = HaloTheme.colors.onSurface,
        )
    }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1587160071`: @Composable () -> Unit = @Composable {}

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-281839431`: @Composable (Int) -> Unit =
        @Composable {
            // The three categories share id, name and count and differ only in status, so one
            // OPEN, one STARTED and one BOOKED row appear.
            val content = DayScheduleComponent.State.Content(
                listOf(
                    UiCategory("1", "Газировка", 120, UiInventoryStatus.OPEN),
                    UiCategory("1", "Газировка", 120, UiInventoryStatus.STARTED),
                    UiCategory("1", "Газировка", 120, UiInventoryStatus.BOOKED),
                ),
                true,
                true,
            )

            val date = LocalDate.now()

            // All four callbacks are no-ops, so interactions change nothing.
            DayScheduleComponentContent(
                content,
                date,
                {},
                {},
                {},
                {},
                Modifier,
            )
        }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1590421562`: @Composable () -> Unit = @Composable {
        val date = LocalDate.now()
        // Despite the name, this is today minus three days.
        val yesterday = LocalDate.now().minus(3, DateTimeUnit.DAY)
        // Together with maxWeek this spans eight weeks, from four weeks before today to four weeks
        // after.
        val minWeek = LocalDate.now().minus(4, DateTimeUnit.WEEK)
        val maxWeek = LocalDate.now().plus(4, DateTimeUnit.WEEK)

        // Six no-op callbacks follow the Modifier, and the day lambda comes last.
        LocalInventoryScheduleComponentContent(
            LocalInventoryScheduleComponent.State(
                1,
                29,
                date,
                true,
                yesterday,
                minWeek,
                maxWeek,
            ),
            30,
            `lambda$1587160071`,
            Modifier,
            {},
            {},
            {},
            {},
            {},
            {},
            `lambda$-281839431`,
        )
    }
}
