/*
 * Declares the contract of the product details screen: the intents the UI posts, the states it
 * renders, the routes it navigates to, and a bottom sheet slot for a price region child. State
 * moves among Loading, Content, which carries the product, and Error. A counter click carries an
 * operation that computes the next quantity from the current value and a step.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlin.math.round
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.PriceRegionComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductDetails
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

private const val ROUND_FACTOR = 100.0

interface ProductDetailsComponent : BaseScreenComponent<ProductDetailsComponent.Intent, ProductDetailsComponent.State, NoEffect, ProductDetailsComponent.Route> {

    sealed interface Route : UiRoute {
        data class ImageViewer(
            val title: String,
            val images: List<String>,
            val initialIndex: Int
        ) : Route


        data object Cart : Route

        data object Back : Route
    }

    sealed interface State : UiState {

        /**
         * Loading and Error hold only a name, without the product details that Content carries.
         */
        data class Loading(val name: String) : State

        data class Content(
            val product: UiProductDetails,
            val isCartAvailable: Boolean = false
        ) : State

        data class Error(val name: String) : State
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object RetryClick : Intent

        data object MountClick : Intent

        data object DeliveryClick : Intent

        data object GoToCartClick : Intent

        data object AddToCartClick : Intent

        data class OnImageClick(val index: Int) : Intent

        /**
         * CounterClick is a plain class rather than a data class, so two instances with the same
         * operation are not equal.
         */
        class CounterClick(val operation: Operation) : Intent {

            enum class Operation {
                INCREMENT,
                DECREMENT;

                /**
                 * For example, INCREMENT(1.1, 0.2) gives 1.3000000000000003 before rounding, and
                 * round(130.00000000000003) / 100 gives 1.3. kotlin.math.round sends ties to the
                 * even integer. DECREMENT can return a negative value, because no bound is applied
                 * here.
                 */
                operator fun invoke(value: Double, amount: Double): Double {
                    return when (this) {
                        INCREMENT -> (value + amount).round()
                        DECREMENT -> (value - amount).round()
                    }
                }

                // Rounds to two decimal places
                private fun Double.round() = round(this * ROUND_FACTOR) / ROUND_FACTOR
            }

        }
    }

    /**
     * A Decompose ChildSlot holds at most one child, so only one bottom sheet can be open at a
     * time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    sealed interface Child {
        class PriceRegion(val component: PriceRegionComponent) : Child
    }
}
