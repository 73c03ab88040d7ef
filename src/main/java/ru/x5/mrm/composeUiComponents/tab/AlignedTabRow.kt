/*
 * Lays out tabs of equal width and gives the caller their positions for an animated indicator. The
 * tabs are subcomposed first; the row width is split evenly among them, and one AlignedTabPosition
 * is derived per tab. The divider and the indicator are subcomposed only after that, inside
 * layout, so the indicator can be built from those positions. alignedTabIndicatorOffset turns one
 * position into a modifier that slides the indicator and sets its width.
 */
package ru.x5.mrm.composeUiComponents.tab

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

private const val INDICATOR_ANIMATION_DURATION = 250

/** Where a tab of an [AlignedTabRow] lies. */
@Immutable
class AlignedTabPosition(val left: Dp, val width: Dp)

/**
 * A row of tabs that all get the same width, with a divider along the bottom and an indicator
 * laid over the whole row (it finds its tab from the positions it is given). [selectedTabIndex]
 * is for the indicator the caller passes.
 */
@Composable
fun AlignedTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    divider: @Composable () -> Unit,
    indicator: @Composable (List<AlignedTabPosition>) -> Unit,
    tabs: @Composable () -> Unit,
) {
    Surface(modifier = modifier.selectableGroup(), color = backgroundColor) {
        SubcomposeLayout(Modifier.fillMaxWidth()) { constraints ->
            val tabRowWidth = constraints.maxWidth
            val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
            val tabCount = tabMeasurables.size
            // This is integer division. For 1080 px and 4 tabs, each tab is 270 px; for 1000 px
            // and 3 tabs, each is 333 px, leaving 1 px empty at the end. With no tabs the width is
            // 0, which avoids dividing by zero.
            val tabWidth = if (tabCount > 0) tabRowWidth / tabCount else 0
            val tabPlaceables = tabMeasurables.map {
                // Each tab is forced to exactly tabWidth, while its height may be anything up to
                // the row's maximum.
                it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth, minHeight = 0))
            }
            // The row is as tall as its tallest tab, or 0 when there are no tabs.
            val tabRowHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0
            val tabPositions = List(tabCount) { index ->
                AlignedTabPosition(left = (tabWidth * index).toDp(), width = tabWidth.toDp())
            }

            layout(tabRowWidth, tabRowHeight) {
                tabPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(index * tabWidth, 0)
                }
                subcompose(TabSlots.Divider, divider).forEach {
                    val placeable = it.measure(constraints.copy(minHeight = 0))
                    // The divider is bottom-aligned over the tabs, so it does not add to the row's
                    // height.
                    placeable.placeRelative(0, tabRowHeight - placeable.height)
                }
                subcompose(TabSlots.Indicator) { indicator(tabPositions) }.forEach {
                    // The indicator gets the row's whole size as fixed constraints, so it must
                    // place itself, for example with alignedTabIndicatorOffset.
                    it.measure(Constraints.fixed(tabRowWidth, tabRowHeight)).placeRelative(0, 0)
                }
            }
        }
    }
}

/** Moves and sizes the indicator to [currentTabPosition], animating between tabs. */
fun Modifier.alignedTabIndicatorOffset(currentTabPosition: AlignedTabPosition): Modifier = composed {
    // Width and offset animate separately with the same tween, so a change of tab slides the
    // indicator and resizes it together.
    val currentTabWidth by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(INDICATOR_ANIMATION_DURATION, easing = FastOutSlowInEasing),
        label = "alignedTabIndicatorWidth",
    )
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(INDICATOR_ANIMATION_DURATION, easing = FastOutSlowInEasing),
        label = "alignedTabIndicatorOffset",
    )
    // Takes the full width, then wraps the indicator at bottom-start before offsetting it, so it
    // sits on the row's bottom edge under its tab.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
}
