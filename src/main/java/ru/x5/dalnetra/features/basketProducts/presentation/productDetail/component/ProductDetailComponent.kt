/*
 * Declares the MVI contract of the product detail screen, which a ScreenMviComponent
 * implementation exchanges with its UI. The UI sends Intents, the component exposes State, and it
 * emits Routes for navigation. State starts with loading off and no product. The Back and
 * PhotoClick routes carry the same fields as the intents of the same names, so an implementation
 * can forward them unchanged.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model.UiDetailProduct
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

// 1) Интерфейс
interface ProductDetailComponent :
    ScreenMviComponent<ProductDetailComponent.Intent, ProductDetailComponent.State, ProductDetailComponent.Effect, ProductDetailComponent.Route> {

    // 2) State
    data class State(
        val isLoading: Boolean = false,
        val detailProduct: UiDetailProduct? = null,
    ) : UiState

    // 3) Intent
    sealed interface Intent : UiIntent {
        data object Back : Intent
        data object AddPrintQueueClick : Intent
        data object DeleteProductClick : Intent
        /**
         * Save, Sum and Edit each carry a single Float value from the UI.
         */
        data class Save(val value: Float) : Intent
        data class Sum(val value: Float) : Intent
        data class Edit(val value: Float) : Intent
        /**
         * Holds the full-size photo string and the position that Route.PhotoClick also needs.
         */
        data class PhotoClick(val fullSizePhoto: String, val position: Int) : Intent
    }

    // 4) Effect
    sealed interface Effect : UiEffect

    // 5) Route
    sealed interface Route : UiRoute {
        /**
         * Navigation signal with no payload, paired with Intent.Back.
         */
        data object Back : Route
        data class PhotoClick(val fullSizePhoto: String, val position: Int) : Route
    }
}
