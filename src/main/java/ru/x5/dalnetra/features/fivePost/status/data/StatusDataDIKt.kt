/*
 * Registers the parcel status APIs, repository and use case with Koin. A compile-time flag selects
 * fake or real API implementations, and the real ones are built from named HTTP clients. The
 * repository is one shared instance exposed through its interface, and the use case is created
 * anew for each injection.
 */
package ru.x5.dalnetra.features.fivePost.status.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.status.data.api.StatusApi
import ru.x5.dalnetra.features.fivePost.status.data.api.StatusApiImpl
import ru.x5.dalnetra.features.fivePost.status.data.api.StatusGkApi
import ru.x5.dalnetra.features.fivePost.status.data.api.StatusGkApiImpl
import ru.x5.dalnetra.features.fivePost.status.data.api.fake.FakeStatusApiImpl
import ru.x5.dalnetra.features.fivePost.status.data.api.fake.FakeStatusGkApiImpl
import ru.x5.dalnetra.features.fivePost.status.data.repository.StatusRepositoryImpl
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckNeedToShowParcelStatusScreenUseCase

// Switches the status APIs to their fake implementations
private const val USE_FAKE_STATUS = false

val statusDataModule = module {
    // Fakes are singletons, so one instance is shared; the real APIs below are factories, giving a
    // new instance on every resolution.
    if (USE_FAKE_STATUS) {
        single<StatusApi> { FakeStatusApiImpl() }
        single<StatusGkApi> { FakeStatusGkApiImpl() }
    } else {
        factory<StatusApi> {
            StatusApiImpl(
                get(named("FivePostOmsHttpClient")),
            )
        }
        factory<StatusGkApi> {
            StatusGkApiImpl(
                get(named("GkExceptionsHttpPublicApiClient")),
                get(named("GkExceptionsHttpPrivateApiClient")),
            )
        }
    }

    // Each get() resolves by its constructor parameter type; bind also exposes this singleton as
    // StatusRepository.
    single {
        StatusRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind StatusRepository::class
    // Its single dependency is resolved by parameter type each time this factory runs.
    factory {
        CheckNeedToShowParcelStatusScreenUseCase(
            get()
        )
    }

}
