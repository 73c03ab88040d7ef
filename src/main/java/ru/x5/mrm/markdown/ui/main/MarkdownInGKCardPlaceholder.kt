/*
 * Draws a loading skeleton for a product card: a full-width column on the surface color holds the
 * shared product card placeholder with its photo shown, followed by a padded row of two equal
 * shimmering blocks. Every block is always marked visible, so the shimmer runs for as long as this
 * composable is on screen.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer
import ru.x5.mrm.composeUiComponents.product.BaseProductCardPlaceholder

@Composable
fun MarkdownInGKCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any width it sets bounds the fillMaxWidth
    // and background applied after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The photo is shown here; the action, label and bottom slots are left empty.
        BaseProductCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            visiblePhoto = true
        )
        // The two padding calls add up: the side offset is applied left, right and bottom, while
        // the top stays at zero.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp)
                .padding(bottom = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both blocks use weight 1f, so they share the width left after the spacer equally;
            // for example, a 300dp inner width minus the 4dp gap gives 148dp each.
            Box(
                modifier = Modifier
                    .height(52.dp)
                    .weight(1f)
                    .placeholder(
                        visible = true,
                        color = AppTheme.colors.background10,
                        shape = AppTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = AppTheme.colors.surface
                        ),
                    )
            )
            // The fixed gap is taken out before the weights share out the rest of the width.
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
            // This block matches the first one, so the pair only stays symmetrical if both are
            // changed together.
            Box(
                modifier = Modifier
                    .height(52.dp)
                    .weight(1f)
                    .placeholder(
                        visible = true,
                        color = AppTheme.colors.background10,
                        shape = AppTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = AppTheme.colors.surface
                        ),
                    )
            )
        }
    }
}

@Composable
@Preview
private fun MarkdownInGKCardPlaceholderPreview() {
    // The placeholder reads its colors, dimens and shapes from AppTheme, so the preview wraps it
    // in the theme.
    AppTheme {
        MarkdownInGKCardPlaceholder()
    }
}
