/*
 * Declares the contract for the product name input: the three intents it accepts and the state it
 * keeps, with NoEffect as its effect type.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ProductNameComponent : MviComponent<ProductNameComponent.Intent, ProductNameComponent.State, NoEffect> {

    sealed interface Intent : UiIntent {
        data class ProductNameChanged(val productName: String) : Intent
        data object Apply : Intent
        data object Dismissed : Intent
    }

    /**
     * initialProductName is kept beside the edited productName, and both default to an empty
     * string.
     */
    data class State(
        val productName: String = "",
        val initialProductName: String = "",
    ) : UiState
}
