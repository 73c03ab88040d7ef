/*
 * Draws two raised, themed buttons on top of Material3 Button: one with text, an optional leading
 * icon and an optional badge, and one square button that holds only an icon. Both turn
 * UnaButtonSize into a height from UnaTheme.dimens. Both remove Material's minimum touch-target
 * size, so a button keeps its theme size. When disabled, both keep their enabled colors and fade
 * the whole button to 30% alpha. The text button gets its padding from
 * calculateButtonContentPadding and lays out its content with UnaButtonContentRow, while the icon
 * button centers its icon with equal padding. The previews render every size of each button.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Приподнятая кнопка с текстом и иконкой
 *
 * @param text - текст кнопки
 * @param onClick - колбэк при нажатии на кнопку
 * @param modifier - [Modifier]
 * @param enabled - активность кнопки
 * @param elevation - [ButtonElevation] кнопки
 * @param shape - форма кнопки
 * @param buttonSize - размер кнопки
 * @param icon - фронтовая иконка
 * @param badgeText - текст бейджа
 * @param colors - цвета кнопки
 */
@Composable
fun UnaElevatedButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = UnaTheme.shapes.small,
    elevation: ButtonElevation = ButtonDefaults.elevatedButtonElevation(),
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    icon: UnaIcon? = null,
    badgeText: AnnotatedString? = null,
    colors: UnaElevatedButtonColors = UnaButtonDefaults.unaElevatedButtonColors()
) {
    // The chosen height is used below as both the minimum width and the minimum height. The button
    // can grow wider to fit its text, but it is never narrower than it is tall.
    val size = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }

    // Providing Dp.Unspecified turns off Material's minimum interactive size. Without it, a SMALL
    // button could be padded out to the touch-target size instead of the theme height.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The disabled colors equal the enabled ones, so the 0.3 alpha is the only visible
        // disabled state. The alpha modifier fades the container, content and shadow together.
        // Padding depends on the size and on whether an icon or badge is present, so each
        // combination gets its own insets.
        Button(
            modifier = modifier
                .defaultMinSize(size, size)
                .alpha(if (enabled) 1f else 0.3f),
            enabled = enabled,
            onClick = onClick,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.containerColor,
                contentColor = colors.contentColor,
                disabledContainerColor = colors.containerColor,
                disabledContentColor = colors.contentColor
            ),
            elevation = elevation,
            contentPadding = calculateButtonContentPadding(
                size = buttonSize,
                isIconExists = icon != null,
                isBadgeExists = badgeText != null
            ),
            content = {
                UnaButtonContentRow(
                    text = text,
                    icon = icon,
                    badgeText = badgeText,
                    iconContentColor = colors.iconContentColor,
                    textContentColor = colors.contentColor,
                    badgeContentColor = colors.badgeContentColor,
                    badgeContainerColor = colors.badgeContainerColor,
                )
            }
        )
    }
}

/**
 * Приподнятая квадратная кнопка с иконкой
 *
 * @param icon - фронтовая иконка
 * @param onClick - колбэк нажатия на кнопку
 * @param modifier - [Modifier]
 * @param enabled - активность кнопки
 * @param elevation - [ButtonElevation] кнопки
 * @param shape - [Shape] кнопки
 * @param buttonSize - размер кнопки
 * @param containerColor - цвет фона
 * @param contentColor - цвет контента
 */
@Composable
fun UnaElevatedIconButton(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = UnaTheme.shapes.small,
    elevation: ButtonElevation = ButtonDefaults.elevatedButtonElevation(),
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    containerColor: Color = UnaTheme.colors.surface,
    contentColor: Color = UnaTheme.colors.accent,
) {
    // This is the same size table as the text button. Here it feeds .size(), which fixes both
    // width and height, so the button stays exactly square whatever the icon.
    val size = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }

    // The theme icon size is subtracted from the button size to find the padding that leaves
    // exactly this much room for the icon.
    val iconSize = UnaTheme.dimens.size.icon

    // This disables the minimum touch target for the same reason as in the text button: it keeps
    // the square at the theme size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // For example, with a 48dp button and a 24dp icon, the padding is (48 − 24) / 2 = 12dp on
        // every side, which leaves a 24dp box in the middle. The colors follow the same rule as
        // the text button, so disabled differs only by alpha.
        Button(
            modifier = modifier
                .size(size)
                .alpha(if (enabled) 1f else 0.3f),
            enabled = enabled,
            onClick = onClick,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = containerColor,
                disabledContentColor = contentColor
            ),
            elevation = elevation,
            // центрирует иконку внутри квадратной кнопки
            contentPadding = PaddingValues((size - iconSize) / 2),
            content = {
                icon.Icon()
            }
        )
    }
}

/**
 * Renders the text button in each UI mode given by PreviewUiModes, on the surface color, at all
 * three sizes with and without an icon.
 */
@Composable
@PreviewUiModes
private fun UnaElevatedButtonPreview() = UnaTheme {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.surface)
            .padding(8.dp)
    ) {
        // The buttons with an icon exercise the padding branch where isIconExists is true, at
        // LARGE, MEDIUM and SMALL.
        UnaElevatedButton(
            onClick = {},
            text = AnnotatedString("Кнопка"),
            icon = UnaTheme.icons.x24.add,
            buttonSize = UnaButtonSize.LARGE
        )
        UnaElevatedButton(
            onClick = {},
            text = AnnotatedString("Кнопка"),
            icon = UnaTheme.icons.x24.add,
            buttonSize = UnaButtonSize.MEDIUM
        )
        UnaElevatedButton(
            onClick = {},
            text = AnnotatedString("Кнопка"),
            icon = UnaTheme.icons.x24.add,
            buttonSize = UnaButtonSize.SMALL
        )
        // The buttons without an icon exercise the branch where isIconExists is false, so their
        // padding can differ from the ones above.
        UnaElevatedButton(
            onClick = {},
            text = AnnotatedString("Кнопка"),
            buttonSize = UnaButtonSize.LARGE
        )
        UnaElevatedButton(
            onClick = {},
            text = AnnotatedString("Кнопка"),
            buttonSize = UnaButtonSize.MEDIUM
        )
        UnaElevatedButton(
            onClick = {},
            text = AnnotatedString("Кнопка"),
            buttonSize = UnaButtonSize.SMALL
        )
    }
}

/**
 * Renders the square icon button at all three sizes, which shows how the centering padding grows
 * with the button size.
 */
@PreviewUiModes
@Composable
private fun UnaElevatedIconButtonPreview() = UnaTheme {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.surface)
            .padding(8.dp)
    ) {
        // The same 24dp add icon is used at every size, so only the padding around the icon
        // changes from one button to the next.
        UnaElevatedIconButton(
            onClick = {},
            icon = UnaTheme.icons.x24.add,
            buttonSize = UnaButtonSize.LARGE
        )
        UnaElevatedIconButton(
            onClick = {},
            icon = UnaTheme.icons.x24.add,
            buttonSize = UnaButtonSize.MEDIUM
        )
        UnaElevatedIconButton(
            onClick = {},
            icon = UnaTheme.icons.x24.add,
            buttonSize = UnaButtonSize.SMALL
        )
    }
}
