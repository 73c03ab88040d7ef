/*
 * Builds a Koin module that registers the capex data layer inside one feature scope: cart stores,
 * the HTTP client alias, the API clients and the repositories bound to their domain interfaces.
 * Repositories get their constructor arguments from the same scope. Those arguments can include
 * the APIs and the scoped stores, and each API gets the aliased client.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.CartApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.CartApiImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.CatalogApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.CatalogApiImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.OrderApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.OrderApiImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.ProductApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.ProductApiImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.StoreApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.StoreApiImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.priceRegion.PriceDeliveryRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.priceRegion.PriceInstallationRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository.CartRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository.CatalogRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository.OrderRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository.ProductRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository.StoreRepositoryImpl
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store.CartInfoStore
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store.CartStore
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceDeliveryRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceInstallationRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CatalogRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.OrderRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.ProductRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.StoreRepository

/**
 * Qualifier name for the local client alias. Each API definition asks for this name, so pointing
 * the APIs at another client means changing only the alias definition.
 */
private const val NCP_PRIVATE_HTTP_CLIENT = "NCP_PRIVATE_HTTP_CLIENT"

/**
 * Every definition sits inside scope(featureScope), so it resolves only from a Koin scope created
 * with this same qualifier, not from the root scope.
 */
fun capexDataModule(featureScope: Qualifier) =
    module {
        scope(featureScope) {
            // Хранилища корзины, живущие в рамках скоупа фичи
            scopedOf(::CartStore)
            // scopedOf keeps one instance per scope instance, so every repository resolved in the
            // same feature scope sees the same cart and cart-info state until that scope is
            // closed.
            scopedOf(::CartInfoStore)

            // Приватный клиент NCP — это общий приватный клиент Aura
            factory<HttpClient>(named(NCP_PRIVATE_HTTP_CLIENT)) {
                // Looks up the client registered elsewhere under "AuraHttpPrivateApiClient". As a
                // factory, it re-resolves that definition on every request, so the lifetime of the
                // returned client is decided by the original definition.
                get<HttpClient>(named("AuraHttpPrivateApiClient"))
            }
            // Регистрация Api данных
            factory<CatalogApi> { CatalogApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
            // Factories build a new API wrapper on each injection. They are cheap wrappers around
            // whatever client the alias returns.
            factory<CartApi> { CartApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
            factory<ProductApi> { ProductApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
            factory<OrderApi> { OrderApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }
            factory<StoreApi> { StoreApiImpl(get(named(NCP_PRIVATE_HTTP_CLIENT))) }

            // Регистрация реализаций репозиториев
            factoryOf(::OrderRepositoryImpl) bind OrderRepository::class
            // factoryOf fills the constructor through get() for each parameter. bind also makes
            // the instance resolvable by the domain interface, which is the type callers inject.
            factoryOf(::ProductRepositoryImpl) bind ProductRepository::class
            factoryOf(::PriceDeliveryRepositoryImpl) bind PriceDeliveryRepository::class
            factoryOf(::PriceInstallationRepositoryImpl) bind PriceInstallationRepository::class
            factoryOf(::CatalogRepositoryImpl) bind CatalogRepository::class
            factoryOf(::CartRepositoryImpl) bind CartRepository::class
            factoryOf(::StoreRepositoryImpl) bind StoreRepository::class
        }
    }
