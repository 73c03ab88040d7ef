/*
 * Lays out a label-value row: a title on the left, an optional dashed line filling the gap, then
 * caller content, all aligned on their first text baseline. The slot overload builds the row, and
 * the text overload puts one wrapped value text into that slot. A private layout modifier caps
 * each text at a fraction of the width it is offered, so long titles and values wrap instead of
 * pushing the other parts out of the row.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Import of Una component AS-IS for KMP migration.
 */
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
@Composable
fun LegacyHorizontalField(
    title: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = true,
    titleWeight: Float = DEFAULT_TITLE_WEIGHT,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The title is measured first and gets at most titleWeight of the row's width. For
        // example, a 400px row with the default 0.5 allows at most 200px.
        LegacyWrapTextContent(
            text = title,
            modifier = Modifier
                .alignByBaseline()
                .fillMaxWidthInBound(titleWeight),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.textLineMedium,
        )

        // The color is read here because the draw lambda runs outside composition. The remember
        // below is keyed on this color and on hasDivider, so the lambda is rebuilt only when one
        // of them changes.
        val divider = HaloTheme.colors.outlineVariant
        // The empty transparent Text gives the divider a baseline and a one-line height in the
        // title's style, so its vertical middle lines up with the title's first line. With
        // weight(1f), it takes only the width left after the title and content are measured.
        Text(
            text = "",
            modifier = Modifier
                .alignByBaseline()
                .padding(horizontal = HaloTheme.spacings.m2)
                .weight(1f)
                .drawBehind(
                    remember<DrawScope.() -> Unit>(hasDivider, divider) {
                        {
                            if (hasDivider) {
                                // The line is 1dp thick and runs through the middle of the padded
                                // area, drawn as 4px dashes with 4px gaps starting at phase 0.
                                drawLine(
                                    color = divider,
                                    start = Offset(0f, size.height / 2f),
                                    end = Offset(size.width, size.height / 2f),
                                    strokeWidth = 1.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(DASH_INTERVAL, DASH_INTERVAL),
                                        0f,
                                    ),
                                )
                            }
                        }
                    },
                ),
            color = HaloTheme.colors.transparent,
            style = HaloTheme.typography.textLineMedium,
        )

        // The content has no weight, so Row measures it before the divider and offers it the width
        // left after the title.
        content()
    }
}

@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
@Composable
fun LegacyHorizontalField(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    titleWeight: Float = DEFAULT_TITLE_WEIGHT,
    hasDivider: Boolean = true,
) {
    LegacyHorizontalField(
        title = title,
        modifier = modifier,
        hasDivider = hasDivider,
        titleWeight = titleWeight,
    ) {
        // The value is capped at 80% of what remains. For example, in a 400px row with a 150px
        // title, it may take up to 0.8 × 250 = 200px.
        LegacyWrapTextContent(
            text = text,
            modifier = Modifier
                .alignByBaseline()
                .fillMaxWidthInBound(CONTENT_MAX_WIDTH),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.textLineMedium,
        )
    }
}

// Limits the max width to the given fraction of a bounded incoming max width.
private fun Modifier.fillMaxWidthInBound(fraction: Float): Modifier {
    // The modifier is appended with then, so it measures after any modifiers already in the chain.
    return this then object : LayoutModifier {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            // The result is coerced into the incoming range, so a fraction above 1 or a large
            // minWidth still yields valid constraints. For example, max 250 with 0.8 gives 200,
            // but a minWidth of 220 raises it to 220. An unbounded width is passed on unchanged.
            val width: Int =
                if (constraints.hasBoundedWidth) {
                    (constraints.maxWidth * fraction)
                        .roundToInt()
                        .coerceIn(constraints.minWidth, constraints.maxWidth)
                } else {
                    constraints.maxWidth
                }
            // Only maxWidth changes, and minWidth stays at or below it because of the coercion
            // above.
            val placeable: Placeable = measurable.measure(
                constraints = constraints.copy(maxWidth = width),
            )
            // The layout takes the child's own size and places it at the start edge; placeRelative
            // mirrors the position in right-to-left layouts.
            return layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}

private const val CONTENT_MAX_WIDTH = 0.8f
private const val DEFAULT_TITLE_WEIGHT = 0.5f
private const val DASH_INTERVAL = 4f

/**
 * Shows a long value that wraps, a short value, and the slot overload holding two texts.
 */
@Composable
private fun HorizontalFieldPreview() {
    HaloThemeFlowColumnPreview {
        LegacyHorizontalField(
            title = "Catoris ele",
            text = "Graviter expand etincidunt scelerisque suscipiantur perspiciatis unum in sub, quem.",
        )

        LegacyHorizontalField(
            title = "Catoris ele",
            text = "Graviter expand",
        )

        LegacyHorizontalField(
            title = "Inani sapientem",
        ) {
            Text("Graviter expand nam.")
            Text("Graviter expand nam.")
        }
    }
}
