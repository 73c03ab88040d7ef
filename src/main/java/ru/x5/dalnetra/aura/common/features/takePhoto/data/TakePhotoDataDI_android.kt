/*
 * Registers the Android photo repository in Koin, built from the application context and an
 * injected store info storage.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.data

import android.app.Application
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.takePhoto.data.repository.PhotoRepositoryImpl
import ru.x5.dalnetra.aura.common.features.takePhoto.domain.repository.PhotoRepository

val takePhotoDataModule = module {
    // A factory builds a new instance on every request, and bind exposes it under the
    // PhotoRepository interface.
    factory {
        // The application context outlives any screen, so the repository never keeps an Activity
        // alive.
        val appCtx = get<Application>().applicationContext
        PhotoRepositoryImpl(
            context = appCtx,
            storeInfoStorage = get(),
        )
    } bind PhotoRepository::class

}
