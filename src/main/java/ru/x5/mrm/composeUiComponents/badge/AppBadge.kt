/*
 * Renders a Material 3 badge in the app theme, picking its size and content from whether text is
 * given, and previews both forms in one row.
 */
package ru.x5.mrm.composeUiComponents.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme

/**
 * Если текст null
 * кружок цвета backgroundColor
 *
 * Если есть текст
 * овал с текстом цвета contentColor внутри
 */
@Composable
fun AppBadge(
    modifier: Modifier = Modifier,
    text: String? = null,
    backgroundColor: Color = AppTheme.colors.negative,
    contentColor: Color = AppTheme.colors.textWhite,
) {
    Badge(
        modifier = if (text == null) {
            // With no text, the caller's modifier is extended with the theme's small badge size
            // rather than replaced.
            modifier.size(AppTheme.dimens.size.badgeSmall)
        } else {
            // With text, no size is forced, so the dimensions come from the caller's modifier and
            // the Badge itself.
            modifier
        },
        containerColor = backgroundColor,
        content = if (text != null) {
            {
                // The text is centred and drawn in the caption style.
                Text(
                    text = text,
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.captionMedium
                )
            }
        } else null
    )
}

@Preview
@Composable
private fun AppBadgePreview() = AppTheme {
    // The preview places badges in a row, 4 dp apart and vertically centred, so the dot can be
    // compared with the text badges.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Default arguments: no text, so this is the dot in the theme's negative colour.
        AppBadge()
        // Strings of one to four characters show the text form at growing widths.
        AppBadge(text = "0")
        AppBadge(text = "1")
        AppBadge(text = "10")
        AppBadge(text = "100")
        AppBadge(text = "1000")
    }
}
