/*
 * Draws a circular radio button on a Canvas: a ring whose color depends on the enabled and
 * selected flags, plus a filled centre dot whose radius animates in and out. When a non-null
 * onClick is supplied it goes to a selectable modifier with the radio-button role and a ripple.
 * The preview keeps one selected id in remembered state and nests the radio buttons, without their
 * own click handlers, inside text buttons that change that id.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIfNotNull
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTextButton
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun HaloRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = HaloRadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Targets half the dot size when selected and 0 otherwise, so the dot grows from and shrinks
    // to nothing instead of appearing at once.
    val dotRadius by animateDpAsState(
        targetValue = if (selected) HaloRadioButtonDefaults.radioButtonDotSize / 2 else 0.dp,
        animationSpec = HaloRadioButtonDefaults.animationSpec,
        label = "dotRadius"
    )
    // wrapContentSize followed by requiredSize centres a fixed-size box in whatever space the
    // caller gives. In onDraw the stroke is centred on the circle's path, so the ring radius
    // subtracts the stroke width before halving: a 20px circle with a 2px stroke gets radius 9,
    // and the stroke spans 8 to 10, keeping the outer diameter at 20.
    Canvas(
        modifier
            .applyIfNotNull(onClick) {
                // The ripple is unbounded with a radius of half the button size. The passed
                // interactionSource lets the caller observe presses on the button.
                selectable(
                    selected = selected,
                    onClick = it,
                    enabled = enabled,
                    role = Role.RadioButton,
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = HaloRadioButtonDefaults.radioButtonSize / 2
                    )
                )
            }
            .wrapContentSize(Alignment.Center)
            .requiredSize(HaloRadioButtonDefaults.radioButtonSize),
        onDraw = {
            val borderStrokeWidth = HaloRadioButtonDefaults.radioStrokeWidth.toPx()
            val color = when {
                // The four branches cover every enabled and selected combination; the final else
                // is the disabled, unselected case.
                enabled && selected -> colors.selectedColor
                enabled && !selected -> colors.unselectedColor
                !enabled && selected -> colors.disabledSelectedColor
                else -> colors.disabledUnselectedColor
            }

            drawCircle(
                color = color,
                radius = (HaloRadioButtonDefaults.radioButtonCircleSize.toPx() - borderStrokeWidth) / 2,
                style = Stroke(width = borderStrokeWidth)
            )

            if (dotRadius > 0.dp) {
                // Runs while the radius is above zero, which includes the shrink animation after
                // deselection, so the dot color depends only on enabled.
                drawCircle(
                    color = if (enabled) colors.selectedColor else colors.disabledSelectedColor,
                    radius = dotRadius.toPx(),
                    style = Fill
                )
            }
        }
    )
}

@Composable
@Preview
private fun HaloRadioButtonPreview() {
    HaloThemeFlowColumnPreview {
        val id1 = "id1"
        val id2 = "id2"
        val unavailable = "unavailable"
        // Remembered state starts on id1, so the first button shows as selected.
        var selectedId by remember {
            mutableStateOf(id1)
        }

        // Ignores the unavailable id and any click on the id that is already selected.
        fun onSelected(id: String) {
            if (id != unavailable && selectedId != id) selectedId = id
        }

        // The radio gets onClick = null, so the tap is handled by the text button and the radio
        // only shows the state.
        HaloTextButton(
            text = "Выбрать 1",
            onClick = { onSelected(id1) },
            leadingIcon = {
                HaloRadioButton(selected = selectedId == id1, onClick = null)
            }
        )

        HaloTextButton(
            text = "Выбрать 2",
            onClick = { onSelected(id2) },
            leadingIcon = {
                HaloRadioButton(selected = selectedId == id2, onClick = null)
            }
        )

        // This button is disabled, and onSelected rejects its id as well.
        HaloTextButton(
            text = "Нельзя выбрать",
            onClick = { onSelected(unavailable) },
            enabled = false,
            leadingIcon = {
                HaloRadioButton(selected = selectedId == unavailable, onClick = null)
            }
        )

        // The last three buttons show fixed states: unselected, disabled selected, and disabled
        // unselected.
        HaloTextButton(
            text = "Выбрать 3",
            onClick = {},
            leadingIcon = {
                HaloRadioButton(selected = false, onClick = null)
            }
        )

        HaloTextButton(
            text = "Выбрать 4",
            onClick = {},
            leadingIcon = {
                HaloRadioButton(selected = true, onClick = null, enabled = false)
            }
        )

        HaloTextButton(
            text = "Выбрать 5",
            onClick = {},
            leadingIcon = {
                HaloRadioButton(selected = false, onClick = null, enabled = false)
            }
        )
    }
}
