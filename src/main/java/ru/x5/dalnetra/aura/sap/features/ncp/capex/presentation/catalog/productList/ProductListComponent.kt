/*
 * Declares the MVI contract of the catalog product list: the intents the screen sends, the state
 * it renders and NoEffect for effects. The state holds a paged list of UiProduct, and the intents
 * cover appending pages, card taps, adding an item and zooming an image. refresh() is a plain
 * method outside the intent stream.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList

import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.model.UiProduct
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ProductListComponent : MviComponent<ProductListComponent.Intent, ProductListComponent.State, NoEffect> {

    fun refresh()

    sealed interface Intent : UiIntent {

        data object RepeatAppendClick : Intent

        data object AppendDistanceReached : Intent

        data class CardClick(
            val id: String,
            val plu: String,
            val name: String,
        ) : Intent

        data class AddClick(
            val item: UiProduct,
        ) : Intent

        // imageIndex tells which of the item's images the zoom applies to.
        data class ZoomInClick(
            val item: UiProduct,
            val imageIndex: Int,
        ) : Intent
    }

    /**
     * The default is a Refresh event in Loading state, so a new State shows loading, not an empty
     * list, before the first page arrives.
     */
    data class State(
        val productsPagingState: PagingUiState<UiProduct> = PagingUiState(
            PagingEvent.Refresh(PagingLoadState.Loading),
        ),
    ) : UiState
}
