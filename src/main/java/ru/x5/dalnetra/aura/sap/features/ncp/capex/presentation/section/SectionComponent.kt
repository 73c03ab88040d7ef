/*
 * Defines the contract for a section screen that hosts a Decompose child stack of feature screens:
 * orders, order details, cart, product details, coordination, catalog and categories. Callers
 * observe the current stack through a Value and change it through a StackNavigation keyed by
 * DefaultSectionComponent.Config. Outcome wraps cart results as outgoing events, and Route lists
 * destinations named apart from the stack children.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.CartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.CategoriesComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination.CoordinationComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.OrderDetailsComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

/**
 * Extending ComponentContext gives implementations a lifecycle and a backHandler, and the Content
 * extension reads backHandler from it.
 */
interface SectionComponent : ComponentContext {
    val section: Section
    val stack: Value<ChildStack<*, Child>>
    /**
     * Navigation commands take DefaultSectionComponent.Config values, so callers push and pop
     * using that implementation's config type.
     */
    val navigation: StackNavigation<DefaultSectionComponent.Config>
    /**
     * Content passes this as the onBack callback of the back-gesture animation.
     */
    fun onBackClicked()

    /**
     * Each subclass wraps exactly one screen component, and Content's exhaustive when has one
     * branch per subclass, so a new subclass needs a matching branch there.
     */
    sealed class Child {
        class Orders(val component: OrdersComponent): Child()
        class OrderDetails(val component: OrderDetailsComponent): Child()
        class Cart(val component: CartComponent) : Child()
        class ProductDetails(val component: ProductDetailsComponent) : Child()
        class Coordination(val component: CoordinationComponent) : Child()
        class Catalog(val component: CatalogComponent) : Child()
        class Categories(val component: CategoriesComponent) : Child()
    }

    /**
     * Only cart outcomes are forwarded: CartOutcome carries a CartComponent.Outcome unchanged as
     * an Outcoming event.
     */
    sealed interface Outcome : EventsComponent.Event.Outcoming {
        class CartOutcome(val outcome: CartComponent.Outcome) : Outcome
    }

    sealed interface Route {
        data object Back : Route
        data object Cart : Route
        class ImageViewer(
            val title: String,
            val images: List<String>,
            val initialIndex: Int,
        ) : Route
    }
}
