/*
 * Declares the MVI contract for the reporting block: the intents the UI sends, the state it
 * renders and the one-shot effects it emits.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetEntry
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

@Stable
interface ReportingBlockComponent :
    MviComponent<ReportingBlockComponent.Intent, ReportingBlockComponent.State, ReportingBlockComponent.Effect> {

    @Stable
    sealed interface Intent : UiIntent {

        @Stable
        data object NavigateToAllWidgets : Intent

        @Stable
        data object RefreshWidgets : Intent

        @Stable
        data object ReachedEndList : Intent

        @Stable
        data object RightScroll : Intent

        /**
         * Carries a list position, while NavigateToWidgetDetails carries the WidgetType itself.
         */
        @Stable
        data class WidgetAppeared(val index: Int) : Intent

        @Stable
        data class NavigateToWidgetDetails(val type: WidgetType) : Intent
    }

    /**
     * By default the state has no widgets and no org unit selected, and the block is shown.
     */
    @Stable
    data class State(
        val availableWidgets: List<WidgetType> = emptyList(),
        val widgetEntries: List<Pair<WidgetEntry, Any>> = emptyList(),
        val isOrgUnitSelected: Boolean = false,
        val isShown: Boolean = true
    ) : UiState

    @Stable
    sealed interface Effect : UiEffect {

        /**
         * The only effect declared here; it requests navigation to the reporting widgets.
         */
        @Stable
        data object NavigateToReportingWidgets : Effect
    }

}
