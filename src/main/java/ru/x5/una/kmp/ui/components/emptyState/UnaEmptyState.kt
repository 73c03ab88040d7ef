/*
 * Draws a full-size empty-state screen that fades in and out with the visible flag. The icon,
 * title, description and button are each drawn only when their parameter is non-null, stacked in a
 * centred column in that order. A spacer goes before an item only when at least one earlier item
 * was drawn, so the column never starts with a gap. The additional text sits apart from the
 * column, pinned to the bottom centre of the same box. All colours come from one
 * UnaEmptyStateColors value.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.button.UnaFlatButton
import ru.x5.una.kmp.ui.components.button.UnaFlatButtonDefaults
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * Outer square of the icon badge; with the 40dp icon centred inside it, the coloured margin on
 * each side is (72 - 40) / 2 = 16dp.
 */
private val IconContainerSize: Dp = 72.dp

private val IconSize: Dp = 40.dp

/**
 * The caller's modifier goes on the animated wrapper, not on the inner box, so sizing or padding
 * passed in also limits the fading area.
 */
@Composable
public fun UnaEmptyState(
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
    // The exit spring is stiffer than the enter spring, so the screen fades out faster than it
    // fades in.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessMedium)),
        exit = fadeOut(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
    ) {
        // The box fills whatever space the wrapper gives it, so the background colour covers the
        // whole area, not just the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.containerColor),
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = UnaTheme.dimens.dp32),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) {
                    Box(
                        modifier = Modifier
                            .size(IconContainerSize)
                            .clip(UnaTheme.shapes.large)
                            .background(colors.iconContainerColor),
                        contentAlignment = Alignment.Center,
                    ) {
                        icon.Icon(
                            modifier = Modifier.size(IconSize),
                            tint = colors.iconColor,
                        )
                    }
                }

                if (title != null) {
                    // The title's top gap depends only on the icon, which is the only item that
                    // can come before it.
                    if (icon != null) {
                        Spacer(modifier = Modifier.height(UnaTheme.dimens.dp16))
                    }
                    Text(
                        text = title,
                        color = colors.titleColor,
                        textAlign = TextAlign.Center,
                        style = UnaTheme.typography.titleMedium,
                    )
                }

                if (description != null) {
                    // The description gets a gap if either the icon or the title was drawn; with
                    // only a description, it starts flush at the top of the column.
                    if (icon != null || title != null) {
                        Spacer(modifier = Modifier.height(UnaTheme.dimens.dp16))
                    }
                    Text(
                        text = description,
                        color = colors.descriptionColor,
                        textAlign = TextAlign.Center,
                        style = UnaTheme.typography.bodyMedium,
                    )
                }

                if (onButtonClick != null) {
                    // The button gets a wider gap than the text items do.
                    if (icon != null || title != null || description != null) {
                        Spacer(modifier = Modifier.height(UnaTheme.dimens.dp24))
                    }
                    // The button is shown only when onButtonClick is set. A buttonText with no
                    // click handler draws nothing, and a handler with no text shows "-" as the
                    // label.
                    UnaFlatButton(
                        text = buttonText ?: AnnotatedString("-"),
                        colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                            containerColor = UnaTheme.colors.transparent,
                            contentColor = colors.buttonTextColor,
                        ),
                        onClick = onButtonClick,
                    )
                }
            }

            // This text is a child of the outer box, not the column, so it stays at the bottom
            // edge however tall the centred content is.
            if (additionalText != null) {
                Text(
                    text = additionalText,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = UnaTheme.dimens.dp32)
                        .padding(bottom = UnaTheme.dimens.dp24),
                    color = colors.additionalTextColor,
                    textAlign = TextAlign.Center,
                    style = UnaTheme.typography.bodyMedium,
                )
            }
        }
    }
}
