/*
 * Runs a multi-select bottom sheet: SetItems loads the options and preselected indices, ToggleItem
 * flips one index, and Apply or Reset send the result to the parent through onOutput. State keeps
 * only indices, so they become items only when Apply runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultMultipleSelectionComponent(
    componentContext: ComponentContext,
    private val onOutput: (MultipleSelectionComponent.Output) -> Unit,
) : DefaultMviComponent<MultipleSelectionIntent, MultipleSelectionState, MultipleSelectionEffect>(
    componentContext = componentContext,
    initialState = MultipleSelectionState(),
),
    MultipleSelectionComponent {

    override fun handleIntent(intent: MultipleSelectionIntent) {
        when (intent) {
            is MultipleSelectionIntent.SetItems -> {
                updateState { state.value.copy(items = intent.items, selectedIndices = intent.selectedIndices) }
            }

            is MultipleSelectionIntent.ToggleItem -> {
                // Toggling is symmetric: with {1, 3}, index 3 gives {1} and index 2 gives {1, 2,
                // 3}. No range check is made here.
                updateState { currentState ->
                    currentState.copy(
                        selectedIndices = if (currentState.selectedIndices.contains(intent.index)) {
                            currentState.selectedIndices - intent.index
                        } else {
                            currentState.selectedIndices + intent.index
                        },
                    )
                }
            }

            // Reset leaves selectedIndices untouched in state and only reports an empty selection.
            MultipleSelectionIntent.Reset ->
                onOutput(MultipleSelectionComponent.Output.Applied(emptyList()))

            MultipleSelectionIntent.Apply -> {
                // Выбранные элементы в порядке возрастания индексов; индексы вне списка пропускаются
                val selected = state.value.selectedIndices
                    .sorted()
                    .mapNotNull { index -> state.value.items.getOrNull(index) }
                // With selectedIndices {4, 0} over three items, sorting gives [0, 4], so only item
                // 0 is sent.
                onOutput(MultipleSelectionComponent.Output.Applied(selected))
            }
        }
    }
}
