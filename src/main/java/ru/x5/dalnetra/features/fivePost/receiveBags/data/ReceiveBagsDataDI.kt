/*
 * Declares the Koin bindings for the bag-receiving data layer: the API client and the repository
 * built on it. One compile-time flag decides whether the API resolves to the in-memory fake, and
 * the same flag is passed to the repository.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.ReceiveBagsApi
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.ReceiveBagsApiImpl
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.fake.FakeReceiveBagsApiImpl
import ru.x5.dalnetra.features.fivePost.receiveBags.data.repository.ReceiveBagsRepositoryImpl
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

// --- Переключатель моков ---
const val USE_FAKE_RECEIVE_BAGS = false

// --- Модуль Data слоя ---
val receiveBagsDataModule = module {

    // API — настоящий: через FivePostOmsHttpClient
    factory<ReceiveBagsApi> { ReceiveBagsApiImpl(get<HttpClient>(named("FivePostOmsHttpClient"))) }

    // --- Фейковый API ---
    if (USE_FAKE_RECEIVE_BAGS) {
        // With the flag on, this definition is declared after the HTTP factory for the same type,
        // so under Koin's default override it replaces that factory and every lookup shares one
        // fake.
        single<ReceiveBagsApi> { FakeReceiveBagsApiImpl() }
    }

    // Репозиторий
    single {
        // A singleton that is also bound to the interface. It takes its API once, so one API
        // instance serves it for the app's lifetime.
        ReceiveBagsRepositoryImpl(
            get<ReceiveBagsApi>(),
            get<FivePostPointInfoDao>(),
            get<FivePostStoreNumberProvider>(),
            USE_FAKE_RECEIVE_BAGS,
        )
    } bind ReceiveBagsRepository::class


}
