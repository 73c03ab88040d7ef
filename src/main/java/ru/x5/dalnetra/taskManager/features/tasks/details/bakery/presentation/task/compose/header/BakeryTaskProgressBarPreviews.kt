/*
 * Three composable lambdas render BakeryTaskProgressBar with the same total of 8 positions and 0,
 * 3 and 8 filled, each on an identical surface-colored, padded modifier, so the bar can be
 * compared across its range.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Previews share positionsTotalCount = 8 so the bar can be compared at its bounds: no steps completed here.
 */
val bakeryTaskProgressBarPreview0 = @Composable {
    // Background comes before padding in the modifier chain, so the surface color also fills the
    // m8 padding around the bar.
    BakeryTaskProgressBar(
        positionsTotalCount = 8,
        positionsFilledCount = 0,
        modifier = Modifier
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
    )
}

/**
 * Three of eight filled: a partial state between the empty and full bounds.
 */
val bakeryTaskProgressBarPreview3 = @Composable {
    BakeryTaskProgressBar(
        positionsTotalCount = 8,
        positionsFilledCount = 3,
        modifier = Modifier
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
    )
}

/**
 * Filled equals total, the upper bound the previews cover.
 */
val bakeryTaskProgressBarPreview8 = @Composable {
    BakeryTaskProgressBar(
        positionsTotalCount = 8,
        positionsFilledCount = 8,
        modifier = Modifier
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8)
    )
}
