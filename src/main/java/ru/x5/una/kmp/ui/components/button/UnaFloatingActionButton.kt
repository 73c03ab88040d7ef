/*
 * Two composables wrap the Material 3 floating action buttons, regular and small, in the Una
 * theme's large shape, a fixed size and a 24 dp icon. Container and content colors come from an
 * UnaFloatingActionButtonColors object, with the primary set as the default. The same overlay
 * elevation is passed for the default, pressed, hovered and focused states, so those states do not
 * change the shadow. A private preview shows each size with the primary and the secondary colors.
 */
package ru.x5.una.kmp.ui.components.button

import ru.x5.una.kmp.ui.icons.x24.Plus
import androidx.compose.material3.Icon
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * UNA MRM Floating action button
 *
 * @param icon - Иконка, отображаемая на кнопке.
 * @param onClick - Обработчик нажатия.
 * @param modifier - Модификатор, применяемый к кнопке при необходимости
 * @param colors - Цвета FAB.
 * @param interactionSource - Источник взаимодействий кнопки.
 */
@Composable
fun UnaFloatingActionButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: UnaFloatingActionButtonColors = UnaFloatingActionButtonDefaults.unaFloatingActionPrimaryButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The size is chained after the caller's modifier, so a size the caller sets earlier in the
    // chain constrains the final size. A 24 dp icon in the 56 dp button leaves 16 dp on each side.
    FloatingActionButton(
        modifier = modifier.size(FloatingActionButtonSize),
        shape = UnaTheme.shapes.large,
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = UnaTheme.elevations.overlay,
            pressedElevation = UnaTheme.elevations.overlay,
            hoveredElevation = UnaTheme.elevations.overlay,
            focusedElevation = UnaTheme.elevations.overlay
        ),
        interactionSource = interactionSource,
        onClick = onClick,
        content = { icon.Icon(modifier = Modifier.size(FloatingActionButtonIconSize)) }
    )
}

/**
 * UNA MRM Floating action small button
 *
 * @param icon - Иконка, отображаемая на кнопке.
 * @param onClick - Обработчик нажатия.
 * @param modifier - Модификатор, применяемый к кнопке при необходимости
 * @param colors - Цвета FAB.
 * @param interactionSource - Источник взаимодействий кнопки.
 */
@Composable
fun UnaFloatingActionSmallButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: UnaFloatingActionButtonColors = UnaFloatingActionButtonDefaults.unaFloatingActionPrimaryButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This mirrors UnaFloatingActionButton, but uses the small Material container and the 44 dp
    // size. It keeps the same 24 dp icon, which leaves 10 dp on each side instead of 16 dp.
    SmallFloatingActionButton(
        modifier = modifier.size(FloatingActionSmallButtonSize),
        shape = UnaTheme.shapes.large,
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = UnaTheme.elevations.overlay,
            pressedElevation = UnaTheme.elevations.overlay,
            hoveredElevation = UnaTheme.elevations.overlay,
            focusedElevation = UnaTheme.elevations.overlay
        ),
        interactionSource = interactionSource,
        onClick = onClick,
        content = { icon.Icon(modifier = Modifier.size(FloatingActionButtonIconSize)) }

    )
}

/**
 * Regular button edge length, applied through Modifier.size so width and height are equal.
 */
private val FloatingActionButtonSize = 56.dp
/**
 * Small button edge length, used only by UnaFloatingActionSmallButton.
 */
private val FloatingActionSmallButtonSize = 44.dp
/**
 * Icon size shared by both buttons, so the glyph stays the same while only the padding around it
 * changes.
 */
private val FloatingActionButtonIconSize = 24.dp

@Composable
private fun UnaFloatingActionButtonPreview() {
    UnaTheme {
        // Vertical scrolling lets the content be reached when the preview area is shorter than
        // both groups, and 16 dp separates the two groups.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Regular-size group, showing the default primary colors first and then the secondary
            // colors.
            PreviewCase(title = "Большая") {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    UnaFloatingActionButton(icon = UnaIcons.x24.Plus, onClick = {})
                    // The colors argument is the only change from the button above, so the two
                    // differ only in their color set.
                    UnaFloatingActionButton(
                        icon = UnaIcons.x24.Plus,
                        colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
                        onClick = {}
                    )
                }
            }
            // Small-size group, laid out the same way as the regular group so the two sizes can be
            // compared.
            PreviewCase(title = "Маленькая") {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    UnaFloatingActionSmallButton(icon = UnaIcons.x24.Plus, onClick = {})
                    // The same secondary color set as the regular group is applied here to the
                    // small variant.
                    UnaFloatingActionSmallButton(
                        icon = UnaIcons.x24.Plus,
                        colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
                        onClick = {}
                    )
                }
            }
        }
    }
}
