/*
 * Draws a static loading skeleton shaped like a verification card: a raised, themed surface with
 * 16dp inner padding holding a wide block and three ShimmerLine bars stacked in one column, each
 * separated by a fixed gap.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val elevationNoShadow = 0.dp
/**
 * Shadow elevation given to the Surface, so the placeholder casts a shadow like a raised card.
 */
private val elevationRaised = 3.dp
private val spacerHeight12 = 12.dp
private val spacerHeight16 = 16.dp

@Composable
internal fun PriceTagVerificationCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        shadowElevation = elevationRaised,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Because aspectRatio follows fillMaxWidth, the block's height is one fifth of the
            // padded width; for example, a 328dp-wide column gives a 65.6dp-high block.
            Box(
                modifier = Modifier
                    .background(HaloTheme.colors.surfaceContainerHigh, HaloTheme.shapes.medium)
                    .fillMaxWidth()
                    .aspectRatio(5f),
            )

            Spacer(modifier = Modifier.height(spacerHeight12))

            ShimmerLine(modifier = Modifier.height(20.dp).fillMaxWidth())

            Spacer(modifier = Modifier.height(6.dp))

            // This bar spans 70% of the width, so 328dp of room gives a bar about 229.6dp long.
            ShimmerLine(modifier = Modifier.height(20.dp).fillMaxWidth(0.7f))

            Spacer(modifier = Modifier.height(spacerHeight16))

            // A taller 24dp bar after the larger 16dp gap closes the card.
            ShimmerLine(modifier = Modifier.height(24.dp).fillMaxWidth())
        }
    }
}

@Composable
@Preview
private fun PriceTagVerificationCardPlaceholderPreview() {
    // The theme wrapper supplies the HaloTheme shapes and colors that the placeholder reads.
    HaloTheme {
        PriceTagVerificationCardPlaceholder(
            modifier = Modifier.padding(16.dp),
        )
    }
}
