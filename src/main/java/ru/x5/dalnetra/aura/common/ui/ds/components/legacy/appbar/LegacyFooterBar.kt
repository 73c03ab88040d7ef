/*
 * Builds a footer bar on a rectangular Surface whose Column stacks a fixed-height collapsed area
 * above an expanded area that wraps its content. The expanded area's measured height is written
 * into local state after each layout pass, and that state is fed back into the collapsed area's
 * legacyDrawSwipeableIndicator modifier, so the two boxes are coupled only through that flag.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Import of Una component AS-IS for KMP migration.
 * Use a new Halo component instead.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyFooterBar(
    collapsedContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    expandedContent: @Composable BoxScope.() -> Unit = {},
    collapsedHeight: Dp = LegacyFooterBarDefaults.CollapsedHeight,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerHigh,
    elevation: Dp = ELEVATION_DEFAULT,
) {
    // Starts false, so the first frame passes false to the indicator modifier; it is updated only
    // after the expanded box has been laid out, and a change takes effect on the following
    // recomposition. With the default empty expandedContent the box measures 0 px high and the
    // flag stays false.
    var isDrawSwipeableIndicator by remember { mutableStateOf(false) }
    Surface(
        modifier = modifier,
        shape = RectangleShape,
        color = backgroundColor,
        shadowElevation = elevation,
    ) {
        // The padding sits inside the Surface, so the background colour and shadow extend behind
        // the navigation bar while both content areas stay above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The height is fixed at collapsedHeight whatever collapsedContent needs.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(collapsedHeight)
                    .legacyDrawSwipeableIndicator(isDrawSwipeableIndicator),
                contentAlignment = Alignment.TopStart,
            ) {
                collapsedContent()
            }

            // Wrapping its content makes this box's height exactly that of expandedContent, which
            // is what the height check below relies on.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    // The swipe indicator is shown only when the expanded content has a non-zero height
                    .onGloballyPositioned { isDrawSwipeableIndicator = (it.size.height != 0) },
                contentAlignment = Alignment.TopStart,
            ) {
                expandedContent()
            }
        }
    }
}

/**
 * Shadow elevation used when callers pass no elevation.
 */
private val ELEVATION_DEFAULT = 8.dp

@Preview
@Composable
private fun AppFooterBarPreview() = HaloTheme {
}

@Preview
@Composable
private fun CustomContentAppFooterBarPreview() = HaloTheme {
}

@Preview
@Composable
private fun ExpandableAppFooterBarPreview() = HaloTheme {
}
