package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(onBackClick = {})
    }
}

@Composable
private fun MainContentPreview() {
    HaloTheme {
    }
}

@Composable
private fun MainContentNoDataPreview() {
    HaloTheme {
    }
}

@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(onScan = {})
    }
}

// Draws the label content and, when blocked, a diagonal line across it.
private fun drawEgaisBlockLine(isBlocked: Boolean, lineBlockColor: Color, strokeWidth: Float, drawScope: ContentDrawScope) {
    // Content is drawn first so the block line paints over the label rather than under it.
    drawScope.drawContent()
    if (isBlocked) {
        // Both ends run strokeWidth past the side edges, e.g. width 100 and stroke 2 give x from
        // -2 to 102, so the stroke's ends reach past the corners.
        drawScope.drawLine(
            color = lineBlockColor,
            start = Offset(-strokeWidth, 0f),
            end = Offset(
                drawScope.size.width + strokeWidth,
                drawScope.size.height
            ),
            strokeWidth = strokeWidth
        )
    }
}
