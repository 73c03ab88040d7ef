/*
 * Renders a read-only task card from a UiTaskInfo: the executor with an optional reassign button,
 * the status with a live deadline countdown, then the priority and labelled rows for department,
 * deadline, creation date and author. TaskInfoPanel is the public entry point and hands the same
 * data object to private row composables, which share the KeyText/ValueText pair and the theme's
 * spacing. On the countdown path, DeadlineTimer fixes an end moment per deadline and lets Ticker
 * feed it the remaining milliseconds every 500 ms. It splits that value into days, hours, minutes
 * and seconds, and DeadlineView shows the result as text from getDeadlineValueText. Both click
 * callbacks are only forwarded to the executor row.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.floor

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.composeUiComponents.utils.Ticker
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.icon
import ru.x5.mrm.task.common.ui.iconColor
import ru.x5.mrm.task.common.ui.string
import ru.x5.mrm.task.common.ui.model.UiTaskEmployee
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskType

/**
 * Entry point of the card; rows are stacked top to bottom, with dividers only after the executor
 * row and the status row, while the remaining rows are separated by bottom padding alone.
 */
@Composable
fun TaskInfoPanel(
    modifier: Modifier = Modifier,
    taskInfo: UiTaskInfo?,
    onExecutorClick: () -> Unit = {},
    onReassignClick: () -> Unit = {},
) {
    // With a null taskInfo nothing is emitted at all, not even an empty Column, so the caller's
    // modifier is also dropped.
    taskInfo?.let { data ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // информация об исполнителе задачи и кнопка переназначения
            ExecutorRow(
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.side,
                ),
                data = data,
                onExecutorClick = onExecutorClick,
                onReassignClick = onReassignClick
            )
            // Both dividers are inset by the same side offset that the rows use as horizontal
            // padding, so their ends line up with the row content.
            ContentDivider(
                color = AppTheme.colors.backdropSurface,
                startIndent = AppTheme.dimens.offset.side,
                endIndent = AppTheme.dimens.offset.side
            )
            // информация о статусе выполнения задачи и сроке ее выполнения
            StateDeadlineRow(
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.side,
                ),
                data = data
            )
            ContentDivider(
                color = AppTheme.colors.backdropSurface,
                startIndent = AppTheme.dimens.offset.side,
                endIndent = AppTheme.dimens.offset.side
            )
            // информация о приоритете задачи
            PriorityRow(
                modifier = Modifier.padding(
                    top = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp12
                ),
                priority = data.priority
            )
            // информация о департаменте для которого выполняется задача
            KeyValueRow(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp12),
                key = stringResource(id = R.string.department),
                value = data.department.name
            )
            // информация о сроке выполнения задачи
            KeyValueRow(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp12),
                key = stringResource(id = R.string.do_until),
                value = remember(data.deadLine) {
                    // The formatted string is remembered against deadLine only; a null deadline
                    // yields a null value, which KeyValueRow passes through getOrDummy.
                    data.deadLine?.withLocalTimeZone()
                        ?.format(DateTimePattern.DD_MMM_YYYY_HH_MM)
                }
            )
            // информация о дате создания
            KeyValueRow(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp12),
                key = stringResource(id = R.string.creation_date),
                value = remember(data.createdAt) {
                    // Unlike the deadline, createdAt is non-nullable here, so the chain is called
                    // without safe calls.
                    data.createdAt
                        .withLocalTimeZone()
                        .format(DateTimePattern.DD_MMM_YYYY_HH_MM)
                }
            )
            // информация об авторе задачи
            KeyValueRow(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
                key = stringResource(id = R.string.author),
                value = remember(data.author) {
                    (data.author?.run {
                        // A missing author falls back to a literal dash instead of going through
                        // getOrDummy like the other values.
                        makeLasNameWithInitials(firstName, lastName, middleName)
                    } ?: "-")
                }
            )
        }
    }
}

/**
 * Lays out the executor block and the reassign icon in one row; the executor block takes all width
 * left over by the icon through weight(1f).
 */
@Composable
private fun ExecutorRow(
    modifier: Modifier = Modifier,
    data: UiTaskInfo,
    onExecutorClick: () -> Unit = {},
    onReassignClick: () -> Unit = {},
) {
    // отступ, который дополняет иконку до размера кликабельной зоны touchTargetDefault
    val clickableOffset = (AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2
    // Outer padding is reduced by the extra touch-target margin so that the visible content still
    // starts at the side offset. For example, with a 48dp target and a 24dp icon, clickableOffset
    // is 12dp, and a 16dp side offset gives paddingSide 4dp; then 4dp + 12dp inner padding places
    // the photo at 16dp.
    val paddingSide = AppTheme.dimens.offset.side - clickableOffset

    // In each child the modifier order matters: outer padding sits outside the clip and clickable,
    // so the ripple covers only the touch target, and the inner padding then shrinks the content
    // back to its visual size.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // данные об исполнителе
        PersonRow(
            modifier = Modifier
                .padding(start = paddingSide)
                .defaultMinSize(
                    minWidth = AppTheme.dimens.size.touchTargetDefault,
                    minHeight = AppTheme.dimens.size.touchTargetDefault
                )
                .weight(1f)
                .clip(AppTheme.shapes.small)
                .clickable(onClick = onExecutorClick)
                .padding(start = clickableOffset, end = clickableOffset),
            photo = data.executor.photoUrl,
            fullName = remember(data.executor) {
                // The name is rebuilt only when the executor object changes, not on every
                // recomposition of the row.
                data.executor.run {
                    makeLasNameWithInitials(firstName, lastName, middleName)
                }
            },
            username = data.executor.username,
            firstName = data.executor.firstName,
            lastName = data.executor.lastName
        )
        // кнопку переназначить показываем только если статус не completed и не impossible
        if (data.state !in arrayListOf(UiTaskState.COMPLETED, UiTaskState.IMPOSSIBLE)) {
            // кнопка переназначения задачи
            AppTheme.icons.x24.userArrow.Icon(
                modifier = Modifier
                    .padding(start = paddingSide, end = paddingSide)
                    .defaultMinSize(
                        minWidth = AppTheme.dimens.size.touchTargetDefault,
                        minHeight = AppTheme.dimens.size.touchTargetDefault
                    )
                    .clip(AppTheme.shapes.small)
                    .clickable(onClick = onReassignClick)
                    .padding(clickableOffset),
                tint = AppTheme.colors.iconWhite
            )
        }
    }
}

/**
 * Shows the photo and two text lines; firstName, lastName and username are passed to PersonPhotoV2
 * alongside the URL, while only fullName is shown as text.
 */
@Composable
private fun PersonRow(
    modifier: Modifier = Modifier,
    photo: String? = null,
    fullName: String? = null,
    username: String? = null,
    firstName: String? = null,
    lastName: String? = null
) {
    // The text column's start padding is toolbarTitle minus side minus the photo size; because the
    // photo itself starts at the side offset (see ExecutorRow), the text lands at exactly the
    // toolbarTitle offset from the row start.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // иконка
        PersonPhotoV2(
            photoSize = AppTheme.dimens.size.personPhotoXS,
            photoUrl = photo,
            // фоновая заливка, когда фотографии нет
            backgroundColor = AppTheme.colors.background10,
            username = username,
            firstName = firstName,
            lastName = lastName,
            elevation = AppTheme.elevations.tiny,
        )
        // текст
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.offset.side - AppTheme.dimens.size.personPhotoXS),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Исполнитель
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.executor),
                color = AppTheme.colors.textWhiteSecondary,
                style = AppTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Both text lines are limited to one line with ellipsis, so long names never change
            // the row height.
            Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
            // Данные исполнителя
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = fullName.getOrDummy(),
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Two equal-weight columns: status on the left and the countdown on the right; when the timer is
 * hidden, the status column is the only weighted child and fills the whole row.
 */
@Composable
private fun StateDeadlineRow(
    modifier: Modifier = Modifier,
    data: UiTaskInfo,
) {
    Row(
        modifier = modifier
            .padding(horizontal = AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // название и статус выполнения
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Заголовок "Статус"
            Text(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp4),
                text = stringResource(id = R.string.state),
                color = AppTheme.colors.textWhiteSecondary,
                style = AppTheme.typography.caption,
            )
            // Статус выполнения задачи
            Text(
                text = data.state.string().getOrDummy(),
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.h7
            )
        }

        // Если статус не выполнено, не готова, не невозможно
        // то показываем таймер до истечения срока задачи
        if (data.state !in arrayOf(UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE)) {
            // The timer is hidden for READY as well, whereas the reassign button in ExecutorRow is
            // hidden only for COMPLETED and IMPOSSIBLE.
            DeadlineTimer(
                modifier = Modifier.weight(1f),
                deadline = data.deadLine,
            )
        }
    }
}

/**
 * Without a deadline it shows the "left" title with a dash; otherwise it recomputes title, colors
 * and value text from the signed remaining time on every tick.
 */
@Composable
private fun DeadlineTimer(modifier: Modifier, deadline: LocalDateTime?) {
    // Доступные цвета
    val textWhiteSecondaryColor = AppTheme.colors.textWhiteSecondary
    // Theme colors and strings are read once up front, so the branches inside the ticker content
    // only choose among these locals.
    val textWhiteColor = AppTheme.colors.textWhite
    val attentionColor = AppTheme.colors.attention
    val negativeColor = AppTheme.colors.negative

    // текст для заголовка "Осталось"/"Просрочено"
    val leftText = stringResource(id = R.string.left)
    val overdueText = stringResource(id = R.string.overdue_state)

    // Установлю значения по-умолчанию
    var title = leftText
    var titleColor = textWhiteColor
    // These defaults are used as they are only on the null-deadline path; on the ticking path
    // every field is reassigned on each tick.
    var value = "-"
    var valueColor = textWhiteColor

    // Тут просто константы значений при их переводе в мс
    val dayMs = TimeUnit.DAYS.toMillis(1).toFloat()
    val hourMs = TimeUnit.HOURS.toMillis(1).toFloat()
    val minuteMs = TimeUnit.MINUTES.toMillis(1).toFloat()
    val secondMs = TimeUnit.SECONDS.toMillis(1).toFloat()

    // A null deadline renders a static placeholder and returns before any key, remember or Ticker
    // is composed.
    deadline ?: run {
        DeadlineView(
            modifier = modifier,
            titleText = title,
            titleColor = titleColor,
            valueText = value,
            valueColor = valueColor
        )
        return
    }

    // Определяю "Крайнюю точку" дедлайна, она вычисляется один раз на каждый дедлайн: новый
    // дедлайн перезапускает и её, и Ticker.
    key(deadline) {
    // Seconds and nanos are cut from the deadline before conversion, so a deadline of 12:30:45
    // counts down to 12:30:00. The remember is keyed only by the enclosing key(deadline) block, so
    // the end moment is computed once per deadline value.
    val timerEndedMoment = remember { deadline.withLocalTimeZone().truncateSeconds().currentMillis() }

    // обновляем каждые 500 мс
    Ticker(
        initialValue = timerEndedMoment - System.currentTimeMillis(),
        intervalMillis = 500,
        onTick = { timerEndedMoment - System.currentTimeMillis() }
    ) {
        // Если "Крайняя точка" пройдена, то показываем "Просрочено"
        val outOfTime = it < 0L

        // ms - модуль оставшегося времени
        val ms = abs(it)
        // Дни
        val days = floor(ms / dayMs).toLong()
        // Each step removes the whole units already counted. Example: 90,061,000 ms gives 1 day,
        // leaving 3,661,000, then 1 hour, leaving 61,000, then 1 minute and 1 second.
        val msWithoutDays = ms - TimeUnit.DAYS.toMillis(days)
        // Часы
        val hours = floor(msWithoutDays / hourMs).toLong()
        val msWithoutHours = msWithoutDays - TimeUnit.HOURS.toMillis(hours)
        // Минуты
        val minutes = floor(msWithoutHours / minuteMs).toLong()
        val msWithoutMinutes = msWithoutHours - TimeUnit.MINUTES.toMillis(minutes)
        // Секунды
        val seconds = floor(msWithoutMinutes / secondMs).toLong()

        // Если время дошло до "Крайней точки" и дальше
        if (outOfTime) {
            // покажу текст "Просрочено"
            title = overdueText

            // и сделаем все красным
            titleColor = negativeColor
            valueColor = negativeColor
        } else {
            // иначе выведем стандартный текст
            title = leftText

            // сделаем цвет текста заголовка вторичным
            titleColor = textWhiteSecondaryColor

            // если осталось меньше часа, то покрашу цветом внимания
            if (days == 0L && hours == 0L && minutes >= 0L) {
                // Since hours and minutes come from a non-negative remainder, this branch applies
                // whenever less than a full hour is left.
                valueColor = attentionColor
            } else {
                valueColor = textWhiteColor
            }
        }
        // текст оставшегося или просроченного времени
        value = getDeadlineValueText(
            leftDays = days.toInt(),
            leftHours = hours.toInt(),
            leftMinutes = minutes.toInt(),
            leftSeconds = seconds.toInt()
        )

        // The same view is used for both states; only title, colors and value differ, and an
        // overdue time is shown as its absolute size, for example −5,000 ms shows as 5 seconds.
        DeadlineView(
            modifier = modifier,
            titleText = title,
            titleColor = titleColor,
            valueText = value,
            valueColor = valueColor
        )
    }
    }
}

/**
 * Pure presentation: a caption-style title above an h7 value, both centered within the column the
 * caller weights.
 */
@Composable
private fun DeadlineView(
    modifier: Modifier,
    titleText: String, titleColor: Color,
    valueText: String, valueColor: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // text
        Text(
            modifier = Modifier
                .padding(bottom = AppTheme.dimens.offset.dp4),
            text = titleText,
            color = titleColor,
            style = AppTheme.typography.caption
        )
        // value
        Text(
            text = valueText,
            color = valueColor,
            style = AppTheme.typography.h7
        )
    }
}

/**
 * Marked as composable only because it reads string resources. The largest non-zero unit picks the
 * branch, and only that unit and the next smaller one are shown.
 */
@Composable
private fun getDeadlineValueText(
    leftDays: Int,
    leftHours: Int,
    leftMinutes: Int,
    leftSeconds: Int
): String = run {
    val dayShort = stringResource(id = R.string.day_short_m)
    val hourShort = stringResource(id = R.string.hour_short_m)
    val minuteShort = stringResource(id = R.string.minute_short_m)
    val secondsShort = stringResource(id = R.string.seconds_short_m)
    when {
        // For example, 1 day 3 hours 20 minutes shows only the days and hours, so minutes and
        // seconds are not visible while at least a day remains.
        leftDays != 0 -> "$leftDays $dayShort  $leftHours $hourShort"
        leftHours != 0 -> "$leftHours $hourShort  $leftMinutes $minuteShort"
        // With 0 days, 0 hours, 2 minutes and 5 seconds this branch shows minutes and seconds;
        // with 42 seconds alone the else branch shows the seconds only.
        leftMinutes != 0 -> "$leftMinutes $minuteShort  $leftSeconds $secondsShort"
        else -> "$leftSeconds $secondsShort"
    }
}

/**
 * Zeroes seconds and nanos so that the countdown ends on a whole minute of the deadline.
 */
private fun LocalDateTime.truncateSeconds() = withSecond(0).withNano(0)

/**
 * Same 1:2 key/value split as KeyValueRow, but the value side is an icon plus text aligned to the
 * end, both taken from the priority's extension functions.
 */
@Composable
private fun PriorityRow(
    modifier: Modifier,
    priority: UiTaskPriority
) {
    Row(
        modifier = modifier
            .padding(horizontal = AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        KeyText(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            key = stringResource(id = R.string.priority)
        )
        // The inner row takes part in baseline alignment with the key text through alignByBaseline
        // on its own modifier.
        Row(
            modifier = Modifier
                .weight(2f)
                .alignByBaseline(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon for priority
            priority.icon().Icon(
                tint = priority.iconColor()
            )
            // Text for priority
            ValueText(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.offset.iconText),
                value = priority.string()
            )
        }
    }
}

/**
 * The key takes one third of the width and the value two thirds; both are aligned on their text
 * baselines, so keys and values of different sizes share one line.
 */
@Composable
private fun KeyValueRow(
    modifier: Modifier,
    key: String,
    value: String?
) {
    Row(
        modifier = modifier
            .padding(horizontal = AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        KeyText(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            key = key
        )
        // A null value is passed through getOrDummy before display, so ValueText always gets a
        // non-null string.
        ValueText(
            modifier = Modifier
                .weight(2f)
                .alignByBaseline(),
            value = value.getOrDummy()
        )
    }
}

/**
 * Secondary-colored, start-aligned label text shared by PriorityRow and KeyValueRow.
 */
@Composable
private fun KeyText(
    modifier: Modifier = Modifier,
    key: String
) {
    Text(
        modifier = modifier,
        text = key,
        color = AppTheme.colors.textWhiteSecondary,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.body2
    )
}

/**
 * Right-aligned value text wraps up to three lines and then ends in an ellipsis, which lets long
 * department names grow the row height.
 */
@Composable
private fun ValueText(
    modifier: Modifier = Modifier,
    value: String
) {
    Text(
        modifier = modifier,
        text = value,
        color = AppTheme.colors.textWhite,
        textAlign = TextAlign.End,
        style = AppTheme.typography.body1,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Preview with state READY, so the reassign button is shown but the deadline timer is hidden.
 */
@Preview
@Composable
private fun TaskInfoPanelsPreview() {
    AppTheme {
        TaskInfoPanelPreview(
            deadline = LocalDateTime.of(2020, 5, 7, 12, 0, 0),
            createdAt = LocalDateTime.of(2020, 5, 5, 12, 0, 0),
            priority = UiTaskPriority.MEDIUM,
            state = UiTaskState.READY
        )
    }
}

/**
 * Builds a complete UiTaskInfo from fixed sample values, so that only state, priority and dates
 * vary between previews.
 */
@Composable
private fun TaskInfoPanelPreview(
    state: UiTaskState,
    priority: UiTaskPriority,
    deadline: LocalDateTime?,
    createdAt: LocalDateTime,
) {
    val data = UiTaskInfo(
        id = "",
        type = UiTaskType(
            typeCode = UiTaskType.TypeCode.CO_TASK,
            name = "Задача ЦО",
            description = "Описание типа задачи"
        ),
        state = state,
        priority = priority,

        executor = UiTaskEmployee(
            id = 0,
            username = "employee1@company.example",
            photoUrl = "",
            firstName = "Анна",
            lastName = "Смирнова",
            middleName = "Олеговна"
        ),
        author = UiTaskEmployee(
            id = 1,
            username = "employee2@company.example",
            photoUrl = "",
            firstName = "Ольга",
            lastName = "Кузнецова",
            middleName = "Викторовна"
        ),
        department = UiDepartment(
            id = 0,
            type = UiDepartmentType.MEAT,
            name = "Мясо и мясные изделия"
        ),

        createdAt = createdAt,
        deadLine = deadline,
    )

    // The dark snackbar backdrop gives contrast for the white text colors used throughout the
    // panel.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.backdropSnackbarBackground),
        contentAlignment = Alignment.TopStart
    ) {
        TaskInfoPanel(taskInfo = data)
    }
}
