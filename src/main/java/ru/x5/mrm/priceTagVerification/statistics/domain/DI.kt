/*
 * Defines a Koin module that includes the statistics data module. It also registers a factory that
 * builds a new LoadVerificationStatisticsUseCase on each request, using the
 * VerificationStatisticRepository resolved from the graph.
 */
package ru.x5.mrm.priceTagVerification.statistics.domain

import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.data.repository.VerificationStatisticRepository
import ru.x5.mrm.priceTagVerification.statistics.data.verificationStatisticsDataModule

val verificationStatisticsDomainModule = module {
    includes(verificationStatisticsDataModule)
    factory {
        LoadVerificationStatisticsUseCase(repository = get<VerificationStatisticRepository>())
    }
}
