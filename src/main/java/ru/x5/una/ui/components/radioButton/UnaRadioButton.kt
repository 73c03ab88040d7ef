/*
 * Draws a themed radio button on a Compose Canvas and can place it in a Row beside caller-supplied
 * content. UnaRadioButton builds the radio as a RowScope lambda, then emits it before or after the
 * content according to buttonPosition, with a Spacer of buttonOffset between them. When content is
 * present, the whole Row is clickable. The radio always carries its own selectable handler, and
 * both paths report the inverse of selected through onSelected, so the caller owns the selection
 * state. The private RadioButton animates the inner dot's radius and paints the ring and the dot.
 */
package ru.x5.una.ui.components.radioButton

import ru.x5.una.kmp.ui.components.button.AppRadioButtonPosition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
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
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.UnaTheme

/**
 * Stateless: each tap reports !selected, so tapping a button that is already selected reports
 * false. Whether content is null decides two things: whether the Row is clickable, and whether the
 * radio is given its own touch-target size.
 */
@Composable
fun UnaRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    buttonPosition: AppRadioButtonPosition.Horizontal = AppRadioButtonPosition.Horizontal.START,
    buttonVerticalAlignment: Alignment.Vertical = Alignment.Top,
    buttonOffset: Dp = UnaTheme.dimens.offset.dp16,
    paddings: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RectangleShape,
    onSelected: (Boolean) -> Unit = {},
    content: @Composable (RowScope.() -> Unit)? = null,
) {
    // Declared as a RowScope extension so align(buttonVerticalAlignment) is available; this
    // overrides the Row's CenterVertically for the radio alone, letting it sit at the top or
    // bottom of taller content.
    val radio: @Composable RowScope.() -> Unit = {
        RadioButton(
            selected = selected,
            onClick = remember(onSelected, selected) {
                { onSelected(!selected) }
            },
            modifier = Modifier
                .align(buttonVerticalAlignment)
                .alpha(
                    alpha = if (enabled) {
                        BUTTON_ENABLED_ALPHA
                    } else {
                        // The disabled look is only this opacity drop; the ring and dot colours
                        // stay the same, and enabled separately turns off the selectable.
                        BUTTON_DISABLED_ALPHA
                    },
                ),
            enabled = enabled,
            selectedColor = UnaTheme.colors.accent,
            unselectedColor = UnaTheme.colors.border,
            isStandalone = content == null,
        )
    }

    // Keyed on selected as well as onSelected, so the lambda is rebuilt whenever selected flips;
    // otherwise it would keep reporting the inverse of a stale value.
    val onClick: () -> Unit = remember(onSelected, selected) {
        { onSelected(!selected) }
    }

    val direction = LocalLayoutDirection.current

    // clip comes before clickable so the ripple stays inside shape, and padding comes after it so
    // the padded area also reacts to taps. SpaceBetween pushes the radio and an unweighted content
    // to opposite edges when the Row is wider than both.
    Row(
        modifier = modifier
            .clip(shape)
            .then(
                if (content != null) {
                    // Without content, no Row-level click is added; a bare radio is handled only
                    // by its own selectable.
                    Modifier.clickable(enabled = enabled, onClick = onClick)
                } else {
                    Modifier
                },
            )
            .padding(paddings),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row already mirrors its children in RTL, so START emits the radio first in both layout
        // directions.
        if (buttonPosition == AppRadioButtonPosition.Horizontal.START) {
            radio.invoke(this)
            // apply makes the Spacer appear only when content exists; inside apply, this is the
            // lambda itself, so this@Row is needed to run it in the Row's scope.
            content?.apply {
                Spacer(Modifier.width(buttonOffset))
                invoke(this@Row)
            }
        } else {
            // END order is content, spacer, radio; when content is null, both calls are skipped
            // and only the radio is emitted.
            content?.invoke(this)
            content?.apply {
                Spacer(Modifier.width(buttonOffset))
            }
            radio.invoke(this)
        }
    }
}

/**
 * When onClick is null, no selectable is attached and the composable only draws. isStandalone
 * controls whether it claims a full touch-target size.
 */
@Composable
private fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = UnaTheme.colors.accent,
    unselectedColor: Color = UnaTheme.colors.border,
    isStandalone: Boolean = true,
) {

    // Animates between 0dp and 7dp (half of 14dp) over 100 ms each time selected changes.
    val dotRadius by animateDpAsState(
        targetValue = if (selected) radioButtonDotSize / 2 else 0.dp,
        animationSpec = tween(ANIMATION_DURATION),
        label = "dotRadius",
    )

    // The ripple is unbounded, with a radius of half the touch target, so it can spread past the
    // 20dp canvas it belongs to.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = UnaTheme.dimens.size.touchTargetDefault / 2,
                ),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
        } else {
            Modifier
        }
    // For a standalone radio, the touch-target size is applied before wrapContentSize, which then
    // centres the smaller drawing inside that square.
    val sizeModifier = if (isStandalone) Modifier.size(UnaTheme.dimens.size.touchTargetDefault) else Modifier

    // Chain order matters: the outer size and the selectable come first, so taps cover the whole
    // area. Then 2dp of padding surrounds a requiredSize of 20dp, so the padded box is 24dp and
    // the DrawScope is exactly 20dp.
    Canvas(
        modifier
            .then(sizeModifier)
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center, unbounded = false)
            .padding(radioButtonPadding)
            .requiredSize(radioButtonSize),
    ) {
        // Draw the radio button
        val strokeWidth = radioStrokeWidth.toPx()
        // The stroke is centred on the path, so the radius is reduced by half the stroke width.
        // With a 2dp stroke that gives 10dp - 1dp = 9dp, putting the outer edge at 10dp, flush
        // with the 20dp canvas, and the inner edge at 8dp.
        drawCircle(
            color = if (selected) selectedColor else unselectedColor,
            radius = radioRadius.toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth),
        )
        // The dot is drawn only while the animated radius is above zero. At full selection it is
        // 7dp - 1dp = 6dp, leaving a 2dp gap inside the ring's 8dp inner edge.
        if (dotRadius > 0.dp) {
            drawCircle(
                selectedColor,
                radius = dotRadius.toPx() - strokeWidth / 2,
                style = Fill,
            )
        }
    }
}

private const val BUTTON_DISABLED_ALPHA = 0.32f
private const val BUTTON_ENABLED_ALPHA = 1f
private const val ANIMATION_DURATION = 100

/**
 * This is the dot's diameter; it is halved to become the animation target.
 */
private val radioButtonDotSize = 14.dp
private val radioStrokeWidth = 2.dp
private val radioButtonSize = 20.dp
private val radioButtonPadding = 2.dp
/**
 * Derived at 10dp; it is the outer radius the ring's stroke must fit inside.
 */
private val radioRadius = radioButtonSize / 2

/**
 * Stacks the same set of examples twice, once with the radio at START and once at END.
 */
@Preview
@Composable
private fun UnaRadioButtonPreview() {
    UnaTheme {
        Column {
            UnaRadioWithContentPreview(AppRadioButtonPosition.Horizontal.START)
            UnaRadioWithContentPreview(AppRadioButtonPosition.Horizontal.END)
        }
    }
}

/**
 * Shows four layouts: a compact one with a shape and small paddings, then three full-width rows
 * with Top, CenterVertically and Bottom alignment. In those three, weight(1f) on the Text takes
 * the free width, so the radio is pinned to one edge.
 */
@Composable
internal fun UnaRadioWithContentPreview(
    buttonPosition: AppRadioButtonPosition.Horizontal,
) {
    // Small
    UnaRadioButton(
        modifier = Modifier.padding(start = UnaTheme.dimens.offset.side),
        selected = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(horizontal = UnaTheme.dimens.offset.dp8, vertical = UnaTheme.dimens.offset.dp10),
        shape = UnaTheme.shapes.small,
        content = {
            Text(
                text = "Selected, Disabled, WithContent",
                style = UnaTheme.typography.bodyMedium.copy(color = UnaTheme.colors.positive),
            )
        },
    )
    // START
    UnaRadioButton(
        modifier = Modifier.fillMaxWidth(),
        selected = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(horizontal = UnaTheme.dimens.offset.side, vertical = UnaTheme.dimens.offset.side),
        content = {
            Text(
                text = "Selected, Disabled, WithContent",
                style = UnaTheme.typography.bodyMedium.copy(color = UnaTheme.colors.positive),
                modifier = Modifier.weight(1f),
            )
        },
    )
    // CENTER
    UnaRadioButton(
        modifier = Modifier.fillMaxWidth(),
        selected = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.CenterVertically,
        paddings = PaddingValues(horizontal = UnaTheme.dimens.offset.side, vertical = UnaTheme.dimens.offset.side),
        content = {
            Text(
                text = "Selected, Disabled, WithContent",
                style = UnaTheme.typography.bodyMedium.copy(color = UnaTheme.colors.positive),
                modifier = Modifier.weight(1f),
            )
        },
    )
    // END
    UnaRadioButton(
        modifier = Modifier.fillMaxWidth(),
        selected = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.Bottom,
        paddings = PaddingValues(horizontal = UnaTheme.dimens.offset.side, vertical = UnaTheme.dimens.offset.side),
        content = {
            Text(
                text = "Selected, Disabled, WithContent",
                style = UnaTheme.typography.bodyMedium.copy(color = UnaTheme.colors.positive),
                modifier = Modifier.weight(1f),
            )
        },
    )
}
