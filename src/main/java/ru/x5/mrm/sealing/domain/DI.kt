/*
 * Declares the sealing domain Koin module; it includes the data module and registers each
 * interactor as a factory, built fresh per injection.
 */
package ru.x5.mrm.sealing.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.mrm.data.sealingDataModule
import ru.x5.mrm.sealing.domain.photo.SealPhotoInteractor

val sealingDomainModule = module {
    includes(sealingDataModule)

    factoryOf(::SealActionInteractor)
    factoryOf(::CreateSealActionInteractor)
    factoryOf(::SealPhotoInteractor)
}
