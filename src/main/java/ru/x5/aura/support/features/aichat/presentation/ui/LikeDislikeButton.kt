/*
 * Draws a 32 dp rounded like or dislike button from a LikeDislikeButtonState. Selection sets the
 * colours and turns clicking off, and the type sets the thumb icon. A click only calls the state's
 * onClick, so the caller must pass a new state for the button to change.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ThumbsDownStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ThumbsUpStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows the default state, which is an unselected like button whose click does nothing.
 */
@Composable
private fun PreviewLikeDislikeButtonLikeState() {
    LikeDislikeButton(
        state = LikeDislikeButtonState(),
    )
}

@Composable
fun LikeDislikeButton(
    state: LikeDislikeButtonState,
    modifier: Modifier = Modifier,
) {
    // When selected, the button uses the stronger fill and a surface-coloured icon; when not, it
    // uses the lowest fill and a color5 icon.
    val backgroundColor = if (state.isSelected) {
        HaloTheme.colors.ext.color5High
    } else {
        HaloTheme.colors.ext.color5Lowest
    }

    val iconColor = if (state.isSelected) {
        HaloTheme.colors.surface
    } else {
        HaloTheme.colors.ext.color5
    }

    // The when lists both enum values, so adding a new type needs an icon branch here.
    val iconImage = when (state.type) {
        LikeDislikeButtonType.Like -> HaloIcons.X16.ThumbsUpStroke
        LikeDislikeButtonType.Dislike -> HaloIcons.X16.ThumbsDownStroke
    }

    // A selected button can't be pressed again
    val isEnabled = !state.isSelected

    HaloTheme {
        Box(
            modifier = modifier
                .size(32.dp)
                .background(backgroundColor, HaloTheme.shapes.xxLarge)
                .clickable(enabled = isEnabled, onClick = { state.onClick() }),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                iconImage,
                "",
                modifier = Modifier.align(Alignment.Center),
                tint = iconColor,
            )
        }
    }
}
