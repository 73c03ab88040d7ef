/*
 * Wraps Material 3's ExtendedFloatingActionButton with the Una theme's shape, icon size, default
 * colors and elevations. The caller's text, icon, click handler and expanded flag pass straight
 * through. A preview renders it inside UnaTheme so that the theme values can resolve.
 */
package ru.x5.una.ui.components.button

import androidx.compose.material3.Icon
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.components.R
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * When expanded is false, Material collapses the button to show only the icon. The default
 * interactionSource is remembered per call site, so pass your own to watch press, focus and hover
 * state from outside.
 */
@Composable
fun UnaExtendedFloatingActionButton(
    text: String,
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    containerColor: Color = UnaTheme.colors.accent,
    contentColor: Color = UnaTheme.colors.contentWhite,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Pressed and focused elevations equal the resting level3, so only hover lifts the button, to
    // level4.
    ExtendedFloatingActionButton(
        text = {
            Text(text = text)
        },
        icon = {
            icon.Icon(
                modifier = Modifier.size(UnaTheme.dimens.size.icon),
            )
        },
        onClick = onClick,
        modifier = modifier,
        expanded = expanded,
        shape = UnaTheme.shapes.large,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = UnaTheme.elevations.level3,
            pressedElevation = UnaTheme.elevations.level3,
            focusedElevation = UnaTheme.elevations.level3,
            hoveredElevation = UnaTheme.elevations.level4,
        ),
        interactionSource = interactionSource,
    )
}

@PreviewUiModes
@Composable
private fun UnaExtendedFloatingActionButtonPreview() {
    // UnaTheme must wrap the button because its defaults read UnaTheme colors, shapes, dimens and
    // elevations.
    UnaTheme {
        UnaExtendedFloatingActionButton(
            text = "Button",
            icon = UnaIcon(R.drawable.rn_success),
            onClick = {},
        )
    }
}
