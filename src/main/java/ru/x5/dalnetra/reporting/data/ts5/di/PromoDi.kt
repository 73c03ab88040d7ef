/*
 * Registers Koin singletons for the promo list and promo detail data layers. Each repository
 * interface is bound to an implementation built on an API client that wraps the qualified
 * HttpClient. Definitions resolve their dependencies lazily through get, so the order of
 * declarations inside the module does not matter.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.PromoTS5Api
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.PromoTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.PromoTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.api.PromoDetailTS5Api
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.api.PromoDetailTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.repository.PromoDetailRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.promo.PromoTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.repository.PromoDetailRepository

val promoDataModule: Module = module {
    single<PromoTS5Repository> {
        PromoTS5RepositoryImpl(
            priceVerificationApi = get<PromoTS5Api>()
        )
    }

    single<PromoTS5Api> {
        // The qualifier string must match the one an HttpClient is registered under, or resolution
        // throws when this singleton is first built.
        val httpClientTs5 = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        PromoTS5ApiImpl(
            backendHttpPrivateApiClient = httpClientTs5,
            storeProvider = get<CurrentStoreProvider>(),
            appConfig = get<AppConfig>()
        )
    }

    // Here the store provider goes to the repository. The list flow instead gives it to
    // PromoTS5ApiImpl and hands its repository only the API, as priceVerificationApi.
    single<PromoDetailRepository> {
        PromoDetailRepositoryImpl(
            api = get<PromoDetailTS5Api>(),
            storeProvider = get<CurrentStoreProvider>()
        )
    }

    single<PromoDetailTS5Api> {
        val httpClientTs5 = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        PromoDetailTS5ApiImpl(
            backendHttpPrivateApiClient = httpClientTs5,
            appConfig = get<AppConfig>()
        )
    }
}
