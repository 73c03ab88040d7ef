/*
 * Registers Koin singletons for the daily RTO widget and detail data layers. Each repository is
 * exposed through its domain interface, and both API implementations share the HttpClient bound
 * under the "UnaHttpPrivateApiClient" qualifier. Repositories obtain their API and store provider
 * from the container when first requested.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.api.RtoDailyApiDetail
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.api.RtoDailyDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.repository.RtoDailyDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.api.RtoDailyApi
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.api.RtoDailyApiImpl
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.repository.RtoDailyRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.repository.RtoDailyDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.repository.RtoDailyRepository

val rtoDailyDataModule: Module = module {
    // Resolving RtoDailyRepository creates RtoDailyApi on demand as well; a missing storeProvider
    // definition makes that lookup throw.
    single<RtoDailyRepository> {
        RtoDailyRepositoryImpl(
            rtoDailyApi = get(),
            storeProvider = get()
        )
    }

    single<RtoDailyApi> {
        // Both APIs in this module receive the same singleton client, because the qualifier names
        // one definition.
        val apiClient : HttpClient = get(named("UnaHttpPrivateApiClient"))
        RtoDailyApiImpl(backendHttpPrivateApiClient = apiClient)
    }

    single<RtoDailyDetailRepository> {
        RtoDailyDetailRepositoryImpl(
            api = get(),
            storeProvider = get()
        )
    }

    single<RtoDailyApiDetail> {
        // The detail API is registered under the RtoDailyApiDetail type, so the detail
        // repository's get() is resolved against that binding.
        val apiClient : HttpClient = get(named("UnaHttpPrivateApiClient"))
        RtoDailyDetailApiImpl(backendHttpPrivateApiClient = apiClient)
    }

}
