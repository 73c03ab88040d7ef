/*
 * Defines the store selector card's contract: an optional store name and SAP id as state, one
 * click intent, no effects, and the bottom-sheet slot that hosts the picker.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface StoreSelectorCardComponent : MviComponent<StoreSelectorCardComponent.Intent, StoreSelectorCardComponent.State, NoEffect> {

    /**
     * The slot is empty while the sheet is closed and holds the picker component while it is open.
     */
    val bottomSheetSlot: Value<ChildSlot<*, StoreSelectorComponent>>

    /**
     * Both fields are null until a store is picked.
     */
    data class State(
        val storeName: String? = null,
        val storeSapId: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object StoreSelectionClick : Intent
    }

}
