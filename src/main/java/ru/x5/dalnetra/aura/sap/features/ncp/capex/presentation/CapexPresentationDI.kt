/*
 * Builds the Koin wiring for the capex screens and the helpers that open and join the scope they
 * share. A feature scope, named by the caller's qualifier, holds the cart and order-editing logic,
 * so every screen joined to the same scope instance works on one cart. Each screen component gets
 * its own type-keyed scope holding just its analytics object, and it resolves the feature
 * dependencies through that shared scope.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.connectScope
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.setupScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.EditOrderInteractor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.OrderCartInteractor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.useCase.UpdateProductQuantityUseCase
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.CartAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.DefaultCartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.DefaultCatalogComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.CategoriesAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.DefaultCategoriesComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.DefaultMainComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.MainAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.DefaultOrdersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination.CoordinationAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.DefaultOrderDetailsComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.OrderDetailsAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.DefaultProductDetailsComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.DefaultStoreSelectorCardComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorAnalytics
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent

/**
 * One string serves both as the scope id and as the qualifier name, so the setup and connect
 * helpers meet on the same scope.
 */
private const val CAPEX_SCOPE_ID = "CapexScope"
val capexScopeQualifier = named(CAPEX_SCOPE_ID)
/**
 * Passes the id together with the qualifier, so the scope it opens carries the definitions
 * registered for capexScopeQualifier.
 */
fun LifecycleOwner.setupCapexScope() = setupScope(CAPEX_SCOPE_ID, capexScopeQualifier,)
/**
 * Takes only the id, so a component can join only a scope opened earlier under that same id.
 */
fun KoinScopeComponent.connectCapexScope() = connectScope(CAPEX_SCOPE_ID)


fun capexPresentationModule(featureScope: Qualifier) = module {

    // Declared outside every scope, so the root and any scope can resolve it, and each request
    // builds a fresh instance.
    factory { NcpAnalytics(get(), get()) }

    // Definitions here resolve only from a scope created with the qualifier passed in.
    scope(featureScope) {
        factory { UpdateProductQuantityUseCase(get()) }
        // Scoped, so one cart interactor is shared by all consumers of a given feature scope until
        // that scope closes.
        scoped { OrderCartInteractor(get(), get()) }

        // The category id is passed as a parameter when the interactor is requested
        factory { params ->
            EditOrderInteractor(
                categoryId = params.get(),
                productRepository = get(),
                updateProductQuantityUseCase = get(),
                cartRepository = get(),
                storeInfoStorage = get(),
            )
        }

        scoped { CoordinationAnalytics(get()) }
    }

    // Each component instance gets its own scope, so analytics objects are not shared between
    // screens.
    scope<DefaultMainComponent> {
        scoped { MainAnalytics(get()) }
    }
    scope<DefaultCategoriesComponent> {
        scoped { CategoriesAnalytics(get()) }
    }
    scope<DefaultCatalogComponent> {
        // Scoped with a parameter: the first request's categoryName is cached, and later requests
        // in the same scope return that instance even if they pass another name.
        scoped { (categoryName: String) -> CatalogAnalytics(get(), categoryName) }
    }
    scope<DefaultOrdersComponent> {
        scoped { OrdersAnalytics(get()) }
    }
    scope<DefaultOrderDetailsComponent> {
        scoped { OrderDetailsAnalytics(get()) }
    }
    scope<DefaultCartComponent> {
        scoped { CartAnalytics(get()) }
    }
    scope<DefaultProductDetailsComponent> {
        scoped { ProductDetailsAnalytics(get()) }
    }
    scope<DefaultStoreSelectorCardComponent> {
        scoped { StoreSelectorAnalytics(get()) }
    }
}
