/*
 * Draws a loading skeleton for a process list cell: a row holding a circular icon placeholder and
 * a bar placeholder that fills the rest of the width, both always shown through the placeholder
 * modifier. Colors, shapes and spacings come from HaloTheme, and the row's height from
 * ProcessListCellHeight.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Fraction of the available width that the row takes, passed to fillMaxWidth.
 */
private const val TITLE_WEIGHT = 0.75F

@Composable
fun ProcessesListCellPlaceholder(
    modifier: Modifier = Modifier
) = with(HaloTheme) {
    // The title style's line height is in sp, so it is converted to dp with the current screen
    // density before it can size the row.
    val titlePlaceHeight = with(LocalDensity.current) {
        typography.titleMedium.lineHeight.toDp()
    }
    // Modifiers apply in order, so the row is clipped to the large shape and sized before the
    // shadow, background and inner padding are added.
    Row(
        modifier = modifier
            .clip(shapes.large)
            .requiredHeight(ProcessListCellHeight)
            .shadow(
                elevation = spacings.m2,
                shape = shapes.medium
            )
            .height(titlePlaceHeight)
            .fillMaxWidth(TITLE_WEIGHT)
            .background(color = colors.surfaceContainerLow)
            .padding(PaddingValues(horizontal = spacings.m6, vertical = spacings.m6)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The empty Surface only gives the placeholder a fixed 24 dp square; the circular shape
        // and the m1 inset make it look like an icon.
        Surface(
            modifier = Modifier
                .size(IconPlaceholderSize)
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                    padding = PaddingValues(spacings.m1)
                )
        ) {}
        Spacer(Modifier.width(spacings.m6))
        // weight(1f) gives this bar whatever width is left in the row after the icon and the
        // spacer.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .height(spacings.m6)
                .padding(end = spacings.m2)
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                    padding = PaddingValues(spacings.m0)
                )
        )

    }
}

@Composable
@Preview(showBackground = true)
private fun ProcessListCellV2PlaceholderPreview() = HaloTheme {
    // The preview passes fillMaxWidth so the placeholder is shown across the full preview width.
    ProcessesListCellPlaceholder(
        modifier = Modifier.fillMaxWidth()
    )
}

private val IconPlaceholderSize = 24.dp
