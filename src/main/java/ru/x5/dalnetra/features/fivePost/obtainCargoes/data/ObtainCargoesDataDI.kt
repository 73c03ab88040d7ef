/*
 * Koin wiring for the cargo-obtaining data layer. It picks one implementation of ObtainCargoesApi
 * using a compile-time flag. It then builds a single repository from that API, three DAOs, a store
 * number provider and a status-screen use case. Each dependency is resolved with get(), so other
 * modules loaded alongside must register them.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.FivePostCargoToObtainDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostStoreSummaryDao
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.ObtainCargoesApi
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.ObtainCargoesApiImpl
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.fake.FakeObtainCargoesApiImpl
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository.ObtainCargoesRepositoryImpl
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckNeedToShowParcelStatusScreenUseCase

// Подменяет сетевое API фейковой реализацией
private const val USE_FAKE_OBTAIN_CARGOES = false

val obtainCargoesDataModule =
    module {
        // The flag is a const false, so only the else branch registers. Setting it to true
        // registers the fake as a singleton instead.
        if (USE_FAKE_OBTAIN_CARGOES) {
            single<ObtainCargoesApi> { FakeObtainCargoesApiImpl() }
        } else {
            // A factory builds a new ObtainCargoesApiImpl on each lookup. The repository below is
            // single, so it resolves one instance and keeps it.
            factory<ObtainCargoesApi> {
                // The named qualifier must match the name the HttpClient is registered under; an
                // unqualified HttpClient will not satisfy it.
                ObtainCargoesApiImpl(get<HttpClient>(named("FivePostOmsHttpClient")))
            }
        }
        // The bind makes this one instance resolvable both as ObtainCargoesRepositoryImpl and as
        // ObtainCargoesRepository.
        single {
            ObtainCargoesRepositoryImpl(
                get<ObtainCargoesApi>(),
                get<FivePostCargoToObtainDao>(),
                get<FivePostStoreSummaryDao>(),
                get<FivePostPointInfoDao>(),
                get<FivePostStoreNumberProvider>(),
                get<CheckNeedToShowParcelStatusScreenUseCase>(),
            )
        } bind ObtainCargoesRepository::class
    }
