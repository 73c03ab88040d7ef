/*
 * Shows the details of one task as a sheet: state, a live countdown to the deadline, priority,
 * department, creation and due dates, author and executor. TaskInfoBottomSheet resolves every
 * label string and owns a MutableState that holds the countdown text. A LaunchedEffect rewrites
 * that text once a minute. The labels, the task and the state then go to a private content
 * composable that lays out a two-column header followed by label/value rows. Two previews render
 * the sheet with sample data under the light and dark AppTheme.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.task.common.ui.string
import ru.x5.mrm.task.common.ui.icon
import ru.x5.mrm.task.common.ui.iconColor
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.task.common.ui.model.UiTaskEmployee
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskType

/**
 * Resolves all labels and unit suffixes here, so the content composable works only with plain
 * strings. This function owns the countdown state and the coroutine that updates it.
 */
@Deprecated("use TaskInfoPanel")
@Composable
fun TaskInfoBottomSheet(data: UiTaskInfo) {
    val stringState = stringResource(id = R.string.state)
    val stringLeft = stringResource(id = R.string.left)
    val stringPriority = stringResource(id = R.string.priority)
    val stringDepartment = stringResource(id = R.string.department)
    val stringCreationDate = stringResource(id = R.string.creation_date)
    val stringDoUntil = stringResource(id = R.string.do_until)
    val stringAuthor = stringResource(id = R.string.author)
    val stringExecutor = stringResource(id = R.string.executor)

    val dayShort = stringResource(id = R.string.day_short)
    val hourShort = stringResource(id = R.string.hour_short)
    val minuteShort = stringResource(id = R.string.minute_short)

    // Fixed unit sizes for splitting a millisecond span: a day is 86_400_000 ms, an hour 3_600_000
    // ms and a minute 60_000 ms.
    val dayInMillis = TimeUnit.DAYS.toMillis(1)
    val hourInMillis = TimeUnit.HOURS.toMillis(1)
    val minuteInMillis = TimeUnit.MINUTES.toMillis(1)

    // remember keeps the same state object across recompositions, so the effect below and the
    // content composable share one holder. It starts empty, so the remaining-time value is blank
    // until the first tick writes to it.
    val remainTime = remember { mutableStateOf("") }

    // Restarted whenever the deadline changes; keeps the remaining-time text up to date
    LaunchedEffect(data.deadLine) {
        // With no deadline the effect ends at once, no loop starts and the countdown text is never
        // written.
        val deadLine = data.deadLine ?: return@LaunchedEffect
        // The child coroutine belongs to the effect's scope. It is cancelled when the deadline key
        // changes or the sheet leaves composition, and isActive then stops the loop.
        launch {
            while (isActive) {
                // The span is measured again from the current clock on every pass rather than
                // counted down. It becomes negative once the deadline has passed.
                val left = Duration.between(LocalDateTime.now(), deadLine).toMillis()
                // Worked example: for left = 90_061_000 ms, days = 1. Then 90_061_000 % 86_400_000
                // = 3_661_000 gives hours = 1, and 90_061_000 % 3_600_000 = 61_000 gives minutes =
                // 1. The leftover second is dropped by integer division. Past the deadline,
                // Kotlin's remainder takes the sign of the dividend, so -90_061_000 yields -1, -1,
                // -1.
                val days = left / dayInMillis
                val hours = left % dayInMillis / hourInMillis
                val minutes = left % hourInMillis / minuteInMillis
                remainTime.value = "$days $dayShort $hours $hourShort $minutes $minuteShort"
                // Ticks are a minute apart from the moment the effect started, not aligned to
                // clock minutes. The shown minute count can therefore stay unchanged for up to a
                // minute after the real value moves on.
                delay(minuteInMillis)
            }
        }
    }

    // Surface paints the themed surface colour behind the whole content.
    Surface(
        modifier = Modifier
            .background(AppTheme.colors.surface)
    ) {
        TaskInfoBottomSheetContent(
            stateString = stringState,
            data = data,
            leftString = stringLeft,
            remainTime = remainTime,
            priorityString = stringPriority,
            departmentString = stringDepartment,
            creationDateString = stringCreationDate,
            doUntilString = stringDoUntil,
            authorString = stringAuthor,
            executorString = stringExecutor,
        )
    }
}


/**
 * Takes the MutableState itself rather than its current string, so the value is read inside this
 * composable. As a result, each write from the countdown loop recomposes this content.
 */
@Composable
private fun TaskInfoBottomSheetContent(
    stateString: String,
    data: UiTaskInfo,
    leftString: String,
    remainTime: MutableState<String>,
    priorityString: String,
    departmentString: String,
    creationDateString: String,
    doUntilString: String,
    authorString: String,
    executorString: String,
) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimens.offset.side,
            top = AppTheme.dimens.offset.dp32,
            end = AppTheme.dimens.offset.side
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row has two equal-weight columns with centred text: the task state on the
        // left and the time remaining on the right.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stateString,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary
                )

                // state.string() is an extension from the task ui package that turns the state
                // into display text.
                Text(
                    text = data.state.string(),
                    style = AppTheme.typography.h7,
                    color = AppTheme.colors.textPrimary
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = leftString,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textPrimary
                )

                // Shows the latest text written by the countdown loop, or an empty string before
                // the first tick or when there is no deadline.
                Text(
                    text = remainTime.value,
                    style = AppTheme.typography.h7,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
        // Each detail row below repeats one pattern: a secondary-coloured label in a left column
        // and the value in a right column. The two columns have equal weight and the value is
        // aligned to the end. This row uses a fixed 48.dp gap to separate it from the header;
        // later rows use the theme's dp12 offset.
        Row(
            modifier = Modifier.padding(top = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = priorityString,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and its tint both come from extensions on the priority, so they
                    // always match the priority label beside them.
                    Icon(
                        icon = data.priority.icon(),
                        tint = data.priority.iconColor()
                    )

                    // The spacer gets its width only from start padding, which leaves a dp4 gap
                    // between the icon and the text.
                    Spacer(modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4))

                    Text(
                        text = data.priority.string(),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = departmentString,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = data.department.name.getOrDummy(),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = creationDateString,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // Keyed on createdAt, so the date is formatted again only when the timestamp
                // changes, not on every countdown recomposition.
                val formattedDate = remember(data.createdAt) {
                    data.createdAt.format(DateTimePattern.DD_MMM_YYYY_HH_MM)
                }
                Text(
                    text = formattedDate,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = doUntilString,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // A null deadline makes the remembered value null. getOrDummy is applied outside
                // remember to produce the text shown.
                val formattedDate = remember(data.deadLine) {
                    data.deadLine?.format(DateTimePattern.DD_MMM_YYYY_HH_MM)
                }.getOrDummy()
                Text(
                    text = formattedDate,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = authorString,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // The author is nullable. Without one, empty strings go in for first and last name
                // and null for the middle name, and the row is still drawn.
                val formattedName = makeLasNameWithInitials(
                    data.author?.firstName ?: "",
                    data.author?.lastName ?: "",
                    data.author?.middleName
                )
                Text(
                    text = formattedName,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        // The last row adds bottom padding of dp32, matching the dp32 top padding of the column.
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12, bottom = AppTheme.dimens.offset.dp32),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = executorString,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // The executor is accessed without null checks, so every task shown here must
                // carry one.
                val fullName = makeLasNameWithInitials(
                    data.executor.firstName,
                    data.executor.lastName,
                    data.executor.middleName
                )
                Text(
                    text = fullName,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )
            }
        }

        // The spacer takes its height from navigationBarsPadding, which keeps the final row clear
        // of the system navigation bar.
        Spacer(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
        )
    }
}

/**
 * Renders the deprecated sheet with the sample task under the light theme.
 */
@Preview
@Composable
fun TaskInfoBottomSheetLightPreview() {
    AppTheme(
        isDarkMode = false
    ) {
        TaskInfoPreview()
    }
}

/**
 * Same sample rendered under the dark theme, to check the themed colours.
 */
@Preview
@Composable
fun TaskInfoBottomSheetDarkPreview() {
    AppTheme(
        isDarkMode = true,
    ) {
        TaskInfoPreview()
    }
}

// Sample task data for the previews; subtype, source and description keep their defaults.
@Composable
private fun TaskInfoPreview() {
    // Both dates are set to the moment the preview is built. The first tick then sees a span of a
    // few negative milliseconds, which truncates to "0 … 0 … 0 …". In an interactive preview, the
    // next tick a minute later shows -1 minutes.
    TaskInfoBottomSheet(
        data = UiTaskInfo(
            id = "",
            type = UiTaskType(
                typeCode = UiTaskType.TypeCode.MANUAL_TASK,
                name = "Задача",
                description = "Описание типа задачи",
            ),
            state = UiTaskState.PROGRESS,
            priority = UiTaskPriority.CRITICAL,
            department = UiDepartment(
                id = 0,
                type = UiDepartmentType.FRUIT,
                name = "Овощи и фрукты",
            ),
            executor = UiTaskEmployee(
                id = 1,
                "employee2@company.example",
                "",
                firstName = "Мария",
                lastName = "Кузнецова",
                middleName = "Андреевна"
            ),
            author = UiTaskEmployee(
                id = 0,
                "employee1@company.example",
                "",
                firstName = "Елена",
                lastName = "Соколова",
                middleName = "Викторовна",
            ),
            deadLine = LocalDateTime.now(),
            createdAt = LocalDateTime.now()
        )
    )
}
