/*
 * Drives a product filter bottom sheet that holds at most one selected filter, starting from the
 * config passed in. Toggle intents select a filter, or clear it when it is already selected, and
 * reset clears it. Accept logs analytics and then passes the current filter, possibly null, to
 * onAcceptFilter. Cancel and dismiss both only call onDismiss and leave the state unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.FilterProductBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics.FilterProductAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter

class DefaultFilterProductBottomSheetComponent(
    componentContext: ComponentContext,
    config: UiDetailedFilter?,
    private val onDismiss: () -> Unit,
    private val onAcceptFilter: (filter: UiDetailedFilter?) -> Unit,
) : FilterProductBottomSheetComponent,
    DefaultMviComponent<FilterProductBottomSheetComponent.Intent,
            FilterProductBottomSheetComponent.State,
            FilterProductBottomSheetComponent.Effect>(
        componentContext = componentContext,
        initialState = FilterProductBottomSheetComponent.State(currentFilter = config),
    ) {

    /**
     * Koin's inject is lazy, so the analytics instance is looked up on the first accept or filter
     * toggle.
     */
    private val analytics by inject<FilterProductAnalytics>()

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AcceptClick -> handleAccept()
            is Intent.CancelClick -> onDismiss()
            is Intent.DismissBottomSheet -> onDismiss()
            is Intent.Toggle -> handleToggle(intent.selectedFilter)
            is Intent.ResetFilter -> updateStateBy { it.copy(currentFilter = null) }
        }
    }

    private fun handleAccept() {
        analytics.acceptClicked()
        // Sends whatever filter the state holds at click time, and null when nothing is selected.
        // Closing the sheet is left to the onAcceptFilter callback.
        onAcceptFilter(state.value.currentFilter)
    }

    private fun handleToggle(selectedFilter: UiDetailedFilter) {
        // Toggling the already selected filter clears the selection
        val newFilter = if (selectedFilter != this.state.value.currentFilter)
            // Compared with equals: with A current, toggling B gives B, and toggling A again gives
            // null.
            selectedFilter
        else null
        // Analytics fire only when a toggle selects a filter, never when it clears one.
        newFilter?.let {
            analytics.filterClicked(newFilter)
        }

        updateStateBy { it.copy(currentFilter = newFilter) }
    }
}
