/*
 * Registers the photo loader data layer in Koin: an upload API implementation and a repository
 * built on top of it.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.data

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.photoLoader.data.api.PhotoLoaderApi
import ru.x5.dalnetra.taskManager.features.photoLoader.data.api.PhotoLoaderApiImpl
import ru.x5.dalnetra.taskManager.features.photoLoader.data.repository.PhotoLoaderRepositoryImpl
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.repository.PhotoLoaderRepository

public val photoLoaderDataModule: Module = module {
    // The API uses the authorized private HTTP client
    factory<PhotoLoaderApi> { PhotoLoaderApiImpl(get(named("AuraHttpPrivateApiClient"))) }
    // The API above is a factory, so each lookup creates a new one, but this single builds the
    // repository once; every PhotoLoaderRepository lookup shares it and the API it captured.
    single {
        PhotoLoaderRepositoryImpl(
            api = get(),
            storeInfoStorage = get()
        )
    }.bind<PhotoLoaderRepository>()
}
