/*
 * Draws a skeleton of a task card out of shimmering placeholder shapes. It has a circle the size
 * of a touch target on the left. Beside it are two stacked title bars with a small counter bar to
 * their right, then a subtitle bar and a half-width bar. Every shape gets the same base color and
 * shimmer highlight with visible fixed to true, so the shimmer cannot be switched off from this
 * function. Bar heights come from the theme's text line heights, so the skeleton roughly matches
 * the height of real text rows.
 */
package ru.x5.mrm.task.list.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * color fills every shape and highlightColor drives the shimmer, both defaulting to theme colors.
 * The caller's modifier is applied only to the outer column, and a surface background is chained
 * after it.
 */
@Composable
fun TaskCardPlaceholder(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background10,
    highlightColor: Color = AppTheme.colors.surface
) {
    // The density scope is what makes TextUnit.toDp available. The conversion uses the current
    // density and font scale, so a 24sp line height becomes 36dp at font scale 1.5.
    with(LocalDensity.current) {
        val body1Height = AppTheme.typography.body1.lineHeight.toDp()
        val body2Height = AppTheme.typography.body2.lineHeight.toDp()

        // The surface background is painted behind the padding added by the inner row, so the
        // whole card area is filled.
        Column(
            modifier = modifier.background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same side offset is used both as padding on every edge and as the gap between
            // the circle and the text column.
            Row(
                modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.Top
            ) {
                // This circle is sized from the touch-target dimension rather than from text
                // height.
                Box(
                    modifier = Modifier.size(AppTheme.dimens.size.touchTargetDefault)
                        .placeholder(
                            visible = true,
                            color = color,
                            shape = CircleShape,
                            highlight = PlaceholderHighlight.shimmer(highlightColor)
                        )
                )

                // weight(1f) lets this column take whatever width is left after the circle and the
                // gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Titles and products counter
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Titles
                        Column(
                            modifier = Modifier.weight(1f).padding(bottom = AppTheme.dimens.offset.side),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Index 0 is the main title: 80% wide at body1 height. Index 1 is a
                            // short 30% bar at body2 height.
                            repeat(2) { index ->
                                val fraction = when (index) {
                                    0 -> 0.8f
                                    else -> 0.3f
                                }

                                // Fractions are measured against the titles column, which is
                                // weighted after the counter takes its share. For a 300dp row with
                                // a 16dp side offset, the counter gets 60dp and the titles column
                                // 224dp, so the first bar is 179.2dp wide. A corner radius of a
                                // full line height is scaled down to fit the box, which gives
                                // pill-shaped ends.
                                Box(
                                    modifier = Modifier.height(
                                        when (index) {
                                            // The height choice mirrors the width choice above, so
                                            // the wide bar is also the taller one.
                                            0 -> body1Height
                                            else -> body2Height
                                        }
                                    ).fillMaxWidth(fraction)
                                        .placeholder(
                                            visible = true,
                                            color = color,
                                            shape = RoundedCornerShape(body1Height),
                                            highlight = PlaceholderHighlight.shimmer(highlightColor)
                                        )
                                )
                            }
                        }

                        // Products counter
                        Box(
                            modifier = Modifier.height(body2Height).fillMaxWidth(0.2f)
                                .placeholder(
                                    visible = true,
                                    color = color,
                                    shape = RoundedCornerShape(AppTheme.dimens.offset.dp2),
                                    highlight = PlaceholderHighlight.shimmer(highlightColor)
                                )
                        )
                    }

                    // Subtitle and time10
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Subtitle
                        Box(
                            modifier = Modifier.height(body1Height).fillMaxWidth(0.3f)
                                .placeholder(
                                    visible = true,
                                    color = color,
                                    shape = RoundedCornerShape(body1Height),
                                    highlight = PlaceholderHighlight.shimmer(highlightColor)
                                )
                        )

                        // Time10
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This is the only child of a SpaceBetween row, so it stays at the
                            // start edge. It spans half the width of the text column.
                            Box(
                                modifier = Modifier.height(body1Height).fillMaxWidth(0.5f)
                                    .placeholder(
                                        visible = true,
                                        color = color,
                                        shape = RoundedCornerShape(body1Height),
                                        highlight = PlaceholderHighlight.shimmer(highlightColor)
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the placeholder with its default colors.
 */
@Composable
private fun TaskCardPlaceholderPreview() {
    // Wrapping in AppTheme supplies the theme values that the placeholder's defaults and
    // dimensions read.
    AppTheme {
        TaskCardPlaceholder()
    }
}
