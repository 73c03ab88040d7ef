/*
 * Draws a status badge that is either an empty marker or a one-line label on a coloured
 * background. The presence of text decides three things together: the minimum size, the shape and
 * the horizontal padding. A preview renders the empty form and several labelled variants with
 * overridden colours inside the theme.
 */
package ru.x5.una.ui.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaBadge(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    containerColor: Color = UnaTheme.colors.negative,
    contentColor: Color = UnaTheme.colors.contentWhite
) {
    // The size is only a minimum, so a long label such as "99+" widens the badge instead of being
    // squeezed.
    val sizePx = if (text != null) UnaTheme.dimens.size.badgeLarge else UnaTheme.dimens.size.badge
    // CircleShape rounds corners by half the height, so a label wider than it is tall becomes a
    // pill rather than a circle.
    val shape: CornerBasedShape = if (text != null) CircleShape else UnaTheme.shapes.small

    Row(
        modifier = modifier
            .defaultMinSize(minWidth = sizePx, minHeight = sizePx)
            .background(color = containerColor, shape = shape)
            .clip(shape = shape)
            .then(
                if (text != null) Modifier.padding(
                    horizontal = UnaTheme.dimens.offset.badgeWithContentHorizontalPadding
                ) else Modifier
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // With no text the row stays empty, and only the minimum size gives the badge its area.
        if (text != null) {
            // One line with ellipsis keeps the height fixed for any label length.
            Text(
                text = text,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UnaTheme.typography.labelSmall
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaBadgePreview() {
    UnaTheme {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            UnaBadge()
            UnaBadge(text = AnnotatedString("1"))
            UnaBadge(text = AnnotatedString("99+"))
            UnaBadge(text = AnnotatedString("80+"), containerColor = UnaTheme.colors.positive)
            UnaBadge(text = AnnotatedString("123"), contentColor = UnaTheme.colors.negative)
        }
    }
}
