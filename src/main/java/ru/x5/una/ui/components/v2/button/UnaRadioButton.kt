/*
 * Draws a radio button on a Compose Canvas as an outlined ring with an inner dot that grows or
 * shrinks with an animation when the selection changes. The colour depends on the selection, and
 * the alpha is lowered when the button is disabled. Clicks are wired through a selectable modifier
 * with an unbounded ripple only when a callback is given; otherwise the button is drawn but not
 * interactive. A preview lays out several variants, and private constants fix the sizes, alpha
 * levels and animation length.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Стандартный переключатель (radio button)
 *
 * @param selected                  - state переключателя
 * @param onClick                   - callback на нажатие; при null переключатель не кликабелен
 * @param modifier                  - [Modifier]
 * @param enabled                   - enabled state переключателя. При disabled нельзя кликать
 * @param interactionSource         - interaction для отрисовки анимации
 * @param selectedColor             - цвет radio button в selected state
 * @param unselectedColor           - цвет radio button в unselected state
 */
@Composable
fun UnaRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = UnaThemeV2.colors.positive,
    unselectedColor: Color = UnaThemeV2.colors.contentTertiary
) {
    // The dot radius animates between a quarter of the 20dp box (5dp) and 0dp over
    // ANIMATION_DURATION milliseconds. The State object is kept instead of its value so the draw
    // lambda reads the current progress each time it draws.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) radioButtonSize / 4 else 0.dp,
        animationSpec = tween(durationMillis = ANIMATION_DURATION),
        label = "dotRadius"
    )

    // With a null onClick nothing is added: there is no click handling, no ripple and no
    // RadioButton role, and enabled then only changes the drawn alpha.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication =
                    ripple(
                        bounded = false,
                        radius = UnaThemeV2.dimens.dp20
                    ),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            Modifier
        }

    // Order matters here: the 40dp size is set before the selectable modifier, so clicks and the
    // ripple cover the whole touch area. After that, the 2dp padding and the 20dp drawing box are
    // centred inside it.
    Canvas(
        modifier =
            modifier
                .size(radioButtonTouchSize)
                .then(selectableModifier)
                .wrapContentSize(Alignment.Center)
                .padding(radioButtonPadding)
                .requiredSize(radioButtonSize),
        onDraw = remember(
            selected,
            enabled,
            selectedColor,
            unselectedColor,
            dotRadius
        ) {
            {
                // The stroke width is converted to pixels at draw time, so it follows the current
                // density.
                val strokeWidthPx = radioStrokeWidth.toPx()
                // The same alpha, 1 or 0.32, applies to both the ring and the dot.
                val alpha =
                    if (enabled) RADIO_BUTTON_ENABLED_ALPHA else RADIO_BUTTON_DISABLED_ALPHA
                val color = (if (selected) selectedColor else unselectedColor).copy(alpha = alpha)
                // The radius subtracts half the stroke because a stroke is centred on its path:
                // 10dp minus 1dp puts the ring's outer edge exactly at the 10dp box edge.
                drawCircle(
                    color = color,
                    radius = radioRadius.toPx() - strokeWidthPx / 2,
                    style = Stroke(strokeWidthPx)
                )
                // Once the shrink animation reaches 0dp the fill is skipped, so an unselected
                // button draws only the ring.
                if (dotRadius.value > 0.dp) {
                    drawCircle(
                        color = color,
                        radius = dotRadius.value.toPx(),
                        style = Fill
                    )
                }
            }
        }
    )
}

/**
 * The preview shows clickable and non-clickable buttons, both selected and unselected, plus one
 * that is selected, non-clickable and disabled.
 */
@PreviewUiModes
@Composable
fun UnaStandaloneRadioButtonPreview() {
    UnaThemeV2 {
        Row(
            modifier =
                Modifier
                    .background(UnaThemeV2.colors.surface)
                    .fillMaxSize()
                    .wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12)
        ) {
            UnaRadioButton(
                selected = false,
                onClick = {}
            )

            UnaRadioButton(
                selected = true,
                onClick = {}
            )

            UnaRadioButton(
                selected = false,
                onClick = null
            )

            UnaRadioButton(
                selected = true,
                onClick = null
            )

            UnaRadioButton(
                selected = true,
                onClick = null,
                enabled = false
            )
        }
    }
}

/**
 * Duration in milliseconds for the dot growing or shrinking.
 */
private const val ANIMATION_DURATION = 100
private const val RADIO_BUTTON_ENABLED_ALPHA = 1f
private const val RADIO_BUTTON_DISABLED_ALPHA = 0.32f

/**
 * Visual diameter of the ring; the dot target and radioRadius are both derived from it.
 */
private val radioButtonSize = 20.dp
/**
 * The touch target is twice the visual size, and the ripple radius is given separately in the
 * selectable modifier.
 */
private val radioButtonTouchSize = 40.dp
private val radioButtonPadding = 2.dp
private val radioStrokeWidth = 2.dp
/**
 * Comes to 10dp, the outer edge that the stroke adjustment above relies on.
 */
private val radioRadius = radioButtonSize / 2
