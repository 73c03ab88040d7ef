/*
 * Draws a month label as a raised card laid over a rounded background tab. SelectedMonth builds
 * the outer surfaceContainer box, whose top corner rounding follows isCurrentMonth, and places
 * inside it a full-width surface card holding one line of text. The card's shadow and bottom inset
 * come from roundedBottomShadow. Two previews render the composable under HaloTheme, one for each
 * value of the flag.
 */
package ru.x5.dalnetra.features.schedule.presentation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val DEFAULT_POSITION_MAX_LINES = 1

@Composable
fun SelectedMonth(
    text: String,
    isCurrentMonth: Boolean
) {
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = if (isCurrentMonth) {
                        12.dp
                    } else {
                        0.dp
                    },
                    topEnd = if (isCurrentMonth) {
                        0.dp
                    } else {
                        12.dp
                    },
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp
                )
            )
            .background(color = HaloTheme.colors.surfaceContainer),
        contentAlignment = Alignment.TopCenter
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBottomShadow(4.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = HaloTheme.colors.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            border = BorderStroke(width = HaloTheme.spacings.m0, color = HaloTheme.colors.shadow)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .padding(
                            vertical = HaloTheme.spacings.m8
                        ),
                    text = text,
                    style = HaloTheme.typography.labelLarge,
                    color = HaloTheme.colors.onSurface,
                    maxLines = DEFAULT_POSITION_MAX_LINES,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }
        }
    }
}

// Тень с закруглёнными углами и отступом снизу на величину elevation
private fun Modifier.roundedBottomShadow(
    elevation: Dp = 6.dp,
    color: Color = Color.Black
): Modifier {
    // Uses the same 12dp radius as the card's shape, so the shadow and clip outlines follow the
    // card's corners.
    val shape = RoundedCornerShape(12.dp)
    // The shadow and clip apply to the full bounds first, and the padding then shrinks the content
    // by elevation at the bottom only. For example, an elevation of 4dp leaves 4dp of shadowed
    // area under the content. With a transparent ambient colour, only the spot shadow in the given
    // colour is drawn.
    return this
        .shadow(
            elevation = elevation,
            shape = shape,
            clip = true,
            ambientColor = Color.Transparent,
            spotColor = color
        )
        .clip(RoundedCornerShape(12.dp))
        .padding(bottom = elevation)
}

/**
 * Shows the current-month variant, with top-start rounded.
 */
@Preview(name = "default")
@Composable
private fun ProfileCardPreview() {
    HaloTheme {
        SelectedMonth(
            text = "Октябрь 2025",
            isCurrentMonth = true
        )
    }
}

/**
 * Shows the other variant, with top-end rounded.
 */
@Preview(name = "default2")
@Composable
private fun ProfileCardPreview2() {
    HaloTheme {
        SelectedMonth(
            text = "Ноябрь 2025",
            isCurrentMonth = false
        )
    }
}
