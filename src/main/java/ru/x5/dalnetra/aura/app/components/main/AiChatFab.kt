/*
 * Draws the floating button that opens the AI chat, with an optional small dot badge at its
 * top-start corner, and adds a preview that shows the badge.
 */
package ru.x5.dalnetra.aura.app.components.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

val FAB_SIZE = 56.dp

@Composable
fun AiChatFab(
    showBadge: Boolean = false,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        // The icon has a null contentDescription, so screen readers get no label from the image
        // itself.
        FloatingActionButton(
            onClickAction,
            elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(),
            content = { Image(imageVector = AiChatFabIcon, contentDescription = null) },
        )
        // The dot is 10 dp in all: the first background paints a surface-coloured disc, and
        // padding(1.dp) insets the second background, which leaves an 8 dp accent dot inside a 1
        // dp ring. The -1 dp offset nudges the dot just past the Box's top-start corner, and the
        // test tag lets UI tests find it.
        if (showBadge) {
            Box(
                modifier = Modifier
                    .testTag("AiChatFabRedDot")
                    .offset(x = (-1).dp, y = (-1).dp)
                    .size(10.dp)
                    .background(color = HaloTheme.colors.surface, CircleShape)
                    .padding(1.dp)
                    .background(color = HaloTheme.colors.ext.color3Highest, CircleShape)
            )
        }
    }
}

@Preview
@Composable
private fun PreviewAiChatFab() {
    // Wrapped in HaloTheme, because the badge reads its colours from HaloTheme.colors.
    HaloTheme {
        AiChatFab(
            onClickAction = { },
            showBadge = true,
        )
    }
}
