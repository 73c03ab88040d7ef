/*
 * Draws the top header of a chat panel: a 140dp box with rounded top corners filled with a radial
 * gradient, a title and subtitle column at the bottom left, and a tappable button at the top
 * right. ChatHeader only renders the header; titles come from the caller, and taps go to
 * buttonState.onClick. HaloTheme supplies every color, spacing, shape and text style it reads. The
 * previews below call it under HaloTheme with different subtitle and button combinations.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.close
import talvonia.aichat.presentation.generated.resources.header_cancel_button

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A null title leaves out the title line. A null subTitle puts a 12dp spacer in its place, so the
 * text column still has some height below the title. The caller's modifier comes first in the
 * chain, before the fixed width, height and clip.
 */
@Composable
fun ChatHeader(
    title: String?,
    subTitle: String? = null,
    modifier: Modifier = Modifier,
    buttonState: ButtonState
) {
    // The start color is used twice: as the solid fill and as the inner color of the gradient.
    // This lets the gradient's centre blend into the plain background.
    val radialBlurStartingColor: Color = HaloTheme.colors.ext.color5High
    val radialBlurEndingColor: Color = HaloTheme.colors.onSurface

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .clip(RoundedCornerShape(topStart = HaloTheme.spacings.m8, topEnd = HaloTheme.spacings.m8))
            .background(
                radialBlurStartingColor, shape = RoundedCornerShape(
                    topStart = HaloTheme.spacings.m8,
                    topEnd = HaloTheme.spacings.m8,
                )
            )
            .drawBehind {
                // Dividing by .75 puts the centre below the box. For a height of 140, the centre
                // sits at about 186.7 and the radius is 1.4 × 140 = 196. The gradient circle
                // therefore reaches just past the top edge, so the top of the box shades toward
                // the end color while the bottom stays near the start color. The rect is drawn
                // over the solid background, and the earlier clip rounds both.
                val center = Offset(size.width / 2f, size.height / .75f)
                drawRect(
                    brush = Brush.radialGradient(
                        colors = listOf(radialBlurStartingColor, radialBlurEndingColor),
                        center = center,
                        radius = (size.height * 1.4f)
                    )
                )
            }
            .padding(horizontal = HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart
    ) {
        // This inner box is anchored to the bottom of the header. Its height comes from the text
        // column, so the top-end button lines up with the top of the text rather than the top of
        // the header.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
        ) {
            // The 48dp end padding keeps the title and subtitle clear of the button in the
            // top-right corner. The 36dp bottom padding lifts the text off the header's lower
            // edge.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(end = 48.dp, bottom = 36.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        color = HaloTheme.colors.onSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.titleLarge,
                    )
                }
                if (subTitle != null) {
                    // The subtitle uses the surface color at 40% alpha, so it reads as secondary
                    // to the title.
                    Text(
                        text = subTitle,
                        color = HaloTheme.colors.surface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.textLineSmall,
                        modifier = Modifier.alpha(.4f)
                    )
                } else {
                    Spacer(Modifier.height(12.dp).fillMaxWidth())
                }
            }

            // Padding is applied before clickable, so the 24dp bottom padding is not part of the
            // tap area. The box wraps its content, so the tap target is only as large as the icon
            // or the pill.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .padding(bottom = 24.dp)
                    .clickable(onClick = buttonState.onClick)
            ) {
                // The button type alone picks what is drawn, while the same onClick handles taps
                // for both types. Close draws a 24dp icon with a localized content description.
                // Cancel draws a labelled pill.
                when (buttonState.buttonType) {
                    ButtonType.Close -> {
                        Icon(
                            HaloIcons.X24.close,
                            contentDescription = stringResource(Res.string.close),
                            modifier = Modifier.align(Alignment.Center),
                            tint = HaloTheme.colors.surface,
                        )
                    }

                    ButtonType.Cancel -> {
                        // The pill has a fixed 74×32dp size with the xxLarge theme shape. Its
                        // label is placed by the 12dp horizontal and 6dp vertical padding, not by
                        // centring.
                        Box(
                            modifier = Modifier
                                .background(HaloTheme.colors.onBackground, HaloTheme.shapes.xxLarge)
                                .width(74.dp)
                                .height(32.dp),
                            contentAlignment = Alignment.TopStart

                        ) {
                            Text(
                                text = stringResource(Res.string.header_cancel_button),
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                color = HaloTheme.colors.onPrimary,
                                style = HaloTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview with a title, a subtitle and the close icon.
 */
@Preview
@Composable
private fun PreviewChatHeaderFullCloseBtnState() {
    HaloTheme {
        ChatHeader(
            title = "Главный экран",
            subTitle = "Сфера жизни",
            modifier = Modifier.height(140.dp),
            buttonState = ButtonState(
                buttonType = ButtonType.Close,
                onClick = {}
            )
        )
    }
}

/**
 * Same as the previous preview, but with the cancel pill as the button.
 */
@Preview
@Composable
private fun PreviewChatHeaderFullCancelBtnState() {
    HaloTheme {
        ChatHeader(
            title = "Главный экран",
            subTitle = "Сфера жизни",
            modifier = Modifier.height(140.dp),
            buttonState = ButtonState(
                buttonType = ButtonType.Cancel,
                onClick = {}
            )
        )
    }
}

/**
 * Preview without a subtitle, so the 12dp spacer path is shown, with the close icon.
 */
@Preview
@Composable
private fun PreviewChatHeaderNoSubtitle() {
    HaloTheme {
        ChatHeader(
            title = "Главный экран",
            subTitle = null,
            modifier = Modifier.height(140.dp),
            buttonState = ButtonState(
                buttonType = ButtonType.Close,
                onClick = {}
            )
        )
    }
}

/**
 * Passes the same arguments as the preview above.
 */
@Preview
@Composable
private fun PreviewChatHeaderNoSubtitleCloseBtnState() {
    HaloTheme {
        ChatHeader(
            title = "Главный экран",
            subTitle = null,
            modifier = Modifier.height(140.dp),
            buttonState = ButtonState(
                buttonType = ButtonType.Close,
                onClick = {}
            )
        )
    }
}

/**
 * Preview without a subtitle and with the cancel pill.
 */
@Preview
@Composable
private fun PreviewChatHeaderNoSubtitleCancelBtnState() {
    HaloTheme {
        ChatHeader(
            title = "Главный экран",
            subTitle = null,
            modifier = Modifier.height(140.dp),
            buttonState = ButtonState(
                buttonType = ButtonType.Cancel,
                onClick = {}
            )
        )
    }
}
