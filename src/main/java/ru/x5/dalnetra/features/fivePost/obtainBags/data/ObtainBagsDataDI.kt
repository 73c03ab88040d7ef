/*
 * Registers the bag-obtaining API and repository in Koin, choosing a fake or real API by a
 * constant flag.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.ObtainBagsApi
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.ObtainBagsApiImpl
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.fake.FakeObtainBagsApiImpl
import ru.x5.dalnetra.features.fivePost.obtainBags.data.repository.ObtainBagsRepositoryImpl
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

val obtainBagsDataModule = module {

    // The fake API is one shared instance; the real one is a factory, so each injection builds a
    // new instance.
    if (USE_FAKE_OBTAIN_BAGS) {
        single<ObtainBagsApi> { FakeObtainBagsApiImpl() }
    } else {
        factory<ObtainBagsApi> {
            // Resolution fails if no client is bound under this name.
            ObtainBagsApiImpl(get(named("FivePostOmsHttpClient")))
        }
    }

    // One shared repository, injectable as ObtainBagsRepository.
    singleOf(::ObtainBagsRepositoryImpl) bind ObtainBagsRepository::class

}

private const val USE_FAKE_OBTAIN_BAGS = false
