/*
 * Koin module that binds the EbitdarPrev widget and detail TSX repositories and APIs to their
 * interfaces as singletons, each API built on the HttpClient registered as
 * "AuraHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.api.EbitdarPrevDetailTSXApi
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.api.EbitdarPrevDetailTSXApiImpl
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.repository.EbitdarPrevDetailTSXRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.api.EbitdarPrevTSXApi
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.api.EbitdarPrevTSXApiImpl
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.repository.EbitdarPrevTSXRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.repository.EbitdarPrevDetailTSXRepository
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.repository.EbitdarPrevTSXRepository

val tsxEbitdarDataModule = module {
    // Both get() calls resolve by constructor parameter type when first injected, so declaration
    // order inside the module does not matter.
    single<EbitdarPrevTSXRepository> {
        EbitdarPrevTSXRepositoryImpl(
            get(),
            get()
        )
    }

    // The qualifier string must match the HttpClient's registration exactly, or Koin fails at
    // resolution.
    single<EbitdarPrevTSXApi> {
        EbitdarPrevTSXApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }

    single<EbitdarPrevDetailTSXRepository> {
        EbitdarPrevDetailTSXRepositoryImpl(
            get(),
            get()
        )
    }

    // Receives the same singleton client as the widget API.
    single<EbitdarPrevDetailTSXApi> {
        EbitdarPrevDetailTSXApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }
}
