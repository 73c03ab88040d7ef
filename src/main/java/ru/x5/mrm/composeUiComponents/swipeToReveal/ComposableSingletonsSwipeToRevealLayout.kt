/*
 * Holds three composable lambdas in an object, so each one is created once and shared by every
 * caller. The first is a full-width 64dp labelled strip for the item that gets swiped. The second
 * is a 128dp-wide panel that puts a label over two 64dp coloured boxes, for the revealed area. The
 * third stacks four DraggableLayoutPreview calls that cover both swipe directions, with and
 * without the extra true argument.
 */
package ru.x5.mrm.composeUiComponents.swipeToReveal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme

internal object ComposableSingletonsSwipeToRevealLayout {
    /**
     * Fills the width at a fixed 64dp height on the theme surface colour and centres the label.
     */
    internal val lambda606096085: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(AppTheme.colors.surface),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "SwipeContent",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h7
            )
        }
    }

    /**
     * The width of 128dp is exactly the sum of the two 64dp boxes, so the Row fills the panel with
     * no gap. Height comes from the parent through fillMaxHeight.
     */
    internal val lambda778510166: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(128.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(64.dp)
                        .background(AppTheme.colors.negative)
                )
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(64.dp)
                        .background(AppTheme.colors.positive)
                )
            }
            // Because it is declared after the Row, the label draws on top of both boxes.
            // align(Center) overrides the TopStart alignment for this child only.
            Text(
                text = "RevealContent",
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.h7
            )
        }
    }

    /**
     * Shows LTR, then RTL, then both again with true, from top to bottom.
     */
    internal val lambda1499750898: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DraggableLayoutPreview(SwipeDirection.LTR)

            DraggableLayoutPreview(SwipeDirection.RTL)

            DraggableLayoutPreview(SwipeDirection.LTR, true)

            DraggableLayoutPreview(SwipeDirection.RTL, true)
        }
    }
}
