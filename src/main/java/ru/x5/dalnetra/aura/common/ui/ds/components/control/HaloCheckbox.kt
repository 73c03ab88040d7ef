/*
 * Draws a 24 dp checkbox with three states on top of a Material 3 filled tonal icon button, with
 * colors chosen from HaloCheckboxColors. The Boolean overload turns checked into a ToggleableState
 * and wraps onCheckedChange into a click that passes the negated value. It then hands off to the
 * state overload, which does all the drawing. Three private helpers pick the container, border and
 * icon colors from enabled and state. The state overload animates each color, frames the icon in a
 * bordered box and crossfades between the check, the minus and empty content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Minus
import androidx.compose.material3.Icon

/**
 * # Checkbox
 * A toggle that allows a user to select or deselect a value from a group of items.
 *
 * Checkboxes are typically used in list, grid or table view item, allowing users to select multiple identifiers or items within a group.
 * Checkbox can be used anytime where there are many items and users may potentially want to select all or just a few of them.
 * When an item consists of multiple smaller items, some can be marked and some can be not — this is when it is time to use an indeterminate checkbox state.
 */
@Composable
fun HaloCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    colors: HaloCheckboxColors = HaloCheckboxDefaults.colors(),
    shape: Shape = HaloCheckboxDefaults.border,
    checkedIcon: ImageVector = HaloIcons.X16.CheckWithoutCircle,
    interactionSource: MutableInteractionSource? = null,
) = HaloCheckbox(
    state = ToggleableState(checked),
    modifier = modifier,
    onClick = onCheckedChange?.let { remember(checked, it) { { it(!checked) } } },
    enabled = enabled,
    colors = colors,
    shape = shape,
    checkedIcon = checkedIcon,
    interactionSource = interactionSource,
)

/**
 * onClick takes no argument, so the caller decides the next state (for example, from Indeterminate
 * to On). This overload's default shape is an 8 dp rounded corner, while the Boolean overload
 * passes HaloCheckboxDefaults.border instead.
 */
@Composable
fun HaloCheckbox(
    state: ToggleableState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: HaloCheckboxColors = HaloCheckboxDefaults.colors(),
    shape: Shape = RoundedCornerShape(8.dp),
    checkedIcon: ImageVector = HaloIcons.X16.CheckWithoutCircle,
    intermediateIcon: ImageVector = HaloIcons.X16.Minus,
    interactionSource: MutableInteractionSource? = null,
) {
    // Each change of enabled or state retargets the animation, so the color fades rather than
    // jumps.
    val containerColor by animateColorAsState(containerColor(colors, enabled, state))
    // Icon color depends only on enabled, because in the Off state no icon is drawn.
    val iconColor by animateColorAsState(iconColor(colors, enabled))
    val borderColor by animateColorAsState(borderColor(colors, enabled, state))
    // The no-op fallback is remembered so the lambda keeps the same identity across
    // recompositions. It cannot fire, because isClickable is false whenever onClick is null.
    val onUiClick = onClick ?: remember { {} }
    // The semantics block is remembered once and marks the node with the Checkbox role instead of
    // the button's default.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember {
        {
            role = Role.Checkbox
        }
    }
    // A null onClick gives a read-only checkbox even when enabled is true.
    val isClickable = enabled && onClick != null

    // The disabled slots receive the same animated colors as the enabled ones, so the button's own
    // disabled styling never shows. An enabled checkbox with no handler keeps its enabled colors,
    // while enabled=false switches to the disabled colors through the helpers.
    FilledTonalIconButton(
        onClick = onUiClick,
        modifier = modifier
            .size(24.dp)
            .semantics(properties = semantics),
        enabled = isClickable,
        shape = shape,
        colors = IconButtonColors(
            containerColor = containerColor,
            contentColor = iconColor,
            disabledContainerColor = containerColor,
            disabledContentColor = iconColor,
        ),
        interactionSource = interactionSource,
    ) {
        // The border uses the same shape as the button, so its outline follows the button's
        // corners.
        Box(
            modifier = Modifier
                .size(24.dp)
                .border(2.dp, borderColor, shape),
            contentAlignment = Alignment.Center,
        ) {
            // The lambda parameter shadows the outer state, so each crossfaded layer draws the
            // state it was created for.
            Crossfade(
                targetState = state,
                animationSpec = spring(),
            ) { state ->
                when (state) {
                    // The icons pass a null contentDescription, so they add no text of their own.
                    ToggleableState.On -> {
                        Icon(
                            imageVector = checkedIcon,
                            contentDescription = null,
                        )
                    }
                    ToggleableState.Indeterminate -> {
                        Icon(
                            imageVector = intermediateIcon,
                            contentDescription = null,
                        )
                    }
                    // Off draws no icon and leaves only the container and border visible.
                    ToggleableState.Off -> Unit
                }
            }
        }
    }
}

/**
 * Only Off is tested, so Indeterminate shares the toggled colors. For example, enabled=false with
 * Indeterminate gives disabledToggledContainerColor.
 */
@Composable
private fun containerColor(colors: HaloCheckboxColors, enabled: Boolean, state: ToggleableState): Color {
    return if (enabled) {
        if (state == ToggleableState.Off) {
            colors.untoggledContainerColor
        } else {
            colors.toggledContainerColor
        }
    } else {
        if (state == ToggleableState.Off) {
            colors.disabledUntoggledContainerColor
        } else {
            colors.disabledToggledContainerColor
        }
    }
}

/**
 * The border follows the same Off-versus-other split as the container, so Indeterminate uses the
 * toggled border colors.
 */
@Composable
private fun borderColor(colors: HaloCheckboxColors, enabled: Boolean, state: ToggleableState): Color {
    return if (enabled) {
        if (state == ToggleableState.Off) {
            colors.untoggledBorderColor
        } else {
            colors.toggledBorderColor
        }
    } else {
        if (state == ToggleableState.Off) {
            colors.disabledUntoggledBorderColor
        } else {
            colors.disabledToggledBorderColor
        }
    }
}

/**
 * Icon color has no state branch, only the enabled flag.
 */
@Composable
private fun iconColor(colors: HaloCheckboxColors, enabled: Boolean): Color {
    return if (enabled) {
        colors.iconColor
    } else {
        colors.disabledIconColor
    }
}

/**
 * The preview shows interactive, indeterminate, disabled and handler-less variants side by side.
 */
@Preview
@Composable
private fun HaloCheckboxPreview() = HaloThemeFlowColumnPreview {
    // Each interactive checkbox keeps its own remembered flag, which its onCheckedChange updates.
    var checked1 by remember { mutableStateOf(false) }
    var checked2 by remember { mutableStateOf(false) }
    var checked3 by remember { mutableStateOf(false) }
    HaloCheckbox(
        checked = checked1,
        onCheckedChange = { checked1 = it },
    )
    HaloCheckbox(
        checked = checked2,
        onCheckedChange = { checked2 = it },
    )
    // The handler is present but never fires, because enabled=false makes the button
    // non-clickable.
    HaloCheckbox(
        checked = checked3,
        enabled = false,
        onCheckedChange = { checked3 = it },
    )
    HaloCheckbox(
        state = ToggleableState.Indeterminate,
        onClick = {},
    )
    // With no onClick this renders in enabled colors but ignores taps.
    HaloCheckbox(
        state = ToggleableState.Indeterminate,
    )
    HaloCheckbox(
        checked = true,
        enabled = false,
    )
    HaloCheckbox(
        checked = false,
        enabled = false,
    )
}
