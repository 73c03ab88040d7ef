/*
 * Declares the store-selector card contract: its state holds an optional store name, the user can
 * clear it or ask to pick a store, and a StoreSelectorComponent child is exposed through a slot.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.StoreSelectorComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface StoreSelectorCardComponent : MviComponent<StoreSelectorCardComponent.Intent, StoreSelectorCardComponent.State, NoEffect> {

    /**
     * A Decompose ChildSlot holds at most one child, so at most one StoreSelectorComponent is
     * active at a time, and an empty slot means none is active.
     */
    val bottomSheetSlot: Value<ChildSlot<*, StoreSelectorComponent>>

    sealed interface Intent : UiIntent {
        data object ClearClick : Intent
        data object StoreSelectionClick : Intent
    }

    /**
     * store is null by default, which is the state before any store is chosen.
     */
    data class State(
        val store: String? = null,
    ) : UiState
}

private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"
