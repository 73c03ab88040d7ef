/*
 * Shows a gallery of AppBadge variants on the theme surface color, arranged in two rows inside a
 * padded column. The first row shows badges with text, and the second shows badges called without
 * any text argument, each varied only by background color. Every gap, horizontal or vertical, uses
 * the same theme side offset.
 */
package ru.x5.mrm.composeUiComponents.badge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun AppBadgeSamples() {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top-aligned so badges with text of different lengths ("3" to "999+") line up along their
        // top edges; the first and last use the default colors.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AppBadge(
                text = "3"
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppBadge(
                text = "99",
                backgroundColor = AppTheme.colors.accent
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppBadge(
                text = "999+",
                backgroundColor = AppTheme.colors.info
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            // This is the only sample that also overrides contentColor, pairing a background5 fill
            // with accent-colored text.
            AppBadge(
                text = "99",
                backgroundColor = AppTheme.colors.background5,
                contentColor = AppTheme.colors.accent
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppBadge(
                text = "New"
            )
        }
        // The vertical gap between rows reuses the horizontal offset, so spacing stays uniform in
        // both directions.
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
        // Unlike the first row, this row centers its text-less badges vertically.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppBadge()
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppBadge(backgroundColor = AppTheme.colors.accent)
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppBadge(backgroundColor = AppTheme.colors.info)
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppBadge(backgroundColor = AppTheme.colors.attention)
        }
    }
}
