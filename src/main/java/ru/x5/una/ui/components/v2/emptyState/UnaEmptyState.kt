/*
 * Renders a full-screen empty-state panel that fades in and out with the visible flag. A centered
 * column stacks an optional icon, title, description and button, and each appears only when its
 * argument is non-null. Spacers are added only between pieces that are actually present. An
 * optional footer text is pinned to the bottom center of the same box, outside the column. Colors
 * come from the passed UnaEmptyStateColors, while spacing, shapes and typography come from
 * UnaThemeV2.
 */
package ru.x5.una.ui.components.v2.emptyState

import ru.x5.una.ui.icons.x24.Error
import ru.x5.una.ui.icons.x24.BoxOpened
import ru.x5.una.ui.icons.UnaIcons
import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.button.UnaFlatButton
import ru.x5.una.ui.components.v2.button.UnaFlatButtonDefaults
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.transparent
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The 40 dp glyph is centered in the 72 dp tile, which leaves 16 dp of tile around it on each
 * side.
 */
private val IconContainerSize = 72.dp
private val IconSize = 40.dp

/**
 * The button is controlled by onButtonClick, not buttonText. buttonText without a callback shows
 * nothing, and a callback without text shows a dash.
 */
@Composable
fun UnaEmptyState(
    visible: Boolean,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    description: AnnotatedString? = null,
    icon: ImageVector? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonText: AnnotatedString? = null,
    additionalText: AnnotatedString? = null,
    colors: UnaEmptyStateColors = UnaEmptyStateDefaults.unaEmptyStateColors(),
) {
    // The caller's modifier sizes the animated wrapper, and the inner Box fills it. The exit
    // spring is stiffer than the enter spring, so the panel settles out faster than it settles in.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(spring(stiffness = Spring.StiffnessMedium)),
        exit = fadeOut(spring(stiffness = Spring.StiffnessHigh)),
    ) {
        // The container color covers the whole area, including the space behind the bottom footer
        // text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.containerColor),
        ) {
            // Панель с иконкой, тайтлом, описанием и кнопкой.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = UnaThemeV2.dimens.dp32), // 32 dp
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // clip comes before background so that the fill follows the large rounded shape
                // instead of a square.
                if (icon != null) {
                    Box(
                        modifier = Modifier
                            .size(IconContainerSize)
                            .clip(UnaThemeV2.shapes.large)
                            .background(colors.iconContainerColor),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null content description marks the icon as decorative, so
                        // accessibility services skip it and read the title instead.
                        icon.Icon(
                            modifier = Modifier.size(IconSize),
                            tint = colors.iconColor,
                            contentDescription = null,
                        )
                    }
                }
                if (title != null) {
                    // The 16 dp gap is added only when an icon sits above. A title with no icon
                    // starts at the top of the column with no leading space.
                    if (icon != null) {
                        Spacer(
                            modifier = Modifier.height(UnaThemeV2.dimens.dp16),
                        )
                    }
                    Text(
                        text = title,
                        color = colors.titleColor,
                        textAlign = TextAlign.Center,
                        style = UnaThemeV2.typography.titleMedium,
                    )
                }
                if (description != null) {
                    // With a description but no icon and no title, no spacer is drawn. With a
                    // title only, 16 dp separates the title and the description.
                    if (icon != null || title != null) {
                        Spacer(
                            modifier = Modifier.height(UnaThemeV2.dimens.dp16),
                        )
                    }
                    Text(
                        text = description,
                        color = colors.descriptionColor,
                        textAlign = TextAlign.Center,
                        style = UnaThemeV2.typography.bodyMedium,
                    )
                }
                // The button gets a larger 24 dp gap, added when any of icon, title or description
                // precedes it.
                if (onButtonClick != null) {
                    if (icon != null || title != null || description != null) {
                        Spacer(
                            modifier = Modifier.height(UnaThemeV2.dimens.dp24),
                        )
                    }
                    // The default flat-button colors are kept, but the container is made
                    // transparent, so the button shows only its text over containerColor.
                    UnaFlatButton(
                        text = buttonText ?: AnnotatedString("—"),
                        onClick = onButtonClick,
                        colors = UnaFlatButtonDefaults.unaFlatButtonColors()
                            .copy(
                                containerColor = UnaThemeV2.colors.transparent,
                                contentColor = colors.buttonTextColor,
                            ),
                    )
                }
            }

            // The footer is aligned within the outer Box rather than placed in the column, so it
            // stays at the bottom edge whatever the column's height.
            if (additionalText != null) {
                Text(
                    text = additionalText,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = UnaThemeV2.dimens.dp32) // 32 dp
                        .padding(bottom = UnaThemeV2.dimens.dp24),
                    color = colors.additionalTextColor,
                    textAlign = TextAlign.Center,
                    style = UnaThemeV2.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Fills every slot, including the footer, to show the full layout in each mode that PreviewUiModes
 * provides.
 */
@PreviewUiModes
@Composable
private fun UnaEmptyStatePreview() {
    UnaThemeV2 {
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Вы не пользовались сервисом"),
            description = AnnotatedString("Скорее начните считать и экономить"),
            icon = UnaIcons.x24.BoxOpened,
            onButtonClick = {},
            buttonText = AnnotatedString("Начать сканировать"),
            additionalText = AnnotatedString("Бесконтактная оплата\nскоро появится"),
        )
    }
}

/**
 * The error variant leaves out additionalText, so no footer is drawn.
 */
@PreviewUiModes
@Composable
private fun UnaErrorEmptyStatePreview() {
    UnaThemeV2 {
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Что-то пошло не так..."),
            description = AnnotatedString(
                "На этом экране что-то сломалось, и нам нужно получить больше данных",
            ),
            icon = UnaIcons.x24.Error,
            onButtonClick = {},
            buttonText = AnnotatedString("Повторить"),
        )
    }
}
