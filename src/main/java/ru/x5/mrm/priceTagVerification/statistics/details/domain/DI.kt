/*
 * Builds the Koin module for the details domain and includes the data module so the use case's
 * repository dependency resolves.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.details.data.verificationStatisticsDetailsDataModule

val verificationStatisticsDetailsDomainModule = module {
    includes(verificationStatisticsDetailsDataModule)

    // factoryOf gives every injection a new use case instance.
    factoryOf(::LoadStatisticsDetailsUseCase)
}
