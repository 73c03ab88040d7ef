/*
 * Draws a shimmering loading skeleton laid out as a list of shelf rows, each row having a bar on
 * the left and a bar on the right. The public function stacks three header rows with dividers
 * between them, then indented rows, and ends with a tighter nested pair. The private helper draws
 * one row, and its bar heights come from theme typography. A preview renders the skeleton inside
 * AppTheme.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * The bars are filled with color, the shimmer sweep uses highlightColor, and backgroundColor
 * paints behind the whole column.
 */
@Composable
fun PlanogramPlaceholder(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background10,
    highlightColor: Color = AppTheme.colors.surface,
    backgroundColor: Color = AppTheme.colors.surface,
) {
    // The background is applied before the padding, so the fill also covers the padded area;
    // spacedBy puts dp24 between every child, dividers included.
    Column(
        modifier = modifier
            .background(color = backgroundColor)
            .padding(vertical = AppTheme.dimens.offset.dp24)
            .padding(horizontal = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title bar takes 30% of the row width, and the value bar is 64 dp instead of the
        // helper's 12 dp default.
        PlanogramShelfRowPlaceholder(
            color = color,
            highlightColor = highlightColor,
            titleModifier = Modifier.fillMaxWidth(0.3f),
            valueModifier = Modifier.width(64.dp),
        )

        ContentDivider()

        PlanogramShelfRowPlaceholder(
            color = color,
            highlightColor = highlightColor,
            titleModifier = Modifier.fillMaxWidth(0.4f),
        )

        ContentDivider()

        // The title here is a fixed 44 dp rather than a fraction of the width.
        PlanogramShelfRowPlaceholder(
            color = color,
            highlightColor = highlightColor,
            titleModifier = Modifier.width(44.dp),
        )

        // These rows are indented by the swipeableIndicator size, and the 0.4 fraction applies
        // only to the width left after that start padding.
        repeat(3) {
            PlanogramShelfRowPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.padding(start = AppTheme.dimens.size.swipeableIndicator),
                titleModifier = Modifier.fillMaxWidth(fraction = 0.4f),
            )
        }

        PlanogramShelfRowPlaceholder(
            color = color,
            highlightColor = highlightColor,
            modifier = Modifier.padding(start = AppTheme.dimens.size.swipeableIndicator),
            titleModifier = Modifier.fillMaxWidth(fraction = 0.35f),
        )

        // Nesting these two rows lets them sit only dp4 apart, while the outer dp24 spacing still
        // separates the group from the row above.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
            horizontalAlignment = Alignment.Start,
        ) {
            PlanogramShelfRowPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.padding(start = AppTheme.dimens.size.swipeableIndicator),
                titleModifier = Modifier.width(44.dp),
            )
            // Passing a zero width replaces the 12 dp default, so the right bar takes no width and
            // only the title bar shows.
            PlanogramShelfRowPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.padding(start = AppTheme.dimens.size.swipeableIndicator),
                titleModifier = Modifier.fillMaxWidth(fraction = 0.3f),
                valueModifier = Modifier.width(0.dp),
            )
        }
    }
}

@Composable
private fun PlanogramShelfRowPlaceholder(
    color: Color,
    highlightColor: Color,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier.width(12.dp),
) {
    // lineHeight is measured in sp, so it is converted inside the density scope; at a font scale
    // of 1, a 20 sp line height becomes 20 dp.
    val loadingTitleHeight = with(LocalDensity.current) { AppTheme.typography.body1.lineHeight.toDp() }
    val loadingValueHeight = with(LocalDensity.current) { AppTheme.typography.body2.lineHeight.toDp() }
    // fillMaxWidth comes after the caller's modifier, so any start padding is applied first.
    // SpaceBetween pins the two bars to opposite ends, and Bottom aligns their differing heights
    // along the lower edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The left bar is as tall as a body2 line, and a corner radius equal to its height gives
        // fully rounded ends.
        Box(
            modifier = titleModifier
                .height(height = loadingValueHeight)
                .placeholder(
                    visible = true,
                    color = color,
                    shape = RoundedCornerShape(loadingValueHeight),
                    highlight = PlaceholderHighlight.shimmer(highlightColor),
                ),
        )
        // The right bar uses the body1 line height instead of body2.
        Box(
            modifier = valueModifier
                .height(height = loadingTitleHeight)
                .placeholder(
                    visible = true,
                    color = color,
                    shape = RoundedCornerShape(loadingTitleHeight),
                    highlight = PlaceholderHighlight.shimmer(highlightColor),
                ),
        )
    }
}

/**
 * The preview wraps the skeleton in AppTheme so that the default colours and dimensions are
 * supplied.
 */
@Preview(showBackground = true)
@Composable
private fun PlanogramPlaceholderPreview() {
    AppTheme {
        PlanogramPlaceholder()
    }
}
