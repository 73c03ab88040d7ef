/*
 * Registers Koin factories for the photo API and repository, so each injection gets a new
 * instance.
 */
package ru.x5.mrm.photo.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.photo.data.api.PhotoApi
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.photo.data.repository.PhotoItemRepositoryImpl

val photoItemDataModule = module {
    // Resolving this fails unless a Retrofit instance is also registered in Koin.
    factory<PhotoApi> { get<Retrofit>().create(PhotoApi::class.java) }

    factoryOf(::PhotoItemRepositoryImpl).bind<PhotoItemRepository>()
}
