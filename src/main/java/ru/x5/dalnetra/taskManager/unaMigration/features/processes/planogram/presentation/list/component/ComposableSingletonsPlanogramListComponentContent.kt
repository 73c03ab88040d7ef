/*
 * Holds three composable lambdas. Two draw a single 24-size icon, a back arrow and a filter, in
 * the theme's onSurface colour. The third renders PlanogramListComponentContent twice in a row,
 * first with planograms from createPreviewPlanograms and then with an empty list. Each of those
 * two calls gets its own AuraMessageHostState and empty callbacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

internal object ComposableSingletonsPlanogramListComponentContent {

    @JvmField
    val planogramListComponentContentPreview: @Composable (() -> Unit) = @Composable {
        // A null contentDescription leaves the icon without an accessibility label.
        Icon(icon = HaloIcons.X24.arrowLeft, contentDescription = null, color = HaloTheme.colors.onSurface)
    }

    @JvmField
    val filterIconBadgePreview: @Composable (BoxScope.() -> Unit) = @Composable {
        Icon(icon = HaloIcons.X24.filter, contentDescription = null, color = HaloTheme.colors.onSurface)
    }

    @JvmField
    val flowColumnPreview: @Composable (FlowColumnScope.() -> Unit) = @Composable {
        PlanogramListComponentContent(
            state = PlanogramListComponent.State(
                planograms = createPreviewPlanograms()
            ),
            messageHostState = AuraMessageHostState(),
            onBackClick = {},
            onFiltersClick = {},
            onItemClick = {},
        )
        // Uses the same setup as the call above, but with no planograms, so the empty list is laid
        // out next to the populated one.
        PlanogramListComponentContent(
            state = PlanogramListComponent.State(
                planograms = emptyList()
            ),
            messageHostState = AuraMessageHostState(),
            onBackClick = {},
            onFiltersClick = {},
            onItemClick = {},
        )
    }
}
