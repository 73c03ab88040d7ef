package ru.x5.una.ui.components.v2.button

import androidx.compose.material3.Icon
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButtonDefaults.unaFloatingActionPrimaryButtonColors
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Both variants share the 24dp icon. That leaves (56 - 24) / 2 = 16dp around the icon on each side
 * of the regular button and (44 - 24) / 2 = 10dp on the small one.
 */
private val FloatingActionButtonSize = 56.dp
private val FloatingActionSmallButtonSize = 44.dp

/** The size of the icon inside the Floating Action Button. */
private val FloatingActionButtonIconSize = 24.dp

/**
 * A floating action button (FAB) represents the primary action of a screen.
 *
 * @param icon An [ImageVector] that represents the action.
 * @param onClick The callback to be invoked when this action is clicked.
 * @param modifier The modifier to be applied to the button.
 * @param colors The colors to be used to fill the button.
 * @param interactionSource An optional hoisted [MutableInteractionSource] for observing and emitting [Interaction]s for the internal button.
 */
@Composable
fun UnaFloatingActionButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: UnaFloatingActionButtonColors = unaFloatingActionPrimaryButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The size modifier is chained after the caller's modifier. All four elevation states use the
    // same overlay value, so the button keeps one shadow depth and does not rise or sink on press,
    // focus or hover.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(FloatingActionButtonSize),
        shape = UnaThemeV2.shapes.large,
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = UnaThemeV2.elevations.overlay,
            pressedElevation = UnaThemeV2.elevations.overlay,
            focusedElevation = UnaThemeV2.elevations.overlay,
            hoveredElevation = UnaThemeV2.elevations.overlay
        ),
        interactionSource = interactionSource
    ) {
        // The icon gets an explicit size rather than inheriting one, so it stays 24dp whatever the
        // container size is.
        icon.Icon(
            modifier = Modifier.size(FloatingActionButtonIconSize)
        )
    }
}

/**
 * A smaller version of the Floating Action Button (FAB).
 *
 * @param icon An [ImageVector] that represents the action.
 * @param onClick The callback to be invoked when this action is clicked.
 * @param modifier The modifier to be applied to the button.
 * @param colors The colors to be used to fill the button.
 * @param interactionSource An optional hoisted [MutableInteractionSource] for observing and emitting [Interaction]s for the internal button.
 */
@Composable
fun UnaFloatingActionSmallButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: UnaFloatingActionButtonColors = unaFloatingActionPrimaryButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This matches the regular button's shape, colors and flat elevation. Only the Material3
    // component and the 44dp size differ, so keep the two in step when changing either.
    SmallFloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(FloatingActionSmallButtonSize),
        shape = UnaThemeV2.shapes.large,
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = UnaThemeV2.elevations.overlay,
            pressedElevation = UnaThemeV2.elevations.overlay,
            focusedElevation = UnaThemeV2.elevations.overlay,
            hoveredElevation = UnaThemeV2.elevations.overlay
        ),
        interactionSource = interactionSource
    ) {
        icon.Icon(
            modifier = Modifier.size(FloatingActionButtonIconSize)
        )
    }
}

@PreviewUiModes
@Composable
private fun UnaFloatingActionButtonPreview() {
    UnaThemeV2 {
    }
}
