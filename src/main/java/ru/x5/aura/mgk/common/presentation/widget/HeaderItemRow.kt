/*
 * Two composables lay out a single-line title/value row, one with real text and one with fixed
 * sample text covered by the placeholder modifier. Both use the same typography, one-line limit
 * and spacer width, so swapping the placeholder for the real row keeps the row height and spacing.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HeaderItemRow(
    title: String,
    value: String,
    colorValue: Color = HaloTheme.colors.onSurface,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        // The weight makes the title take only the width left after the unweighted value is
        // measured at its natural size, so a long value shrinks the title, which then ends in an
        // ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m2))
        Text(
            text = value,
            color = colorValue,
            style = HaloTheme.typography.bodyMedium,
            maxLines = 1,
        )
    }
}

@Composable
fun HeaderItemRowPlaceholder(
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        Text(
            modifier = Modifier
                .weight(1f)
                .placeholder(visible = true),
            text = "Some title",
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m2))
        // Unlike the real row, the value is weighted too, so the two placeholder blocks split the
        // row width equally.
        Text(
            modifier = Modifier
                .weight(1f)
                .placeholder(visible = true),
            text = "Some value",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
            maxLines = 1,
        )
    }
}
