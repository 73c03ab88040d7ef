/*
 * Keeps the sort dialog's pending choice of type and direction in state, starting from the values
 * passed in. Type and direction clicks only replace their field in that state. Nothing leaves the
 * dialog until apply, which hands the current pair to onApply. Cancel and dismiss call onCancel
 * with no values, so any pending changes are dropped.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class DefaultSortComponent(
    componentContext: ComponentContext,
    initType: DocSortType,
    initDirection: SortDirection,
    private val onCancel: () -> Unit,
    private val onApply: (DocSortType, SortDirection) -> Unit,
) : DefaultBaseComponent<SortComponent.Intent, SortComponent.State, NoEffect>(
    componentContext,
    SortComponent.State(
        selectedType = initType,
        selectedDirection = initDirection,
    ),
), SortComponent {

    override fun handleIntent(intent: SortComponent.Intent) {
        when (intent) {
            is SortComponent.Intent.SortTypeClick -> updateState {
                it.copy(selectedType = intent.type)
            }
            is SortComponent.Intent.SortDirectionClick -> updateState {
                it.copy(selectedDirection = intent.direction)
            }

            // A cancel button press and an outside dismissal take the same path.
            SortComponent.Intent.CancelClick,
            SortComponent.Intent.Dismiss -> onCancel()

            SortComponent.Intent.ApplyClick -> {
                // Reads one state snapshot so that type and direction come from the same state.
                val state = state.value
                onApply(state.selectedType, state.selectedDirection)
            }
        }
    }

    // The sort dialog has no error handling of its own.
    override fun onException(exception: Exception) = Unit
}
