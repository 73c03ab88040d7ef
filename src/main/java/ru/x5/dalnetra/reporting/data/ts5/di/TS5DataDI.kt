/*
 * Registers a Koin module that binds each TS5 report's repository and API interfaces to their
 * implementations as singletons. Repositories get their API and other collaborators through
 * unqualified get() calls, which Koin resolves by the expected parameter type. Every API
 * implementation instead receives the HTTP client registered under the "AuraHttpPrivateApiClient"
 * qualifier. Definitions can appear in any order, because Koin resolves dependencies only when an
 * instance is requested.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.api.LossesMonthDetailApi
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.api.LossesMonthDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.repository.LossesMonthDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget.LossesMonthTS5Api
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget.LossesMonthTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget.LossesMonthTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.TS5MainIndicatorsApi
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.TS5MainIndicatorsApiImpl
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.TS5MainIndicatorsRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.NpcTS5Api
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.NpcTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.NpcTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.api.NpcDetailApi
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.api.NpcDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.repository.NpcDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.RtoForecastTS5Api
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.RtoForecastTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.RtoForecastTS5RepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.repository.LossesMonthDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LossesMonthTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.repository.TS5MainIndicatorsRepository
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.NpcTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.repository.NpcDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.repository.RtoForecastTS5Repository

/**
 * With createdAtStart = false, each singleton is built on its first request rather than when Koin
 * starts, so a missing dependency only shows up when that report is first used.
 */
val ts5DataModule = module(createdAtStart = false) {

    single<TS5MainIndicatorsRepository> {
        // Both get() calls are matched to constructor parameters by position and type, so adding a
        // constructor parameter needs another get() here.
        TS5MainIndicatorsRepositoryImpl(get(), get())
    }

    single<TS5MainIndicatorsApi> {
        // The qualifier string must exactly match the name the client was registered under;
        // otherwise Koin finds no definition when this API is first requested.
        TS5MainIndicatorsApiImpl(get(qualifier = named("AuraHttpPrivateApiClient")))
    }

    single<RtoForecastTS5Repository> {
        // Named arguments keep this binding correct even if the constructor's parameters are
        // reordered.
        RtoForecastTS5RepositoryImpl(
            api = get(),
            getSelectedOrgUnitUseCase = get()
        )
    }

    single<RtoForecastTS5Api> {
        RtoForecastTS5ApiImpl(backendHttpPrivateApiClient = get(qualifier = named("AuraHttpPrivateApiClient")))
    }

    single<NpcDetailRepository> {
        NpcDetailRepositoryImpl(get(), get())
    }
    single<NpcDetailApi> {
        // Only the first argument is qualified; the second is resolved by its type alone.
        NpcDetailApiImpl(get(qualifier = named("AuraHttpPrivateApiClient")), get())
    }

    // Because this is a single, one instance is shared by every class that injects
    // NpcTS5Repository, along with any state it holds.
    single<NpcTS5Repository> {
        NpcTS5RepositoryImpl(
            npcApi = get()
        )

    }

    single<NpcTS5Api> {
        NpcTS5ApiImpl(
            backendHttpPrivateApiClient = get(qualifier = named("AuraHttpPrivateApiClient")),
            storeProvider = get(),
            appConfig = get()
        )
    }

    single<LossesMonthTS5Repository> {
        LossesMonthTS5RepositoryImpl(
            lossesMonthApi = get(),
            getSelectedOrgUnitUseCase = get()
        )
    }

    // The monthly losses widget API and the detail API below are configured with the same client
    // and app config but are separate singletons.
    single<LossesMonthTS5Api> {
        LossesMonthTS5ApiImpl(
            backendHttpPrivateApiClient = get(qualifier = named("AuraHttpPrivateApiClient")),
            appConfig = get()
        )
    }

    single<LossesMonthDetailRepository> {
        LossesMonthDetailRepositoryImpl(
            api = get(),
            getSelectedOrgUnitUseCase = get()
        )
    }

    single<LossesMonthDetailApi> {
        LossesMonthDetailApiImpl(
            backendHttpPrivateApiClient = get(qualifier = named("AuraHttpPrivateApiClient")),
            appConfig = get()
        )
    }
}
