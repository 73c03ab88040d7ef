/*
 * Declares the contract for a product search screen as MVI types: an immutable State, Intents the
 * UI sends, Routes for navigation and an Effect type, all bound to BaseScreenComponent. Intents
 * cover search text, product taps by plu, and picking or clearing merchandise groups; the routes
 * lead back, to group choice or to a product position.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.model.UiWriteOffSearchProduct

interface WriteOffSearchProductComponent :
    BaseScreenComponent<WriteOffSearchProductComponent.Intent, WriteOffSearchProductComponent.State, WriteOffSearchProductComponent.Effect, WriteOffSearchProductComponent.Route> {

    /**
     * Every field has a default, so State() is a valid starting value with no products, no query
     * and no loading.
     */
    data class State(
        val products: List<UiWriteOffSearchProduct> = emptyList(),
        val searchQuery: String? = null,
        val isLoading: Boolean = false,
        val countGroup: Int = 0,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class ProductClick(val plu: String) : Intent
        data object SearchClose : Intent
        /**
         * The query is nullable, matching the type of searchQuery in State.
         */
        data class Search(val searchQuery: String?) : Intent
        data object MerchandiseGroupChoice : Intent
        data object MerchandiseGroupClear : Intent
        /**
         * Carries the chosen group ids as strings, the same type MerchandiseGroupChoice route
         * takes.
         */
        data class MerchandiseGroupSelected(val selectedIds: List<String>) : Intent
    }

    sealed interface Route : UiRoute {
        data class MerchandiseGroupChoice(val selectedIds: List<String>) : Route
        data object Back : Route

        /**
         * The document id is nullable and travels beside a separate fromDocument flag.
         */
        data class Position(
            val documentId: Long?,
            val product: WriteOffProduct,
            val fromDocument: Boolean,
        ) : Route
    }

    /**
     * No subtypes are declared here, so this screen defines no effects of its own.
     */
    sealed interface Effect : UiEffect
}
