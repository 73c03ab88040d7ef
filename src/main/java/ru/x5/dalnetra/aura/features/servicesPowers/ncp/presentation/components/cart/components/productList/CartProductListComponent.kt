/*
 * Declares the MVI contract for a plain cart product list. The parent feeds goods groups in
 * through `updateItems`, and they are stored in `State`. The UI reports quantity edits back as
 * `ChangeQuantity` intents. It has no month selection and no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiGoods
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface CartProductListComponent : MviComponent<CartProductListComponent.Intent, CartProductListComponent.State, NoEffect> {

    sealed interface Intent : UiIntent {
        data class ChangeQuantity(
            val newQuantity: Int,
            val goods: UiGoods
        ) : Intent
    }

    data class State(val items: List<UiCartGoods> = emptyList()) : UiState

    /**
     * Replaces the goods held in state with the given list.
     */
    fun updateItems(items: List<UiCartGoods>)
}
