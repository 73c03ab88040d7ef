/*
 * Draws a skeleton card for loading states as one horizontal row: an optional circular icon slot,
 * a text column with a title bar that is always shown and an optional subtitle bar, and a rounded
 * square at the end. The two flags only add or drop elements. Colors, shapes, spacing and text
 * styles are all read from HaloTheme, which the preview supplies by wrapping the call.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder

/**
  Card placeholder struct:
  |----------------------------------------------|
  | [icon]    |      Card title      | [surface] |
  |           |   Card subtitle      |           |
  |----------------------------------------------|
 */
@Composable
internal fun MainContentCardPlaceholder(
    modifier: Modifier = Modifier,
    hasIcon: Boolean,
    hasSubtitle: Boolean,
) {
    // Background comes before padding, so the rounded fill covers the padded area too; swapping
    // the order would shrink the fill to the content only.
    Row(
        modifier = modifier
            .background(HaloTheme.colors.background, HaloTheme.shapes.xxLarge)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6
            ),
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // When hasIcon is false, both the circle and its spacer are dropped, so the text column
        // starts right at the row's horizontal padding.
        if (hasIcon) {
            Box(
                modifier = Modifier
                    .size(HaloTheme.spacings.m20)
                    .background(
                        color = HaloTheme.colors.surfaceContainer,
                        shape = CircleShape
                    )
            )
            Spacer(modifier = Modifier.size(HaloTheme.spacings.m6))
        }

        // weight(1f) gives the column all width left after the icon and end square, so the
        // fractional widths below are fractions of that remainder; for example, 0.6 of a 200 dp
        // column is a 120 dp title bar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        ) {
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.6f),
                style = HaloTheme.typography.bodyLargeCompact,
            )

            if (hasSubtitle) {
                // The subtitle bar uses half the title's width fraction plus extra vertical
                // padding, and its third argument is passed positionally as an empty
                // PaddingValues, meaning zero padding.
                TextPlaceholder(
                    modifier = Modifier
                        .padding(vertical = HaloTheme.spacings.m2)
                        .fillMaxWidth(0.3f),
                    style = HaloTheme.typography.textLineMedium,
                    PaddingValues(),
                )
            }
        }

        // The empty Surface has the same m20 size as the icon circle and is drawn regardless of
        // either flag.
        Surface(
            modifier = Modifier.size(HaloTheme.spacings.m20),
            shape = RoundedCornerShape(16.dp),
            color = HaloTheme.colors.surfaceContainer,
            contentColor = HaloTheme.colors.surfaceContainerHighest,
        ) { }
    }
}

@Preview
@Composable
private fun MainContentCardPlaceholderPreview() {
    // The preview renders the fullest variant, with both optional elements present.
    HaloTheme {
        MainContentCardPlaceholder(hasIcon = true, hasSubtitle = true)
    }
}
