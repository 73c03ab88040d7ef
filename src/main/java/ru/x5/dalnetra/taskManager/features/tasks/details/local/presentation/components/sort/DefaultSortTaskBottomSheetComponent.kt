/*
 * Runs a bottom sheet for picking a sort mode as an MVI component. State starts from the passed
 * `config`, and type and direction clicks edit a draft copy of that mode held in state. Only
 * `AcceptClick` hands the draft to `onAcceptSort`; cancel and dismiss call `onDismiss` and drop
 * it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics.SortTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortType

internal class DefaultSortTaskBottomSheetComponent(
    componentContext: ComponentContext,
    config: UiSortMode,
    private val onDismiss: () -> Unit,
    private val onAcceptSort: (UiSortMode) -> Unit,
) : SortTaskBottomSheetComponent,
    DefaultMviComponent<SortTaskBottomSheetComponent.Intent, SortTaskBottomSheetComponent.State, SortTaskBottomSheetComponent.Effect>(
        componentContext,
        SortTaskBottomSheetComponent.State(currentMode = config),
    ) {

    /**
     * Koin's `inject` delegate resolves this lazily, so the lookup happens on the first type
     * click.
     */
    private val analytics by inject<SortTaskAnalytics>()

    override fun handleIntent(intent: SortTaskBottomSheetComponent.Intent) {
        when (intent) {
            is SortTaskBottomSheetComponent.Intent.AcceptClick -> onAcceptSort(state.value.currentMode)
            is SortTaskBottomSheetComponent.Intent.CancelClick -> onDismiss()
            is SortTaskBottomSheetComponent.Intent.DirectionClick -> updateStateBy { it.copy(currentMode = it.currentMode.copy(direction = intent.direction)) }
            is SortTaskBottomSheetComponent.Intent.DismissBottomSheet -> onDismiss()
            is SortTaskBottomSheetComponent.Intent.TypeClick -> handleTypeClick(intent.type)
        }
    }

    /**
     * Reports to analytics before updating state, even when the type is already selected;
     * direction clicks are not reported.
     */
    private fun handleTypeClick(type: UiSortType) {
        analytics.sortTypeClicked(type)
        updateStateBy { it.copy(currentMode = it.currentMode.copy(type = type)) }
    }
}
