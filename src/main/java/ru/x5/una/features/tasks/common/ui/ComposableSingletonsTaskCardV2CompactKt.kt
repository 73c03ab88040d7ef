/*
 * Builds a sample screen of compact task cards: one composable lambda lays out ten
 * TaskCardV2Compact calls in a full-width themed column. Each card gets fixed Russian sample text,
 * a priority, a state and a deadline worked out from LocalDateTime.now(). The deadlines run from
 * days ahead to days past, and one card has a null name while another is disabled.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.features.tasks.common.ui.model.UiTaskState
import ru.x5.una.ui.theme.UnaTheme

/**
 * Being a val inside an object, the lambda is created once and the same instance is handed out on
 * every access.
 */
internal object `ComposableSingletons$TaskCardV2CompactKt` {
    // Preview content: a column of compact task cards covering the priority/state/deadline variants.
    internal val `lambda$2055911179`: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = UnaTheme.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaTheme.dimens.offset.side,
                    vertical = UnaTheme.dimens.offset.dp16,
                )
        ) {
            // The deadline is not remembered, so each recomposition reads the clock again; here it
            // is now plus 2 d 5 h 7 min 15 s. The remember { {} } keeps one no-op click handler
            // across recompositions.
            TaskCardV2Compact(
                taskName = "Проверить сроки годности",
                taskGroup = "Фрукты и овощи",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.NEW,
                deadline = LocalDateTime.now().plusDays(2).plusHours(5).plusMinutes(7).plusSeconds(15),
                onClick = remember { {} }
            )
            // Shows an in-progress task whose deadline is under a day away, at now plus 5 h 8 min
            // 21 s.
            TaskCardV2Compact(
                taskName = "Проверить сроки годности",
                taskGroup = "Соки, воды",
                priority = UiTaskPriority.HIGH,
                state = UiTaskState.PROGRESS,
                deadline = LocalDateTime.now().plusHours(5).plusMinutes(8).plusSeconds(21),
                onClick = remember { {} }
            )
            // Shows a deadline of only minutes ahead, at now plus 8 min 32 s.
            TaskCardV2Compact(
                taskName = "Проверить доступность",
                taskGroup = "Мясо, птица",
                priority = UiTaskPriority.MEDIUM,
                state = UiTaskState.NEW,
                deadline = LocalDateTime.now().plusMinutes(8).plusSeconds(32),
                onClick = remember { {} }
            )
            // Long task and group texts show how the card lays out text that may not fit on one
            // line; the deadline is 43 s ahead.
            TaskCardV2Compact(
                taskName = "Длинное название задачи, ну прям очень длинное",
                taskGroup = "Алкоголь и прочие непотребства",
                priority = UiTaskPriority.LOW,
                state = UiTaskState.NEW,
                deadline = LocalDateTime.now().plusSeconds(43),
                onClick = remember { {} }
            )
            // The inputs match the card above except for an even longer group name, so only the
            // group line's layout differs.
            TaskCardV2Compact(
                taskName = "Длинное название задачи, ну прям очень длинное",
                taskGroup = "Очень длинное название отдела, ну очень очень очень",
                priority = UiTaskPriority.LOW,
                state = UiTaskState.NEW,
                deadline = LocalDateTime.now().plusSeconds(43),
                onClick = remember { {} }
            )
            // This deadline is 43 s before now, so the card is overdue from its first frame.
            TaskCardV2Compact(
                taskName = "Проверить сроки годности",
                taskGroup = "Рыба и рыбные изделия",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.NEW,
                deadline = LocalDateTime.now().minusSeconds(43),
                onClick = remember { {} }
            )
            // Exercises a null task name together with UNKNOWN priority. The deadline equals the
            // current moment, the boundary between upcoming and past.
            TaskCardV2Compact(
                taskName = null,
                taskGroup = "Неизвестный отдел",
                priority = UiTaskPriority.UNKNOWN,
                state = UiTaskState.REOPENED,
                deadline = LocalDateTime.now(),
                onClick = remember { {} }
            )
            // Overdue by 1 h 4 min, between the seconds case above and the days case below.
            TaskCardV2Compact(
                taskName = "Проверить сроки годности",
                taskGroup = "Неизвестный отдел",
                priority = UiTaskPriority.UNKNOWN,
                state = UiTaskState.REOPENED,
                deadline = LocalDateTime.now().minusHours(1).minusMinutes(4),
                onClick = remember { {} }
            )
            // Overdue by 2 days.
            TaskCardV2Compact(
                taskName = "Проверить сроки годности",
                taskGroup = "Неизвестный отдел",
                priority = UiTaskPriority.UNKNOWN,
                state = UiTaskState.REOPENED,
                deadline = LocalDateTime.now().minusDays(2),
                onClick = remember { {} }
            )
            // The inputs match the first card except for COMPLETED state and enabled = false, so
            // the two can be compared for the disabled look.
            TaskCardV2Compact(
                taskName = "Проверить сроки годности",
                taskGroup = "Фрукты и овощи",
                priority = UiTaskPriority.CRITICAL,
                state = UiTaskState.COMPLETED,
                deadline = LocalDateTime.now().plusDays(2).plusHours(5).plusMinutes(7).plusSeconds(15),
                onClick = remember { {} },
                enabled = false
            )
        }
    }
}
