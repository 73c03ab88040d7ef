/*
 * Lays out sample UnaBadge calls in two rows on the theme's surface background so badge variants
 * can be compared side by side. The first row passes no text and varies only the container color.
 * The second row repeats the same color order with text labels. Spacing and colors all come from
 * UnaThemeV2 tokens.
 */
package ru.x5.una.ui.components.v2.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
fun UnaBadgeSamples() {
    // The Column stacks the two rows top to bottom and aligns them to the start, with the surface
    // background behind both rows and their padding.
    Column(
        modifier = Modifier
            .background(UnaThemeV2.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(UnaThemeV2.dimens.dp8),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // This badge leaves every parameter at its default, giving a baseline for the three
            // colored variants beside it.
            UnaBadge()
            UnaBadge(
                containerColor = UnaThemeV2.colors.positive
            )
            UnaBadge(
                containerColor = UnaThemeV2.colors.attention
            )
            UnaBadge(
                containerColor = UnaThemeV2.colors.info
            )
        }

        Row(
            modifier = Modifier.padding(UnaThemeV2.dimens.dp8),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Labels widen from one character to a whole word ("1", "99", "999+", then text) to
            // show how the badge handles longer content, while the colors follow the first row's
            // order.
            UnaBadge(
                text = AnnotatedString("1")
            )
            UnaBadge(
                text = AnnotatedString("99"),
                containerColor = UnaThemeV2.colors.positive
            )
            UnaBadge(
                text = AnnotatedString("999+"),
                containerColor = UnaThemeV2.colors.attention
            )
            UnaBadge(
                text = AnnotatedString("Новый"),
                containerColor = UnaThemeV2.colors.info
            )
        }
    }
}
