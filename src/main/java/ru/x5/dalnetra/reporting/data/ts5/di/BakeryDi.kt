/*
 * Registers the bakery widget and bakery detail data layers with Koin as singletons, binding each
 * repository and API interface to its implementation.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.api.BakeryDetailApi
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.api.BakeryDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.repository.BakeryDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.api.BakeryApi
import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.api.BakeryApiImpl
import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.repository.BakeryRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.repository.BakeryDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.repository.BakeryRepository

/**
 * Each single is built once, when first requested, and that instance is then shared by every
 * consumer.
 */
val bakeryDataModule = module {
    single<BakeryRepository> {
        // The untyped get() takes its type from the constructor parameter, and
        // CurrentStoreProvider must come from another loaded module because this one does not
        // declare it.
        BakeryRepositoryImpl(get(), get<CurrentStoreProvider>())
    }
    single<BakeryApi> {
        // The qualifier string must exactly match the name of the registered HTTP client, or
        // resolution fails at runtime.
        BakeryApiImpl(get(qualifier = named("UnaHttpPrivateApiClient")))
    }
    single<BakeryDetailRepository> {
        BakeryDetailRepositoryImpl(get(), get<CurrentStoreProvider>())
    }
    single<BakeryDetailApi> {
        BakeryDetailApiImpl(get(qualifier = named("UnaHttpPrivateApiClient")))
    }
}
