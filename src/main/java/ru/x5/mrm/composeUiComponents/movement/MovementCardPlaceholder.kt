/*
 * Draws a shimmering skeleton of a movement card, shown in place of the card's content.
 * MovementCardPlaceholder stacks a two-bar header, a row of three fields and one full-width field,
 * with a larger gap between those groups than inside them. FieldPlaceholder draws each field as a
 * caption-height bar above a body2-height bar. Every bar uses the placeholder modifier with
 * visible fixed to true and the same fill and shimmer colors passed down from the caller. Bar
 * heights come from the theme's typography line heights, so each bar is as tall as a line of the
 * text it stands in for.
 */
package ru.x5.mrm.composeUiComponents.movement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer

@Composable
fun MovementCardPlaceholder(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background10,
    highlightColor: Color = AppTheme.colors.surface,
    backgroundColor: Color = AppTheme.colors.surface,
) {
    // Line heights are in sp, so converting them with the current density makes the bars follow
    // the user's font scale; for example, a 20.sp line height at font scale 1.5 and density 1
    // becomes 30.dp.
    val captionHeight = with(LocalDensity.current) { AppTheme.typography.caption.lineHeight.toDp() }
    val body2Height = with(LocalDensity.current) { AppTheme.typography.body2.lineHeight.toDp() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
        ) {
            // The header bars take 40% and 70% of the card's width inside its side padding. A
            // corner radius equal to the bar's full height is clamped by the shape to half the
            // shorter side, so the ends come out fully rounded.
            Box(
                modifier = Modifier
                    .height(body2Height)
                    .fillMaxWidth(0.4f)
                    .placeholder(
                        visible = true,
                        color = color,
                        shape = RoundedCornerShape(body2Height),
                        highlight = PlaceholderHighlight.shimmer(highlightColor),
                    ),
            )
            Box(
                modifier = Modifier
                    .height(captionHeight)
                    .fillMaxWidth(0.7f)
                    .placeholder(
                        visible = true,
                        color = color,
                        shape = RoundedCornerShape(captionHeight),
                        highlight = PlaceholderHighlight.shimmer(highlightColor),
                    ),
            )
        }

        // Each field gets weight 1f, so the row is split into three equal slots. FieldPlaceholder
        // then fills its own slot, and the fixed title and value widths sit inside it.
        Row {
            FieldPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.weight(1f),
                titleModifier = Modifier.width(44.dp),
            )
            FieldPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.weight(1f),
                titleModifier = Modifier.width(44.dp),
                valueModifier = Modifier.width(24.dp),
            )
            FieldPlaceholder(
                color = color,
                highlightColor = highlightColor,
                modifier = Modifier.weight(1f),
                titleModifier = Modifier.width(32.dp),
                valueModifier = Modifier.width(64.dp),
            )
        }

        // No outer modifier is passed, so this field spans the whole card; its title bar takes a
        // quarter of that width and its value bar three quarters.
        FieldPlaceholder(
            color = color,
            highlightColor = highlightColor,
            titleModifier = Modifier.fillMaxWidth(0.25f),
            valueModifier = Modifier.fillMaxWidth(0.75f),
        )
    }
}

/**
 * Draws one field as a title bar above a value bar, spaced by the theme's small offset. Callers
 * set only the widths through titleModifier and valueModifier, because height and the placeholder
 * modifier are appended after them. Every call in this file passes a title width, and the value
 * bar falls back to 44.dp.
 */
@Composable
private fun FieldPlaceholder(
    color: Color,
    highlightColor: Color,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier.width(44.dp),
) {
    val captionHeight = with(LocalDensity.current) { AppTheme.typography.caption.lineHeight.toDp() }
    val body2Height = with(LocalDensity.current) { AppTheme.typography.body2.lineHeight.toDp() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
    ) {
        Box(
            modifier = titleModifier
                .height(captionHeight)
                .placeholder(
                    visible = true,
                    color = color,
                    shape = RoundedCornerShape(captionHeight),
                    highlight = PlaceholderHighlight.shimmer(highlightColor),
                ),
        )
        Box(
            modifier = valueModifier
                .height(body2Height)
                .placeholder(
                    visible = true,
                    color = color,
                    shape = RoundedCornerShape(body2Height),
                    highlight = PlaceholderHighlight.shimmer(highlightColor),
                ),
        )
    }
}

/**
 * The preview frames the placeholder in a one-dp divider-colored border so the card's edges and
 * padding are visible, with a spacer below it.
 */
@Preview(showBackground = true)
@Composable
private fun MovementCardPlaceholderPreview() {
    AppTheme {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, AppTheme.colors.divider),
            ) {
                MovementCardPlaceholder()
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
