/*
 * Renders a task summary card with two rows: the first holds a priority icon, the task state, a
 * deadline and a more-options button, and the second holds the executor's photo and name and a
 * reassign button. The deadline text is formatted once per deadline value. A coroutine keyed to
 * the same deadline turns that text the negative colour during the first eleven minutes after the
 * deadline passes. Taps go to optional callbacks that receive the executor id or the task id, and
 * a missing callback or field makes the tap do nothing. Private previews render the card with
 * sample data in dark and light themes.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.icon
import ru.x5.mrm.task.common.ui.iconColor
import ru.x5.mrm.task.common.ui.model.UiTaskEmployee
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskType
import ru.x5.mrm.task.common.ui.string

/**
 * Length in minutes of the window after a passed deadline during which the deadline is
 * highlighted; it is also the wait between checks while the deadline is outside that window.
 */
private const val ELEVEN = 11L

/**
 * Pause between a passing check and switching the highlight on.
 */
private const val ONE_SECOND_IN_MILLIS = 1000L

/**
 * Every part of data is optional: with null data the card still shows a bullet, a dash for the
 * deadline and the executor, and both buttons; the photo and reassign taps then do nothing, while
 * the more button still calls onMoreClick.
 */
@Deprecated(message = "use TaskInfoPanel from feature:task:common:ui")
@Composable
public fun TaskInfoCard(
    modifier: Modifier = Modifier,
    data: UiTaskInfo?,
    onPhotoClick: ((objectId: Int) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    onReassignClick: ((taskId: String) -> Unit)? = null,
) {
    val dot = stringResource(R.string.bullet)
    // Eleven minutes is 660000 ms; it serves as the wait between checks and as the base for the
    // time left in the highlight window.
    val elevenMinutesInMillis = TimeUnit.MINUTES.toMillis(ELEVEN)
    val textStyleBody2 = AppTheme.typography.body2

    // Recomputed only when the deadline changes: null gives a dash, a deadline for which isToday
    // holds uses the HH_MM pattern, and any other uses DD_MMM_HH_MM.
    val deadlineString = remember(data?.deadLine) {
        when {
            data?.deadLine == null -> ("-")
            data.deadLine.isToday() -> data.deadLine.format(DateTimePattern.HH_MM)
            else -> data.deadLine.format(DateTimePattern.DD_MMM_HH_MM)
        }
    }
    // This state is keyed to the deadline, so a changed deadline starts without the highlight.
    val isHighlighted = remember(data?.deadLine) { mutableStateOf(false) }

    // Highlights the deadline once it has recently passed
    LaunchedEffect(data?.deadLine) {
        // The loop runs in a child of the effect's scope, so it is cancelled when the deadline
        // changes or the card leaves the composition; it reads the data captured when the effect
        // started.
        launch {
            while (data?.deadLine != null) {
                data?.deadLine?.let {
                    // A deadline counts as recently passed when it is not after now and fewer than
                    // eleven whole minutes have elapsed; a deadline 3 min 30 s ago gives toMinutes
                    // 3 and passes, while one 12 minutes ago gives 12 and fails.
                    if ((it.isAfter(LocalDateTime.now()).not()) &&
                        TimeUnit.MILLISECONDS.toMinutes(
                            it.until(
                                LocalDateTime.now(),
                                ChronoUnit.MILLIS,
                            ),
                        ) < ELEVEN
                    ) {
                        // The colour changes one second after a passing check and is cleared
                        // when the eleven-minute window closes. The loop then stops.
                        delay(ONE_SECOND_IN_MILLIS)
                        isHighlighted.value = true
                        // Waits out the rest of the window, measured again after the one-second
                        // pause; with the deadline 3 min 30 s ago this is about 660000 − 211000 =
                        // 449000 ms.
                        delay(elevenMinutesInMillis - it.until(LocalDateTime.now(), ChronoUnit.MILLIS))
                        isHighlighted.value = false
                        break
                    } else {
                        // A deadline still in the future, or passed for eleven minutes or more, is
                        // checked again only after eleven more minutes, and the loop keeps doing
                        // so for as long as the effect runs.
                        delay(elevenMinutesInMillis)
                    }
                }
            }
        }
    }

    Surface(modifier = modifier.fillMaxWidth(), color = AppTheme.colors.surface) {
        Column(
            modifier = Modifier.padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.side,
                end = AppTheme.dimens.offset.dp8,
                bottom = AppTheme.dimens.offset.side,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row: the optional priority icon, a weighted middle section, then the
            // more-options button at the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                data?.priority?.let {
                    Icon(
                        icon = it.icon(),
                        tint = it.iconColor(),
                    )
                }
                // Weight 1f gives the middle section all the remaining width, which keeps the more
                // button at the right edge.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    // The bullet and state label appear only when a state is present; the bullet
                    // before the deadline is shown in every case.
                    data?.state?.let {
                        Text(
                            text = dot,
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp10),
                            style = textStyleBody2,
                        )
                        Text(
                            text = it.string(),
                            style = textStyleBody2,
                        )
                    }

                    Text(
                        text = dot,
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp10),
                        style = textStyleBody2,
                    )
                    // Weight with fill = false lets the deadline text shrink when space is short
                    // without stretching to fill the row; its colour follows isHighlighted, which
                    // the effect above sets.
                    Text(
                        text = stringResource(id = R.string.deadline_mask, deadlineString),
                        modifier = Modifier
                            .weight(1f, fill = false),
                        color = if (isHighlighted.value) {
                            AppTheme.colors.negative
                        } else {
                            AppTheme.colors.textPrimary
                        },
                        textAlign = TextAlign.Center,
                        style = textStyleBody2,
                    )
                }
                // Remembered against the callback so the click lambda stays the same object across
                // recompositions until onMoreClick changes; a null callback leaves the tap doing
                // nothing.
                val moreAction = remember(onMoreClick) {
                    { onMoreClick?.invoke(); Unit }
                }
                Box(
                    modifier = Modifier
                        .padding(AppTheme.dimens.offset.dp8)
                        .clickable(onClick = moreAction),
                    contentAlignment = Alignment.Center,
                ) {
                    // A small rounded pill, 28 by 18 dp, drawn behind the icon that the Box
                    // centres over it.
                    Spacer(
                        modifier = Modifier
                            .size(width = 28.dp, height = 18.dp)
                            .clip(AppTheme.shapes.small)
                            .background(AppTheme.colors.background5),
                    )
                    Icon(
                        icon = AppTheme.icons.x24.moreHorizontal,
                        tint = AppTheme.colors.iconSecondary,
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Keyed to data and the callback; it forwards the executor's id only when an
                // executor exists.
                val onPhotoClickAction = remember(data, onPhotoClick) {
                    {
                        data?.executor?.let { executor ->
                            onPhotoClick?.invoke(executor.id)
                        }
                        Unit
                    }
                }
                // The photo and name area takes the remaining width and is the tap target for
                // onPhotoClick.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onPhotoClickAction),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PersonPhotoV2(
                        photoUrl = data?.executor?.photoUrl,
                        username = data?.executor?.username,
                        firstName = data?.executor?.firstName,
                        lastName = data?.executor?.lastName,
                        photoSize = AppTheme.dimens.size.personPhotoXS,
                        backgroundColor = AppTheme.colors.background5,
                        elevation = AppTheme.elevations.tiny,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = AppTheme.dimens.offset.dp12),
                    ) {
                        Text(
                            text = stringResource(R.string.executor),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textAdditional,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.caption,
                        )
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
                        // Shows a dash unless the executor has a first name; otherwise the text
                        // comes from makeLasNameWithInitials with the first, last and middle
                        // names.
                        Text(
                            text = data?.executor?.firstName
                                ?.let {
                                    makeLasNameWithInitials(
                                        data.executor.firstName,
                                        data.executor.lastName,
                                        data.executor.middleName,
                                    )
                                } ?: "-",
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
                // Passes the task id, not the executor id, to onReassignClick; nothing happens
                // without a task id or a callback.
                val onReassignAction = remember(data, onReassignClick) {
                    { data?.id?.let { id -> onReassignClick?.invoke(id) }; Unit }
                }
                IconButton(onClick = onReassignAction) {
                    Icon(
                        icon = AppTheme.icons.x24.userArrow,
                        tint = AppTheme.colors.iconSecondary,
                    )
                }
            }
        }
    }
}

@Composable
private fun TaskInfoCardPreview() {
    // The sample deadline is the current time, so when effects run the first check finds it not
    // after now with zero elapsed minutes and highlights it after one second; onMoreClick and
    // onReassignClick are left null.
    TaskInfoCard(
        modifier = Modifier,
        data = UiTaskInfo(
            id = "",
            type = UiTaskType(
                typeCode = UiTaskType.TypeCode.CO_TASK,
                name = "Задача ЦО",
                description = "Описание типа задачи",
            ),
            state = UiTaskState.PROGRESS,
            priority = UiTaskPriority.CRITICAL,
            department = UiDepartment(
                id = 0,
                type = UiDepartmentType.MEAT,
                name = "Мясо и мясные изделия",
            ),
            executor = UiTaskEmployee(
                id = 0,
                username = "employee.one@mail.example",
                photoUrl = "",
                firstName = "Мария",
                lastName = "Смирнова",
                middleName = "Олеговна",
            ),
            author = UiTaskEmployee(
                id = 1,
                username = "employee.two@mail.example",
                photoUrl = "",
                firstName = "Анна",
                lastName = "Кузнецова",
                middleName = "Викторовна",
            ),
            deadLine = LocalDateTime.now(),
            createdAt = LocalDateTime.now(),
        ),
        onPhotoClick = remember { { _: Int -> } },
    )
}

/**
 * Renders the shared preview body inside the dark theme.
 */
@Preview
@Composable
private fun TaskInfoCardDarkPreview() = AppTheme(isDarkMode = true) { TaskInfoCardPreview() }

/**
 * Renders the shared preview body inside the light theme.
 */
@Preview
@Composable
private fun TaskInfoCardLightPreview() = AppTheme(isDarkMode = false) { TaskInfoCardPreview() }
