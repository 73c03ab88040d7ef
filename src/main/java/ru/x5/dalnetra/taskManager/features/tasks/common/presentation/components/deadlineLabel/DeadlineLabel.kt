/*
 * Shows a task's deadline as right-aligned text of up to two lines that is rebuilt as time passes.
 * DeadlineLabel keeps the remaining time in Compose state and hands it, with the task flags, to
 * TaskDeadlineFormatter to build the message. TaskOnTickTimer writes new values into that state
 * through onTick, so each tick recomposes the label with fresh text. The private previews render
 * labels whose deadlines are placed relative to the current moment: future deadlines, past ones, a
 * stopped timer, and ones carrying a StartSla.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.SlaStatus
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.StartSla
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.formatter.TaskDeadlineFormatter
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.timer.TaskOnTickTimer
import ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.timer.calculateRemainingMillis

/**
 * isArchived, isCompletedOnTime, isCritical and startSla go straight to the formatter, and
 * startSla also restarts the timer when it changes. isTimerRunning goes only to the timer, and
 * remaining changes solely through onTick or a new deadline.
 */
@Composable
fun DeadlineLabel(
    deadline: LocalDateTime,
    isCritical: Boolean,
    isCompletedOnTime: Boolean? = null,
    modifier: Modifier = Modifier,
    isTimerRunning: Boolean = true,
    textStyle: TextStyle = HaloTheme.typography.bodyMedium,
    startSla: StartSla? = null,
    isArchived: Boolean = false,
) {
    // Keyed on deadline, so a new deadline drops the old count and seeds it again from
    // calculateRemainingMillis at once. Without the key, the label would show the previous
    // deadline's value until the next tick.
    var remaining by remember(deadline) { mutableStateOf(deadline.calculateRemainingMillis()) }
    // The same onSurface colour is passed for both formatter arguments, so the formatter is
    // rebuilt only when this theme colour changes.
    val textColor = HaloTheme.colors.onSurface
    // Formatter is stable across recompositions — cache it
    val formatter = remember(textColor) { TaskDeadlineFormatter(textColor, textColor) }
    // Message for the current remaining time
    val staticMessage = formatter.formatDeadline(isArchived, isCompletedOnTime, isCritical, remaining, deadline, startSla)

    // key makes Compose discard and recreate the timer, with any state it remembers, whenever
    // startSla is not equal to its previous value. The text itself comes from staticMessage, which
    // is computed outside this block.
    key(startSla) {
        TaskOnTickTimer(
            deadline = deadline,
            onTick = { remaining = it },
            isRunning = isTimerRunning,
            content = {
                Text(
                    modifier = modifier,
                    text = staticMessage,
                    textAlign = TextAlign.Right,
                    maxLines = 2,
                    style = textStyle
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ActiveDeadlinesPreview() {
    // now is read once per composition, so every label in the column measures from one shared
    // instant. For example, the first deadline lies 15 minutes after it and the last lies two days
    // after it.
    val now = Clock.System.now()
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            DeadlineLabel(
                deadline = (now + 15.minutes).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = true,
                modifier = Modifier.widthIn(max = 160.dp)
            )
            DeadlineLabel(
                deadline = (now + 25.minutes).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp)
            )
            DeadlineLabel(
                deadline = (now + 2.hours).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp)
            )
            DeadlineLabel(
                deadline = (now + 2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun OverdueDeadlinesPreview() {
    // All deadlines here lie before now, at 2 h 15 min, 1 d 2 h and 5 d 2 h in the past, so
    // remaining starts out for a deadline already passed.
    val now = Clock.System.now()
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            DeadlineLabel(
                deadline = (now - 2.hours - 15.minutes).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp)
            )
            DeadlineLabel(
                deadline = (now - 1.days - 2.hours).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp)
            )
            DeadlineLabel(
                deadline = (now - 5.days - 2.hours).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ArchivedDeadlinesPreview() {
    val now = Clock.System.now()
    HaloTheme {
        // Here the timer is stopped, and isCompletedOnTime is false for a deadline two days past.
        // isArchived keeps its default of false, so only these two flags differ from the
        // past-deadline previews.
        DeadlineLabel(
            deadline = (now - 2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
            isCritical = false,
            modifier = Modifier.widthIn(max = 160.dp),
            isTimerRunning = false,
            isCompletedOnTime = false
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BakeryDeadlinesPreview() {
    // Each label carries a StartSla built from an SlaStatus and a timestamp string. They cover an
    // on-time start with a critical future deadline, and a violated start with both a future and a
    // past deadline.
    val now = Clock.System.now()
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End
        ) {
            DeadlineLabel(
                deadline = (now + 15.minutes).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = true,
                modifier = Modifier.widthIn(max = 160.dp),
                startSla = StartSla(SlaStatus.STARTED_ON_TIME, "2026-09-10T00:00:00Z")
            )
            DeadlineLabel(
                deadline = (now + 2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp),
                startSla = StartSla(SlaStatus.SLA_VIOLATED, "2026-09-10T00:00:00Z")
            )
            // Unlike the two inline instances above, this one is held in a val, but it is still
            // rebuilt on every recomposition. Whether key(startSla) keeps the timer therefore
            // depends on how StartSla defines equality.
            val startSla = StartSla(SlaStatus.SLA_VIOLATED, "2026-09-10T00:00:00Z")
            DeadlineLabel(
                deadline = (now - 2.hours - 15.minutes).toLocalDateTime(TimeZone.currentSystemDefault()),
                isCritical = false,
                modifier = Modifier.widthIn(max = 160.dp),
                startSla = startSla
            )
        }
    }
}
