/*
 * Draws a full-width card that shows a primary-tinted icon followed by one line of text. Surface
 * supplies the shape, the colors, the shadow and the click handling, and a Row inside it lays out
 * the icon and the label. Every styling parameter falls back to a HaloTheme value, so callers
 * usually pass only text, icon and onClick.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Used as the card's shadow elevation when the caller passes none.
 */
private val DefaultElevation = 3.dp

/**
 * Keeps the label to a single line; longer text is cut off with an ellipsis.
 */
private const val DEFAULT_POSITION_MAX_LINES: Int = 1

@Composable
fun ProfileCard(
    text: String,
    icon: ImageVector,
    elevation: Dp = DefaultElevation,
    contentPadding: PaddingValues = PaddingValues(HaloTheme.spacings.m6),
    containerColor: Color = HaloTheme.colors.surface,
    contentColor: Color = HaloTheme.colors.onSurface,
    shape: Shape = HaloTheme.shapes.large,
    modifier: Modifier = Modifier,
    testTag: String = "",
    onClick: (() -> Unit)? = null,
) {
    // remember(onClick) keeps one wrapper lambda across recompositions until onClick changes; when
    // onClick is null, a tap invokes nothing.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag),
        onClick = remember(onClick) { { onClick?.invoke() } },
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation
    ) {
        // Height IntrinsicSize.Max sizes the row to the tallest maximum intrinsic height of the
        // icon and the text, and the padding is added inside that.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription leaves the icon out of accessibility announcements, and
            // its tint stays primary whatever contentColor is.
            Icon(
                modifier = Modifier
                    .padding(HaloTheme.spacings.m4)
                    .size(HaloTheme.spacings.m12),
                imageVector = icon,
                contentDescription = null,
                tint = HaloTheme.colors.primary,
            )
            Text(
                text = text,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = DEFAULT_POSITION_MAX_LINES,
                style = HaloTheme.typography.textLineLarge,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ProfileCardPreview() {
    HaloTheme {
    }
}
