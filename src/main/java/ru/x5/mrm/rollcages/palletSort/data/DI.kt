/*
 * Registers a Koin module that builds the pallet-sort API from a Retrofit instance already in the
 * graph and binds three repository implementations to their interfaces; every definition is a
 * factory, so each injection gets a new instance.
 */
package ru.x5.mrm.rollcages.palletSort.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.rollcages.palletSort.data.api.PalletSortApi
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.PalletRepository
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.PalletRepositoryImpl
import ru.x5.mrm.rollcages.palletSort.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.palletSort.data.repository.product.ProductRepositoryImpl
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.RollCageRepositoryImpl

val palletSortDataModule = module {
    // Resolving fails at runtime unless another loaded module defines Retrofit.
    factory {
        get<Retrofit>().create(
            PalletSortApi::class.java
        )
    }

    // factoryOf fills constructor parameters from the graph, and bind lets callers request the
    // interface type.
    factoryOf(::PalletRepositoryImpl) bind PalletRepository::class

    factoryOf(::ProductRepositoryImpl) bind ProductRepository::class

    factoryOf(::RollCageRepositoryImpl) bind RollCageRepository::class
}
