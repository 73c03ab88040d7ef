/*
 * Registers in Koin one shared repository for alcohol position details, reachable through its
 * domain interface.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepositoryImpl

val alcoholPositionDetailsDataModule = module {

    single {
        // Each of the three arguments is resolved by its parameter type, so every one needs a
        // definition in a loaded module.
        AlcoholPositionDetailsRepositoryImpl(
            get(),
            get(),
            get(),
        )
    } bind AlcoholPositionDetailsRepository::class
}
