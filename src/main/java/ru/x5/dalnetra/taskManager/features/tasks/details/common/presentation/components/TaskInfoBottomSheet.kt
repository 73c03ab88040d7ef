/*
 * Shows read-only task details as label and value pairs and keeps a countdown to the task
 * deadline. TaskInfoBottomSheet resolves the localized labels and unit suffixes during
 * composition, then runs a coroutine keyed on the deadline that rewrites a remembered string state
 * once a minute with the largest non-zero unit of time left. SheetContent lays out rows for state,
 * remaining time, priority, department, dates, author and executor. It takes the same label
 * strings and a MutableState<String> of the kind the countdown writes, reading its value so only
 * that Text follows each update. The millisecond constants feed the countdown arithmetic.
 */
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
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import kotlin.time.DurationUnit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.tasks.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFirstNameWithMiddleNameAndLastNameInitial
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.icon
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.iconColor
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

/**
 * Deprecated composable that draws a themed Surface for a UiTaskInfo and maintains the
 * remaining-time text; the deprecation message names TaskInfoPanel as its replacement.
 */
@Deprecated("use TaskInfoPanel")
@Composable
fun TaskInfoBottomSheet(
    data: UiTaskInfo,
    modifier: Modifier = Modifier,
) {
    // stringResource is composable, so every label is resolved here in the composition body; it
    // could not be called from inside the coroutine below.
    val stateString = stringResource(Res.string.features_task__state)
    val leftString = stringResource(Res.string.features_task__left)
    val priorityString = stringResource(Res.string.features_task__priority)
    val departmentString = stringResource(Res.string.features_task__department)
    val creationDateString = stringResource(Res.string.features_task__creation_date)
    val doUntilString = stringResource(Res.string.features_task__do_until)
    val authorString = stringResource(Res.string.features_task__author)
    val executorString = stringResource(Res.string.features_task__executor)

    // These short unit suffixes are captured by the effect's lambda and appended to the numbers it
    // computes, which is why they must already be plain strings.
    val dayString = stringResource(Res.string.features_task__day_short)
    val hourString = stringResource(Res.string.features_task__hour_short)
    val minuteString = stringResource(Res.string.features_task__minute_short)

    // Starts empty and survives recomposition; each write from the countdown invalidates only the
    // composables that read its value.
    val remainTime = remember { mutableStateOf("") }

    // Refreshes the remaining time until the deadline once a minute.
    LaunchedEffect(data.deadLine) {
        // The child coroutine belongs to the LaunchedEffect scope, so it is cancelled when the
        // effect leaves composition or restarts for a new deadline.
        launch {
            // The loop never exits on its own; it stops only when cancellation reaches the
            // suspending delay at its end.
            while (true) {
                if (data.deadLine != null) {
                    // The deadline is a LocalDateTime, so it is read as wall-clock time in the
                    // device's current default zone before subtracting the current instant; a zone
                    // change takes effect on the next pass.
                    val left = data.deadLine!!.toInstant(TimeZone.currentSystemDefault()) - Clock.System.now()
                    // A deadline more than 191 days away produces blank text instead of a count.
                    if (left.toDouble(DurationUnit.DAYS) > 191)
                        remainTime.value = ""
                    else if (left.inWholeMilliseconds < 0)
                        // A deadline already in the past always shows "0:00", without a unit
                        // suffix.
                        remainTime.value = "0:00"
                    else {
                        // Splits the milliseconds into whole days, then the remaining hours, then
                        // the remaining minutes. For example, 98,400,000 ms gives day = 1, hour =
                        // (98,400,000 − 86,400,000) / 3,600,000 = 3, and minutes = (12,000,000 −
                        // 10,800,000) / 60,000 = 20.
                        var millis = left.inWholeMilliseconds

                        val day = millis / MILLIS_ONE_DAY
                        val hour = (millis - day * MILLIS_ONE_DAY) / MILLIS_ONE_HOUR
                        val minutes =
                            (millis - day * MILLIS_ONE_DAY - hour * MILLIS_ONE_HOUR) / MILLIS_ONE_MINUTE

                        // Only the largest non-zero unit is shown, so the example above becomes
                        // "1" plus the day suffix, and the 3 hours and 20 minutes are dropped.
                        // Under one minute left, for example 45,000 ms, all three are zero and the
                        // text is blank.
                        remainTime.value = when {
                            day > 0 -> "${day}$dayString"
                            hour > 0 -> "${hour}$hourString"
                            minutes > 0 -> "${minutes}$minuteString"
                            else -> ""
                        }
                    }
                } else {
                    // A null deadline clears the text on every pass.
                    remainTime.value = ""
                }

                // The first value is written as soon as the effect starts; after that it refreshes
                // every 60,000 ms. The minute boundary is not aligned, so the text can lag the
                // real time by up to a minute.
                delay(60 * 1000)
            }
        }
    }

    // The background is taken from the theme surface color and applied on top of the caller's
    // modifier.
    Surface(
        modifier = modifier
            .background(HaloTheme.colors.surface),
    ) {
        Column {
        }
    }
}

/**
 * The Long literal makes every derived constant a Long, so products such as day * MILLIS_ONE_DAY
 * stay in Long arithmetic.
 */
const val MILLIS_ONE_SECOND = 1000L

const val MILLIS_ONE_MINUTE = 60 * MILLIS_ONE_SECOND

const val MILLIS_ONE_HOUR = 60 * MILLIS_ONE_MINUTE

/**
 * 24 × 60 × 60 × 1000 = 86,400,000 ms.
 */
const val MILLIS_ONE_DAY = 24 * MILLIS_ONE_HOUR

// Content column of the task info bottom sheet: task state, remaining time, priority,
// department, dates, author and executor.
@Composable
private fun SheetContent(
    taskInfo: UiTaskInfo,
    remainTime: MutableState<String>,
    stateString: String,
    leftString: String,
    priorityString: String,
    departmentString: String,
    creationDateString: String,
    doUntilString: String,
    authorString: String,
    executorString: String,
) {

    // The side padding is set by the theme, and the bottom padding is zero here because the last
    // row and the final spacer add their own bottom space.
    Column(
        modifier = Modifier
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m16,
                end = HaloTheme.spacings.m8,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row with two equal-weight columns, each centering a small label above a large
        // value.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The task state label uses the variant color, and its value comes from the state's
            // string() extension.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stateString,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
                Text(
                    text = taskInfo.state.string(),
                    style = HaloTheme.typography.titleExtraLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Unlike the other labels, this one uses onSurface rather than onSurfaceVariant.
                Text(
                    text = leftString,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurface,
                )
                // Reading remainTime.value here makes this Text recompose whenever the countdown
                // writes a new string.
                Text(
                    text = remainTime.value,
                    style = HaloTheme.typography.titleExtraLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }
        // The first detail row is set 48 dp below the header; the rows after it use the smaller
        // theme spacing.
        Row(
            modifier = Modifier
                .padding(top = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each detail row has a start-aligned label column and an end-aligned value column of
            // equal weight, so values line up on the right edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = priorityString,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and its tint both come from extensions on the priority. The content
                    // description is null because the priority name is shown as text right beside
                    // it.
                    Icon(
                        taskInfo.priority.icon(),
                        null,
                        tint = taskInfo.priority.iconColor(),
                    )
                    // A Spacer with start padding acts as the horizontal gap between the icon and
                    // the text.
                    Spacer(Modifier.padding(start = HaloTheme.spacings.m2))
                    Text(
                        text = taskInfo.priority.string(),
                        style = HaloTheme.typography.bodyLarge,
                        color = HaloTheme.colors.onSurface,
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = departmentString,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                // A missing department gives a null name, which is passed to getOrDummy for
                // display.
                Text(
                    text = taskInfo.department?.name.getOrDummy(),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = creationDateString,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                // The formatted creation date is remembered per createdAt value, so the formatter
                // runs only when the date changes, not on every countdown recomposition.
                Text(
                    text = remember(taskInfo.createdAt) { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(taskInfo.createdAt) },
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = doUntilString,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                // The deadline is formatted only when it is non-null, and the result is remembered
                // per deadline value. A null deadline stays null until getOrDummy is applied.
                Text(
                    text = remember(taskInfo.deadLine) { taskInfo.deadLine?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) } }.getOrDummy(),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = authorString,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                // A missing author becomes empty first and last names and a null middle name, so a
                // name is always generated rather than a placeholder being shown.
                Text(
                    text = generateFirstNameWithMiddleNameAndLastNameInitial(
                        firstName = taskInfo.author?.firstName.orEmpty(),
                        lastName = taskInfo.author?.lastName.orEmpty(),
                        middleName = taskInfo.author?.middleName
                    ),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }

        // The last row carries the bottom padding for the whole list.
        Row(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = executorString,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                // The executor is handled differently from the author: a null executor or null
                // first name shows an em dash instead of a generated name.
                Text(
                    text = if (taskInfo.executor?.firstName != null) {
                        generateFirstNameWithMiddleNameAndLastNameInitial(
                            firstName = taskInfo.executor.firstName,
                            lastName = taskInfo.executor.lastName,
                            middleName = taskInfo.executor.middleName
                        )
                    } else "—",
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }
        // A full-width spacer whose height equals the navigation bar inset, so the final row sits
        // above the system navigation area.
        Spacer(
            Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
        )
    }
}

/**
 * Light-theme preview, with false passed to HaloTheme.
 */
@Preview
@Composable
private fun TaskInfoBottomSheetLightPreview() {
    HaloTheme(false) {
        TaskInfoPreview()
    }
}

/**
 * Dark-theme preview, with true passed to HaloTheme.
 */
@Preview
@Composable
private fun TaskInfoBottomSheetDarkPreview() {
    HaloTheme(true) {
        TaskInfoPreview()
    }
}

/**
 * Builds a sample UiTaskInfo with every optional field set, including department, author, executor
 * and deadline, so each value takes its non-null path.
 */
@Composable
private fun TaskInfoPreview() {
    // createdAt and deadLine come from the current clock, so the dates shown in the preview
    // change on every render and the two values may differ slightly.
    TaskInfoBottomSheet(
        data = UiTaskInfo(
            id = "1",
            description = "",
            type = UiTaskTypeWrapper(
                typeCode = UiTaskType.MANUAL_TASK,
                name = "Задача",
                description = "Описание типа задачи",
            ),
            state = UiTaskState.PROGRESS,
            priority = UiTaskPriority.CRITICAL,
            department = UiDepartment(UiDepartmentType.FRUIT, "Овощи и фрукты"),
            author = UiTaskEmployee(
                id = 1,
                username = "olga.s@mail.example",
                photoUrl = "",
                firstName = "Ольга",
                lastName = "Смирнова",
                middleName = "Андреевна",
            ),
            executor = UiTaskEmployee(
                id = 0,
                username = "maria.k@mail.example",
                photoUrl = "",
                firstName = "Мария",
                lastName = "Кузнецова",
                middleName = "Сергеевна",
            ),
            createdAt = LocalDateTime.now(),
            deadLine = LocalDateTime.now(),
        ),
    )
}
