/*
 * Holds a private composable lambda that shows two PlanogramSegmentShelfSelector samples in a
 * Column, split by a LegacyContentDivider. Each sample passes a PlanogramSegmentShelfSelectorData
 * with two segments and two shelves. It sets the hasError flag on both segments and shelves, and
 * hasDefect on segments only, so different flag combinations can be compared. The onSegmentSelect
 * and onShelfSelect callbacks are empty, so selecting a segment or shelf changes nothing here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val planogramSegmentShelfSelectorLambda = @Composable {
    // The outer surfaceContainerLowest background contrasts with the surface colour each selector
    // paints.
    Column(
        modifier = Modifier.background(HaloTheme.colors.surfaceContainerLowest),
    ) {
        // First sample: segment 1 has a defect but no error, segment 2 has neither, and only shelf
        // 1 has an error. In the modifier chain, background comes before padding, so the surface
        // colour also fills the m8 padding.
        PlanogramSegmentShelfSelector(
            data = PlanogramSegmentShelfSelectorData(
                segments = listOf(
                    PlanogramSegmentShelfSelectorData.SegmentData(
                        id = 1,
                        hasError = false,
                        hasDefect = true,
                    ),
                    PlanogramSegmentShelfSelectorData.SegmentData(
                        id = 2,
                        hasError = false,
                        hasDefect = false,
                    ),
                ),
                shelves = listOf(
                    PlanogramSegmentShelfSelectorData.ShelfData(
                        id = 1,
                        hasError = true,
                    ),
                    PlanogramSegmentShelfSelectorData.ShelfData(
                        id = 2,
                        hasError = false,
                    ),
                ),
            ),
            onSegmentSelect = {},
            onShelfSelect = {},
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8, HaloTheme.spacings.m8),
        )
        LegacyContentDivider()
        // Second sample: segment 1 has both an error and a defect, and the shelf error moves to
        // shelf 2, the opposite of the first sample's shelf state.
        PlanogramSegmentShelfSelector(
            data = PlanogramSegmentShelfSelectorData(
                segments = listOf(
                    PlanogramSegmentShelfSelectorData.SegmentData(
                        id = 1,
                        hasError = true,
                        hasDefect = true,
                    ),
                    PlanogramSegmentShelfSelectorData.SegmentData(
                        id = 2,
                        hasError = false,
                        hasDefect = false,
                    ),
                ),
                shelves = listOf(
                    PlanogramSegmentShelfSelectorData.ShelfData(
                        id = 1,
                        hasError = false,
                    ),
                    PlanogramSegmentShelfSelectorData.ShelfData(
                        id = 2,
                        hasError = true,
                    ),
                ),
            ),
            onSegmentSelect = {},
            onShelfSelect = {},
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8, HaloTheme.spacings.m8),
        )
    }
}
