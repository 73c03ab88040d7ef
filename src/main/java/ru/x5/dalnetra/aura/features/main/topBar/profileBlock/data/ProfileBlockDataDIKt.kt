/*
 * Registers the profile block repository in Koin as a factory bound to its interface, so each
 * injection of ProfileBlockRepository gets a new ProfileBlockRepositoryImpl.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.data.repository.ProfileBlockRepositoryImpl
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.repository.ProfileBlockRepository

val profileBlockDataModule = module {
    factoryOf(::ProfileBlockRepositoryImpl) bind ProfileBlockRepository::class
}
