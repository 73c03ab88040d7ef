package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.tasks.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFirstNameWithMiddleNameAndLastNameInitial
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.icon
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.iconColor
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo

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

    // Bottom padding is zero because the last row adds its own bottom spacing and the closing
    // Spacer adds the navigation bar inset.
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
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns use weight(1f), so each takes exactly half the row width whatever its
            // text length.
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
                Text(
                    text = leftString,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurface,
                )
                // Reading remainTime.value here subscribes this composable to that state, so every
                // update by the state's owner recomposes the sheet.
                Text(
                    text = remainTime.value,
                    style = HaloTheme.typography.titleExtraLarge,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }
        // This gap is a fixed 48.dp, while the rows below use theme spacing m6.
        Row(
            modifier = Modifier
                .padding(top = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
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
            // End alignment plus equal weights puts each value against the right edge, opposite
            // its label in the left half.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,

                ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        taskInfo.priority.icon(),
                        null,
                        taskInfo.priority.iconColor(),
                        null
                    )
                    // A Spacer has no size of its own, so the start padding gives an m2-wide gap
                    // between the priority icon and its label.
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
                // A null department, or a department with a null name, goes to getOrDummy as null
                // instead of failing.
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
                // The formatted creation date is cached until createdAt changes, so recompositions
                // from remainTime ticks do not reformat it. createdAt is formatted directly, with
                // no null handling.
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
                // The formatted deadline is cached per deadLine value. A null deadline skips
                // formatting and reaches getOrDummy as null.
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

        // Only the last row adds m16 bottom padding, which separates the content from the
        // navigation bar spacer.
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
                // The executor's name is formatted only when its first name is present; otherwise
                // a dash is shown. The null check also smart-casts executor and firstName, so the
                // branch passes them without `!!`.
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
        // Its height is only the navigation bar inset, which keeps the last row above the system
        // navigation bar.
        Spacer(
            Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
        )
    }
}
