/*
 * Draws a radio button on a Canvas as a ring in the selected or unselected color, plus a filled
 * dot whose radius animates between 0dp and 6dp. Clicks, ripple and radio semantics come from a
 * selectable modifier, which is added only when onClick is non-null. The drawing is always a
 * centered 24dp box.
 */
package ru.x5.una.kmp.ui.components.radioButton

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The unbounded ripple radius is half of this, 12dp, so the ripple reaches the box edge.
 */
private val RadioButtonSize: Dp = 24.dp
private val RadioButtonCircleSize: Dp = 20.dp
private val RadioButtonDotSize: Dp = 12.dp
private val RadioStrokeWidth: Dp = 2.dp
private val AnimationSpec =
    TweenSpec<Dp>(durationMillis = 100, delay = 0)

/**
 * UNA Radio Button
 *
 * @param selected Состояние кнопки
 * @param onClick Действие от нажатия на кнопку
 * @param modifier Модификатор
 * @param enabled Доступность кнопки
 * @param interactionSource Interaction source
 * @param selectedColor Цвет выбранной кнопки
 * @param unselectedColor Цвет невыбранной кнопки
 */
@Composable
fun UnaRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = UnaTheme.colors.accent,
    unselectedColor: Color = UnaTheme.colors.border
) {
    // Targets 6dp when selected and 0dp when not, over a 100 ms tween with no delay.
    val dotRadius =
        animateDpAsState(
            targetValue = if (selected) RadioButtonDotSize / 2 else 0.dp,
            animationSpec = AnimationSpec,
            label = "dotRadius"
        )

    // Without onClick the button takes no clicks and has no ripple or radio role, and enabled and
    // interactionSource are then unused.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = RadioButtonSize / 2
                ),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            Modifier
        }

    // This shadows the parameter. requiredSize fixes the box at 24dp whatever the parent's
    // constraints are, and wrapContentSize centers it in any larger space.
    val modifier = modifier
        .then(selectableModifier)
        .wrapContentSize(Alignment.Center)
        .requiredSize(RadioButtonSize)

    // The lambda is rebuilt only when the selection or a color changes. Reading dotRadius.value
    // inside it redraws each animation frame without recomposition.
    val onDraw: DrawScope.() -> Unit = remember(selected, selectedColor, unselectedColor, dotRadius) {
        {
            val strokeWidth = RadioStrokeWidth.toPx()
            // The radius is (20dp - 2dp) / 2 = 9dp. The centered 2dp stroke spans 8dp to 10dp, so
            // the ring's outer edge fits the 20dp circle.
            drawCircle(
                color = if (selected) {
                    selectedColor
                } else {
                    unselectedColor
                },
                radius = (RadioButtonCircleSize.toPx() - strokeWidth) / 2f,
                style = Stroke(width = strokeWidth)
            )
            // The dot is skipped at zero, so an unselected button shows only the ring. A dot that
            // is shrinking after deselection keeps selectedColor.
            if (dotRadius.value > 0.dp) {
                drawCircle(
                    color = selectedColor,
                    radius = dotRadius.value.toPx(),
                    style = Fill
                )
            }
        }
    }

    Canvas(
        modifier = modifier,
        onDraw = onDraw
    )
}
