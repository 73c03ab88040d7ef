/*
 * Registers the Koin factories for the price tag verification data layer: an API implementation
 * wired to a named HttpClient, and a repository bound to its domain interface.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.PriceTagVerificationApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.PriceTagVerificationApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.repository.PriceTagVerificationRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.repository.PriceTagVerificationRepository

val priceTagVerificationDataModule = module {

    // A fresh API instance is built on every resolution, and the client is looked up by the
    // qualifier string, which must match a registered definition name.
    factory {
        PriceTagVerificationApiImpl(
            privateBackendHttpClient = get(named("AuraHttpPrivateApiClient"))
        )
    } bind PriceTagVerificationApi::class

    factoryOf(::PriceTagVerificationRepositoryImpl) bind PriceTagVerificationRepository::class
}
