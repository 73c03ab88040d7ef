/*
 * Draws a fixed-size loading placeholder shaped like a small chip: a 100 by 20 dp rounded row in
 * the theme's low surface color holding a short shimmer marker and a longer shimmer label,
 * vertically centred. A preview shows it inside HaloTheme.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun LoadingHealthChipPlaceholder(modifier: Modifier = Modifier) {
    // Padding leaves 20 − 5 − 5 = 10 dp of height, matching the label box, and 100 − 8 − 6 = 86 dp
    // of width, exactly filled by 10 + 6 + 70 dp of content.
    Row(
        modifier
            .width(100.dp)
            .height(20.dp)
            .background(
                HaloTheme.colors.surfaceContainerLow,
                HaloTheme.shapes.xSmall
            )
            .padding(
                start = 8.dp,
                top = 5.dp,
                end = 6.dp,
                bottom = 5.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Marker is shorter than the label, so centring places it mid-height.
        HaloAnimatedShimmerBox(
            Modifier
                .width(10.dp)
                .height(6.5.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        HaloAnimatedShimmerBox(
            Modifier
                .width(70.dp)
                .height(10.dp)
        )
    }
}

@Composable
@Preview
private fun LoadingHealthChipPlaceholderPreview() {
    // Wraps the chip so HaloTheme.colors and HaloTheme.shapes have a theme to read from.
    HaloTheme {
        LoadingHealthChipPlaceholder()
    }
}
