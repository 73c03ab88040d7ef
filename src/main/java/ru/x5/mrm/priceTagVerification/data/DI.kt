/*
 * Koin module for the price tag verification data layer: the API comes from the container's
 * Retrofit, and the repository is registered as its interface.
 */
package ru.x5.mrm.priceTagVerification.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.priceTagVerification.data.api.PriceTagVerificationApi
import ru.x5.mrm.priceTagVerification.data.repository.PriceTagVerificationRepository
import ru.x5.mrm.priceTagVerification.data.repository.PriceTagVerificationRepositoryImpl

val priceTagVerificationDataModule = module {
    // As a factory, each lookup creates a new API proxy.
    factory <PriceTagVerificationApi>{ get<Retrofit>().create(PriceTagVerificationApi::class.java) }
    factoryOf(::PriceTagVerificationRepositoryImpl) bind PriceTagVerificationRepository::class
}
