/*
 * Renders the states of one task card in Compose: a shimmer skeleton, an initial entry with a
 * ready button, searching and checking-status loaders, a loaded task view, and an error with
 * retry. Every state except the skeleton goes through a shared private scaffold, which draws the
 * rounded surface, a title row with an optional chevron, an optional header status slot and then
 * the state's own content. The loaded card resolves task timing from its settings and the current
 * clock, then picks a deadline bar, a static duration bar or no bar from the resolution variant.
 * Previews at the end build sample tasks relative to the current time and show each state.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.mainblock.presentation.generated.resources.Res
import evmebex.features.mainblock.presentation.generated.resources.digital_core_autopick_active
import evmebex.features.mainblock.presentation.generated.resources.digital_core_autopick_paused
import evmebex.features.mainblock.presentation.generated.resources.digital_core_badge_in_progress
import evmebex.features.mainblock.presentation.generated.resources.digital_core_badge_not_started
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_checking_status
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_deadline_hurry
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_deadline_overdue_full
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_error
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_ready
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_retry
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_searching
import evmebex.features.mainblock.presentation.generated.resources.digital_core_card_title
import evmebex.features.mainblock.presentation.generated.resources.digital_core_entry_subtitle
import evmebex.features.mainblock.presentation.generated.resources.digital_core_your_task

import org.jetbrains.compose.resources.stringResource

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.playerPause
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.playerPlay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DeadlineTimerBar
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingResolution
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingSettings
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingSettingsMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.common.TaskDurationBar
import ru.x5.dalnetra.taskManager.features.digitalCore.common.resolveDigitalCoreTaskTiming
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

/**
 * The skeleton and the scaffold share this inset, so the skeleton takes the same footprint as a
 * real card; the end inset is 4dp narrower than the start because it sits next to the chevron.
 */
private val CardContentPadding = PaddingValues(start = 14.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)

/**
 * The skeleton repeats the scaffold's clip, background and padding instead of calling the
 * scaffold, so it has no title, chevron or click handling; only its size and shape match the other
 * states.
 */
@Composable
internal fun ShimmerSkeleton(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(CardContentPadding)
            .placeholder(visible = true)
            .testTag("DigitalCoreCard_Shimmer"),
    ) {
        // The two texts set the skeleton's height to one titleMedium line plus one bodyMedium
        // line; their words are filler used only for sizing.
        Column {
            Text("placeholder", style = HaloTheme.typography.titleMedium)
            Text("placeholder placeholder placeholder", style = HaloTheme.typography.bodyMedium)
        }
    }
}

/**
 * Shared frame for the states below: header first (title, optional chevron, optional
 * headerStatus), then the caller's content in the same column. onClick is nullable so that a card
 * without a click target gets no clickable modifier, though every caller in this file passes one.
 */
@Composable
private fun DigitalCoreCardScaffold(
    showChevron: Boolean,
    testTag: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    headerStatus: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters here: clip comes before background so the fill follows the rounded
    // shape, and clickable comes before padding so the whole card, padding included, takes the tap
    // and its ripple stays inside the clipped shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(CardContentPadding)
            .testTag(testTag),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Inner group keeps the title row and the header status 4dp apart, while the outer column
        // puts 8dp between this header group and the content.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The weight lets the title take all width left over by the chevron, so the
                // chevron always sits at the end edge even when the title is short.
                Text(
                    text = stringResource(Res.string.digital_core_card_title),
                    modifier = Modifier.weight(1f),
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface,
                    fontWeight = FontWeight.SemiBold,
                )
                if (showChevron) {
                    Icon(
                        imageVector = HaloIcons.X16.chevron1Right,
                        tint = HaloTheme.colors.onSurface,
                    )
                }
            }
            // When headerStatus is null nothing is emitted, and spacedBy adds no 4dp gap because
            // the inner column then has one child.
            headerStatus?.invoke()
        }
        // Content runs in the outer ColumnScope, so each child it emits is spaced 8dp from the
        // header group and from its siblings.
        content()
    }
}

/**
 * Two separate callbacks: onClick handles taps on the card surface, while onReady belongs to the
 * full-width button, which takes taps on its own area ahead of the parent clickable.
 */
@Composable
internal fun InitialCard(
    onClick: () -> Unit,
    onReady: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DigitalCoreCardScaffold(
        showChevron = true,
        testTag = "DigitalCoreCard_Initial",
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(Res.string.digital_core_entry_subtitle),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        HaloSecondaryLargeButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DigitalCoreCard_Ready"),
            onClick = onReady,
        ) {
            Text(text = stringResource(Res.string.digital_core_card_ready))
        }
    }
}

/**
 * The text and testTag defaults let another state reuse this loader layout with different wording;
 * the default text is read from resources during composition because stringResource is itself
 * composable.
 */
@Composable
internal fun SearchingCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(Res.string.digital_core_card_searching),
    testTag: String = "DigitalCoreCard_Searching",
) {
    DigitalCoreCardScaffold(
        showChevron = true,
        testTag = testTag,
        onClick = onClick,
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // An 18dp loader with a 2dp stroke, placed at the start of the row and centred
            // vertically with the text.
            HaloLoader(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp,
            )
            Text(
                text = text,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Same layout as the searching card, with only the message and the test tag swapped, so tests can
 * tell the two states apart by tag.
 */
@Composable
internal fun CheckingStatusCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SearchingCard(
        onClick = onClick,
        modifier = modifier,
        text = stringResource(Res.string.digital_core_card_checking_status),
        testTag = "DigitalCoreCard_CheckingStatus",
    )
}

/**
 * acceptance is nullable; any value other than ACTIVE, null included, shows the paused autopick
 * status in the header.
 */
@Composable
internal fun TaskFoundCard(
    task: DigitalCoreTask,
    timingSettings: DigitalCoreTaskTimingSettings,
    acceptance: TaskAcceptanceStatus?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Timing is resolved once per settings value, using the time of the first composition.
    val timing = remember(timingSettings) {
        resolveDigitalCoreTaskTiming(
            settings = timingSettings,
            nowEpochMs = Clock.System.now().toEpochMilliseconds(),
        )
    }

    // This is the only state that fills the header status slot, placing the autopick indicator
    // under the title row.
    DigitalCoreCardScaffold(
        headerStatus = {
            AutopickStatus(
                active = acceptance == TaskAcceptanceStatus.ACTIVE,
            )
        },
        showChevron = true,
        testTag = "DigitalCoreCard_Loaded",
        onClick = onClick,
        modifier = modifier,
    ) {
        // Nested panel on the surface colour with its own 16dp rounding and padding, setting the
        // task details apart from the card background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(HaloTheme.colors.surface)
                .padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // SpaceBetween pushes the status badge to the end edge, opposite the label.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(Res.string.digital_core_your_task),
                    style = HaloTheme.typography.labelMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
                StatusBadge(state = task.state)
            }
            // Long task names are cut to two lines with an ellipsis, so the panel height stays
            // bounded.
            Text(
                text = task.name,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Each resolution variant maps to a bar or to nothing. ActiveTimer and OverdueTimer
            // pass identical arguments, including both the hurry prefix and the overdue prefix, so
            // choosing which text to show from the two epoch values is left to DeadlineTimerBar.
            when (timing) {
                is DigitalCoreTaskTimingResolution.ActiveTimer -> {
                    DeadlineTimerBar(
                        startAtEpochMs = timing.originEpochMs,
                        deadlineEpochMs = timing.endEpochMs,
                        modifier = Modifier.fillMaxWidth(),
                        height = 24.dp,
                        prefix = stringResource(Res.string.digital_core_card_deadline_hurry),
                        overduePrefix = stringResource(Res.string.digital_core_card_deadline_overdue_full),
                        textStyle = HaloTheme.typography.labelMedium,
                    )
                }

                is DigitalCoreTaskTimingResolution.OverdueTimer -> {
                    // Same call as the ActiveTimer branch; the overdue case differs only in the
                    // origin and end values that the resolution carries.
                    DeadlineTimerBar(
                        startAtEpochMs = timing.originEpochMs,
                        deadlineEpochMs = timing.endEpochMs,
                        modifier = Modifier.fillMaxWidth(),
                        height = 24.dp,
                        prefix = stringResource(Res.string.digital_core_card_deadline_hurry),
                        overduePrefix = stringResource(Res.string.digital_core_card_deadline_overdue_full),
                        textStyle = HaloTheme.typography.labelMedium,
                    )
                }

                is DigitalCoreTaskTimingResolution.StaticDuration -> {
                    // A static duration has no start or deadline, so this bar receives only a
                    // length in seconds and shows no countdown.
                    TaskDurationBar(
                        durationSeconds = timing.durationSeconds,
                        modifier = Modifier.fillMaxWidth(),
                        height = 24.dp,
                        textStyle = HaloTheme.typography.labelMedium,
                    )
                }

                is DigitalCoreTaskTimingResolution.Invalid -> Unit

                // Hidden is matched by equality rather than a type check. Both Invalid and Hidden
                // draw nothing, so the panel ends after the task name.
                DigitalCoreTaskTimingResolution.Hidden -> Unit
            }
        }
    }
}

/**
 * One boolean picks the icon and the label together: play with the active text, pause with the
 * paused text.
 */
@Composable
private fun AutopickStatus(
    active: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The icon is 12dp, smaller than the 16dp source set, and tinted at 70% alpha, so it reads
        // fainter than the label next to it, which uses full onSurfaceVariant.
        Icon(
            imageVector = if (active) HaloIcons.X16.playerPlay else HaloIcons.X16.playerPause,
            modifier = Modifier.size(12.dp),
            tint = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f),
        )
        Text(
            text = stringResource(
                if (active) {
                    Res.string.digital_core_autopick_active
                } else {
                    Res.string.digital_core_autopick_paused
                },
            ),
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Only TaskState.PROGRESS counts as in progress. Every other state, NEW included, shows the
 * not-started label on the error container colours.
 */
@Composable
private fun StatusBadge(state: TaskState) {
    val isInProgress = state == TaskState.PROGRESS
    val label = stringResource(
        if (isInProgress) {
            Res.string.digital_core_badge_in_progress
        } else {
            Res.string.digital_core_badge_not_started
        },
    )
    val containerColor = if (isInProgress) HaloTheme.colors.primaryContainer else HaloTheme.colors.errorContainer
    val contentColor = if (isInProgress) HaloTheme.colors.onPrimaryContainer else HaloTheme.colors.onErrorContainer

    // The badge is a single Text with its own clipped background and padding, not a separate
    // container; clip comes before background so the fill is rounded.
    Text(
        text = label,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(containerColor)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        style = HaloTheme.typography.labelMedium,
        color = contentColor,
        fontWeight = FontWeight.Normal,
    )
}

/**
 * Retry has its own callback, separate from the card tap, so a retry press does not also run
 * onClick.
 */
@Composable
internal fun ErrorCard(
    onClick: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DigitalCoreCardScaffold(
        showChevron = true,
        testTag = "DigitalCoreCard_Error",
        onClick = onClick,
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(
                imageVector = HaloIcons.X16.errorCrossFilled,
                modifier = Modifier.size(18.dp),
                tint = HaloTheme.colors.error,
            )
            // The weight lets the message take the width left between the icon and the button,
            // which keeps the retry button at the end edge.
            Text(
                text = stringResource(Res.string.digital_core_card_error),
                modifier = Modifier.weight(1f),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.error,
            )
            // Colours are overridden to the primary container pair, the same pair the in-progress
            // badge uses, so the button stands out from the red error text.
            HaloSecondarySmallButton(
                onClick = onRetry,
                modifier = Modifier.testTag("DigitalCoreCard_Retry"),
                colors = HaloSecondarySmallButtonDefaults.colors(
                    containerColor = HaloTheme.colors.primaryContainer,
                    contentColor = HaloTheme.colors.onPrimaryContainer,
                ),
            ) {
                Text(text = stringResource(Res.string.digital_core_card_retry))
            }
        }
    }
}

/**
 * Shifts the current time by whole hours, so negative input goes back: -1 gives one hour ago. Each
 * call reads the clock again, so two calls in one preview differ by the time elapsed between them.
 */
private fun previewCardEpochMs(hoursFromNow: Long): Long {
    return Clock.System.now().plus(hoursFromNow.toDuration(DurationUnit.HOURS)).toEpochMilliseconds()
}

/**
 * Minute version of the helper above: -5 gives five minutes ago.
 */
private fun previewCardMinutesFromNowEpochMs(minutesFromNow: Long): Long {
    return Clock.System.now().plus(minutesFromNow.toDuration(DurationUnit.MINUTES)).toEpochMilliseconds()
}

/**
 * Default args are evaluated at each call, so by default a task starts one hour ago and is due two
 * hours from now, a three-hour window around the moment the preview runs. Timing inputs stay null
 * unless a preview passes them.
 */
private fun previewCardTask(
    state: TaskState,
    isDeadlineFixed: Boolean = true,
    deadlineEpochMs: Long = previewCardEpochMs(2),
    timeNeedForTaskInSeconds: Long? = null,
    stateChangedToProgressEpochMs: Long? = null,
): DigitalCoreTask = DigitalCoreTask(
    id = "1",
    name = "Проверить ценники в молочном отделе",
    description = "",
    startAtEpochMs = previewCardEpochMs(-1),
    deadlineEpochMs = deadlineEpochMs,
    state = state,
    kind = DigitalCoreTaskKind.DEFAULT,
    details = null,
    isDeadlineFixed = isDeadlineFixed,
    timeNeedForTaskInSeconds = timeNeedForTaskInSeconds,
    stateChangedToProgressEpochMs = stateChangedToProgressEpochMs,
)

/**
 * Non-fixed task in progress: started five minutes ago with thirty minutes needed (1800 seconds),
 * so about twenty-five minutes should remain at preview time.
 */
private fun previewNonFixedActiveCardTask(): DigitalCoreTask = previewCardTask(
    state = TaskState.PROGRESS,
    isDeadlineFixed = false,
    timeNeedForTaskInSeconds = 30.toDuration(DurationUnit.MINUTES).inWholeSeconds,
    stateChangedToProgressEpochMs = previewCardMinutesFromNowEpochMs(-5),
)

/**
 * Derives timing settings from the task by default; previews that need other timing pass a
 * modified copy in its place.
 */
@Composable
private fun TaskFoundCardPreviewContent(
    task: DigitalCoreTask,
    acceptance: TaskAcceptanceStatus,
    timingSettings: DigitalCoreTaskTimingSettings = DigitalCoreTaskTimingSettingsMapper(task),
) {
    // The theme wraps the preview so that HaloTheme colours, shapes and typography are available
    // to the card.
    HaloTheme {
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
        ) {
            // remember keeps one empty click lambda across recompositions instead of building a
            // new one each time.
            TaskFoundCard(
                task = task,
                timingSettings = timingSettings,
                acceptance = acceptance,
                onClick = remember { {} },
            )
        }
    }
}

@Preview
@Composable
private fun TaskFoundCardFixedNotStartedPreview() {
    // Fixed deadline, not started, autopick paused.
    TaskFoundCardPreviewContent(
        task = previewCardTask(state = TaskState.NEW),
        acceptance = TaskAcceptanceStatus.PAUSED,
    )
}

@Preview
@Composable
private fun TaskFoundCardNonFixedNotStartedPreview() {
    // Non-fixed deadline with a thirty-minute need, not started and without a progress start time.
    TaskFoundCardPreviewContent(
        task = previewCardTask(
            state = TaskState.NEW,
            isDeadlineFixed = false,
            timeNeedForTaskInSeconds = 30.toDuration(DurationUnit.MINUTES).inWholeSeconds,
        ),
        acceptance = TaskAcceptanceStatus.PAUSED,
    )
}

@Preview
@Composable
private fun TaskFoundCardWithoutTimingNotStartedPreview() {
    // The task is kept in a local so the mapper can be called on it, with the copy disabling the
    // timer requirement.
    val task = previewCardTask(state = TaskState.NEW)
    TaskFoundCardPreviewContent(
        task = task,
        acceptance = TaskAcceptanceStatus.PAUSED,
        timingSettings = DigitalCoreTaskTimingSettingsMapper(task).copy(isTimerRequired = false),
    )
}

@Preview
@Composable
private fun TaskFoundCardFixedInProgressPreview() {
    // Fixed deadline, in progress, autopick active.
    TaskFoundCardPreviewContent(
        task = previewCardTask(state = TaskState.PROGRESS),
        acceptance = TaskAcceptanceStatus.ACTIVE,
    )
}

@Preview
@Composable
private fun TaskFoundCardNonFixedInProgressPreview() {
    // Non-fixed task in progress, using the five-minutes-ago start from the helper above.
    TaskFoundCardPreviewContent(
        task = previewNonFixedActiveCardTask(),
        acceptance = TaskAcceptanceStatus.ACTIVE,
    )
}

@Preview
@Composable
private fun TaskFoundCardWithoutTimingInProgressPreview() {
    // In-progress counterpart of the no-timer preview, disabling the timer requirement on the
    // mapped settings the same way.
    val task = previewCardTask(state = TaskState.PROGRESS)
    TaskFoundCardPreviewContent(
        task = task,
        acceptance = TaskAcceptanceStatus.ACTIVE,
        timingSettings = DigitalCoreTaskTimingSettingsMapper(task).copy(isTimerRequired = false),
    )
}

@Preview
@Composable
private fun DigitalCoreCardStatesPreview() {
    // Both tasks use the default two-hour deadline and differ only in state, so the two loaded
    // cards differ only in badge and autopick status.
    val activeTask = previewCardTask(TaskState.PROGRESS)
    val notStartedTask = previewCardTask(TaskState.NEW)

    HaloTheme {
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every state is stacked with 12dp gaps in one column, ending with the skeleton so its
            // size can be compared against the real cards.
            InitialCard(
                onClick = remember { {} },
                onReady = remember { {} },
            )

            SearchingCard(
                onClick = remember { {} },
            )

            CheckingStatusCard(
                onClick = remember { {} },
            )

            // Settings are mapped directly from each task here, the same default the single-card
            // previews use.
            TaskFoundCard(
                task = activeTask,
                timingSettings = DigitalCoreTaskTimingSettingsMapper(activeTask),
                acceptance = TaskAcceptanceStatus.ACTIVE,
                onClick = remember { {} },
            )

            TaskFoundCard(
                task = notStartedTask,
                timingSettings = DigitalCoreTaskTimingSettingsMapper(notStartedTask),
                acceptance = TaskAcceptanceStatus.PAUSED,
                onClick = remember { {} },
            )

            ErrorCard(
                onClick = remember { {} },
                onRetry = remember { {} },
            )

            ShimmerSkeleton()
        }
    }
}
