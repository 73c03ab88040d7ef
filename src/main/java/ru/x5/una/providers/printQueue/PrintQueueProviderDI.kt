/*
 * Registers the print queue pieces with Koin. The repository and both use cases are built anew on
 * every request, while the provider is a single shared instance, so every caller sees the same
 * queue state and the same registered launcher.
 */
package ru.x5.una.providers.printQueue

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.home.data.repository.PriceTagRepository
import ru.x5.mrm.home.data.repository.PriceTagRepositoryImpl
import ru.x5.mrm.home.domain.ClearPriceTagListUseCase
import ru.x5.mrm.home.domain.SubscribeOnProductPriceTagUseCase
import ru.x5.una.providers.printQueue.provider.PrintQueueProvider
import ru.x5.una.providers.printQueue.provider.PrintQueueProviderImpl

val printQueueProviderModule = module {
    factoryOf(::PriceTagRepositoryImpl) bind PriceTagRepository::class
    factoryOf(::SubscribeOnProductPriceTagUseCase)
    factoryOf(::ClearPriceTagListUseCase)
    singleOf(::PrintQueueProviderImpl) bind PrintQueueProvider::class
}
