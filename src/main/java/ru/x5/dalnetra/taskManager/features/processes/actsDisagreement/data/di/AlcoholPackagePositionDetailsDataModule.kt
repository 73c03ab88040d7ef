/*
 * Registers in Koin the data-layer API and repository for alcohol package position details, each
 * exposed under its interface so callers depend only on the abstraction.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

val alcoholPackagePositionDetailsDataModule = module {

    // A factory gives each resolution its own API instance; the HTTP client is picked by the named
    // qualifier, so a definition with that exact name must exist.
    factory {
        AlcoholPackagePositionDetailsApiImpl(get(named("GkHttpPrivateApiClient")))
    } bind AlcoholPackagePositionDetailsApi::class

    single {
        AlcoholPackagePositionDetailsRepositoryImpl(get(), get(), get())
    } bind AlcoholPackagePositionDetailsRepository::class
}
