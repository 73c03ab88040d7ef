/*
 * Registers the pallet-sort domain layer with Koin. It pulls in the data module and creates a new
 * interactor from its repository on each request.
 */
package ru.x5.mrm.rollcages.palletSort.domain

import org.koin.dsl.module
import ru.x5.mrm.rollcages.palletSort.data.palletSortDataModule
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.PalletRepository
import ru.x5.mrm.rollcages.palletSort.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.palletSort.domain.pallet.PalletInteractor
import ru.x5.mrm.rollcages.palletSort.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.RollCageInteractor

val palletSortDomainModule = module {
    // Including the data module provides the repositories that the factories below resolve with
    // get().
    includes(palletSortDataModule)

    factory { PalletInteractor(repository = get<PalletRepository>()) }
    factory { ProductInteractor(repository = get<ProductRepository>()) }
    factory { RollCageInteractor(rollCageRepository = get<RollCageRepository>()) }
}
