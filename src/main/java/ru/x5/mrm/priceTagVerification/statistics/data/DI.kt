/*
 * Registers a Koin module that builds the verification statistics repository from a named HTTP
 * client and the store info provider.
 */
package ru.x5.mrm.priceTagVerification.statistics.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.data.repository.VerificationStatisticRepository
import ru.x5.mrm.priceTagVerification.statistics.data.repository.VerificationStatisticRepositoryImpl
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import io.ktor.client.HttpClient

val verificationStatisticsDataModule = module {

    // Each injection gets a new repository instance.
    factory<VerificationStatisticRepository> {
        // Resolution fails at runtime unless a client is registered under this exact name.
        val backendHttpPrivateApiClient: HttpClient = get(named("backendHttpPrivateApiClient"))
        val storeInfoProvider: StoreInfoProvider = get()

        VerificationStatisticRepositoryImpl(
            backendHttpPrivateApiClient = backendHttpPrivateApiClient,
            storeInfoProvider = storeInfoProvider,
        )
    }
}
