/*
 * Renders a task's detail panel in Compose: an executor row with an optional reassign action, a
 * state row with a live deadline countdown, and label/value rows for priority, department,
 * deadline, creation date and author. TaskInfoPanel is the entry point. It hands the whole
 * UiTaskInfo to ExecutorRow and StateDeadlineRow, and single fields to the smaller row
 * composables. DeadlineTimer takes one snapshot of the time left per deadline, subtracts
 * LegacyTicker's elapsed time from it on each tick, and lets getDeadlineValueText choose which
 * units to print. Preview composables at the end build sample tasks in three states.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.common.presentation.generated.resources.Res
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__author
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__creation_date
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__day_short_m
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__department
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__do_until
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__executor
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__hour_short_m
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__left
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__minute_short_m
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__overdue_state
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__priority
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__seconds_short_m
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__state

import kotlin.math.abs
import kotlin.math.floor
import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.features.tasks.presentation.string
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.ticks.LegacyTicker
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.personArrowRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFirstNameWithMiddleNameAndLastNameInitial
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.platform.core.formatting.time.toEpochMillis
import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.icon
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.iconColor
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

/**
 * Tick period in milliseconds passed to LegacyTicker. At 500 ms, each displayed second normally
 * gets two ticks.
 */
private const val TICKER_INTERVAL_MS = 500L

/**
 * Minimum size of the executor and reassign touch targets. Its difference from DIMEN_SIZE_ICON
 * sets clickableOffset in ExecutorRow: (32 − 24) / 2 = 4.dp.
 */
private val DIMEN_MIN_TOUCH_TARGET_SIZE = 32.dp
/**
 * Used only to compute the text indent in PersonRow, not to size the photo itself.
 */
private val DIMEN_PERSON_PHOTO_XS = 36.dp
/**
 * Distance from the row start at which the executor's label and name text should begin.
 */
private val DIMEN_OFFSET_TOOLBAR_TITLE = 72.dp
private val DIMEN_SIZE_ICON = 24.dp
/**
 * Draws the panel for taskInfo, or emits nothing at all when it is null. In that case the caller's
 * modifier is not applied either. Both callbacks are only forwarded to ExecutorRow: a null
 * onExecutorClick leaves the person area non-clickable, and a null onReassignClick hides the
 * reassign icon. Rows are separated by translucent dividers.
 */
@Deprecated("")
@Composable
fun TaskInfoPanel(
    modifier: Modifier = Modifier,
    taskInfo: UiTaskInfo?,
    onExecutorClick: (() -> Unit)? = null,
    onReassignClick: (() -> Unit)? = null,
) {
    taskInfo?.let {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ExecutorRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
                data = it,
                onExecutorClick = onExecutorClick,
                onReassignClick = onReassignClick
            )

            LegacyContentDivider(
                color = colorBackdropSurface(),
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
            )

            StateDeadlineRow(
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
                data = it
            )

            LegacyContentDivider(
                color = colorBackdropSurface(),
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
            )

            PriorityRow(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                ),
                priority = it.priority
            )

            // A task without a department, or with a null department name, shows the getOrDummy
            // placeholder.
            KeyValueRow(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
                key = stringResource(Res.string.features_task__department),
                value = it.department?.name.getOrDummy()
            )

            KeyValueRow(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
                key = stringResource(Res.string.features_task__do_until),
                value = remember(it.deadLine) {
                    // Keyed on the deadline, so formatting reruns only when it changes. A null
                    // deadline yields a null value, which KeyValueRow turns into the placeholder.
                    it.deadLine?.withLocalTimeZone()?.let { time ->
                        LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(time)
                    }
                }
            )
            KeyValueRow(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
                key = stringResource(Res.string.features_task__creation_date),
                value = remember(it.createdAt) {
                    // createdAt is non-null, so it is formatted without a null check. It uses the
                    // same local-zone conversion and pattern as the deadline.
                    LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it.createdAt.withLocalTimeZone())
                }
            )
            KeyValueRow(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
                key = stringResource(Res.string.features_task__author),
                value = remember(it.author) {
                    // A missing author shows an em dash directly instead of going through
                    // getOrDummy.
                    it.author?.let { author ->
                        generateFirstNameWithMiddleNameAndLastNameInitial(
                            author.firstName,
                            author.lastName,
                            author.middleName
                        )
                    } ?: "—"
                }
            )
        }
    }
}

/**
 * Enlarges both touch targets to DIMEN_MIN_TOUCH_TARGET_SIZE while the visible content keeps m8
 * side spacing. The outer padding is reduced by clickableOffset, and the same amount is added back
 * inside the clipped, clickable area. The ripple therefore reaches 4.dp past the content on each
 * side without shifting the layout.
 */
@Composable
private fun ExecutorRow(
    modifier: Modifier = Modifier,
    data: UiTaskInfo,
    onExecutorClick: (() -> Unit)? = null,
    onReassignClick: (() -> Unit)? = null,
) {
    val clickableOffset = (DIMEN_MIN_TOUCH_TARGET_SIZE - DIMEN_SIZE_ICON) / 2
    // Outer padding plus the inner clickableOffset padding sums back to m8, so content lines up
    // with the other rows.
    val paddingSide = HaloTheme.spacings.m8 - clickableOffset

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the person area all the width the optional reassign icon does not take.
        PersonRow(
            modifier = Modifier
                .padding(start = paddingSide)
                .defaultMinSize(
                    minWidth = DIMEN_MIN_TOUCH_TARGET_SIZE,
                    minHeight = DIMEN_MIN_TOUCH_TARGET_SIZE
                )
                .weight(1f)
                .clip(HaloTheme.shapes.xSmall)
                .let {
                    // Click handling is attached only when a callback exists, so there is no
                    // ripple or click semantics otherwise. It comes after clip, so the ripple
                    // follows the xSmall shape, and before the inner padding, so that padding sits
                    // inside the clickable area.
                    if (onExecutorClick != null) it.clickable(onClick = onExecutorClick) else it
                }
                .padding(horizontal = clickableOffset),
            photo = data.executor?.photoUrl,
            fullName = remember(data.executor) {
                // Keyed on the executor object. A missing executor, or any missing name part, is
                // passed to the name generator as an empty string.
                generateFirstNameWithMiddleNameAndLastNameInitial(
                    data.executor?.firstName ?: "",
                    data.executor?.lastName ?: "",
                    data.executor?.middleName ?: ""
                )
            },
            username = data.executor?.username,
            firstName = data.executor?.firstName,
            lastName = data.executor?.lastName
        )

        // The reassign icon appears only when a callback is given and the state is neither
        // COMPLETED nor IMPOSSIBLE. A READY task still shows it, even though StateDeadlineRow
        // hides the timer for READY.
        if (onReassignClick != null && !arrayListOf(
                UiTaskState.COMPLETED,
                UiTaskState.IMPOSSIBLE
            ).contains(data.state)
        ) {
            // Padding of clickableOffset on every side around the 24.dp icon fills exactly the
            // 32.dp minimum target: 24 + 2 × 4.
            Icon(
                modifier = Modifier
                    .padding(start = paddingSide, end = paddingSide)
                    .defaultMinSize(
                        minWidth = DIMEN_MIN_TOUCH_TARGET_SIZE,
                        minHeight = DIMEN_MIN_TOUCH_TARGET_SIZE
                    )
                    .clip(HaloTheme.shapes.xSmall)
                    .clickable(onClick = onReassignClick)
                    .padding(clickableOffset),
                imageVector = HaloIcons.X24.personArrowRight,
                tint = HaloTheme.colors.onPrimary
            )
        }
    }
}

/**
 * Shows the employee photo followed by two single-line, ellipsized texts: the executor label and
 * the formatted name.
 */
@Composable
private fun PersonRow(
    modifier: Modifier = Modifier,
    photo: String? = null,
    fullName: String? = null,
    username: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // EmployeePhoto receives an em dash when no username is known. firstName, lastName and
        // photoUrl are passed through as they are, nulls included.
        EmployeePhoto(
            username = username ?: "—",
            firstName = firstName,
            lastName = lastName,
            photoUrl = photo,
            photoSize = EmployeePhotoSize.MEDIUM,
        )
        // ExecutorRow places m8 of padding before the photo. With a photo DIMEN_PERSON_PHOTO_XS
        // wide, this start padding makes the text begin 72.dp from the row start: m8 + 36 + (72 −
        // m8 − 36).
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = DIMEN_OFFSET_TOOLBAR_TITLE - HaloTheme.spacings.m8 - DIMEN_PERSON_PHOTO_XS)
        ) {
            Text(
                text = stringResource(Res.string.features_task__executor),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

            // A null fullName falls back to the getOrDummy placeholder.
            Text(
                text = fullName.getOrDummy(),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Splits the row into two equal-weight, centered columns: the state label and value on the left,
 * and the deadline timer on the right while the task is still active.
 */
@Composable
private fun StateDeadlineRow(modifier: Modifier = Modifier, data: UiTaskInfo) {
    Row(
        modifier = modifier.then(Modifier.padding(horizontal = HaloTheme.spacings.m8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m2),
                text = stringResource(Res.string.features_task__state),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant
            )
            Text(
                text = data.state.string().getOrDummy(),
                style = HaloTheme.typography.bodyExtraLarge,
                color = HaloTheme.colors.onPrimary,
            )
        }
        // The timer is skipped for COMPLETED, READY and IMPOSSIBLE. The state column is then the
        // only weighted child and takes the whole row width, so its centered text sits mid-row.
        if (data.state != UiTaskState.COMPLETED && data.state != UiTaskState.READY && data.state != UiTaskState.IMPOSSIBLE) {
            DeadlineTimer(modifier = Modifier.weight(1f), deadline = data.deadLine)
        }
    }
}

/**
 * Shows either a static placeholder (null deadline) or a countdown that recomposes on every tick.
 * The title, its colour and the value colour switch between normal, under-an-hour and overdue
 * styling.
 */
@Composable
private fun DeadlineTimer(modifier: Modifier = Modifier, deadline: LocalDateTime?) {
    // Assigned on every branch right before DeadlineView. Inside the ticker lambda they are
    // overwritten on each tick.
    var deadlineValue: String
    var deadlineTitle: String
    var deadlineTitleColor: Color

    val leftTodayMessage = stringResource(Res.string.features_task__left)
    val deadlineIsExpiredMessage = stringResource(Res.string.features_task__overdue_state)

    val textColor = HaloTheme.colors.onPrimary
    val textInvertedSecondaryColor = HaloTheme.colors.onSurfaceVariant
    val textColorExtraColor3 = HaloTheme.colors.ext.color3
    val textColorDanger = HaloTheme.colors.error

    if (deadline != null) {
        // Computed once per deadline. A new deadline restarts both this snapshot and the ticker,
        // which counts down from it.
        key(deadline) {
        // Seconds are dropped from the deadline before conversion, so the countdown targets the
        // start of the deadline's minute. Example: deadline 12:30:45 local and now 12:29:00 gives
        // fullLeft = 60 000 ms.
        val fullLeft = remember {
            val leftToDate = deadline.withLocalTimeZone().truncateSeconds()
                .toEpochMillis()

            (leftToDate - Clock.epochMillisNow())
        }

        LegacyTicker(intervalMillis = TICKER_INTERVAL_MS) { elapsed ->
            var textColorDeadlineValue = textColor
            // elapsed is supplied by LegacyTicker. Once it exceeds fullLeft, leftMillis turns
            // negative and the task counts as overdue.
            val leftMillis = fullLeft - elapsed
            val isDeadlineIsExpired = leftMillis < 0

            // The magnitude is used for display, so an overdue task shows how long ago the
            // deadline passed, in the same units as time remaining.
            val positiveLeftMillis: Long = abs(leftMillis)

            var leftMillisTemp = positiveLeftMillis

            // Float division, then the whole units are subtracted back in milliseconds
            val leftDays = floor(leftMillisTemp / 86_400_000f).toLong()
            // Worked example: 90 061 000 ms gives 1 day (86 400 000). The remaining 3 661 000
            // gives 1 hour, leaving 61 000, which gives 1 minute and leaves 1 000, which is 1
            // second.
            leftMillisTemp -= 86_400_000L * leftDays

            val leftHours = floor(leftMillisTemp / 3_600_000f).toLong()
            leftMillisTemp -= 3_600_000L * leftHours

            val leftMinutes = floor(leftMillisTemp / 60_000f).toLong()
            leftMillisTemp -= 60_000L * leftMinutes

            // Milliseconds below a whole second are floored away, so 1 999 ms shows as 1 second.
            val leftSeconds = floor(leftMillisTemp / 1_000f).toLong()

            // Expiry is checked first, so an overdue task keeps the error colours even when it is
            // less than an hour past due.
            when {
                isDeadlineIsExpired -> {
                    deadlineTitle = deadlineIsExpiredMessage
                    deadlineTitleColor = textColorDanger
                    textColorDeadlineValue = textColorDanger
                }

                // Selected when less than an hour remains. The title stays "left" in the secondary
                // colour, and the value switches to ext.color3.
                leftDays == 0L && leftHours == 0L && leftMinutes >= 0L -> {
                    deadlineTitle = leftTodayMessage
                    deadlineTitleColor = textInvertedSecondaryColor
                    textColorDeadlineValue = textColorExtraColor3

                }

                else -> {
                    // An hour or more remains: the value keeps the default onPrimary colour set at
                    // the top of the lambda.
                    deadlineTitle = leftTodayMessage
                    deadlineTitleColor = textInvertedSecondaryColor
                }
            }

            // The value string is rebuilt on every tick from the four whole units computed above.
            deadlineValue = getDeadlineValueText(
                leftDays.toInt(),
                leftHours.toInt(),
                leftMinutes.toInt(),
                leftSeconds.toInt()
            )

            // The caller's modifier, carrying weight(1f) from StateDeadlineRow, is applied to the
            // column that DeadlineView draws.
            DeadlineView(
                modifier,
                deadlineTitle,
                deadlineTitleColor,
                deadlineValue,
                textColorDeadlineValue
            )
        }
        }
    } else {
        // Without a deadline, no ticker runs. The "left" title is drawn in the primary text colour
        // over an em dash.
        deadlineTitle = leftTodayMessage
        deadlineTitleColor = textColor
        deadlineValue = "—"

        DeadlineView(
            modifier,
            deadlineTitle,
            deadlineTitleColor,
            deadlineValue,
            textColor
        )
    }
}

/**
 * Stacks the title over the value in one centered column. The caller chooses all text and colours.
 */
@Composable
private fun DeadlineView(
    modifier: Modifier = Modifier,
    deadlineTitle: String,
    deadlineTitleColor: Color,
    deadlineValue: String,
    textColorDeadlineValue: Color,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m2),
            text = deadlineTitle,
            style = HaloTheme.typography.bodySmall,
            color = deadlineTitleColor
        )
        Text(
            text = deadlineValue,
            style = HaloTheme.typography.bodyExtraLarge,
            color = textColorDeadlineValue,
        )
    }
}

/**
 * Prints the largest non-zero unit together with the next smaller one, with two spaces between the
 * pairs. For example, (0, 2, 5, 9) prints hours and minutes and drops the seconds. (0, 0, 0, 0)
 * prints "0" with the seconds suffix.
 */
@Composable
private fun getDeadlineValueText(
    leftDays: Int,
    leftHours: Int,
    leftMinutes: Int,
    leftSeconds: Int
): String {
    val dayShort = stringResource(Res.string.features_task__day_short_m)
    val hourShort = stringResource(Res.string.features_task__hour_short_m)
    val minuteShort = stringResource(Res.string.features_task__minute_short_m)
    val secondsShort = stringResource(Res.string.features_task__seconds_short_m)
    // Lower units are printed even when zero. For example, (2, 0, 7, 1) prints 2 days and 0 hours.
    return if (leftDays != 0) {
        "$leftDays $dayShort  $leftHours $hourShort"
    } else if (leftHours != 0) {
        "$leftHours $hourShort  $leftMinutes $minuteShort"
    } else if (leftMinutes != 0) {
        "$leftMinutes $minuteShort  $leftSeconds $secondsShort"
    } else {
        "$leftSeconds $secondsShort"
    }
}

/**
 * Uses the same one-to-two width split as KeyValueRow. The right part holds the priority icon and
 * text, pushed to the end edge.
 */
@Composable
private fun PriorityRow(modifier: Modifier = Modifier, priority: UiTaskPriority) {
    Row(
        modifier = modifier.then(Modifier.padding(horizontal = HaloTheme.spacings.m8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Baseline alignment keeps the label's text line level with the value side, even though
        // their type sizes differ.
        KeyText(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            key = stringResource(Res.string.features_task__priority)
        )
        Row(
            modifier = Modifier
                .weight(2f)
                .alignByBaseline(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            Icon(
                imageVector = priority.icon(),
                tint = priority.iconColor()
            )

            ValueText(
                modifier = Modifier.padding(start = HaloTheme.spacings.m4),
                value = priority.string()
            )
        }
    }
}

/**
 * Label on the left third and value on the right two thirds, aligned by baseline. A null value is
 * shown as the getOrDummy placeholder.
 */
@Composable
private fun KeyValueRow(modifier: Modifier = Modifier, key: String, value: String?) {
    Row(
        modifier = modifier.then(Modifier.padding(horizontal = HaloTheme.spacings.m8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        KeyText(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            key = key
        )
        ValueText(
            modifier = Modifier
                .weight(2f)
                .alignByBaseline(),
            value = value.getOrDummy()
        )
    }
}

/**
 * Start-aligned label text in the surfaceVariant colour, used by the priority and key/value rows.
 */
@Composable
private fun KeyText(
    modifier: Modifier = Modifier,
    key: String
) {
    Text(
        modifier = modifier,
        text = key,
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.surfaceVariant,
        textAlign = TextAlign.Start
    )
}

/**
 * End-aligned value text, wrapping to at most three lines before ellipsizing.
 */
@Composable
private fun ValueText(
    modifier: Modifier = Modifier,
    value: String
) {
    Text(
        modifier = modifier,
        text = value,
        style = HaloTheme.typography.bodyLarge,
        color = HaloTheme.colors.onPrimary,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

/**
 * Three variants. COMPLETED without a deadline shows no timer and no reassign icon. The two NEW
 * tasks take the current time as their deadline, so the timer and reassign icon are both shown.
 */
@Composable
@Preview
private fun TaskInfoPanelsPreview() {
    HaloThemeFlowColumnPreview {
        TaskInfoPanelPreview(
            state = UiTaskState.COMPLETED,
            priority = UiTaskPriority.HIGH,
            deadline = null,
            createdAt = Clock.System.now().dateTimeUTC()
        )
        TaskInfoPanelPreview(
            state = UiTaskState.NEW,
            priority = UiTaskPriority.MEDIUM,
            deadline = Clock.System.now().dateTimeUTC(),
            createdAt = Clock.System.now().dateTimeUTC()
        )
        TaskInfoPanelPreview(
            state = UiTaskState.NEW,
            priority = UiTaskPriority.LOW,
            deadline = Clock.System.now().dateTimeUTC(),
            createdAt = Clock.System.now().dateTimeUTC()
        )
    }
}

/**
 * Both callbacks are no-op lambdas, so the reassign icon appears whenever the state allows it. The
 * inverseSurface background behind the panel makes its onPrimary text visible.
 */
@Composable
private fun TaskInfoPanelPreview(
    state: UiTaskState,
    priority: UiTaskPriority,
    deadline: LocalDateTime?,
    createdAt: LocalDateTime,
) {
    Box(
        modifier = Modifier.background(HaloTheme.colors.inverseSurface),
        contentAlignment = Alignment.TopStart
    ) {
        TaskInfoPanel(
            taskInfo = UiTaskInfo(
                id = "",
                type = UiTaskTypeWrapper(
                    typeCode = UiTaskType.CO_TASK,
                    name = "Задача ЦО",
                    description = "Описание типа задачи",
                ),
                state = state,
                priority = priority,
                department = UiDepartment(
                    type = UiDepartmentType.MEAT,
                    name = "Мясо и мясные изделия"
                ),
                executor = UiTaskEmployee(
                    id = 0,
                    username = "employee1@mail.example",
                    photoUrl = "",
                    firstName = "Ольга",
                    lastName = "Смирнова",
                    middleName = "Андреевна"
                ),
                author = UiTaskEmployee(
                    id = 1,
                    username = "employee2@mail.example",
                    photoUrl = "",
                    firstName = "Елена",
                    lastName = "Кузнецова",
                    middleName = "Викторовна"
                ),
                createdAt = createdAt,
                deadLine = deadline
            ),
            onExecutorClick = {},
            onReassignClick = {}
        )
    }
}

@Composable
private fun colorBackdropSurface(): Color {
    // Theme surface colour at 10% alpha, used for the dividers between rows.
    return HaloTheme.colors.surface.copy(alpha = 0.1f)
}

/**
 * Converts an instant to wall-clock time in UTC. Only the previews use it, to build sample dates.
 */
private fun Instant.dateTimeUTC(): LocalDateTime =
    this.toLocalDateTime(TimeZone.UTC)

/**
 * Keeps the date, hour and minute and zeroes the seconds and nanoseconds. For example, 12:30:45.5
 * becomes 12:30:00.
 */
private fun LocalDateTime.truncateSeconds(): LocalDateTime {
    return LocalDateTime(
        date = this.date,
        time = LocalTime(
            hour = this.hour,
            minute = this.minute,
            second = 0,
            nanosecond = 0
        )
    )
}
