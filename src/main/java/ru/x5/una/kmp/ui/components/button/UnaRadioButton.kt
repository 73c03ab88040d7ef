/*
 * Draws a Compose radio button on a Canvas and, through UnaRadioButton, lays it out in a row with
 * optional caller content placed before or after it. Neither composable stores selection: every
 * tap calls onSelect or onClick, and onSelect always receives the negation of the current selected
 * flag, so the caller must feed the new value back in. RadioButton animates the inner dot's radius
 * and draws a ring plus dot in the selected or unselected color, dimmed when disabled. A preview
 * renders one unselected standalone button.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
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

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Duration in milliseconds of the tween that grows or shrinks the inner dot.
 */
private const val ANIMATION_DURATION = 100

private const val BUTTON_ENABLED_ALPHA = 1f
/**
 * Alpha applied to both the ring and the dot; a disabled button is drawn at 32% opacity.
 */
private const val BUTTON_DISABLED_ALPHA = 0.32f

private const val RADIO_BUTTON_ENABLED_ALPHA = 1f
private const val RADIO_BUTTON_DISABLED_ALPHA = 0.32f

/**
 * Geometry: a 40dp touch box holds a 20dp drawing area, so the ring's radius is 10dp and the
 * selected dot's is 20/4 = 5dp.
 */
private val radioButtonSize = 20.dp
private val radioButtonTouchSize = 40.dp
private val radioButtonPadding = 2.dp
private val radioStrokeWidth = 2.dp
private val radioRadius = radioButtonSize / 2

@Composable
fun UnaRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    buttonPosition: AppRadioButtonPosition.Horizontal = AppRadioButtonPosition.Horizontal.START,
    buttonVerticalAlignment: Alignment.Vertical = Alignment.Top,
    buttonOffset: Dp = UnaTheme.dimens.dp8,
    paddings: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RectangleShape,
    onSelect: (withSelected: Boolean) -> Unit = {},
    content: @Composable (RowScope.() -> Unit)? = null
) {
    // The radio overrides the row's CenterVertically with buttonVerticalAlignment, while the
    // content stays vertically centered.
    val radio: @Composable RowScope.() -> Unit = {
        RadioButton(
            selected = selected,
            onClick = { onSelect(!selected) },
            modifier = Modifier
                .align(buttonVerticalAlignment),
            enabled = enabled,
            selectedColor = UnaTheme.colors.accent,
            unselectedColor = UnaTheme.colors.border,
        )
    }
    // Used only when content is present, so the label area also toggles; a bare radio relies on
    // its own selectable modifier.
    val clickableModifier = Modifier.clickable(
        enabled = enabled,
        onClick = { onSelect(!selected) },
    )
    val layoutDirection = LocalLayoutDirection.current

    // Clip comes before clickable so the row's ripple stays inside the shape, and padding comes
    // after it so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clip(shape)
            .then(if (content != null) clickableModifier else Modifier)
            .padding(paddings),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row already mirrors its children in RTL, so START emits the radio first in both layout
        // directions.
        if (buttonPosition == AppRadioButtonPosition.Horizontal.START) {
            radio()
            // The spacer sits inside the content check, so a radio without content gets no stray
            // gap.
            content?.apply {
                Spacer(modifier = Modifier.width(buttonOffset))
                content()
            }
        } else {
            content?.apply { content() }
            // Mirrors the START branch: the gap appears only when content exists, and here it goes
            // between the content and the trailing radio.
            content?.let { Spacer(modifier = Modifier.width(buttonOffset)) }
            radio()
        }
    }
}

/**
 * Радиокнопка, отрисованная на Canvas, с unbounded ripple эффектом при нажатии
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    selectedColor: Color = UnaTheme.colors.positive,
    unselectedColor: Color = UnaTheme.colors.contentTertiary,
) {
    // Animates between 0dp and 5dp; while shrinking, the dot is still drawn until it reaches
    // exactly zero.
    val dotRadius by animateDpAsState(
        if (selected) radioButtonSize / 4 else 0.dp,
        animationSpec = tween(ANIMATION_DURATION),
        label = "dotRadius",
    )
    // A null onClick leaves the radio with no ripple, no radio-button role and no tap handling of
    // its own.
    val selectableModifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = UnaTheme.dimens.dp20),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        )
    } else {
        Modifier
    }

    // Selectable is applied after the 40dp size, so the touch target and unbounded ripple cover
    // the full 40dp. The 20dp drawing area is then centered inside it.
    val canvasModifier = modifier
        .size(radioButtonTouchSize)
        .then(selectableModifier)
        .wrapContentSize(Alignment.Center)
        .padding(radioButtonPadding)
        .requiredSize(radioButtonSize)

    Canvas(modifier = canvasModifier) {
        val strokeWidth = radioStrokeWidth.toPx()

        val alpha =if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA
        val color = if (selected) selectedColor else unselectedColor

        // The stroke is centered on its path, so the radius is shrunk by half the stroke width to
        // keep the ring inside 20dp. At density 2: 20px − 4px/2 = 18px, and the outer edge lands
        // at 20px.
        drawCircle(
            color = color.copy(alpha = alpha),
            radius = radioRadius.toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth)
        )

        // Skips the fill entirely when unselected and the animation has settled at zero.
        if (dotRadius > 0.dp) {
            drawCircle(
                color = color.copy(alpha = alpha),
                radius = dotRadius.toPx(),
                style = Fill
            )
        }
    }
}

/**
 * Design-time preview showing one unselected button with no content.
 */
@Preview
@Composable
private fun UnaStandaloneRadioButtonPreview() {
    UnaTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UnaTheme.dimens.dp20),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unselected radio button
            UnaRadioButton(
                selected = false,
                onSelect = {}
            )

            Spacer(Modifier.height(UnaTheme.dimens.dp8))
        }
    }
}
