/*
 * Koin module that binds the NPC widget and detail repositories and their APIs as singletons over
 * the HTTP client named "UnaHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.npc.NpcApi
import ru.x5.dalnetra.reporting.data.tsx.npc.NpcApiImpl
import ru.x5.dalnetra.reporting.data.tsx.npc.NpcRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.npc.detail.api.NpcTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.npc.detail.api.NpcTSXDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.npc.detail.repository.NpcTSXDetailRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.npc.NpcRepository
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.repository.NpcTSXDetailRepository

val npsDataModule = module {
    single<NpcRepository> { NpcRepositoryImpl(npcApi = get<NpcApi>()) }
    single<NpcApi> {
        // For this pair, the current store provider goes to the API. For the detail pair below, it
        // goes to the repository, and the API gets only the client.
        NpcApiImpl(
            backendHttpPrivateApiClient = get(qualifier = named("UnaHttpPrivateApiClient")),
            storeProvider = get<CurrentStoreProvider>()
        )
    }
    single<NpcTSXDetailRepository> {
        NpcTSXDetailRepositoryImpl(
            api = get<NpcTSXDetailApi>(),
            storeProvider = get<CurrentStoreProvider>(),
        )
    }
    single<NpcTSXDetailApi> {
        NpcTSXDetailApiImpl(
            httpClient = get(qualifier = named("UnaHttpPrivateApiClient")),
        )
    }
}
