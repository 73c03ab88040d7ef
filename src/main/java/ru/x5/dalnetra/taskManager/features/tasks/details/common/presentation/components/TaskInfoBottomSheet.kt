package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import evmebex.features.tasks.details.common.presentation.generated.resources.Res
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__author
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__creation_date
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__day_short
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__department
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__do_until
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__executor
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__hour_short
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__left
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__minute_short
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__priority
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__state
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import kotlin.time.DurationUnit

@Deprecated("use TaskInfoPanel")
@Composable
fun TaskInfoBottomSheet(
    data: UiTaskInfo,
    modifier: Modifier = Modifier,
) {
    // Labels are resolved here because stringResource is composable and cannot be called inside
    // the coroutine below, which only uses the captured unit suffixes.
    val stateString = stringResource(Res.string.features_task__state)
    val leftString = stringResource(Res.string.features_task__left)
    val priorityString = stringResource(Res.string.features_task__priority)
    val departmentString = stringResource(Res.string.features_task__department)
    val creationDateString = stringResource(Res.string.features_task__creation_date)
    val doUntilString = stringResource(Res.string.features_task__do_until)
    val authorString = stringResource(Res.string.features_task__author)
    val executorString = stringResource(Res.string.features_task__executor)

    val dayString = stringResource(Res.string.features_task__day_short)
    val hourString = stringResource(Res.string.features_task__hour_short)
    val minuteString = stringResource(Res.string.features_task__minute_short)

    // Kept across recompositions and empty until the first loop pass fills it.
    val remainTime = remember { mutableStateOf("") }

    // Refreshes the remaining time until the deadline once a minute.
    LaunchedEffect(data.deadLine) {
        // The loop runs until the effect is cancelled, which happens when the composable leaves
        // composition or deadLine changes.
        launch {
            while (true) {
                if (data.deadLine != null) {
                    val left = data.deadLine!!.toInstant(TimeZone.currentSystemDefault()) - Clock.System.now()
                    // A deadline more than 191 days away shows no remaining time at all.
                    if (left.toDouble(DurationUnit.DAYS) > 191)
                        remainTime.value = ""
                    else if (left.inWholeMilliseconds < 0)
                        // An overdue deadline shows a fixed "0:00" instead of a negative value.
                        remainTime.value = "0:00"
                    else {
                        var millis = left.inWholeMilliseconds

                        // Example: 93,780,000 ms gives 1 day, 2 hours and 3 minutes.
                        val day = millis / MILLIS_ONE_DAY
                        val hour = (millis - day * MILLIS_ONE_DAY) / MILLIS_ONE_HOUR
                        val minutes =
                            (millis - day * MILLIS_ONE_DAY - hour * MILLIS_ONE_HOUR) / MILLIS_ONE_MINUTE

                        // Only the largest nonzero unit is shown, so the example above becomes "1"
                        // plus the day suffix, and under one minute shows nothing.
                        remainTime.value = when {
                            day > 0 -> "${day}$dayString"
                            hour > 0 -> "${hour}$hourString"
                            minutes > 0 -> "${minutes}$minuteString"
                            else -> ""
                        }
                    }
                } else {
                    remainTime.value = ""
                }

                // The fixed 60-second wait is not aligned to minute boundaries, so the text can
                // lag by up to a minute.
                delay(60 * 1000)
            }
        }
    }

    Surface(
        modifier = modifier
            .background(HaloTheme.colors.surface),
    ) {
        Column {
        }
    }
}

/**
 * Long arithmetic keeps the products out of Int range; one day is 86,400,000 ms.
 */
const val MILLIS_ONE_SECOND = 1000L
const val MILLIS_ONE_MINUTE = 60 * MILLIS_ONE_SECOND
const val MILLIS_ONE_HOUR = 60 * MILLIS_ONE_MINUTE
const val MILLIS_ONE_DAY = 24 * MILLIS_ONE_HOUR
