/*
 * Registers in Koin the repository for marking position details as a singleton bound to its domain
 * interface.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

val markingPositionDetailsDataModule = module {
    // single keeps one instance for the whole Koin context, so any state it holds is shared by all
    // callers.
    single {
        MarkingPositionDetailsRepositoryImpl(
            get(),
            get()
        )
    } bind MarkingPositionDetailsRepository::class
}
