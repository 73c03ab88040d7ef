/*
 * Defines a Koin module that binds StoreRepository to StoreRepositoryImpl.
 */
package ru.x5.dalnetra.aura.common.features.store.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.store.data.repository.StoreRepositoryImpl
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

val storeCommonDataModule = module {
    // factoryOf makes a new instance on every injection and resolves constructor parameters from
    // Koin.
    factoryOf(::StoreRepositoryImpl) bind StoreRepository::class
}
