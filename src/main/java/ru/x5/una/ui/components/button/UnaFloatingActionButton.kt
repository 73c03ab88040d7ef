/*
 * Draws a floating action button holding one UnaIcon, in one of three sizes. The size value picks
 * which Material 3 FAB composable runs, and with it the theme shape and the icon dimension. The
 * click handler, modifier, colors, elevation and interaction source pass unchanged to whichever
 * branch runs. By default the container is the accent color and the content is white, both from
 * UnaTheme. Default elevation stays at level3 when pressed or focused and rises to level4 only on
 * hover. The default interaction source is remembered, so it survives recomposition at the same
 * call site.
 */
package ru.x5.una.ui.components.button

import androidx.compose.material3.Icon
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Плавающая круглая кнопка с иконкой
 * @param icon [UnaIcon] внутри кнопки
 * @param onClick Колбек после нажатия
 * @param modifier [Modifier]
 * @param buttonSize Размер кнопки
 * @param containerColor Цвет контейнера кнопки
 * @param contentColor Цвет иконки
 * @param elevation Набор размер теней для разных состояний кнопки
 * @param interactionSource [MutableInteractionSource] для слушания взаимодействия с кнопкой
 */
@Composable
fun UnaFloatingActionButton(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: UnaFloatingActionButtonSize = UnaFloatingActionButtonSize.MEDIUM,
    containerColor: Color = UnaTheme.colors.accent,
    contentColor: Color = UnaTheme.colors.contentWhite,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = UnaTheme.elevations.level3,
        pressedElevation = UnaTheme.elevations.level3,
        focusedElevation = UnaTheme.elevations.level3,
        hoveredElevation = UnaTheme.elevations.level4
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Each enum constant has its own branch, so a new size constant needs a matching branch here
    // before it renders anything.
    when (buttonSize) {
        // In every branch, contentColor goes both to the button and to the icon as its tint, so
        // the icon is colored explicitly rather than through what the button provides.
        UnaFloatingActionButtonSize.SMALL -> {
            // SMALL pairs the small Material FAB with the theme's medium shape and the standard
            // icon size.
            SmallFloatingActionButton(
                onClick = onClick,
                modifier = modifier,
                shape = UnaTheme.shapes.medium,
                containerColor = containerColor,
                contentColor = contentColor,
                elevation = elevation,
                interactionSource = interactionSource,
                content = {
                    icon.Icon(
                        modifier = Modifier.size(UnaTheme.dimens.size.icon),
                        tint = contentColor,
                    )
                }
            )
        }

        // MEDIUM, the default size, uses the standard FAB with the large shape; its icon size
        // matches SMALL, so only the button and its shape differ.
        UnaFloatingActionButtonSize.MEDIUM -> {
            FloatingActionButton(
                onClick = onClick,
                modifier = modifier,
                shape = UnaTheme.shapes.large,
                containerColor = containerColor,
                contentColor = contentColor,
                elevation = elevation,
                interactionSource = interactionSource,
                content = {
                    icon.Icon(
                        modifier = Modifier.size(UnaTheme.dimens.size.icon),
                        tint = contentColor,
                    )
                }
            )
        }

        // LARGE is the only branch that uses the extraLarge shape and the iconLarge dimension.
        UnaFloatingActionButtonSize.LARGE -> {
            LargeFloatingActionButton(
                onClick = onClick,
                modifier = modifier,
                shape = UnaTheme.shapes.extraLarge,
                containerColor = containerColor,
                contentColor = contentColor,
                elevation = elevation,
                interactionSource = interactionSource,
                content = {
                    icon.Icon(
                        modifier = Modifier.size(UnaTheme.dimens.size.iconLarge),
                        tint = contentColor,
                    )
                }
            )
        }
    }
}

/**
 * Renders all three sizes with the same search icon from icons.x24 and default colors and
 * elevation, inside UnaTheme so theme values resolve.
 */
@PreviewUiModes
@Composable
private fun UnaFloatingActionButtonPreview() {
    UnaTheme {
        UnaFloatingActionButton(
            icon = UnaTheme.icons.x24.search,
            onClick = {},
            buttonSize = UnaFloatingActionButtonSize.SMALL,
        )

        UnaFloatingActionButton(
            icon = UnaTheme.icons.x24.search,
            onClick = {},
            buttonSize = UnaFloatingActionButtonSize.MEDIUM,
        )

        UnaFloatingActionButton(
            icon = UnaTheme.icons.x24.search,
            onClick = {},
            buttonSize = UnaFloatingActionButtonSize.LARGE,
        )
    }
}
