/*
 * Registers the price check API and repository in Koin, with the repository bound to its domain
 * interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckApi
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository.PriceCheckRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckRepository

val priceCheckDataModule = module {
    // factory builds a new API on each resolution; the named qualifier selects the
    // AuraHttpPrivateApiClient definition instead of any other client of that type.
    factory<PriceCheckApi> { PriceCheckApiImpl(get(named("AuraHttpPrivateApiClient"))) }
    // single keeps one shared repository, whose three constructor arguments are resolved by type
    // from the loaded modules.
    single {
        PriceCheckRepositoryImpl(get(), get(), get())
    } bind PriceCheckRepository::class
}
