/*
 * Registers Koin factory definitions for the inner-marking data layer and binds each
 * implementation to its interface, so consumers ask for the abstract type. Each of the two API
 * classes is handed a different named HTTP client, and the repositories get their constructor
 * arguments from the container by type. Every definition is a factory, so each lookup builds a new
 * instance.
 */
package ru.x5.dalnetra.features.innerMarking.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.features.innerMarking.data.api.InnerMarkingApi
import ru.x5.dalnetra.features.innerMarking.data.api.InnerMarkingApiImpl
import ru.x5.dalnetra.features.innerMarking.data.api.PhotoApi
import ru.x5.dalnetra.features.innerMarking.data.api.PhotoApiImpl
import ru.x5.dalnetra.features.innerMarking.data.repository.InnerMarkingRepositoryImpl
import ru.x5.dalnetra.features.innerMarking.data.repository.PhotoItemRepositoryImpl
import ru.x5.dalnetra.features.innerMarking.domain.repository.InnerMarkingRepository
import ru.x5.dalnetra.features.innerMarking.domain.repository.PhotoItemRepository

val unaMigrationInnerMarkingDataModule = module {
    factoryOf(::InnerMarkingRepositoryImpl) bind InnerMarkingRepository::class
    factoryOf(::PhotoItemRepositoryImpl) bind PhotoItemRepository::class

    // The qualifier chooses which HTTP client is injected; it must match the name a client was
    // registered under, or Koin fails at lookup time.
    factory {
        PhotoApiImpl(
            get(named("UnaHttpPrivateApiClient"))
        )
    }.bind(PhotoApi::class)
    factory {
        InnerMarkingApiImpl(get(named("GkHttpPrivateApiClient")))
    }.bind(InnerMarkingApi::class)
    factory {
        PhotoItemRepositoryImpl(
            get(), get()
        )
    }.bind(PhotoItemRepository::class)
    factory {
        InnerMarkingRepositoryImpl(
            get(), get(), get()
        )
    }.bind(InnerMarkingRepository::class)
}
