/*
 * Builds a stored composable lambda that lays out a column on the background5 color holding two
 * PlanogramSegmentShelfSelector instances fed fixed segment and shelf lists. No state is shared,
 * and every callback is a no-op.
 */
package ru.x5.mrm.task.planogram.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/**
 * The lambda is a property of a singleton object, so reads return the same instance rather than
 * building a new one. Being internal, it is reachable only inside this module.
 */
object ComposableSingletonsPlanogramSegmentShelfSelectorKt {
    // Two sample selectors (first shelf selected, then second shelf selected) separated by a divider
    internal val segmentShelfSelectorPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(AppTheme.colors.background5)
        ) {
            // The arguments are positional: the data, two empty callbacks so interaction changes
            // nothing, and a modifier adding the surface color plus side and dp16 padding. Against
            // the second sample, only the first segment's second flag differs, and the shelf flags
            // swap.
            PlanogramSegmentShelfSelector(
                PlanogramSegmentShelfSelectorData(
                    listOf(
                        PlanogramSegmentShelfSelectorData.SegmentData(1, false, true),
                        PlanogramSegmentShelfSelectorData.SegmentData(2, false, false)
                    ),
                    listOf(
                        PlanogramSegmentShelfSelectorData.ShelfData(1, true),
                        PlanogramSegmentShelfSelectorData.ShelfData(2, false)
                    )
                ),
                {},
                {},
                Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    )
            )
            // The Column adds no spacing between children, so this divider is the only separation
            // between the two selectors.
            ContentDivider()
            // The modifier is identical to the first selector's, so the two samples differ only in
            // their data.
            PlanogramSegmentShelfSelector(
                PlanogramSegmentShelfSelectorData(
                    listOf(
                        PlanogramSegmentShelfSelectorData.SegmentData(1, true, true),
                        PlanogramSegmentShelfSelectorData.SegmentData(2, false, false)
                    ),
                    listOf(
                        PlanogramSegmentShelfSelectorData.ShelfData(1, false),
                        PlanogramSegmentShelfSelectorData.ShelfData(2, true)
                    )
                ),
                {},
                {},
                Modifier
                    .background(AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    )
            )
        }
    }
}
