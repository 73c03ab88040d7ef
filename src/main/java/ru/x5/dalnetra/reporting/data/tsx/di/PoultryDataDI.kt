/*
 * Registers poultry data-layer singletons in Koin so that lookups by the domain repository
 * interfaces return the concrete implementations. Each `single` lambda runs once, on first lookup.
 * A repository resolves its API, which resolves the qualified HTTP client, so the order of
 * declarations inside the block does not matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.api.PoultryDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.api.PoultryDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.repository.PoultryDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.api.PoultryWidgetApi
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.api.PoultryWidgetApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.repository.PoultryWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.repository.PoultryDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.repository.PoultryWidgetRepository

/**
 * DI coverage for poultry widget + detail.
 *
 * Registers the widget chain (`PoultryWidgetApi → PoultryWidgetRepositoryImpl`,
 * built with `GetSelectedOrgUnitUseCase` for org-unit mapping) and the
 * detail chain (`PoultryDetailApi → PoultryDetailRepositoryImpl`, also built
 * with `GetSelectedOrgUnitUseCase`); both APIs use the Aura private HTTP client.
 */
val poultryDataModule: Module = module {
    // Bound to the domain interface, so callers must request `PoultryWidgetRepository`, not the
    // Impl type.
    single<PoultryWidgetRepository> {
        PoultryWidgetRepositoryImpl(
            get<PoultryWidgetApi>(),
            get<GetSelectedOrgUnitUseCase>(),
        )
    }
    single<PoultryWidgetApi> {
        // The qualifier string must match the client's registration exactly, and a mismatch only
        // fails at runtime on first resolution.
        val client = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        PoultryWidgetApiImpl(client)
    }
    single<PoultryDetailRepository> {
        PoultryDetailRepositoryImpl(
            get<PoultryDetailApi>(),
            get<GetSelectedOrgUnitUseCase>(),
        )
    }
    // Resolves the same named client as the widget API, so both APIs share one instance if that
    // client is registered as a single.
    single<PoultryDetailApi> {
        val client = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        PoultryDetailApiImpl(client)
    }
}
