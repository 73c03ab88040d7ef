/*
 * Declares Koin singletons for this network layer: two APIs sharing the HttpClient named
 * "GkExceptionsHttpPrivateApiClient", a separate named OMS HttpClient, and two cached providers
 * whose three constructor arguments Koin resolves by type.
 */
package ru.x5.dalnetra.aura.common.network.fivePost

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesApi
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesApiImpl
import ru.x5.dalnetra.aura.common.network.fivePost.api.StoreDataApi
import ru.x5.dalnetra.aura.common.network.fivePost.api.StoreDataApiImpl
import ru.x5.dalnetra.aura.common.network.fivePost.client.buildFivePostOmsHttpClient
import ru.x5.dalnetra.aura.common.network.fivePost.properties.CachedFivePostPropertiesProvider
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPropertiesRefresher
import ru.x5.dalnetra.aura.common.network.fivePost.store.CachedFivePostStoreNumberProvider
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider

val fivePostNetworkModule: Module = module {
    single<FivePostPropertiesApi> {
        FivePostPropertiesApiImpl(
            get<HttpClient>(named("GkExceptionsHttpPrivateApiClient"))
        )
    }
    // bind registers this one instance under FivePostPropertiesRefresher as well, so both lookups
    // return the same object.
    single {
        CachedFivePostPropertiesProvider(
            get(),
            get(),
            get()
        )
    } bind FivePostPropertiesRefresher::class

    // The fourth argument uses getOrNull, so this client still builds when that type has no
    // binding, while the other three must be bound or resolution fails.
    single<HttpClient>(named("FivePostOmsHttpClient")) {
        buildFivePostOmsHttpClient(
            get(),
            get(),
            get(),
            getOrNull()
        )
    }

    single<StoreDataApi> {
        StoreDataApiImpl(
            get<HttpClient>(named("GkExceptionsHttpPrivateApiClient"))
        )
    }

    // bind makes this same single instance resolvable as FivePostStoreNumberProvider.
    single {
        CachedFivePostStoreNumberProvider(
            get(),
            get(),
            get()
        )
    } bind FivePostStoreNumberProvider::class
}
