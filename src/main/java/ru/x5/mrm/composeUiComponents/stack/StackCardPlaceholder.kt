package ru.x5.mrm.composeUiComponents.stack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

/**
 * StackCardPlaceholder renders a placeholder for a stack card with the given background color, highlight color, and placeholder color.
 *
 * @param modifier Modifier to apply to the root composable.
 * @param color Color for the placeholder. Default color is provided by [AppTheme.colors.background10].
 * @param highlightColor Color for the shimmer. Default color is provided by [AppTheme.colors.surface].
 * @param backgroundColor Background color of the root composable. Default color is provided by [AppTheme.colors.surface].
 */
@Composable
fun StackCardPlaceholder(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background10,
    highlightColor: Color = AppTheme.colors.surface,
    backgroundColor: Color = AppTheme.colors.surface
) {
    // Line height is in sp, so it goes through the current density to get a dp height that tracks
    // font scale. toDp accepts only sp, so body2 must define lineHeight in sp.
    val body2Height = LocalDensity.current.run { AppTheme.typography.body2.lineHeight.toDp() }
    Column(
        modifier = modifier
            .background(backgroundColor)
            .borderBottom(AppTheme.colors.divider)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1f and 0.7f split the row after spacing. For example, 170dp free gives 100dp
            // to the field and 70dp to the box.
            FieldPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.weight(1f),
                titleModifier = Modifier.fillMaxWidth(0.45f),
                valueModifier = Modifier.fillMaxWidth(0.9f)
            )

            // Fixed 54dp height, unlike the text-line boxes that follow the typography.
            Box(
                Modifier
                    .height(54.dp)
                    .weight(0.7f)
                    .placeholder(
                        true,
                        color = color,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = highlightColor
                        )
                    )
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One body2 line plus one side offset tall, so this bar grows with font scale.
            Box(
                Modifier
                    .height(body2Height + AppTheme.dimens.offset.side)
                    .weight(1f)
                    .placeholder(
                        true,
                        color = color,
                        shape = RoundedCornerShape(AppTheme.dimens.offset.dp8),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = highlightColor
                        )
                    )
            )

            Box(
                Modifier
                    .size(AppTheme.dimens.size.icon)
                    .placeholder(
                        true,
                        color = color,
                        shape = CircleShape,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = highlightColor
                        )
                    )
            )
        }
    }
}

/**
 * FieldPlaceholder renders a placeholder for a text field with a title and value.
 *
 * @param color Color for the placeholder.
 * @param highlightColor Color for the shimmer.
 * @param modifier Modifier to apply to the root composable.
 * @param titleModifier Modifier to apply to the title placeholder.
 * @param valueModifier Modifier to apply to the value placeholder.
 */
@Composable
private fun FieldPlaceholder(
    color: Color,
    highlightColor: Color,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier.width(44.dp)
) {
    // Caption and body2 line heights are read again here so each bar is exactly one text line
    // tall. A 4dp gap separates the two bars.
    val captionHeight = LocalDensity.current.run { AppTheme.typography.caption.lineHeight.toDp() }
    val body2Height = LocalDensity.current.run { AppTheme.typography.body2.lineHeight.toDp() }

    // fillMaxWidth fills the width the caller's weight gives this column. The 0.45 and 0.9
    // fractions in the title and value modifiers are measured against that width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
        horizontalAlignment = Alignment.Start
    ) {
        // A corner radius equal to the full height is capped at half the height, which rounds the
        // ends into a pill. The value bar below uses the same shape.
        Box(
            titleModifier
                .height(captionHeight)
                .placeholder(
                    true,
                    color = color,
                    shape = RoundedCornerShape(captionHeight),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = highlightColor
                    )
                )
        )

        Box(
            valueModifier.height(body2Height)
                .placeholder(
                    true,
                    color = color,
                    shape = RoundedCornerShape(body2Height),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = highlightColor
                    )
                )
        )
    }
}

/**
 * Wrapped in AppTheme because the default colors and all sizes are read from AppTheme.
 */
@Preview
@Composable
private fun StackCardPlaceholderPreview() = AppTheme {
    StackCardPlaceholder()
}
