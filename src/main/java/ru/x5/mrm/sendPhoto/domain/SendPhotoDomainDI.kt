/*
 * Koin module providing SendPhotoUseCase, wired to the repository from the included data module.
 */
package ru.x5.mrm.sendPhoto.domain

import org.koin.dsl.module
import ru.x5.mrm.sendPhoto.data.sendPhotoDataModule

val sendPhotoDomainModule = module {
    includes(sendPhotoDataModule)

    // A factory builds a new use case on every injection.
    factory { SendPhotoUseCase(photoRepository = get()) }
}
