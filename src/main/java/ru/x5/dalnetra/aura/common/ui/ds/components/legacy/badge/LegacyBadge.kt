package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Badge size for small variant.
 */
val BadgeSize = 8.dp

/**
 * Badge size for large variant containing content.
 */
val BadgeLargeSize = 16.dp

/**
 * Horizontal padding for Badge when it has a text content.
 */
val BadgeWithContentHorizontalPadding = 4.dp

/**
 * Una's Badge component.
 *
 * Use small (if [text] is null) or large (if [text] exists) badge to indicate some important information
 * on top of the target.
 *
 * @param modifier composable modifier.
 * @param text text to display.
 * @param containerColor badge color.
 * @param contentColor [text] color.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyBadge(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    containerColor: Color = HaloTheme.colors.error,
    contentColor: Color = HaloTheme.colors.onPrimary,
) {
    // Without text the badge is an 8 dp dot. With text, 16 dp is only a minimum, so longer text
    // such as "5000" makes the badge wider.
    val size = if (text != null) BadgeLargeSize else BadgeSize
    // CircleShape rounds the corners by 50%, so a badge wider than 16 dp becomes a pill.
    val shape = if (text != null) CircleShape else HaloTheme.shapes.small

    // Order matters: the minimum size is set before the padding, so the 4 dp on each side counts
    // toward the 16 dp minimum instead of adding to it. The background uses the shape itself, and
    // the clip keeps the text inside the shape.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = size, minHeight = size)
            .background(
                color = containerColor,
                shape = shape,
            )
            .clip(shape)
            .then(
                if (text != null) {
                    Modifier.padding(horizontal = BadgeWithContentHorizontalPadding)
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (text != null) {
            // Text stays on one line, so the height never grows. If the width is limited, the text
            // is cut off with an ellipsis.
            Text(
                text = text,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = HaloTheme.typography.labelSmall,
            )
        }
    }
}

@Preview
@Composable
private fun LegacyBadgePreview() {
    HaloTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LegacyBadge(
                text = AnnotatedString("5000"),
            )

            Text(
                text = "Status",
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}
