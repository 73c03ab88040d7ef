/*
 * Renders a full-size empty-state screen that fades in and out with the visible flag: an optional
 * icon tile, title, description and button stacked in a centered column, plus an optional note
 * pinned to the bottom edge. Each part is drawn only when its argument is non-null, and the gap
 * above a part appears only if something is already drawn above it, so no spacing dangles at the
 * top. All colors come from one colors object, defaulting to UnaEmptyStateV2Defaults, and two
 * previews show the layout without and with an icon.
 */
package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.components.R
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaSimpleButton
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Deprecated(
    message = "Replace with UnaEmptyState from V2 components",
)
@Composable
fun UnaEmptyStateV2(
    visible: Boolean,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    description: AnnotatedString? = null,
    icon: UnaIcon? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonText: AnnotatedString? = null,
    additionalText: AnnotatedString? = null,
    colors: UnaEmptyStateV2Colors = UnaEmptyStateV2Defaults.unaEmptyStateColors(),
) {
    // The enter spring uses stiffness 1500 and the exit spring 10 000, so hiding settles faster
    // than showing; the modifier parameter applies to this animated wrapper, not to the inner
    // content.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(animationSpec = spring(stiffness = 1500f)),
        exit = fadeOut(animationSpec = spring(stiffness = 10_000f))
    ) {
        // The background fills the whole area so the empty state covers whatever lies beneath it;
        // both children set their own alignment, so the TopStart default here has no effect on
        // them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.containerColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // The column sits in the center of the box and keeps a 32-step horizontal inset, so
            // long centered text wraps before reaching the screen edges.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = UnaTheme.dimens.offset.dp32, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon sits in a 72 dp rounded tile with a 40 dp glyph inside, leaving 16 dp
                // of tile color around the glyph on each side.
                icon?.let {
                    Box(
                        modifier = Modifier
                            .size(IconContainerSize)
                            .clip(UnaTheme.shapes.large)
                            .background(colors.iconContainerColor),
                        contentAlignment = Alignment.Center,
                    ) {
                        it.Icon(
                            modifier = Modifier.size(IconSize),
                            tint = colors.iconColor
                        )
                    }
                }

                title?.let {
                    // The title only needs a gap when the icon precedes it, since the icon is the
                    // only element that can come before the title.
                    icon?.let { Spacer(Modifier.height(UnaTheme.dimens.offset.dp16)) }

                    Text(
                        text = title,
                        color = colors.titleColor,
                        textAlign = TextAlign.Center,
                        style = UnaTheme.typography.titleMedium,
                    )
                }

                description?.let {
                    // A 16-step gap goes in only if an icon or title is drawn above; with just a
                    // description, it starts at the column's top with no leading space.
                    if (icon != null || title != null) {
                        Spacer(Modifier.height(UnaTheme.dimens.offset.dp16))
                    }

                    Text(
                        text = description,
                        color = colors.descriptionColor,
                        textAlign = TextAlign.Center,
                        style = UnaTheme.typography.bodyMedium,
                    )
                }

                onButtonClick?.let {
                    // The button gets a wider 24-step gap than the text parts. For example, with
                    // only a description and a click handler, the order is description, 24-step
                    // gap, then button.
                    if (icon != null || title != null || description != null) {
                        Spacer(Modifier.height(UnaTheme.dimens.offset.dp24))
                    }

                    // The button is shown whenever a click handler exists, even without
                    // buttonText, in which case a dash is used as its label; only the content
                    // color is replaced on the default simple-button colors.
                    UnaSimpleButton(
                        text = buttonText ?: AnnotatedString("—"),
                        onClick = onButtonClick,
                        colors = UnaButtonDefaults.unaSimpleButtonColors()
                            .copy(
                                contentColor = colors.buttonTextColor
                            )
                    )
                }
            }

            // This note is placed directly in the outer box at the bottom center rather than in
            // the column, so it stays at the bottom edge no matter how tall the centered content
            // is.
            additionalText?.let {
                Text(
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .padding(horizontal = UnaTheme.dimens.offset.dp32, vertical = 0.dp)
                        .padding(bottom = UnaTheme.dimens.offset.dp24),
                    text = additionalText,
                    color = colors.additionalTextColor,
                    textAlign = TextAlign.Center,
                    style = UnaTheme.typography.bodyMedium,
                )
            }
        }
    }
}

private val IconContainerSize = 72.dp
private val IconSize = 40.dp

/**
 * Preview of every text part and a button, with no icon.
 */
@PreviewUiModes
@Composable
private fun UnaEmptyStateV2Preview() {
    UnaTheme {
        UnaEmptyStateV2(
            visible = true,
            title = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_title)),
            description = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_description)),
            buttonText = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_button_text)),
            additionalText = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_additional_text)),
            onButtonClick = {},
        )
    }
}

/**
 * Preview matching the previous one but with an icon, which shows the 16-step gap the icon adds
 * above the title.
 */
@PreviewUiModes
@Composable
private fun UnaErrorEmptyStateV2Preview() {
    UnaTheme {
        UnaEmptyStateV2(
            visible = true,
            title = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_title)),
            description = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_description)),
            buttonText = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_button_text)),
            additionalText = AnnotatedString(stringResource(com.x5.foundation.core.R.string.una_empty_state_additional_text)),
            onButtonClick = {},
            icon = UnaIcon(resourceId = R.drawable.una_v2_ic_shopping_cart_outline),
        )
    }
}
