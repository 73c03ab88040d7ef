/*
 * Registers Koin factory bindings for analytics helpers and order/budget use cases. Most are
 * declared inside the scope named by consumablesScopeQualifier, so they resolve only from a scope
 * created with that qualifier. One analytics class sits at module root.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.consumablesScopeQualifier
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase.FetchBudgetsUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase.FetchOrderDetailsUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase.RepeatOrderUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.CartComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrdersComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponentAnalytics

val nonCommercePurchasesPresentationModule = module {

    // Anything injected into these constructors must itself be resolvable from this scope or from
    // the root definitions.
    scope(consumablesScopeQualifier) {
        // factoryOf creates a new instance on every request, with constructor arguments resolved
        // by Koin.
        factoryOf(::NcpAnalytics)
        factoryOf(::OrdersComponentAnalytics)

        factoryOf(::FetchOrderDetailsUseCase)
        factoryOf(::RepeatOrderUseCase)
        factoryOf(::FetchBudgetsUseCase)

        factoryOf(::MainComponentAnalytics)
        factoryOf(::CartComponentAnalytics)
    }

    // Declared outside the scope, so this resolves without opening a consumables scope.
    factoryOf(::StoreSelectorCardComponentAnalytics)
}
