/*
 * Renders the reporting block for a ReportingBlockComponent. It collects the component's state and
 * wraps each widget entry in a composable that posts a navigate-to-details intent. It then shows
 * one of three things: nothing, an empty-state message, or a header with an "all" button above a
 * horizontally scrolling row of widgets. The row measures every child's width into a state array
 * and combines those widths with the scroll offset and window width to derive which widgets are
 * visible. ScrollTracker turns each change of that range into right-scroll, widget-appeared and
 * reached-end intents, and it remembers what it has already reported.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.features_all_widget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.features_reporting_all
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.features_reporting_empty
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.features_reporting_widget
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetEntry
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent

private val chevronRightIcon = @Composable { HaloIcons.X16.Chevron1Right.Icon() }

private val allWidgetsText = @Composable { Text(text = stringResource(Res.string.features_all_widget)) }

@Composable
internal fun ReportingBlockComponent.Content(modifier: Modifier = Modifier) {
    // Collected as Compose state, so any new state from the component recomposes this function and
    // rebuilds the widget list below.
    val uiState by state.collectAsState()
    // Each entry and component pair becomes a composable lambda; the list is rebuilt on every
    // recomposition, but the callbacks inside are remembered.
    val widgets: List<@Composable () -> Unit> = uiState.widgetEntries.map { (entry, component) ->
        {
            // Keyed on this component and the entry, so the same callback instance is kept across
            // recompositions while neither changes.
            val showWidgetDetail =
                remember(this, entry) {
                    {
                        postIntent(
                            ReportingBlockComponent.Intent.NavigateToWidgetDetails(
                                entry.type,
                            ),
                        )
                    }
                }
            // The widget receives its paired component, the details callback and a fillMaxHeight
            // modifier.
            entry.renderContent(
                component,
                showWidgetDetail,
                Modifier.fillMaxHeight(),
            )
        }
    }

    // Remembered per component, so these callbacks keep their identity across recompositions of
    // this function.
    val navigationWidgetsScreen = remember(this) { { postIntent(ReportingBlockComponent.Intent.NavigateToAllWidgets) } }
    val onRightScroll = remember(this) { { postIntent(ReportingBlockComponent.Intent.RightScroll) } }
    val onReachedEnd = remember(this) { { postIntent(ReportingBlockComponent.Intent.ReachedEndList) } }
    // The index is a 0-based position in the widgets list, as produced by ScrollTracker.
    val onWidgetAppear = remember(this) { { index: Int -> postIntent(ReportingBlockComponent.Intent.WidgetAppeared(index)) } }
    ReportingBlockComponentContent(
        widgets = widgets,
        isShown = uiState.isShown,
        isOrgUnitSelected = uiState.isOrgUnitSelected,
        modifier = modifier,
        navigationWidgetsScreen = navigationWidgetsScreen,
        onRightScroll = onRightScroll,
        onReachedEnd = onReachedEnd,
        onWidgetAppear = onWidgetAppear,
    )
}

/**
 * Chooses between hidden, empty-state and widget-row layouts.
 */
@Composable
private fun ReportingBlockComponentContent(
    widgets: List<@Composable () -> Unit>,
    isShown: Boolean,
    isOrgUnitSelected: Boolean,
    modifier: Modifier = Modifier,
    navigationWidgetsScreen: () -> Unit,
    onRightScroll: () -> Unit,
    onReachedEnd: () -> Unit,
    onWidgetAppear: (Int) -> Unit,
) {
    // A hidden block emits no UI at all.
    if (!isShown) return

    // Without a selected org unit, the block shows only the title and a centered empty-state text.
    // It has no button and no scroll row, so no scroll intents are posted.
    if (!isOrgUnitSelected) {
        Column(Modifier.padding(vertical = 10.dp)) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.features_reporting_widget),
                    modifier = Modifier.weight(1f),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = HaloTheme.typography.titleExtraLarge,
                )
            }
            Row(
                modifier =
                    Modifier.padding(
                        horizontal = 18.dp,
                        vertical = 4.dp,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.features_reporting_empty),
                    modifier =
                        Modifier
                            .weight(1f),
                    color = HaloTheme.colors.outlineVariant,
                    textAlign = TextAlign.Center,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        }
        return
    }
    // With an org unit selected but no widgets, even the header is omitted.
    if (widgets.isEmpty()) return

    Column(modifier.padding(vertical = 10.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.features_reporting_widget),
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleExtraLarge,
            )
            // The "all" button posts NavigateToAllWidgets through the remembered callback.
            HaloSecondarySmallButton(
                content = { Text(text = stringResource(Res.string.features_reporting_all)) },
                trailingContent = { Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                onClick = { navigationWidgetsScreen() },
            )
        }
        Spacer(Modifier.height(6.dp))
        ScrollableRowWidgets(
            widgets = widgets,
            onRightScroll = onRightScroll,
            onReachedEnd = onReachedEnd,
            onWidgetAppear = onWidgetAppear,
        )
    }
}

/**
 * Lays widgets out between two 12.dp spacers in a horizontal scroll and reports visibility through
 * ScrollTracker.
 */
@Composable
private fun ScrollableRowWidgets(
    widgets: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    onRightScroll: () -> Unit,
    onReachedEnd: () -> Unit,
    onWidgetAppear: (Int) -> Unit,
) {
    val scrollState = rememberScrollState()

    // The window container width in pixels serves as the viewport width, rather than the row's own
    // measured width.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    val density = LocalDensity.current
    // Pixel size of the 4.dp gap that spacedBy puts between items, rounded up. For example, at
    // density 2.625 this gives 10.5, rounded up to 11.
    val spacing = with(density) { ceil(4.dp.toPx()).toInt() }

    // Widths of the leading spacer, every widget and the trailing spacer
    var itemWidths: Array<Int?> by remember(widgets.size) {
        // Slot 0 is the leading spacer, slots 1 to widgets.size are widgets and the last slot is
        // the trailing spacer. The array is recreated with all slots null whenever the widget
        // count changes.
        mutableStateOf(arrayOfNulls<Int>(widgets.size + 2))
    }

    // Recomputed when scrollState.value or itemWidths changes. It is remembered per widget count,
    // so containerWidth and spacing are read from the values captured when it was created.
    val visibleRange by remember(widgets.size) {
        derivedStateOf {
            // If any slot is still unmeasured, the whole result is null, so no tracking happens
            // until every item has reported its width.
            val itemWidth = itemWidths.map { it ?: return@derivedStateOf null }
            val scrollOffset = scrollState.value

            var accumulatedElementOffset = 0
            var firstIndex = -1
            var lastIndex = -1

            // Items are placed end to end with the spacing between them, rebuilding each item's
            // start and end positions in scroll coordinates.
            for (i in itemWidth.indices) {
                val width = itemWidth[i]
                val itemStartPos = accumulatedElementOffset
                val itemEndPos = accumulatedElementOffset + width

                // An item counts as visible when it overlaps the window from scrollOffset to
                // scrollOffset + containerWidth. For example, with widths [31, 400, 400, 31],
                // spacing 11, offset 0 and width 1080, the starts are 0, 42, 453 and 864, so all
                // four slots are visible.
                val isItemVisible =
                    scrollOffset <
                        itemEndPos &&
                        itemStartPos <
                        scrollOffset + containerWidth

                if (isItemVisible) {
                    if (firstIndex == -1) {
                        firstIndex = i
                    }
                    lastIndex = i
                }
                accumulatedElementOffset += width + spacing
            }

            // If the trailing spacer is visible, the last index is pulled back onto the last
            // widget's slot.
            if (lastIndex == widgets.size + 1) lastIndex--

            if (firstIndex == -1 ||
                lastIndex == -1
            ) {
                null
            } else {
                // Slot indices are shifted down by one to become widget indices, and the leading
                // spacer clamps to widget 0. For example, the 2-widget case above gives slots
                // 0..3, then 0..2 after the trailing-spacer step, and finally widgets 0..1.
                IntRange(
                    start = maxOf(firstIndex - 1, 0),
                    endInclusive = maxOf(lastIndex - 1, 0),
                )
            }
        }
    }

    // The tracker is composed only while a range exists. If the range turns null, for example
    // after the width array is reset, the tracker leaves composition and its remembered state
    // starts over.
    visibleRange?.let { range ->
        ScrollTracker(
            visibleRange = range,
            widgetsAmount = widgets.size,
            onRightScroll = onRightScroll,
            onReachedEnd = onReachedEnd,
            onWidgetAppear = onWidgetAppear,
        )
    }

    // Must use the same scrollState that the visibility calculation reads, and the 4.dp gap must
    // match spacing.
    Row(
        modifier =
            modifier
                .horizontalScroll(scrollState)
                .height(IntrinsicSize.Max)
                .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The size check skips the write if the array no longer matches the current widget count.
        Spacer(
            Modifier
                .width(12.dp)
                .onSizeChanged { newSize ->
                    if (itemWidths.size == widgets.size + 2) {
                        itemWidths[0] = newSize.width
                        // The copy is assigned back because writing into the array in place does
                        // not notify the mutableStateOf. Without the new reference, visibleRange
                        // would not recompute.
                        itemWidths = itemWidths.copyOf()
                    }
                },
        )

        widgets.forEachIndexed { index, widget ->
            Box(
                modifier =
                    Modifier.onSizeChanged { newSize ->
                        val targetIndex = index + 1
                        // Guards against writing past an array that was sized for a different
                        // widget count.
                        if (targetIndex < itemWidths.size) {
                            itemWidths[targetIndex] = newSize.width
                            itemWidths = itemWidths.copyOf()
                        }
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                widget()
            }
        }

        Spacer(
            Modifier
                .width(12.dp)
                .onSizeChanged { newSize ->
                    val targetIndex = widgets.size + 1
                    // The trailing spacer always writes to the last slot, widgets.size + 1.
                    if (targetIndex < itemWidths.size) {
                        itemWidths[targetIndex] = newSize.width
                        itemWidths = itemWidths.copyOf()
                    }
                },
        )
    }
}

/**
 * Converts successive visible ranges into analytics-style intents.
 */
@Composable
private fun ScrollTracker(
    visibleRange: IntRange,
    widgetsAmount: Int,
    onRightScroll: () -> Unit,
    onReachedEnd: () -> Unit,
    onWidgetAppear: (Int) -> Unit,
) {
    // Starts at 0, so a first range that begins past widget 0 already counts as a right scroll.
    var lastScrollPosition by remember { mutableIntStateOf(0) }
    // A plain set rather than state, because it only records which indices were reported. It lives
    // as long as this tracker stays in composition.
    val triggeredIndices = remember { mutableSetOf<Int>() }

    // The effect restarts whenever the range's first or last index changes, not on every pixel of
    // scroll.
    LaunchedEffect(visibleRange) {
        val currentPosition = visibleRange.first

        // A right scroll is reported only when the first visible widget index grows. For example,
        // 0..1 to 1..2 fires, while 1..2 to 0..1 does not.
        if (lastScrollPosition < currentPosition) {
            onRightScroll()
        }
        lastScrollPosition = currentPosition

        // Each index is reported at most once per tracker lifetime, however often it scrolls in
        // and out of view.
        visibleRange.forEach { index ->
            if (index !in triggeredIndices) {
                triggeredIndices += index
                onWidgetAppear(index)

                // onReachedEnd fires once, the first time the last widget appears.
                if (index == widgetsAmount - 1) {
                    onReachedEnd()
                }
            }
        }
    }
}
