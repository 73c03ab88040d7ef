/*
 * Builds the design-system buttons on top of Material3 `Button`. The large and small variants each
 * fix a text style and minimum height, and the small one also computes its padding; both then
 * delegate to `BasicButton`. `BasicButton` turns off Material's minimum touch-target size, removes
 * hover elevation and provides the text style. It then lays out the optional leading slot, the
 * content and the optional trailing slot, either in a plain `Row` or, when `scaleTextToFit` is
 * set, through a custom layout that shrinks the content uniformly to fit the width left between
 * the slots.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Базовая большая кнопка.
 *
 * Минимальная высота: 60.
 * Отступы передаются через [contentPadding].
 */
@Composable
internal fun BasicLargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: ButtonColors,
    shape: Shape,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    scaleTextToFit: Boolean = false,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    BasicButton(
        textStyle = HaloTheme.typography.bodyLargeCompact,
        minHeight = 60.dp,
        contentPadding = contentPadding,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        shape = shape,
        interactionSource = interactionSource,
        scaleTextToFit = scaleTextToFit,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content,
    )
}

@Composable
internal fun BasicSmallButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: ButtonColors,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // `scaleTextToFit` is not passed here, so it defaults to false and small buttons always take
    // the `Row` path. Each horizontal side uses `m5` when that side has a slot and `m6` otherwise;
    // for example, with only a leading icon, start is `m5` and end is `m6`.
    BasicButton(
        textStyle = HaloTheme.typography.bodyMedium,
        minHeight = 32.dp,
        contentPadding = PaddingValues(
            start = if (leadingContent != null) HaloTheme.spacings.m5 else HaloTheme.spacings.m6,
            top = HaloTheme.spacings.m3,
            end = if (trailingContent != null) HaloTheme.spacings.m5 else HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m3,
        ),
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        shape = shape,
        interactionSource = interactionSource,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content,
    )
}

@Composable
internal fun BasicButton(
    textStyle: TextStyle,
    minHeight: Dp,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: ButtonColors,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    scaleTextToFit: Boolean = false,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Providing `Dp.Unspecified` disables Material's minimum interactive size, so the button's
    // height comes from `heightIn(min = minHeight)` and other constraints, which lets the small
    // button be 32dp tall.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Only the hovered elevation is overridden, to 0; the other elevation states keep the
        // `ButtonDefaults` values.
        Button(
            onClick = onClick,
            modifier = modifier
                .heightIn(min = minHeight),
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = ButtonDefaults.buttonElevation(
                hoveredElevation = 0.dp,
            ),
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // Text inside any of the three slots inherits `textStyle` unless it sets its own
            // style.
            ProvideTextStyle(textStyle) {
                if (scaleTextToFit) {
                    ScaleToFitButtonContent(
                        leadingContent = leadingContent,
                        trailingContent = trailingContent,
                        contentSpacing = HaloTheme.spacings.m2,
                        content = content,
                    )
                    // Returning early skips the `Row` below, so the content is composed only once,
                    // by the scaling layout.
                    return@ProvideTextStyle
                }

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The `let` block yields `Unit`, so the elvis branch runs only when the slot
                    // is null and composes an empty `Box`. The spacer is added only when a leading
                    // slot exists.
                    leadingContent?.let {
                        leadingContent()
                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                    } ?: Box(Modifier)
                    content()
                    // Mirrors the leading case: the spacer goes before the trailing slot and
                    // exists only when that slot is non-null.
                    trailingContent?.let {
                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                        trailingContent()
                    } ?: Box(Modifier)
                }
            }
        }
    }
}

/**
 * Размещает leading, content и trailing в ряд; если content не помещается
 * в оставшуюся ширину, он пропорционально уменьшается.
 */
@Composable
private fun ScaleToFitButtonContent(
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    contentSpacing: Dp,
    content: @Composable () -> Unit,
) {
    // The policy captures the two slot lambdas only for their null checks, and it captures the
    // spacing, so those three are the keys. `content` is not read inside the policy and is not a
    // key.
    val measurePolicy = remember(leadingContent, contentSpacing, trailingContent) {
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // Indices 0, 1 and 2 match the three `Box` wrappers built in `Layout` below. There are
            // always three, and a null slot becomes an empty box of width 0.
            val leading = measurables[0].measure(looseConstraints)
            val trailing = measurables[2].measure(looseConstraints)
            // Spacing is reserved only next to a slot that exists, matching the spacers in the
            // `Row` path.
            val leadingSpacingPx = if (leadingContent != null) {
                contentSpacing.roundToPx()
            } else {
                0
            }
            val trailingSpacingPx = if (trailingContent != null) {
                contentSpacing.roundToPx()
            } else {
                0
            }
            // With a bounded width, the content gets what remains after the slots and spacings.
            // For example, maxWidth 300, leading 24, spacing 8 and no trailing slot give 268. The
            // result is clamped at 0 when the slots alone overflow.
            val availableContentWidth = if (constraints.hasBoundedWidth) {
                (
                    constraints.maxWidth -
                        leading.width -
                        trailing.width -
                        leadingSpacingPx -
                        trailingSpacingPx
                    ).coerceAtLeast(0)
            } else {
                Constraints.Infinity
            }
            // The width is unbounded so the content reports its natural single-line width rather
            // than wrapping or clipping; that width is what gets compared against the available
            // space.
            val contentMeasureConstraints = Constraints(
                minWidth = 0,
                maxWidth = Constraints.Infinity,
                minHeight = 0,
                maxHeight = if (constraints.hasBoundedHeight) {
                    constraints.maxHeight
                } else {
                    Constraints.Infinity
                },
            )
            val contentPlaceable = measurables[1].measure(contentMeasureConstraints)
            // The content is only ever shrunk, never enlarged. If no width is left (0), or the
            // width is unbounded, the scale stays 1 and the content keeps its natural size.
            val scale = if (
                availableContentWidth != Constraints.Infinity &&
                availableContentWidth > 0 &&
                contentPlaceable.width > availableContentWidth
            ) {
                availableContentWidth.toFloat() / contentPlaceable.width
            } else {
                1f
            }
            // The layout reserves the scaled size, because a graphics-layer scale does not change
            // the placeable's measured size. For example, a natural width of 400 at scale 0.67
            // reserves 268.
            val scaledContentWidth = (contentPlaceable.width * scale).roundToInt()
            val scaledContentHeight = (contentPlaceable.height * scale).roundToInt()
            // The total width is clamped into the incoming constraints, so a caller's minimum
            // width can make the row wider than its parts.
            val layoutWidth = (
                leading.width +
                    leadingSpacingPx +
                    scaledContentWidth +
                    trailingSpacingPx +
                    trailing.width
                ).coerceIn(
                    constraints.minWidth,
                    if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity,
                )
            val layoutHeight = maxOf(
                leading.height,
                scaledContentHeight,
                trailing.height,
            ).coerceIn(
                constraints.minHeight,
                if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity,
            )

            layout(layoutWidth, layoutHeight) {
                leading.placeRelative(0, (layoutHeight - leading.height) / 2)
                // The placeable keeps its unscaled width and is scaled around its center, so it is
                // shifted by half the difference. With 268 versus 400 the shift is -66: the box is
                // placed at 24 + 8 - 66 = -34, and its drawn left edge lands at 32, right after
                // the spacing.
                val contentX = leading.width + leadingSpacingPx +
                    ((scaledContentWidth - contentPlaceable.width) / 2f).roundToInt()
                contentPlaceable.placeRelativeWithLayer(
                    x = contentX,
                    y = (layoutHeight - contentPlaceable.height) / 2,
                ) {
                    scaleX = scale
                    scaleY = scale
                    transformOrigin = TransformOrigin.Center
                }
                // The trailing slot starts after the scaled content width, not the natural width,
                // so it sits next to the shrunken content.
                trailing.placeRelative(
                    leading.width + leadingSpacingPx + scaledContentWidth + trailingSpacingPx,
                    (layoutHeight - trailing.height) / 2,
                )
            }
        }
    }

    // Wrapping every slot in a `Box` guarantees exactly three measurables in a fixed order, even
    // when a slot lambda is null.
    Layout(
        content = {
            Box { leadingContent?.invoke() }
            Box { content() }
            Box { trailingContent?.invoke() }
        },
        measurePolicy = measurePolicy,
    )
}
