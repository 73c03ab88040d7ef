/*
 * Draws a rounded, colored card with a required header and an optional body, using theme values by
 * default. The header always renders; the divider and body appear only when content is non-null.
 * Header and body are wrapped in ProvideTextStyle, so any Text inside them that sets no style of
 * its own picks up labelLarge on onSurface or bodyMedium on outlineVariant. A private preview
 * shows the card with both slots filled.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.cost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun CostCard(
    header: @Composable() () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLow,
    shape: Shape = HaloTheme.shapes.xLarge,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(HaloTheme.spacings.m4),
    content: @Composable() (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .background(containerColor, shape)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        ProvideTextStyle(
            value = HaloTheme.typography.labelLarge.copy(
                color = HaloTheme.colors.onSurface,
            ),
        ) {
            header()
        }

        // With null content the header is the Column's only child, so the verticalArrangement
        // spacing adds no gap.
        if (content != null) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = HaloTheme.strokes.thin.width,
                color = HaloTheme.colors.surfaceContainerHigh,
            )
            ProvideTextStyle(
                value = HaloTheme.typography.bodyMedium.copy(
                    color = HaloTheme.colors.outlineVariant,
                ),
            ) {
                content()
            }
        }
    }
}

@Suppress("FunctionNaming")
@Composable
private fun CostCardPreview() {
    // Wraps the preview in HaloTheme so the theme values read by CostCard come from it.
    HaloTheme {
        CostCard(
            header = { Text("Header") },
            content = { Text("Content") },
        )
    }
}
