/*
 * Draws a 24 dp checkbox: when selected it fills with selectedColor and shows a check icon,
 * otherwise it is transparent with only a border. Disabled boxes halve the alpha of that fill or
 * border. Click handling is attached only when onClick is given.
 */
package ru.x5.una.kmp.ui.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Check
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent
import ru.x5.una.kmp.ui.utils.modifier.modifyIf

/**
 * Alpha applied to the fill or border when enabled is false; for example, an opaque accent becomes
 * 50% transparent.
 */
private const val CheckBoxAlpha = 0.5f
private val CheckBoxSize = 24.dp
private val CheckBoxBorderWidth = 2.dp

@Composable
public fun UnaCheckBox(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    selectedColor: Color = UnaTheme.colors.accent,
) {
    // Only selected boxes get an icon; null leaves the Box empty.
    val icon = if (selected) UnaIcons.x24.Check else null
    val backgroundColor = when {
        // The enabled test comes first, so a selected but disabled box falls to the half-alpha
        // fill, and an unselected box is transparent whatever enabled is.
        selected && enabled -> selectedColor
        selected -> selectedColor.copy(alpha = CheckBoxAlpha)
        else -> UnaTheme.colors.transparent
    }

    // Unselected boxes are drawn with a border only
    val selectedModifier = Modifier.modifyIf(condition = !selected) {
        border(
            width = CheckBoxBorderWidth,
            color = if (enabled) {
                UnaTheme.colors.border
            } else {
                UnaTheme.colors.border.copy(alpha = CheckBoxAlpha)
            },
            shape = UnaTheme.shapes.medium
        )
    }

    // The onClick!! below relies on this block being applied only when onClick is non-null.
    val clickableModifier = Modifier.modifyIf(condition = onClick != null) {
        selectable(
            selected = selected,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick!!
        )
    }

    // Clip follows the background, so the border and icon added after it are confined to the
    // medium shape.
    Box(
        modifier = modifier
            .size(CheckBoxSize)
            .then(clickableModifier)
            .background(
                color = backgroundColor,
                shape = UnaTheme.shapes.medium
            )
            .clip(UnaTheme.shapes.medium)
            .then(selectedModifier),
        contentAlignment = Alignment.Center,
    ) {
        icon?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = UnaTheme.colors.surface
            )
        }
    }
}
