/*
 * Draws a small colored badge: with no text it is an 8 dp dot, and with text it grows to at least
 * 16 dp and shows one line of label, ellipsized if too long. Colors default to the theme's
 * negative container and white content. A preview shows the dot and several text variants side by
 * side.
 */
package ru.x5.una.kmp.ui.components.badge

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
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Minimum width and height of the dot form, used when text is null.
 */
private val BadgeSize = 8.dp
/**
 * Minimum size once text is present; a longer label widens the badge past this.
 */
private val BadgeLargeSize = 16.dp
/**
 * Side padding, applied only when text is present, so the label does not touch the rounded ends.
 */
private val BadgeWithContentHorizontalPadding = 4.dp

/**
 * Компонент бейджа Una.
 */
@Composable
fun UnaBadge(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    containerColor: Color = UnaTheme.colors.negative,
    contentColor: Color = UnaTheme.colors.contentWhite,
) {
    // Modifier order matters: size comes first, then clip and background, then padding, so the
    // padded area is colored and clipped to the pill shape that CircleShape gives a
    // wider-than-tall box.
    Row(
        modifier = modifier
            .defaultMinSize(
                minWidth = if (text != null) BadgeLargeSize else BadgeSize,
                minHeight = if (text != null) BadgeLargeSize else BadgeSize,
            )
            .clip(CircleShape)
            .background(color = containerColor)
            .then(
                if (text != null) Modifier.padding(horizontal = BadgeWithContentHorizontalPadding) else Modifier,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With null text the row stays empty and only the colored dot shows.
        if (text != null) {
            Text(
                text = text,
                color = contentColor,
                style = UnaTheme.typography.labelSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UnaBadgePreview() {
    UnaTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Точка
            UnaBadge()

            // С текстом - числом
            UnaBadge(
                text = AnnotatedString("5"),
            )

            // С текстом - строкой
            UnaBadge(
                text = AnnotatedString("99"),
            )

            // С текстом - AnnotatedString
            UnaBadge(
                text = androidx.compose.ui.text.buildAnnotatedString {
                    // The two appends produce the single label "99%".
                    append("99")
                    append("%")
                },
                containerColor = UnaTheme.colors.negative,
            )

            // Кастомные цвета
            UnaBadge(
                text = AnnotatedString("NEW"),
                containerColor = UnaTheme.colors.positive,
            )
        }
    }
}
