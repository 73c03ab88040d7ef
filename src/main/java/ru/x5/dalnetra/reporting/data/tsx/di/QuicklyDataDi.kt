/*
 * Registers Koin singletons for the quickly widget and detail data layers. Each repository is
 * bound to its domain interface and gets its API and a store provider from the container. Each API
 * wraps the HttpClient registered under the "UnaHttpPrivateApiClient" qualifier. Koin resolves
 * get() lazily on first lookup, so the order of these definitions does not matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.api.QuicklyDetailApi
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.api.QuicklyDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.repository.QuicklyDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.api.QuicklyApi
import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.api.QuicklyApiImpl
import ru.x5.dalnetra.reporting.data.tsx.quickly.widget.repository.QuicklyRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.repository.QuicklyDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.repository.QuicklyRepository

val quicklyDataModule: Module = module {
    // single builds one shared instance per Koin container on first request. storeProvider has no
    // definition in this module, so resolution throws unless another loaded module supplies it.
    single<QuicklyRepository> {
        QuicklyRepositoryImpl(
            quicklyApi = get(),
            storeProvider = get()
        )
    }

    single<QuicklyApi> {
        // The qualifier string must match the name of an HttpClient definition elsewhere; without
        // it Koin would look up an unqualified HttpClient binding instead.
        val apiClient : HttpClient = get(named("UnaHttpPrivateApiClient"))
        QuicklyApiImpl(apiClient)
    }

    single<QuicklyDetailRepository> {
        QuicklyDetailRepositoryImpl(
            quicklyDetailApi = get(),
            storeProvider = get()
        )
    }

    single<QuicklyDetailApi> {
        val apiClient : HttpClient = get(named("UnaHttpPrivateApiClient"))
        QuicklyDetailApiImpl(backendHttpPrivateApiClient = apiClient)
    }
}
