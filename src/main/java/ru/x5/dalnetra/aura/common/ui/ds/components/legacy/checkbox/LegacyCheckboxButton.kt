package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.floor

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * [LEGACY] Checkbox button component implementation
 * 
 * @param modifier [Modifier] received from the caller and modifiers for customizing and tuning the
 * [LegacyCheckboxButton] component.
 * @param enabled controls the enabled state of the [LegacyCheckboxButton] component. If `false`, the
 * component will not respond to the user input along with the styling assigned to its disabled state.
 * @param checked chooses between checked (true) or unchecked (false) states of the [LegacyCheckboxButton].
 * `false` by default.
 * @param indeterminate chooses indeterminate state for the [LegacyCheckboxButton].
 * `false` by default.
 * @param buttonPosition defines by which side checkbox is placed. Only [LegacyCheckboxButtonPosition.Horizontal.START]
 * and [LegacyCheckboxButtonPosition.Horizontal.END] are applicable. `LegacyCheckboxButtonPosition.Horizontal.START` is set by default.
 * @param buttonVerticalAlignment defines vertical alignment of the checkbox. `Alignment.Top` is set by default.
 * @param buttonOffset defines the padding between button and text.
 * @param paddings defines padding for the overall button.
 * @param shape defines shape for the overall button. [RectangleShape] is set by default.
 * @param onClick callback that will be triggered by clicking on the checkbox or text.
 * @param content props related to the text. If the prop is set, button will have text on [LegacyCheckboxButtonPosition].
 * Otherwise, onClick will be triggered only by clicking on checkbox
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyCheckboxButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    indeterminate: Boolean = false,
    buttonPosition: LegacyCheckboxButtonPosition.Horizontal = LegacyCheckboxButtonPosition.Horizontal.START,
    buttonVerticalAlignment: Alignment.Vertical = Alignment.Top,
    buttonOffset: Dp = CHECKBOX_RADIO_TEXT,
    paddings: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RectangleShape,
    onClick: () -> Unit = {},
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Keeps the content's state when it moves between the start and the end of the row
    val movableContent = remember(content) {
        // Because content is the key, passing a new content lambda builds new movable content, and
        // the moved state starts over.
        content?.let { movableContentOf { rowScope: RowScope -> it(rowScope) } }
    }

    val layoutDirection = LocalLayoutDirection.current
    // The button goes first in the row for START; the Row itself mirrors the order under
    // right-to-left. Otherwise the content goes first and the button last.
    val isStart = buttonPosition == LegacyCheckboxButtonPosition.Horizontal.START

    // The shape is clipped before clickable so the row ripple stays inside the shape, and padding
    // comes after clickable so the padded area also takes clicks. The row is clickable only when
    // content exists; a bare checkbox handles its own clicks.
    val rowModifier = modifier
        .clip(shape)
        .then(if (movableContent != null) Modifier.clickable(enabled = enabled, onClick = { onClick() }) else Modifier)
        .padding(paddings)

    // The alpha dims only the checkbox, never the content. With content present, the row and the
    // checkbox both call onClick, and the checkbox drops its 40dp touch target.
    val button: @Composable RowScope.() -> Unit = {
        CheckboxButton(
            modifier = Modifier
                .align(buttonVerticalAlignment)
                .alpha(
                    if (enabled) {
                        BUTTON_ENABLED_ALPHA
                    } else {
                        BUTTON_DISABLED_ALPHA
                    },
                ),
            selected = checked,
            enabled = enabled,
            indeterminate = indeterminate,
            onClick = { onClick() },
            isStandalone = movableContent == null,
        )
    }

    // When the row is wider than its children, SpaceBetween puts the extra width into the gaps
    // between button, spacer and content, pushing the two ends to opposite edges.
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (isStart) {
            button()
            // The gap is added only when content exists, so a bare checkbox takes no extra width.
            if (movableContent != null) {
                Spacer(modifier = Modifier.width(buttonOffset))
            }
            movableContent?.invoke(this)
        } else {
            movableContent?.invoke(this)
            if (movableContent != null) {
                Spacer(modifier = Modifier.width(buttonOffset))
            }
            button()
        }
    }
}

/**
 * Base CheckboxButton component [LEGACY]
 * 
 * @param selected checkbox value. True for checked, false for unchecked
 * @param onClick callback that will be triggered for toggle checkbox
 * @param modifier [Modifier] received from the caller and modifiers for customizing and tuning the
 * LegacyCheckboxButton component.
 * @param enabled controls the enabled state of the LegacyCheckboxButton component. If `false`, the
 * component will not respond to the user input along with the styling assigned to its disabled state.
 * @param interactionSource [MutableInteractionSource] represents the stream of
 * Interactions for this checkbox. You can create and pass in your own remembered
 * [MutableInteractionSource] if you want to observe the [Interaction]s and customize the
 * appearance / behavior of this checkbox in different [Interaction]s.
 * @param selectedColor color choice for selected item
 * @param unselectedColor color choice for unselected item
 * @param isStandalone whether the checkbox is shown without content and gets its own touch target size
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
private fun CheckboxButton(
    selected: Boolean,
    indeterminate: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = HaloTheme.colors.primary,
    unselectedColor: Color = HaloTheme.colors.outline,
    isStandalone: Boolean = true,
) {
    // With a null onClick the box only draws and takes no input or checkbox semantics.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                onClick = onClick,
                interactionSource = interactionSource,
                enabled = enabled,
                role = Role.Checkbox,
                indication = ripple(
                    bounded = false,
                    radius = TOUCH_TARGET_DEFAULT / 2,
                ),
            )
        } else {
            Modifier
        }

    val checkIcon = rememberVectorPainter(getCheckboxChecked(selectedColor))
    val indeterminateIcon = rememberVectorPainter(getCheckboxIndeterminate(selectedColor))

    // Order matters: the optional 40dp size and selectable first set the touch area,
    // wrapContentSize centres what follows, and padding 2dp around requiredSize 20dp gives a 24dp
    // block. Without content the measured size is 24dp.
    val sizeModifier = modifier
        .then(if (isStandalone) Modifier.size(TOUCH_TARGET_DEFAULT) else Modifier)
        .then(selectableModifier)
        .wrapContentSize(Alignment.Center)
        .padding(checkboxDefaultPadding)
        .requiredSize(checkboxSize)

    val onDraw = remember<DrawScope.() -> Unit>(
        selected,
        indeterminate,
        indeterminateIcon,
        checkIcon,
        unselectedColor,
    ) {
        {
            // The stroke is floored to whole pixels. For example, 2dp at density 2.625 is 5.25px,
            // which becomes 5px.
            val strokeWidthPx = floor(strokeWidth.toPx())
            if (selected) {
                when (indeterminate) {
                    // Icons draw at their intrinsic 20dp rather than the canvas size; this matches
                    // only while checkboxSize stays 20dp.
                    true -> with(indeterminateIcon) { draw(size = intrinsicSize) }
                    false -> with(checkIcon) { draw(size = intrinsicSize) }
                }
            } else {
                // A stroke is centred on its path, so the rect is inset by half the stroke to keep
                // it inside the canvas. The corner radius is cut by the same amount so the outer
                // edge keeps radiusSize. At density 2 the canvas is 40px and the stroke 4px,
                // giving a rect at (2,2) sized 36×36 with a 2px corner radius.
                val halfStrokeWidth = strokeWidthPx / 2
                // Width serves for both sides; requiredSize keeps the canvas square.
                val boxSize = size.width

                drawRoundRect(
                    color = unselectedColor,
                    topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                    size = Size(boxSize - strokeWidthPx, boxSize - strokeWidthPx),
                    cornerRadius = CornerRadius(radiusSize.toPx() - halfStrokeWidth),
                    style = Stroke(strokeWidthPx),
                )
            }
        }
    }

    Canvas(sizeModifier, onDraw = onDraw)
}

/**
 * Generates Una checked icon.
 */
private fun getCheckboxChecked(color: Color): ImageVector =
    ImageVector.Builder(
        name = "CheckboxChecked",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    ).apply {
        path(
            fill = SolidColor(color),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The outer subpath is a 20×20 square with a corner radius of 2. Each corner is a
            // cubic curve with control offset 2·0.5523 = 1.1046 from the end points, giving 2 −
            // 1.1046 = 0.8954.
            moveTo(2f, 0f)
            curveTo(0.8954f, 0f, 0f, 0.8954f, 0f, 2f)
            verticalLineTo(18f)
            curveTo(0f, 19.1046f, 0.8954f, 20f, 2f, 20f)
            horizontalLineTo(18f)
            curveTo(19.1046f, 20f, 20f, 19.1046f, 20f, 18f)
            verticalLineTo(2f)
            curveTo(20f, 0.8954f, 19.1046f, 0f, 18f, 0f)
            horizontalLineTo(2f)
            close()
            // The check mark is a closed outline traced inside the square; this subpath becomes
            // the hole.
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
 * Generates Una indeterminate icon.
 */
private fun getCheckboxIndeterminate(color: Color): ImageVector =
    ImageVector.Builder(
        name = "CheckboxIndeterminate",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    ).apply {
        path(
            fill = SolidColor(color),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(2f, 0f)
            curveTo(0.8954f, 0f, 0f, 0.8954f, 0f, 2f)
            verticalLineTo(18f)
            curveTo(0f, 19.1046f, 0.8954f, 20f, 2f, 20f)
            horizontalLineTo(18f)
            curveTo(19.1046f, 20f, 20f, 19.1046f, 20f, 18f)
            verticalLineTo(2f)
            curveTo(20f, 0.8954f, 19.1046f, 0f, 18f, 0f)
            horizontalLineTo(2f)
            close()
            // The dash runs from x = 4 to 16 and y = 9 to 11, with round ends of radius 1, centred
            // in the square.
            moveTo(5f, 9f)
            curveTo(4.4477f, 9f, 4f, 9.4477f, 4f, 10f)
            curveTo(4f, 10.5523f, 4.4477f, 11f, 5f, 11f)
            horizontalLineTo(15f)
            curveTo(15.5523f, 11f, 16f, 10.5523f, 16f, 10f)
            curveTo(16f, 9.4477f, 15.5523f, 9f, 15f, 9f)
            horizontalLineTo(5f)
            close()
        }
    }.build()

private const val BUTTON_DISABLED_ALPHA = 0.32f
private const val BUTTON_ENABLED_ALPHA = 1.0f

// Constants from legacy code
private val checkboxDefaultPadding = 2.dp
/**
 * This must equal the icons' 20dp default size, since icons draw at intrinsic size.
 */
private val checkboxSize = 20.dp
private val strokeWidth = 2.dp
private val radiusSize = 2.dp

// Spacing and touch target sizes
private val BUTTON_HORIZONTAL_SMALL = 8.dp
private val RADIO_VERTICAL = 10.dp
private val CHECKBOX_RADIO_TEXT = 16.dp
/**
 * This is the standalone touch area and also twice the ripple radius.
 */
private val TOUCH_TARGET_DEFAULT = 40.dp

@Composable
private fun LegacyCheckboxButtonPreview() {
    HaloThemeFlowColumnPreview {
        Text("LEGACY CHECKBOX")
        Text("This is legacy Checkbox button from una")
    }
}

@Composable
private fun CheckboxWithContentPreview(
    buttonPosition: LegacyCheckboxButtonPosition.Horizontal,
) {
    LegacyCheckboxButton(
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m8,
        ),
        checked = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(BUTTON_HORIZONTAL_SMALL, RADIO_VERTICAL),
        shape = HaloTheme.shapes.small,
    ) { Text(text = "css") }

    LegacyCheckboxButton(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(HaloTheme.spacings.m8, HaloTheme.spacings.m8),
    ) { Text(text = "js", modifier = Modifier.clearAndSetSemantics {}) }

    LegacyCheckboxButton(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.CenterVertically,
        paddings = PaddingValues(HaloTheme.spacings.m8, HaloTheme.spacings.m8),
    ) { Text(text = "java", modifier = Modifier.clearAndSetSemantics {}) }

    LegacyCheckboxButton(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.Bottom,
        paddings = PaddingValues(HaloTheme.spacings.m8, HaloTheme.spacings.m8),
    ) { Text(text = "ruBy", modifier = Modifier.clearAndSetSemantics {}) }
}
