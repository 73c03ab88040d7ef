/*
 * Draws a loading skeleton of a comment card: a rounded, raised surface holding a header row (a
 * square block, a gap, then a short bar) followed by two bars of different widths. Each block is
 * an empty Box sized by its caller and passed through the placeholder modifier, so the layout only
 * mimics the shape of real content. The preview renders it inside the theme.
 */
package ru.x5.una.features.comments.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.placeholder.placeholder
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Fixed bar widths that do not follow the theme dimens, so changing theme spacing leaves them
 * unchanged.
 */
private val HEADER_PLACEHOLDER_WIDTH = 94.dp
private val TOP_TEXT_PLACEHOLDER_WIDTH = 232.dp
private val BOTTOM_TEXT_PLACEHOLDER_WIDTH = 107.dp

@Composable
fun CommentPlaceholder(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = UnaThemeV2.shapes.large,
        color = UnaThemeV2.colors.surface,
        shadowElevation = UnaThemeV2.elevations.raised,
    ) {
        // The outer padding and the gap between rows use the same dp12 dimen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = UnaThemeV2.dimens.dp12),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
        ) {
            CommentHeaderPlaceholder()
            // Both text bars share the header bar's height, with the longer bar above the shorter
            // one.
            PlaceholderBox(Modifier.height(UnaThemeV2.dimens.dp12).width(TOP_TEXT_PLACEHOLDER_WIDTH))
            PlaceholderBox(Modifier.height(UnaThemeV2.dimens.dp12).width(BOTTOM_TEXT_PLACEHOLDER_WIDTH))
        }
    }
}

@Composable
private fun CommentHeaderPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlaceholderBox(Modifier.size(UnaThemeV2.dimens.dp24))
        Spacer(modifier = Modifier.width(width = UnaThemeV2.dimens.dp12))
        PlaceholderBox(Modifier.height(UnaThemeV2.dimens.dp12).width(HEADER_PLACEHOLDER_WIDTH))
    }
}

@Composable
private fun PlaceholderBox(modifier: Modifier = Modifier) {
    // The Box has no content, so its size comes only from the modifier; a caller that sets no
    // height or width gets a zero-size block. The placeholder is always visible here.
    Box(
        modifier = modifier.placeholder(visible = true, contentPadding = PaddingValues(0.dp)),
    )
}

@PreviewUiModes
@Composable
fun CommentPlaceholderPreview() {
    // The composable reads UnaThemeV2 values, so the preview must wrap it in the theme.
    UnaThemeV2 {
        CommentPlaceholder()
    }
}
