/*
 * Registers the bakery widget and detail data layers with Koin. Each repository is built from its
 * API plus the selected-org-unit use case, and each API from the HttpClient registered under the
 * "AuraHttpPrivateApiClient" name. Koin resolves get() calls on first request, so the order of
 * these singles does not matter, but both dependencies must be in the graph by then.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.api.BakeryTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.api.BakeryTSXDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.repository.BakeryTSXDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.api.BakeryTSXApi
import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.api.BakeryTSXApiImpl
import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.repository.BakeryTSXRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.repository.BakeryTSXDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.repository.BakeryTSXRepository

val bakeryTSXDataModule = module {

    // Bound to the interface type, so consumers inject BakeryTSXRepository; single keeps one
    // shared instance.
    single<BakeryTSXRepository> {
        BakeryTSXRepositoryImpl(get<BakeryTSXApi>(), get<GetSelectedOrgUnitUseCase>())
    }

    single<BakeryTSXApi> {
        // The qualifier must match the registered name exactly; an unnamed HttpClient would not
        // satisfy this lookup.
        BakeryTSXApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }

    single<BakeryTSXDetailRepository> {
        BakeryTSXDetailRepositoryImpl(get<BakeryTSXDetailApi>(), get<GetSelectedOrgUnitUseCase>())
    }

    single<BakeryTSXDetailApi> {
        BakeryTSXDetailApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
}
