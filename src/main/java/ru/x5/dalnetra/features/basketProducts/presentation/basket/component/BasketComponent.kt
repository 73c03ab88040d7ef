/*
 * Declares the basket screen's MVI contract: the state it renders, the user intents it accepts,
 * the effects it may emit and the routes it can navigate to. A ScreenMviComponent implementation
 * consumes Intent values, publishes State and emits Route values.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.presentation.basket.model.UiBasketItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface BasketComponent : ScreenMviComponent<BasketComponent.Intent, BasketComponent.State, BasketComponent.Effect, BasketComponent.Route> {

    /**
     * Every field has a default, so State() is the initial screen: not loading, no basket id,
     * products null and the scan button hidden.
     */
    data class State(val isLoading: Boolean = false, val basketId: Long? = null, val products: List<UiBasketItem>? = null, val isScanButtonVisible: Boolean = false) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        /**
         * Product intents identify the position by its plu string rather than by a list index.
         */
        data class PositionPhotoClick(val plu: String) : Intent
        data class PositionCardClick(val plu: String) : Intent
        data class EditQuantityClick(val plu: String) : Intent
        data class DeleteProductClick(val plu: String) : Intent
        data class AddProduct(val plu: String, val quantity: Float?) : Intent
        /**
         * quantity is nullable here and in AddProduct, so a handler must cope with a missing
         * amount.
         */
        data class QuantityEdited(val plu: String, val quantity: Float?) : Intent

        data object ScanClick : Intent
        data class ScanResult(val scannedBarcode: UiBarcode) : Intent

        data object DeleteBasketClick: Intent

        data object AddPrintQueueClick: Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * basketId is non-null here but nullable in State, so this route can only be built once
         * the state holds a basket id.
         */
        data class OpenProductDetail(val basketId: Long, val extendedBasketItem: ExtendedBasketItem) : Route
        data class OpenProductQuantityEditing(
            val name: String,
            val plu: String,
            val quantity: Float?,
            val productUnit: ProductUnit,
            val isNewProduct: Boolean,
        ) : Route

        /**
         * position is an index into photos and should stay within its bounds.
         */
        data class OpenGallery(val photos: List<String>, val position: Int) : Route
        data object Scan : Route
    }

}

private const val KEY_SCAN_HARDWARE = "scanHardware"
