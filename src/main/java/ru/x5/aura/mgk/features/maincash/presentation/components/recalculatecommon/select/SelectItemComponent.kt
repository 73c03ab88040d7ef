/*
 * Defines a generic single-choice picker screen. Its state holds the items as a loading-aware map
 * from each item to its display text, plus the current selection and a title; it accepts select,
 * apply and dismiss intents and has no effects or routes.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select

import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.dataOrNull
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent

interface SelectItemComponent<T> :
    ScreenMviComponent<SelectItemComponent.Intent<T>, SelectItemComponent.State<T>, Nothing, Nothing> {

    data class State<T>(
        val selectedItem: T? = null,
        val itemsState: DataState<Map<T, String>> = DataState.Loading(),
        val title: String = "",
    ) : UiState {

        /**
         * Apply is enabled only when the items state holds data and something is selected.
         */
        val applyEnabled: Boolean get() = itemsState.dataOrNull() != null && selectedItem != null
    }

    sealed interface Intent<T> : UiIntent {

        data class OnSelectItem<T>(val item: T) : Intent<T>

        class OnApply<T> : Intent<T>

        class OnDismiss<T> : Intent<T>
    }
}
