/*
 * Draws a grey skeleton of a process card, built from rounded bars and chips on an elevated,
 * theme-styled surface. Each block is a sized Box that is clipped to the theme's medium shape
 * before it is filled, so the grey takes the rounded outline. Most gaps between blocks come from
 * padding on the blocks themselves.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModesMinWidth

/**
 * This is the share of the bottom row's width given to its bar; the weighted spacer after it takes
 * the rest, so a 200dp row gives 160dp of bar and 40dp of spacer.
 */
private const val PROCESS_TITLE_PLACEHOLDER_WEIGHT = 0.8f

@Composable
fun ProcessPlaceholderCard(modifier: Modifier = Modifier) {
    // The caller's modifier sizes and places the card, while the theme decides its shape, fill
    // colour and shadow depth.
    Surface(
        modifier = modifier,
        shape = UnaTheme.shapes.medium,
        color = UnaTheme.colors.surface,
        shadowElevation = UnaTheme.elevations.level2,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Padding comes before height, so the Box is 32dp tall and is grey only in its top
            // 16dp, which leaves a 16dp gap above the second bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .padding(bottom = 16.dp)
                    .height(16.dp)
                    .clip(shape = UnaTheme.shapes.medium)
                    .background(Color.LightGray),
            )

            // This bar has no bottom padding because the next Row's vertical padding supplies the
            // gap below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.6f)
                    .height(16.dp)
                    .clip(shape = UnaTheme.shapes.medium)
                    .background(Color.LightGray),
            )

            // These two fixed-width chips, 100dp and 80dp wide and 24dp tall, keep their sizes
            // whatever the card width.
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
            ) {
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(24.dp)
                        .clip(shape = UnaTheme.shapes.medium)
                        .background(Color.LightGray),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(24.dp)
                        .clip(shape = UnaTheme.shapes.medium)
                        .background(Color.LightGray),
                )
            }

            // This Row's top padding adds to the previous Row's 16dp bottom padding, so the last
            // bar sits 32dp below the chips.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction = PROCESS_TITLE_PLACEHOLDER_WEIGHT)
                        .height(16.dp)
                        .clip(shape = UnaTheme.shapes.medium)
                        .background(Color.LightGray)
                        .align(Alignment.CenterVertically),
                )
                // The weighted spacer is measured after the bar, so it only fills the width the
                // bar leaves unused.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The preview card gets 200dp minus 2×16dp, which is 168dp, and the card's own padding leaves
 * 136dp of content, so the first bar is 0.7×136 ≈ 95dp.
 */
@PreviewUiModesMinWidth
@Composable
private fun Preview() {
    UnaTheme {
        Surface {
            ProcessPlaceholderCard(
                modifier = Modifier
                    .width(200.dp)
                    .padding(16.dp),
            )
        }
    }
}
