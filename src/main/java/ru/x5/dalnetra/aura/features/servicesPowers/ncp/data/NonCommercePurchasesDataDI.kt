/*
 * Wires the data layer of the non-commerce purchases feature into Koin, so that domain code can
 * request repository interfaces and get the implementations registered here. Every definition sits
 * inside one Koin scope. Repositories and API clients are recreated on each request. The store RAM
 * source is held once per scope instance, so anything sharing state across requests must go
 * through it. All API implementations get their HttpClient through one local alias that points at
 * the application's private API client.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.consumablesScopeQualifier
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BasketApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CatalogApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CatalogApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.ConsumableApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.ConsumableApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CoordinationApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CoordinationApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.OrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.OrderApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.StoreApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.StoreApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.TshdBasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.TshdBasketApiImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket.BasketRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket.CartComponentRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.coordination.CoordinationRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.AutoOrderRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.BudgetRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.InfoCenterRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.OrderRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.StoreRepositoryImpl
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.AutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.BudgetRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CoordinationRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.InfoCenterRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.OrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository

/**
 * Qualifier name for the local HttpClient alias. Because the constant is private, only this file
 * refers to it.
 */
private const val NCP_PRIVATE_HTTP_CLIENT = "NCP_PRIVATE_HTTP_CLIENT"

/**
 * Only definitions are declared here. Nothing is created until a scope instance is opened and a
 * type is requested from it.
 */
val nonCommercePurchasesDataModule: Module = module {
    // These types can only be resolved from a scope opened with consumablesScopeQualifier.
    // Resolving them from the root Koin context fails, and closing the scope drops its scoped
    // instances.
    scope(consumablesScopeQualifier) {
        // factoryOf resolves the constructor arguments with get() on every request. bind lets
        // callers ask for the domain interface rather than the Impl class.
        factoryOf(::StoreRepositoryImpl) bind StoreRepository::class
        factoryOf(::BudgetRepositoryImpl) bind BudgetRepository::class
        factoryOf(::CartComponentRepositoryImpl) bind CartComponentRepository::class
        factoryOf(::OrderRepositoryImpl) bind OrderRepository::class
        factoryOf(::AutoOrderRepositoryImpl) bind AutoOrderRepository::class
        factoryOf(::InfoCenterRepositoryImpl) bind InfoCenterRepository::class
        factoryOf(::CoordinationRepositoryImpl) bind CoordinationRepository::class

        // With scopedOf, one instance is kept per open scope and handed to every consumer resolved
        // within that scope.
        scopedOf(::StoreRamSource) // todo пока без интерфейса
        // With factoryOf, each consumer gets its own BasketRamSource, even within the same scope,
        // so state is not shared through it.
        factoryOf(::BasketRamSource) // todo пока без интерфейса

        // region api
        factory(named(NCP_PRIVATE_HTTP_CLIENT)) {
            // Each lookup of the alias delegates to the HttpClient registered elsewhere under
            // "AuraHttpPrivateApiClient". Whether the same client object comes back depends on how
            // that definition is declared.
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        }

        // All nine API factories take the client through the alias, so pointing these APIs at
        // another client only needs a change to the alias definition above.
        factory<BudgetApi> { BudgetApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<BasketApi> { BasketApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<AutoOrderApi> { AutoOrderApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<CatalogApi> { CatalogApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<ConsumableApi> { ConsumableApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<OrderApi> { OrderApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<CoordinationApi> { CoordinationApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<StoreApi> { StoreApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        factory<TshdBasketApi> { TshdBasketApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
        // endregion
    }
}
