/*
 * Draws a themed checkbox in Compose and can place it in a row next to caller-supplied content.
 * AppCheckboxButton builds the row, picks the child order from buttonPosition and makes the whole
 * row clickable when content exists. It hands every state flag to CheckboxButton, which always
 * receives a non-null click lambda and so makes the box itself selectable as well. CheckboxButton
 * paints one of two 20x20 vector images when checked, or a stroked rounded square when unchecked,
 * sized by the private constants near the end. The preview functions render combinations of
 * checked, enabled, position, padding and vertical alignment.
 */
package ru.x5.mrm.composeUiComponents.checkbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.floor

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.black

/**
 * [AppCheckboxButton] is a checkbox with ripple and an optional content slot.
 * When content is given, the whole row is clickable.
 */
@Composable
fun AppCheckboxButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    indeterminate: Boolean = false,
    buttonPosition: AppCheckboxButtonPosition.Horizontal = AppCheckboxButtonPosition.Horizontal.START,
    buttonVerticalAlignment: Alignment.Vertical = Alignment.Top,
    buttonOffset: Dp = AppTheme.dimens.offset.checkboxRadioText,
    paddings: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RectangleShape,
    onClick: () -> Unit = {},
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Declared as a RowScope lambda so align(buttonVerticalAlignment) can position the box inside
    // the Row below. Disabled dims the box to 0.32 alpha. isStandalone is true only without
    // content, which gives the box the full touch-target size. The same onClick is wrapped again,
    // so a tap on the box and a tap on the row call the same handler.
    val checkbox: @Composable RowScope.() -> Unit = {
        CheckboxButton(
            selected = checked,
            indeterminate = indeterminate,
            modifier = Modifier
                .align(buttonVerticalAlignment)
                .alpha(if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA),
            enabled = enabled,
            isStandalone = content == null,
            onClick = { onClick() },
        )
    }
    // Built unconditionally but applied to the Row only when content is present; with enabled
    // false it ignores taps, while the box's own selectable is disabled by the same flag.
    val clickableModifier = Modifier.clickable(enabled = enabled, onClick = { onClick() })
    val layoutDirection = LocalLayoutDirection.current
    // Modifier order matters here: clip comes before the clickable, so the row ripple stays inside
    // shape, and padding comes after it, so the padded margin is part of the tap area.
    Row(
        modifier = modifier
            .clip(shape)
            .then(
                if (content != null) {
                    clickableModifier
                } else Modifier
            )
            .padding(paddings),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Child order depends only on buttonPosition, because the Row already mirrors its children
        // in Rtl. START emits the checkbox first.
        when {
            buttonPosition == AppCheckboxButtonPosition.Horizontal.START -> {
                checkbox()
                // The spacer exists only when there is content, so a standalone box has no
                // trailing gap; also's return value is discarded.
                content?.also { Spacer(Modifier.width(buttonOffset)) }
                // Invoked with this RowScope as receiver so the content can use Row-scoped
                // modifiers such as weight.
                content?.invoke(this)
            }

            else -> {
                // END mirrors the START branch: content, then the optional buttonOffset gap, then
                // the box last.
                content?.invoke(this)
                content?.also { Spacer(Modifier.width(buttonOffset)) }
                checkbox()
            }
        }
    }
}

/**
 * Draws the box itself and makes it selectable with an unbounded ripple. Its modifier chain
 * centres a fixed 20dp drawing inside a 2dp ring, and the Canvas picks a painter or an outline
 * from selected and indeterminate.
 */
@Composable
private fun CheckboxButton(
    selected: Boolean,
    indeterminate: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = AppTheme.colors.accent,
    unselectedColor: Color = AppTheme.colors.border,
    isStandalone: Boolean = true,
) {

    // A null onClick leaves the box non-interactive. Otherwise selectable reports Role.Checkbox
    // with the selected state, and the ripple is unbounded with a radius of half the default touch
    // target, so it spreads past the 20dp drawing.
    val checkboxModifier: Modifier = when (onClick) {
        null -> Modifier
        else -> {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = AppTheme.dimens.size.touchTargetDefault / 2
                ),
                enabled = enabled,
                role = Role.Checkbox,
                onClick = onClick
            )
        }
    }

    // Both painters are created on every composition, whichever one the Canvas ends up drawing;
    // both take selectedColor.
    val selectedPainter = rememberVectorPainter(
        image = getCheckboxChecked(selectedColor)
    )

    val indeterminatePainter = rememberVectorPainter(
        image = getCheckboxIndeterminate(selectedColor)
    )

    // Only a standalone box is forced to the default touch-target size. Inside a row it keeps its
    // natural 24dp footprint, because the row itself is the larger tap area.
    val standaloneCheckboxModifier: Modifier = when {
        isStandalone -> Modifier.size(AppTheme.dimens.size.touchTargetDefault)
        else -> Modifier
    }

    // Size is resolved from the outside in. For example, with a 48dp touch target the standalone
    // box takes 48dp, wrapContentSize centres the 24dp child (2dp padding on each side of the
    // required 20dp), and the Canvas draws on exactly 20dp.
    Canvas(
        modifier = modifier
            .then(standaloneCheckboxModifier)
            .then(checkboxModifier)
            .wrapContentSize(Alignment.Center, unbounded = false)
            .padding(defaultPadding)
            .requiredSize(checkboxSize),
    ) {
        // Flooring keeps the stroke on whole pixels. For example, 2dp at density 2.625 gives
        // 5.25px, which becomes 5px.
        val strokeWidthPx = floor(strokeWidth.toPx())

        // indeterminate is read only when selected is true; an unchecked box always draws the
        // plain outline, whatever indeterminate holds.
        if (selected) {
            if (indeterminate) {
                with(indeterminatePainter) {
                    // The painter's intrinsic size comes from the vector's 20dp default size,
                    // which equals checkboxSize, so the image fills the Canvas without scaling.
                    draw(intrinsicSize)
                }
            } else {
                with(selectedPainter) {
                    draw(intrinsicSize)
                }
            }
        } else {
            // A stroke is centred on its path, so the rectangle is inset by half the stroke and
            // shrunk by the full stroke to keep the outer edge inside the Canvas. For example, on
            // a 60px canvas with a 6px stroke the rectangle starts at 3,3 with side 54, and the
            // ink spans 0 to 60. A 6px radius minus 3 puts the outer corner at 6px.
            val halfStrokeWidth = strokeWidthPx / 2
            val strokeStroke = Stroke(width = strokeWidthPx)
            // Shadows the top-level checkboxSize constant with the measured width in pixels; width
            // serves for both sides because requiredSize makes the Canvas square.
            val checkboxSize = size.width
            drawRoundRect(
                color = unselectedColor,
                topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                size = Size(
                    checkboxSize - strokeWidthPx,
                    checkboxSize - strokeWidthPx
                ),
                cornerRadius = CornerRadius(
                    radiusSize.toPx() - halfStrokeWidth
                ),
                style = strokeStroke
            )
        }
    }
}

/**
 * Filled rounded box with the check mark cut out (even-odd fill).
 */
private fun getCheckboxChecked(color: Color): ImageVector =
    ImageVector.Builder(
        name = "CheckboxChecked",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // Two subpaths share one fill: the outer rounded square and the inner mark. Under EvenOdd
        // the region covered twice is left unpainted, so the mark shows whatever lies behind the
        // box.
        path(
            fill = SolidColor(color),
            pathFillType = PathFillType.EvenOdd
        ) {
            // Outer square spanning the whole 20x20 viewport with corners of radius 2 units,
            // matching radiusSize at the 20dp default size.
            moveTo(2.0f, 0.0f)
            curveTo(0.8954f, 0.0f, 0.0f, 0.8954f, 0.0f, 2.0f)
            verticalLineTo(18.0f)
            curveTo(0.0f, 19.1046f, 0.8954f, 20.0f, 2.0f, 20.0f)
            horizontalLineTo(18.0f)
            curveTo(19.1046f, 20.0f, 20.0f, 19.1046f, 20.0f, 18.0f)
            verticalLineTo(2.0f)
            curveTo(20.0f, 0.8954f, 19.1046f, 0.0f, 18.0f, 0.0f)
            horizontalLineTo(2.0f)
            close()
            // Second subpath: the check mark outline, closed so the even-odd rule can cut it out
            // of the square.
            moveTo(15.7593f, 7.6508f)
            curveTo(16.1187f, 7.2315f, 16.0701f, 6.6002f, 15.6508f, 6.2407f)
            curveTo(15.2315f, 5.8813f, 14.6002f, 5.9299f, 14.2407f, 6.3492f)
            lineTo(8.9435f, 12.5293f)
            lineTo(5.7071f, 9.2929f)
            curveTo(5.3166f, 8.9024f, 4.6834f, 8.9024f, 4.2929f, 9.2929f)
            curveTo(3.9024f, 9.6834f, 3.9024f, 10.3166f, 4.2929f, 10.7071f)
            lineTo(8.2929f, 14.7071f)
            curveTo(8.4899f, 14.9041f, 8.76f, 15.01f, 9.0384f, 14.9993f)
            curveTo(9.3167f, 14.9886f, 9.578f, 14.8623f, 9.7593f, 14.6508f)
            lineTo(15.7593f, 7.6508f)
            close()
        }
    }.build()

/**
 * Filled rounded box with a horizontal bar cut out (even-odd fill).
 */
private fun getCheckboxIndeterminate(color: Color): ImageVector =
    ImageVector.Builder(
        name = "CheckboxIndeterminate",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // Same even-odd construction as the checked image, but the cut-out is a horizontal bar.
        path(
            fill = SolidColor(color),
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(2.0f, 0.0f)
            curveTo(0.8954f, 0.0f, 0.0f, 0.8954f, 0.0f, 2.0f)
            verticalLineTo(18.0f)
            curveTo(0.0f, 19.1046f, 0.8954f, 20.0f, 2.0f, 20.0f)
            horizontalLineTo(18.0f)
            curveTo(19.1046f, 20.0f, 20.0f, 19.1046f, 20.0f, 18.0f)
            verticalLineTo(2.0f)
            curveTo(20.0f, 0.8954f, 19.1046f, 0.0f, 18.0f, 0.0f)
            horizontalLineTo(2.0f)
            close()
            // Bar from x 4 to 16 and y 9 to 11, with both ends rounded to a radius of 1 unit.
            moveTo(5.0f, 9.0f)
            curveTo(4.4477f, 9.0f, 4.0f, 9.4477f, 4.0f, 10.0f)
            curveTo(4.0f, 10.5523f, 4.4477f, 11.0f, 5.0f, 11.0f)
            horizontalLineTo(15.0f)
            curveTo(15.5523f, 11.0f, 16.0f, 10.5523f, 16.0f, 10.0f)
            curveTo(16.0f, 9.4477f, 15.5523f, 9.0f, 15.0f, 9.0f)
            horizontalLineTo(5.0f)
            close()
        }
    }.build()

/**
 * Ring added around the 20dp drawing, giving the 24dp footprint when the box is not standalone.
 */
private val defaultPadding = 2.dp
/**
 * Must stay equal to the 20dp default size of both vectors, or draw(intrinsicSize) would not fill
 * the Canvas.
 */
private val checkboxSize = 20.dp
private val strokeWidth = 2.dp
/**
 * Outer corner radius of the unchecked outline; the Canvas subtracts half the stroke to get the
 * path radius.
 */
private val radiusSize = 2.dp

/**
 * Applied to the whole box through alpha, and only when enabled is false.
 */
private const val BUTTON_DISABLED_ALPHA = .32f
private const val BUTTON_ENABLED_ALPHA = 1f

/**
 * Stacks checkboxes in one column with 16dp gaps to show the checked, disabled, position and
 * alignment variants together.
 */
@Composable
@MrmPreviewThemes
private fun AppCheckboxButtonPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(
                space = 16.dp,
                alignment = Alignment.CenterVertically
            ),
        ) {
            AppCheckboxButton(
                content = { Text(text = "Default checkbox aligned with top text") }
            )
            AppCheckboxButton(
                checked = true,
                content = { Text(text = "Checkbox Checked") },
            )
            AppCheckboxButton(
                checked = true,
                enabled = false,
                content = { Text(text = "Checked/Disabled Checkbox") },
            )
            AppCheckboxButton(
                checked = true,
                enabled = false,
                buttonPosition = AppCheckboxButtonPosition.Horizontal.END,
                content = { Text(text = "Checked/Disabled Checkbox") },
            )
            AppCheckboxButton(
                checked = false,
                enabled = false,
                buttonPosition = AppCheckboxButtonPosition.Horizontal.END,
                content = { Text(text = "Unchecked/Disabled Checkbox") },
            )
            // No content here, so each box is standalone: touch-target sized, with only the box
            // itself clickable.
            AppCheckboxButton(
                checked = false,
                indeterminate = false,
                buttonPosition = AppCheckboxButtonPosition.Horizontal.END,
            )
            AppCheckboxButton(
                checked = false,
                indeterminate = false,
                buttonPosition = AppCheckboxButtonPosition.Horizontal.START,
            )
            AppCheckboxButton(
                checked = false,
                enabled = false,
                content = { Text(text = "Unchecked/Disabled Checkbox") },
            )
            AppCheckboxButton(
                checked = true,
                content = { Text(text = "Checkbox Checked") },
            )
            // The red border shows the row bounds, and the 8dp paddings sit inside them; the box
            // uses the default Top alignment against the two-line text.
            AppCheckboxButton(
                checked = false,
                modifier = Modifier.border(width = 1.dp, color = Color.Red, shape = AppTheme.shapes.medium),
                paddings = PaddingValues(8.dp),
                content = {
                    Column {
                        Text(text = "Unchecked/Disabled Checkbox", style = AppTheme.typography.body2)
                        Text(
                            text = "Lorem Ipsum is simply dummy text of " +
                                    "the printing and typesetting industry.",
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                },
            )
            // Same layout as the previous preview, but the box is centred vertically against the
            // text block.
            AppCheckboxButton(
                checked = false,
                modifier = Modifier.border(width = 1.dp, color = Color.Red, shape = AppTheme.shapes.medium),
                paddings = PaddingValues(8.dp),
                content = {
                    Column {
                        Text(text = "Unchecked/Disabled Checkbox", style = AppTheme.typography.body2)
                        Text(
                            text = "Lorem Ipsum is simply dummy text of " +
                                    "the printing and typesetting industry.",
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                },
                buttonVerticalAlignment = Alignment.CenterVertically,
            )
            // Same layout again, with the box pinned to the bottom of the row.
            AppCheckboxButton(
                checked = false,
                modifier = Modifier.border(width = 1.dp, color = Color.Red, shape = AppTheme.shapes.medium),
                paddings = PaddingValues(8.dp),
                content = {
                    Column {
                        Text(text = "Unchecked/Disabled Checkbox", style = AppTheme.typography.body2)
                        Text(
                            text = "Lorem Ipsum is simply dummy text of " +
                                    "the printing and typesetting industry.",
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                },
                buttonVerticalAlignment = Alignment.Bottom,
            )
        }
    }
}

/**
 * Renders once for each position value from the provider, up to a limit of six, so both child
 * orders can be compared.
 */
@Composable
@MrmPreviewThemes
internal fun CheckboxWithContentPreview(
    @PreviewParameter(AppPreviewParameterProvider::class, 6)
    buttonPosition: AppCheckboxButtonPosition.Horizontal,
) {
    // Passing shape clips the row, so the ripple from the whole-row clickable follows
    // AppTheme.shapes.small.
    AppCheckboxButton(
        modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
        checked = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.buttonHorizontalSmall,
            vertical = AppTheme.dimens.offset.radioVertical,
        ),
        shape = AppTheme.shapes.small,
        content = {
            Column {
                // The header text prints the alignment in use, although this call keeps the
                // default buttonVerticalAlignment.
                Text(
                    text = "[buttonVerticalAlignment=${Alignment.Top}] Text Header of checkbox",
                    style = AppTheme.typography.body2,
                    color = black,
                )
                Text(
                    text = "Text body of checkbox",
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
    )
    // Full width with SpaceBetween arrangement pushes the box and the content to opposite ends of
    // the row.
    AppCheckboxButton(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
        content = {
            Column {
                Text(
                    text = "[buttonVerticalAlignment=${Alignment.Top}] Text Header of checkbox",
                    style = AppTheme.typography.body2,
                    color = black,
                )
                Text(
                    text = "Text body of checkbox",
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
    )
    // Single-line content with CenterVertically alignment, to compare with the Top cases above.
    AppCheckboxButton(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.CenterVertically,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
        content = {
            Text(
                text = "[buttonVerticalAlignment=${Alignment.CenterVertically}] Text Header of checkbox",
                style = AppTheme.typography.body2,
                color = black,
            )
        }
    )
    // Same as the previous call, with the box aligned to the row's bottom edge.
    AppCheckboxButton(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.Bottom,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
        content = {
            Text(
                text = "[buttonVerticalAlignment=${Alignment.Bottom}] Text Header of checkbox",
                style = AppTheme.typography.body2,
                color = black,
            )
        }
    )
}
