/*
 * Keeps a single selection over a SelectionList and changes it only through the intents passed to
 * handleIntent. Each branch builds a copy of the current state inside updateState. SetItems
 * replaces the items and the selected index together, and the other intents change only the index.
 * The index is never checked against the list's size.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class SelectionListComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<SelectionListIntent, SelectionListState, SelectionListEffect>(
    componentContext = componentContext,
    initialState = SelectionListState()
) {

    override fun handleIntent(intent: SelectionListIntent) {
        when (intent) {
            is SelectionListIntent.SetItems -> {
                updateState {
                    state.value.copy(
                        items = intent.items,
                        selectedItemIndex = intent.selectedItemIndex
                    )
                }
            }

            is SelectionListIntent.SelectItem -> {
                // Повторный выбор уже выбранного элемента снимает выделение
                val selectedItemIndex = state.value.selectedItemIndex
                // Example: with index 2 selected, SelectItem(2) gives null and SelectItem(3) gives
                // 3; with nothing selected, the given index is taken.
                val newIndex = if (selectedItemIndex == null || selectedItemIndex != intent.index) {
                    intent.index
                } else null
                updateState {
                    state.value.copy(selectedItemIndex = newIndex)
                }
            }

            // The items are kept and only the selection is cleared.
            SelectionListIntent.DeselectAll -> {
                updateState {
                    state.value.copy(selectedItemIndex = null)
                }
            }
        }
    }
}
