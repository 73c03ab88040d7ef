/*
 * Renders a headline row with a large main text and an optional smaller additional text, spaced by
 * the theme's m3 spacing. Each text has its own test tag so UI tests can find it. A private
 * preview shows the component inside a full-width card.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun HaloStatisticHeadline(
    mainText: String,
    mainTextColor: Color,
    modifier: Modifier = Modifier,
    additionalText: String? = null,
    additionalTextColor: Color = LocalContentColor.current,
) {
    // Alignment.Bottom lines up the bottom edges of the two texts of different sizes, and the
    // caller's modifier applies to the row itself, not to either text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = mainText, modifier = Modifier.testTag("HaloStatisticHeadline_MainText"),
            color = mainTextColor,
            style = HaloTheme.typography.headlineSmall
        )

        // When additionalText is null nothing is emitted, so spacedBy adds no trailing gap after
        // the main text.
        additionalText?.let {
            // The m2 bottom padding lifts the smaller bodySmall text above the row's bottom edge,
            // because the row aligns each child by its bottom bound, padding included.
            Text(
                text = additionalText,
                modifier = Modifier
                    .padding(bottom = HaloTheme.spacings.m2)
                    .testTag("HaloStatisticHeadline_AdditionalText"),
                color = additionalTextColor,
                style = HaloTheme.typography.bodySmall
            )
        }
    }
}

// Preview --------------------------------------------------------------------

@Preview
@Composable
private fun HaloStatisticHeadlinePreview() {
    HaloThemeFlowColumnPreview {
        Card(modifier = Modifier.fillMaxWidth()) {
            // wrapContentWidth(Alignment.Start) keeps the row at its content width, placed at the
            // start of the full-width card.
            HaloStatisticHeadline(
                mainText = "Здоровое",
                mainTextColor = HaloTheme.colors.ext.color1High,
                modifier = Modifier.wrapContentWidth(Alignment.Start),
                additionalText = "6/7",
                additionalTextColor = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}
