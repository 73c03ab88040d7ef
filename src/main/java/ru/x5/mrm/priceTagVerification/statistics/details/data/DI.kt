/*
 * Koin module for the statistics details data layer, supplying a Retrofit-created
 * DetailsStatisticsApi and a repository bound to its interface.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.priceTagVerification.statistics.details.data.api.DetailsStatisticsApi
import ru.x5.mrm.priceTagVerification.statistics.details.data.repository.DetailsStatisticsRepository
import ru.x5.mrm.priceTagVerification.statistics.details.data.repository.DetailsStatisticsRepositoryImpl

val verificationStatisticsDetailsDataModule = module {
    factory<DetailsStatisticsApi> {
        get<Retrofit>().create(DetailsStatisticsApi::class.java)
    }
    // A fresh DetailsStatisticsRepositoryImpl is created for each injection, with its constructor
    // arguments resolved from Koin.
    factoryOf(::DetailsStatisticsRepositoryImpl) bind DetailsStatisticsRepository::class
}
