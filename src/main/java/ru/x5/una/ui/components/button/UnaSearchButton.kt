/*
 * Draws a rounded, clickable search bar with a search icon followed by caller-supplied styled
 * text. Size, shape, colors and spacing all come from UnaTheme, so it must be composed inside that
 * theme.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaSearchButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters: clip comes before background and clickable so both the fill and the ripple
    // follow the rounded shape. Padding comes last, so it sits inside the tappable area.
    Row(
        modifier = modifier
            .height(UnaTheme.dimens.size.searchButtonHeight)
            .clip(shape = UnaTheme.shapes.medium)
            .background(color = UnaTheme.colors.backgroundLevel1)
            .clickable(onClick = onClick)
            .padding(horizontal = UnaTheme.dimens.offset.searchButtonHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative with no content description, so the text is what accessibility
        // services read.
        UnaTheme.icons.x24.search.Icon(
            contentDescription = null,
            tint = UnaTheme.colors.contentSecondary,
        )
        // Reusing the edge padding makes the icon-to-text gap equal the space at each end.
        Spacer(modifier = Modifier.width(width = UnaTheme.dimens.offset.searchButtonHorizontalPadding))
        Text(
            text = text,
            color = UnaTheme.colors.contentSecondary,
            style = UnaTheme.typography.bodyLarge,
        )
    }
}

@PreviewUiModes
@Composable
private fun UnaSearchButtonPreview() {
    // The preview wraps the button in UnaTheme because the button reads every style value from it.
    UnaTheme {
        UnaSearchButton(
            text = AnnotatedString("Search"),
            onClick = {},
        )
    }
}
