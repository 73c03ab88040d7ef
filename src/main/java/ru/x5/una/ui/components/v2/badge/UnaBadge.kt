/*
 * Draws a small badge that is either a bare 8 dp dot in the theme's small shape or, when text is
 * given, a circle-shaped pill at least 16 dp each way holding a single-line ellipsized label.
 * Colors default to theme tokens, and a preview shows the labeled form.
 */
package ru.x5.una.ui.components.v2.badge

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
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/** Бейдж с необязательным текстом. */
@Composable
fun UnaBadge(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    containerColor: Color = UnaThemeV2.colors.negative,
    contentColor: Color = UnaThemeV2.colors.contentWhite,
) {
    // Only a lower bound is set, so a long label widens the pill past 16 dp while short ones keep
    // it round.
    val minSize = if (text == null) BadgeSize else BadgeLargeSize
    val shape =
        if (text == null) {
            UnaThemeV2.shapes.small
        } else {
            CircleShape
        }
    Row(
        modifier
            .defaultMinSize(minWidth = minSize, minHeight = minSize)
            .background(containerColor, shape)
            .clip(shape)
            .then(
                if (text == null) {
                    Modifier
                } else {
                    // Padding comes after the background, so this 4 dp margin on each side is
                    // inside the colored area.
                    Modifier.padding(horizontal = BadgeWithContentHorizontalPadding)
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (text != null) {
            Text(
                text = text,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UnaThemeV2.typography.labelSmall,
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaBadgePreview() {
    UnaThemeV2 {
        UnaBadge(
            text = AnnotatedString("1"),
        )
    }
}

private val BadgeSize = 8.dp

private val BadgeLargeSize = 16.dp

private val BadgeWithContentHorizontalPadding = 4.dp
