/*
 * Renders the bottom action panel of a digital-core task: a top-rounded surface with a drag
 * handle, whose vertical drags ask the caller to expand or collapse it, above a custom layout that
 * morphs between states. The task's timing is resolved once per timingSettings and decides whether
 * a deadline timer, a static duration bar or nothing is shown. Two animated progresses, one driven
 * by `started` and one by the collapsed-with-timing state, feed a single measure policy that
 * computes each slot's width, position and alpha on every frame. The tools and secondary rows send
 * screen intents or call the given callbacks, and all of their buttons are disabled while
 * `isMutating` is true. The previews build tasks by shifting timing inputs relative to the current
 * clock.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_deadline_hurry
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_deadline_overdue
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_find_process
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finish_task
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_start_task

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DeadlineTimerBar
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingInput
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingResolution
import ru.x5.dalnetra.taskManager.features.digitalCore.common.TaskDurationBar
import ru.x5.dalnetra.taskManager.features.digitalCore.common.resolveDigitalCoreTaskTiming
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask

/**
 * Measured in raw pixels, not dp, so the physical travel needed differs with screen density. One
 * drag toggles once, as soon as its summed travel exceeds this value; moves of 4 px then 3 px give
 * 7 > 6 and fire on the second move.
 */
private const val DRAG_TOGGLE_THRESHOLD_PX = 6f

@Suppress(
    "detekt:LongMethod",
    "detekt:LongParameterList",
    "detekt:CyclomaticComplexMethod",
)
/**
 * The panel does not hold `expanded` itself: it only reports requested changes through
 * onExpandedChange, and the caller must pass the new value back for the layout to morph. `started`
 * drives the Start-to-Tools morph independently of the task state; the remaining parameters go
 * straight to the content block.
 */
@Composable
fun DigitalCoreActionPanel(
    task: UiDigitalCoreTask,
    started: Boolean,
    isMutating: Boolean,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onStartClick: () -> Unit,
    onIntent: (DigitalCoreTaskScreenComponent.Intent) -> Unit,
    queueCount: Int,
    onPrintClick: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pointerInput handler is keyed on Unit, so it reads the latest callback
    // through rememberUpdatedState instead of capturing the first one.
    val currentOnExpandedChange by rememberUpdatedState(onExpandedChange)

    // Only the top corners are rounded, so the panel reads as a sheet attached to the bottom edge.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = HaloTheme.colors.surface,
        shadowElevation = 8.dp
    ) {
    // pointerInput is placed before padding, so the drag area covers the padded margin as well as
    // the handle and the buttons.
    Column(
            Modifier.fillMaxWidth()
                .pointerInput(Unit) {
                    // These locals live for the whole pointerInput coroutine and persist across
                    // gestures, which is why onDragStart resets them at the start of each drag.
                    var dragTotal = 0f
                    var toggled = false
                    // Only the move that crosses the threshold is consumed; earlier moves and
                    // those after the toggle are left unconsumed by this handler.
                    detectVerticalDragGestures(
                        onDragStart = {
                            dragTotal = 0f
                            toggled = false
                        },
                    ) { change, dragAmount ->
                        // Reports one toggle per drag once the travel crosses the threshold.
                        if (!toggled) {
                            // In Compose coordinates y grows downward, so an upward drag adds
                            // negative amounts; 8 px upward gives dragTotal = -8, and the callback
                            // receives true (expand).
                            dragTotal += dragAmount
                            if (abs(dragTotal) > DRAG_TOGGLE_THRESHOLD_PX) {
                                toggled = true
                                // Consuming the crossing move marks it as handled for other
                                // pointer handlers that check consumption.
                                change.consume()
                                // Dragging up expands, dragging down collapses.
                                currentOnExpandedChange(dragTotal < 0f)
                            }
                        }
                    }
                }
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m4,
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start,
        ) {
            // Drag handle at the top of the panel.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // A decorative 36 × 4 dp pill at 40 % alpha; it has no gesture handling of its
                // own, because the enclosing Column handles the drags.
                Box(
                    modifier = Modifier
                        .padding(vertical = HaloTheme.spacings.m4)
                        .size(width = 36.dp, height = 4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.4f)),
                )
            }

            // The content block — timing bar, hint, Start button, Tools row and
            // secondary row. See [MorphingActionContent] for the layout.
            MorphingActionContent(
                task = task,
                started = started,
                expanded = expanded,
                isMutating = isMutating,
                onStartClick = onStartClick,
                onIntent = onIntent,
                queueCount = queueCount,
                onPrintClick = onPrintClick,
                onFinishClick = onFinishClick,
            )
        }
    }
}

@Suppress(
    "detekt:LongMethod",
    "detekt:LongParameterList",
    "detekt:CyclomaticComplexMethod",
    "CognitiveComplexMethod",
)
/**
 * All five slots are always composed, in a fixed order that the measure policy indexes by
 * position; visibility comes only from sizes, offsets and layer alpha. Take totalW = 1000, a 40 px
 * row spacing and a 300 px wide tools row: the collapsed Start button and the collapsed bar both
 * get (1000 − 40) / 2 = 480, and the started bar gets 1000 − 300 − 40 = 660 at x = 340. Once
 * started, the bar is 660 wide whether collapse is 0 or 1. Halfway through starting, with collapse
 * = 0, it is 830 wide at x = 170.
 */
@Composable
private fun MorphingActionContent(
    task: UiDigitalCoreTask,
    started: Boolean,
    expanded: Boolean,
    isMutating: Boolean,
    onStartClick: () -> Unit,
    onIntent: (DigitalCoreTaskScreenComponent.Intent) -> Unit,
    queueCount: Int,
    onPrintClick: () -> Unit,
    onFinishClick: () -> Unit,
) {
    // Resolve the timing up-front so we can decide whether the deadline / duration
    // bar should be rendered at all. Hidden collapses the timer area entirely.
    val timing = remember(task.timingSettings) {
        // The current time is sampled only when timingSettings changes, so the resolution does not
        // advance on its own (an ActiveTimer is never re-resolved as overdue here). Later overdue
        // changes arrive only through DeadlineTimerBar's onOverdueChange.
        resolveDigitalCoreTaskTiming(task.timingSettings, Clock.System.now().toEpochMilliseconds())
    }
    // Hidden and Invalid remove the timing area: Invalid draws no bar, so it is laid out as Hidden.
    val shouldShowTiming = timing !is DigitalCoreTaskTimingResolution.Hidden &&
            timing !is DigitalCoreTaskTimingResolution.Invalid

    // ─── Morph progress animations ────────────────────────────────────────────
    // Two independent 0..1 progresses, both animated with a 500 ms tween:
    //   • startP    — Start button → Tools row once the task is started.
    //   • collapseP — "Expanded → Collapsed" (timer visible, panel minimized).
    val startP by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (started) 1f else 0f,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 500),
        label = "ActionStartMorph",
    )
    // Without visible timing the target stays 0, so the panel never collapses, whatever the value
    // of `expanded`.
    val collapseP by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (shouldShowTiming && !expanded) 1f else 0f,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 500),
        label = "ActionCollapseMorph",
    )

    // ─── Custom Layout machinery ──────────────────────────────────────────────
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Dp spacings are converted to pixels once during composition, because the measure policy
    // works only in integer pixels.
    val rowSpacingPx = with(density) { HaloTheme.spacings.m8.roundToPx() }
    val hintGapPx = with(density) { HaloTheme.spacings.m2.roundToPx() }
    val belowGapPx = with(density) { HaloTheme.spacings.m6.roundToPx() }

    // Overdue flag reported by the deadline bar; the hint text switches on it.
    var isOverdue by remember(timing) {
        // The initial value comes from the resolution, and keying on `timing` resets it when a new
        // resolution arrives; after that only the bar's callback changes it.
        mutableStateOf(timing is DigitalCoreTaskTimingResolution.OverdueTimer)
    }

    // startP and collapseP are read inside measurePolicy, so each animation frame re-runs
    // measurement and placement. clipToBounds keeps layers that sit partly below the reported
    // height, such as the actions row while it collapses, from drawing outside the panel.
    androidx.compose.ui.layout.Layout(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds(),
        content = {
            // Slot 0 — Bar (timer or duration), empty spacer when hidden.
            if (!shouldShowTiming) {
                // A zero-height placeholder keeps measurables[0] as the bar slot even when no
                // timing is shown, so the index-based reads in the measure policy stay aligned.
                Spacer(Modifier.height(0.dp))
            } else {
                // Both timer kinds draw the same bar; whether the deadline is overdue is decided
                // by the bar from the two timestamps and reported back to isOverdue.
                when (timing) {
                    is DigitalCoreTaskTimingResolution.ActiveTimer -> DeadlineTimerBar(
                        startAtEpochMs = timing.originEpochMs,
                        deadlineEpochMs = timing.endEpochMs,
                        onOverdueChange = { isOverdue = it },
                    )
                    is DigitalCoreTaskTimingResolution.OverdueTimer -> DeadlineTimerBar(
                        startAtEpochMs = timing.originEpochMs,
                        deadlineEpochMs = timing.endEpochMs,
                        onOverdueChange = { isOverdue = it },
                    )
                    is DigitalCoreTaskTimingResolution.StaticDuration -> TaskDurationBar(durationSeconds = timing.durationSeconds)
                    is DigitalCoreTaskTimingResolution.Invalid -> {
                        // The zero-height spacer keeps slot 0 present in this branch too.
                        Spacer(Modifier.height(0.dp))
                    }
                    DigitalCoreTaskTimingResolution.Hidden -> {
                        Spacer(Modifier.height(0.dp))
                    }
                }
            }
            // Slot 1 — Start button.
            HaloPrimaryLargeButton(
                onClick = onStartClick,
                modifier = Modifier.testTag("DigitalCoreTaskScreen_Start"),
            ) {
                // The Start button stays composed after starting; it is only faded out and then
                // left unplaced, so its measured height remains available to the policy.
                Text(text = stringResource(Res.string.digital_core_start_task))
            }
            // Slot 2 — Tools row (scan + print).
            ActionToolsRow(queueCount = queueCount, isMutating = isMutating, onIntent = onIntent, onPrintClick = onPrintClick)
            // Slot 3 — Secondary row (finish + find process).
            ActionSecondaryRow(isMutating = isMutating, onIntent = onIntent, onFinishClick = onFinishClick)
            // Slot 4 — deadline hint above the bar; empty spacer when there is no deadline.
            val showHint = shouldShowTiming &&
                    timing !is DigitalCoreTaskTimingResolution.StaticDuration &&
                    timing !is DigitalCoreTaskTimingResolution.Invalid
            if (showHint) {
                // The text switches between the overdue and hurry strings as DeadlineTimerBar
                // reports changes.
                Text(
                    text = stringResource(
                        if (isOverdue) Res.string.digital_core_deadline_overdue
                        else Res.string.digital_core_deadline_hurry
                    ),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodySmall,
                )
            } else {
                // Zero-height placeholder keeping slot 4, so hintP.height is 0 and the bar starts
                // at the top.
                Spacer(Modifier.height(0.dp))
            }
        },
        measurePolicy = { measurables, constraints ->
            val start = startP
            val collapse = collapseP

            val totalW = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth

            val barM = measurables[0]
            val startBtnM = measurables[1]
            val toolsM = measurables[2]
            val actionsM = measurables[3]
            val hintM = measurables[4]

            // Hint and Tools wrap their content; Actions fill the full width.
            val hintP = hintM.measure(Constraints(maxWidth = totalW))
            val toolsP = toolsM.measure(Constraints(maxWidth = totalW))
            val actionsP = actionsM.measure(Constraints(maxWidth = totalW, minWidth = totalW))

            // Collapsed Start button: half of the row next to the bar.
            val startBtnCollapsedW = ((totalW - rowSpacingPx) / 2).coerceAtLeast(0)

            // ── Bar width ───────────────────────────────────────────────
            // expanded  → bar fills the row (totalW).
            // collapsed → bar shares the row with the collapsed Start button.
            // started   → bar shares the row with the Tools row.
            val barWExpanded = totalW
            val barWCollapsed = (totalW - startBtnCollapsedW - rowSpacingPx).coerceAtLeast(0)
            val barWStarted = (totalW - toolsP.width - rowSpacingPx).coerceAtLeast(0)
            // lerp(expanded, collapsed, collapse), then towards the "started" width by `start`.
            val preStartW = androidx.compose.ui.util.lerp(barWExpanded, barWCollapsed, collapse)
            val barW = androidx.compose.ui.util.lerp(preStartW, barWStarted, start)

            // Start button width morphs `totalW` → `startBtnCollapsedW`.
            val startBtnW = androidx.compose.ui.util.lerp(totalW, startBtnCollapsedW, collapse)

            // Measure bar + start button at their morph widths.
            val barP = barM.measure(Constraints(minWidth = barW, maxWidth = barW))
            val startBtnP = startBtnM.measure(Constraints(minWidth = startBtnW, maxWidth = startBtnW))

            // Primary row height: the bar when timing is shown, otherwise the taller
            // of Start and Tools.
            val primaryRowH = if (shouldShowTiming) {
                // With timing, the row height follows the bar alone. With an 8 px hint gap, a 40
                // px hint and a 100 px bar, rowTop = 48 and the primary row ends at 148. With
                // start = 0 and collapse = 0, a 112 px Start button then sits at 148 + gap (24 →
                // 172), so the Start term of the height max (284) wins over 148.
                barP.height
            } else {
                // Without timing, Start and Tools share one row at y = 0 and cross-fade in place,
                // so the row must fit the taller of the two.
                kotlin.math.max(startBtnP.height, toolsP.height)
            }

            val rowTop = if (shouldShowTiming) hintP.height + hintGapPx else 0
            val primaryRowBottom = rowTop + primaryRowH
            val contentGapPx = belowGapPx
            val actionsY = primaryRowBottom + contentGapPx

            // ── Bar (slot 0) ────────────────────────────────────────────
            // x morphs from the leading edge to the right of the Tools row after start.
            val barXStart = 0
            val barXAfterStart = toolsP.width + rowSpacingPx
            val barX = androidx.compose.ui.util.lerp(barXStart, barXAfterStart, start)
            val barY = rowTop

            // ── Start button (slot 1) ───────────────────────────────────
            // Expanded → x = 0, below the primary row when timing is shown.
            // Collapsed → right edge, vertically centred in the primary row.
            val startBtnXExp = 0
            val startBtnXCol = totalW - startBtnP.width
            val startBtnX = androidx.compose.ui.util.lerp(startBtnXExp, startBtnXCol, collapse)

            val startBtnYExp = if (shouldShowTiming) primaryRowBottom +
                    contentGapPx else rowTop
            val startBtnYCol = rowTop + (primaryRowH - startBtnP.height) / 2
            val startBtnY = androidx.compose.ui.util.lerp(startBtnYExp, startBtnYCol, collapse)

            // ── Tools row (slot 2) — leading edge, centred in the primary row ──
            val toolsX = 0
            val toolsY = rowTop + (primaryRowH - toolsP.height) / 2

            // ── Actions row (slot 3) — leading edge, below the primary row ─
            val actionsX = 0

            // ── Hint (slot 4) ───────────────────────────────────────────
            // Centred over the bar.
            val hintX = barX + ((barP.width - hintP.width) / 2).coerceAtLeast(0)

            // Layer alphas derived from the morph progresses:
            //   • start=0 → Start fully opaque, Tools and Actions hidden.
            //   • start=1, collapse=0 → Start hidden, Tools and Actions opaque.
            //   • start=1, collapse=1 → Actions hidden.
            val startBtnAlpha = (1f - start).coerceIn(0f, 1f)
            val toolsRowAlpha = start.coerceIn(0f, 1f)
            // Actions reveal: visible after start AND while the panel is expanded.
            val actionsReveal = ((1f - collapse) * start).coerceIn(0f, 1f)

            // ── Total height ────────────────────────────────────────────
            // The actions block grows with its reveal; visible Start / Tools layers
            // are never clipped.
            val actionsBlockH = ((contentGapPx + actionsP.height) * actionsReveal).roundToInt()
            val totalH = kotlin.math.max(
                rowTop + primaryRowH + actionsBlockH,
                kotlin.math.max(
                    if (startBtnAlpha > 0.01f) startBtnY + startBtnP.height else 0,
                    if (toolsRowAlpha > 0.01f) toolsY + toolsP.height else 0,
                ),
            )

            layout(totalW, totalH) {
                // The bar is placed on every frame, even as a zero-height spacer, with no layer or
                // alpha; it moves only through barX and its measured width.
                barP.placeRelative(barX, barY)
                // Layers at or below this alpha are not placed at all, so a hidden Start button
                // cannot be drawn. Note that the height calculation uses a separate 0.01 cut-off.
                if (startBtnAlpha > 0.001f) {
                    // The placeRelative variants mirror x in right-to-left layouts, and the
                    // graphics layer applies alpha without recomposing the button.
                    startBtnP.placeRelativeWithLayer(startBtnX, startBtnY) { alpha = startBtnAlpha }
                }
                // The tools row fades in with start and has no collapse term, so it stays visible
                // beside the bar in the collapsed state.
                if (toolsRowAlpha > 0.001f) {
                    toolsP.placeRelativeWithLayer(toolsX, toolsY) { alpha = toolsRowAlpha }
                }
                // actionsReveal is (1 − collapse) × start, so the secondary row appears only when
                // the task is started and the panel is not collapsed; at start = 1 and collapse =
                // 0.5 it is half transparent and contributes half its block height.
                if (actionsReveal > 0.001f) {
                    actionsP.placeRelativeWithLayer(actionsX, actionsY) { alpha = actionsReveal }
                }
                // The hint always sits at y = 0. Its x follows the bar's morphing x and width;
                // when the hint is wider than the bar, the centring offset is clamped to 0, so it
                // aligns with the bar's leading edge instead.
                hintP.placeRelative(hintX, 0)
            }
        },
    )
}

/**
 * The row wraps its content, and the parent uses that width both to place the bar and to shrink it
 * after start.
 */
@Composable
private fun ActionToolsRow(
    queueCount: Int,
    isMutating: Boolean,
    onIntent: (DigitalCoreTaskScreenComponent.Intent) -> Unit,
    onPrintClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember(onIntent) keeps the same click lambda across recompositions until onIntent
        // changes.
        HaloIconButton(
            onClick = remember(onIntent) { { onIntent(DigitalCoreTaskScreenComponent.Intent.ScanClicked) } },
            enabled = !isMutating,
        ) {
            HaloIcons.X24.scan.Icon(Modifier, HaloTheme.colors.primary)
        }

        // A badge is drawn only for a positive queueCount; zero or negative shows none. The anchor
        // modifier goes on the icon, so the badge is anchored to the printer icon and not to the
        // whole button.
        HaloAnchoredBadgeLayout(
            badge = {
                if (queueCount > 0) {
                    HaloBadge(state = HaloBadgeState.Number(queueCount))
                }
            },
            content = { anchorModifier ->
                HaloIconButton(
                    onClick = onPrintClick,
                    enabled = !isMutating,
                ) {
                    HaloIcons.X24.printer.Icon(anchorModifier, HaloTheme.colors.primary)
                }
            },
        )
    }
}

/**
 * IntrinsicSize.Max, together with fillMaxHeight on both buttons, makes the two equal-weight
 * buttons as tall as the taller one, for example when one label wraps to two lines.
 */
@Composable
private fun ActionSecondaryRow(
    isMutating: Boolean,
    onIntent: (DigitalCoreTaskScreenComponent.Intent) -> Unit,
    onFinishClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        HaloSecondaryLargeButton(
            onClick = onFinishClick,
            enabled = !isMutating,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .testTag("DigitalCoreTaskScreen_Finish"),
        ) {
            Text(text = stringResource(Res.string.digital_core_finish_task))
        }
        HaloPrimaryLargeButton(
            onClick = remember(onIntent) {
                { onIntent(DigitalCoreTaskScreenComponent.Intent.OpenProcessesClicked) }
            },
            enabled = !isMutating,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .testTag("DigitalCoreTaskScreen_FindProcess"),
        ) {
            Text(text = stringResource(Res.string.digital_core_find_process))
        }
    }
}

/**
 * Nested copy that replaces only timingInput with the transform's result and keeps every other
 * field of the task and its timing settings.
 */
private fun UiDigitalCoreTask.withTimingInput(
    transform: (DigitalCoreTaskTimingInput) -> DigitalCoreTaskTimingInput,
): UiDigitalCoreTask {
    return copy(
        timingSettings = timingSettings.copy(
            timingInput = transform(timingSettings.timingInput),
        ),
    )
}

@Suppress("MagicNumber")
private fun previewFixedNotStartedTask(): UiDigitalCoreTask {
    // Preview timestamps are relative to the moment the preview is built, so the rendered
    // remaining time depends on when it runs.
    val now = kotlin.time.Clock.System.now()
    // Sets the deadline 29 minutes ahead and keeps every other timing input as previewScreenTask
    // gives it.
    return previewScreenTask()
        .copy(state = TaskState.NEW)
        .withTimingInput { timingInput ->
            timingInput.copy(
                deadlineEpochMs = now
                    .plus(29.minutes)
                    .toEpochMilliseconds(),
            )
        }
}

/**
 * Sets the start `elapsedMinutes` ago and the deadline `remainingMinutes` ahead; the defaults give
 * a 34-minute window with 29 minutes left, and a negative remainingMinutes puts the deadline in
 * the past.
 */
@Suppress("MagicNumber")
private fun previewFixedInProgressTask(
    elapsedMinutes: Int = 5,
    remainingMinutes: Int = 29,
): UiDigitalCoreTask {
    val now = kotlin.time.Clock.System.now()
    return previewScreenTask().withTimingInput { timingInput ->
        val startEpochMs = now.minus(elapsedMinutes.minutes).toEpochMilliseconds()
        timingInput.copy(
            startAtEpochMs = startEpochMs,
            deadlineEpochMs = now
                .plus(remainingMinutes.minutes)
                .toEpochMilliseconds(),
        )
    }
}

@Suppress("MagicNumber")
private fun previewNonFixedNotStartedTask(): UiDigitalCoreTask {
    // The deadline is not fixed, the expected time is 30 minutes (1800 s) and there is no progress
    // timestamp.
    return previewScreenTask()
        .copy(state = TaskState.NEW)
        .withTimingInput { timingInput ->
            timingInput.copy(
                isDeadlineFixed = false,
                timeNeedForTaskInSeconds = 30.minutes.inWholeSeconds,
                stateChangedToProgressEpochMs = null,
            )
        }
}

@Suppress("MagicNumber")
private fun previewNonFixedInProgressTask(): UiDigitalCoreTask {
    // Same 1800 s budget as the not-started variant, but with the move to progress stamped five
    // minutes before now.
    val now = kotlin.time.Clock.System.now()
    return previewScreenTask().withTimingInput { timingInput ->
        timingInput.copy(
            isDeadlineFixed = false,
            timeNeedForTaskInSeconds = 30.minutes.inWholeSeconds,
            stateChangedToProgressEpochMs = now.minus(5.minutes).toEpochMilliseconds(),
        )
    }
}

private fun previewWithoutTimingTask(
    state: TaskState,
): UiDigitalCoreTask {
    // Only the state changes here; the other fields come from previewScreenTask.
    val task = previewScreenTask()
        .copy(state = state)
    // Timing is switched off through isTimerRequired rather than by clearing its inputs.
    return task.copy(
        timingSettings = task.timingSettings.copy(isTimerRequired = false),
    )
}

/**
 * Fixes isMutating to false and queueCount to 0, so the buttons are enabled and no badge shows;
 * every callback does nothing, so the drag handle cannot change `expanded`.
 */
@Composable
private fun DigitalCoreActionPanelPreviewContent(
    task: UiDigitalCoreTask,
    started: Boolean,
    expanded: Boolean = true,
) {
    // HaloTheme must wrap the panel, because the panel and this modifier read HaloTheme colors and
    // spacings.
    HaloTheme {
        DigitalCoreActionPanel(
            task = task,
            started = started,
            isMutating = false,
            expanded = expanded,
            onExpandedChange = {},
            onStartClick = {},
            onIntent = {},
            queueCount = 0,
            onPrintClick = {},
            onFinishClick = {},
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8),
        )
    }
}

@Composable
private fun DigitalCoreActionPanelFixedNotStartedPreview() {
    DigitalCoreActionPanelPreviewContent(task = previewFixedNotStartedTask(), started = false)
}

@Composable
private fun DigitalCoreActionPanelNonFixedNotStartedPreview() {
    DigitalCoreActionPanelPreviewContent(task = previewNonFixedNotStartedTask(), started = false)
}

@Composable
private fun DigitalCoreActionPanelWithoutTimingNotStartedPreview() {
    DigitalCoreActionPanelPreviewContent(
        task = previewWithoutTimingTask(state = TaskState.NEW),
        started = false,
    )
}

@Composable
private fun DigitalCoreActionPanelFixedInProgressPreview() {
    DigitalCoreActionPanelPreviewContent(task = previewFixedInProgressTask(), started = true)
}

@Composable
private fun DigitalCoreActionPanelNonFixedInProgressPreview() {
    DigitalCoreActionPanelPreviewContent(task = previewNonFixedInProgressTask(), started = true)
}

@Composable
private fun DigitalCoreActionPanelWithoutTimingInProgressPreview() {
    DigitalCoreActionPanelPreviewContent(
        task = previewWithoutTimingTask(state = TaskState.PROGRESS),
        started = true,
    )
}

@Composable
private fun DigitalCoreActionPanelFixedInProgressCollapsedPreview() {
    // With started and expanded false, the collapse and start progresses both target 1, so the
    // secondary row is hidden and the bar shares its row with the tools.
    DigitalCoreActionPanelPreviewContent(
        task = previewFixedInProgressTask(),
        started = true,
        expanded = false,
    )
}

@Composable
private fun DigitalCoreActionPanelNonFixedInProgressCollapsedPreview() {
    DigitalCoreActionPanelPreviewContent(
        task = previewNonFixedInProgressTask(),
        started = true,
        expanded = false,
    )
}

// ─── Threshold zone previews ──────────────────────────────────────────────────────
//
// Offsets are relative to the current time, so the remaining share of the deadline
// differs per preview.

@Suppress("MagicNumber")
@org.jetbrains.compose.ui.tooling.preview.Preview
@Composable
private fun DigitalCoreActionPanelTimerNormalPreview() {
    // A 34-minute window with 29 minutes left, so about 85 % of the time remains.
    DigitalCoreActionPanelPreviewContent(task = previewFixedInProgressTask(elapsedMinutes = 5, remainingMinutes = 29), started = true)
}

@Suppress("MagicNumber")
@org.jetbrains.compose.ui.tooling.preview.Preview
@Composable
private fun DigitalCoreActionPanelTimerWarningPreview() {
    // A 60-minute window with 15 minutes left, so 25 % of the time remains.
    DigitalCoreActionPanelPreviewContent(task = previewFixedInProgressTask(elapsedMinutes = 45, remainingMinutes = 15), started = true)
}

@Suppress("MagicNumber")
@org.jetbrains.compose.ui.tooling.preview.Preview
@Composable
private fun DigitalCoreActionPanelTimerDangerPreview() {
    // A 60-minute window with 5 minutes left, so about 8 % of the time remains.
    DigitalCoreActionPanelPreviewContent(task = previewFixedInProgressTask(elapsedMinutes = 55, remainingMinutes = 5), started = true)
}

@Suppress("MagicNumber")
@org.jetbrains.compose.ui.tooling.preview.Preview
@Composable
private fun DigitalCoreActionPanelTimerOverduePreview() {
    // Past the deadline.
    DigitalCoreActionPanelPreviewContent(task = previewFixedInProgressTask(elapsedMinutes = 65, remainingMinutes = -5), started = true)
}
