/*
 * Registers one shared UnavailableFunctionalityRepositoryImpl in Koin under the
 * UnavailableFunctionalityRepository interface, so senders and collectors resolve the same
 * instance and event stream.
 */
package ru.x5.dalnetra.aura.features.unavailable.data

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.unavailable.data.repository.UnavailableFunctionalityRepositoryImpl
import ru.x5.dalnetra.aura.features.unavailable.domain.repository.UnavailableFunctionalityRepository

internal val unavailableFunctionalityDataModule = module {
    singleOf(::UnavailableFunctionalityRepositoryImpl) { bind<UnavailableFunctionalityRepository>() }
}
