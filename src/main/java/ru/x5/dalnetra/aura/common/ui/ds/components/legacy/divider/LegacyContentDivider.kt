/*
 * Draws a horizontal divider as an empty Box painted in one solid color, inset from either end.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("DEPRECATION")
@Composable
@Deprecated(
    "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
/**
 * Thickness becomes the Box height, so the line is always full-width minus the indents.
 */
fun LegacyContentDivider(
    color: Color = HaloTheme.colors.outlineVariant,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
    endIndent: Dp = 0.dp,
    modifier: Modifier = Modifier,
) {
    // Padding comes before background, so the indents stay unpainted: with a 360dp parent and
    // startIndent 16dp, the colored strip is 344dp wide and begins at 16dp. The caller's modifier
    // is applied first, outside these.
    Box(
        modifier = modifier.then(
            Modifier
                .padding(start = startIndent, end = endIndent)
                .fillMaxWidth()
                .height(thickness)
                .background(color)
        ),
    ) {}
}
