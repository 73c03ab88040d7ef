/*
 * Shows a full-screen placeholder that fades in and out with `visible` and is built from an
 * optional icon, title, description, button and bottom footer text. Each piece is drawn only when
 * its argument is non-null. Spacers are added only between pieces that actually appear, so a
 * missing piece leaves no gap. Colors come from the `UnaEmptyStateColors` bundle, while sizes and
 * text styles come from `UnaTheme`.
 */
package ru.x5.una.ui.components.emptyState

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaSimpleButton
import ru.x5.una.ui.components.button.UnaSimpleButtonColors
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Passing null for any content argument hides that piece. The button is controlled by
 * `onButtonClick`, not by `buttonText`.
 */
@Composable
fun UnaEmptyState(
    visible: Boolean,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    description: AnnotatedString? = null,
    icon: UnaIcon? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonText: AnnotatedString? = null,
    additionalText: AnnotatedString? = null,
    colors: UnaEmptyStateColors = UnaEmptyStateDefaults.unaEmptyStateColors()
) {

    // Both springs are non-bouncy, but exit uses high stiffness and enter uses medium, so hiding
    // finishes faster than showing. Both fades run between alpha 0 and full opacity.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMedium
            ),
            initialAlpha = 0f
        ),
        exit = fadeOut(
            spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessHigh
            ),
            targetAlpha = 0f
        )
    ) {
        // Fills the available space and paints the container color over it. Because it is a Box,
        // the footer text can be aligned to the bottom independently of the centered Column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.containerColor)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = UnaTheme.dimens.offset.dp32),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (icon != null) {
                    icon.Icon(
                        tint = colors.iconColor
                    )
                }
                if (title != null) {
                    // The spacer sits above the title only when an icon precedes it, so a title
                    // without an icon starts flush.
                    if (icon != null) Spacer(Modifier.height(UnaTheme.dimens.offset.dp16))
                    Text(
                        text = title,
                        color = colors.titleColor,
                        style = UnaTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                }
                if (description != null) {
                    // For example, with no icon but a title and description, there is one 16dp gap
                    // between title and description and none above the title.
                    if (icon != null || title != null) Spacer(Modifier.height(UnaTheme.dimens.offset.dp16))
                    Text(
                        text = description,
                        color = colors.descriptionColor,
                        style = UnaTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
                if (onButtonClick != null) {
                    // A larger 24dp gap separates the button from any text or icon above it. A
                    // button shown alone gets no spacer.
                    if (icon != null || title != null || description != null) Spacer(Modifier.height(UnaTheme.dimens.offset.dp24))
                    // The button appears whenever a click callback is given, even without
                    // `buttonText`, falling back to a dash label. `buttonText` without a callback
                    // shows nothing.
                    val text = buttonText ?: AnnotatedString("—")
                    // Keeps the default simple-button colors and overrides only the content color,
                    // so the label follows `buttonTextColor`.
                    UnaSimpleButton(
                        text = text,
                        colors = UnaButtonDefaults.unaSimpleButtonColors()
                            .copy(contentColor = colors.buttonTextColor),
                        onClick = onButtonClick
                    )
                }

            }
            // This text is outside the Column's spacer chain and is pinned to the bottom center,
            // with 32dp side padding and 24dp bottom padding.
            if (additionalText != null) {
                Text(
                    text = additionalText,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = UnaTheme.dimens.offset.dp32)
                        .padding(bottom = UnaTheme.dimens.offset.dp24),
                    color = colors.additionalTextColor,
                    style = UnaTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
        }

    }


}

/**
 * Renders every slot filled, using the search-off icon.
 */
@PreviewUiModes
@Composable
private fun UnaEmptyStatePreview() {
    UnaTheme {
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Empty state title"),
            description = AnnotatedString("Empty state description"),
            icon = UnaTheme.icons.x24.searchOff,
            onButtonClick = {},
            buttonText = AnnotatedString("Button text"),
            additionalText = AnnotatedString("Additional text")
        )
    }
}

/**
 * Identical to the other preview except for the filled warning icon.
 */
@PreviewUiModes
@Composable
private fun UnaErrorEmptyStatePreview() {
    UnaTheme {
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Empty state title"),
            description = AnnotatedString("Empty state description"),
            icon = UnaTheme.icons.x24.warningFilled,
            onButtonClick = {},
            buttonText = AnnotatedString("Button text"),
            additionalText = AnnotatedString("Additional text")
        )
    }
}
