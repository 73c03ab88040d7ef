/*
 * Registers Koin singletons for the NPS widget and detail data layers, binding each implementation
 * to its domain interface. Both API implementations use the HttpClient registered under the
 * "AuraHttpPrivateApiClient" qualifier. Each repository takes two dependencies that Koin resolves
 * by type from the same container.
 */
package ru.x5.dalnetra.reporting.data.ts4.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.api.NpsTSHDDetailApi
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.api.NpsTSHDDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.repository.NpsTSHDDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts4.nps.widget.api.NpsTSHDApi
import ru.x5.dalnetra.reporting.data.ts4.nps.widget.api.NpsTSHDApiImpl
import ru.x5.dalnetra.reporting.data.ts4.nps.widget.repository.NpsTSHDRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.repository.NpsTSHDDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.repository.NpsTSHDRepository

val npsTSHDDataModule: Module = module {
    // Each get() is matched to a constructor parameter by type, so resolution fails if either type
    // is missing from the loaded modules.
    single<NpsTSHDRepository> {
        NpsTSHDRepositoryImpl(
            get(),
            get()
        )
    }

    single<NpsTSHDApi> {
        // The qualifier string must exactly match the one the HttpClient was declared with, or
        // Koin cannot find the client.
        NpsTSHDApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }

    single<NpsTSHDDetailRepository> {
        NpsTSHDDetailRepositoryImpl(
            get(),
            get()
        )
    }

    single<NpsTSHDDetailApi> {
        NpsTSHDDetailApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
}
