/*
 * Registers the GK price check API and the verdict and enrichment repositories in Koin, exposing
 * each repository under its domain interface through bind.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckGkApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository.PriceCheckEnrichmentRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository.PriceTagVerdictRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckEnrichmentRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceTagVerdictRepository

val priceCheckGkDataModule = module {
    // A fresh API is built on every resolution and wired to the HTTP client registered under the
    // GkExceptionsHttpPrivateApiClient name.
    factory<PriceCheckGkApi> { PriceCheckGkApiImpl(get(named("GkExceptionsHttpPrivateApiClient"))) }
    // One shared instance for the whole container; its dependency is resolved by type, so a
    // matching definition must be loaded.
    single { PriceTagVerdictRepositoryImpl(get()) } bind PriceTagVerdictRepository::class
    // Also a single, so every consumer of PriceCheckEnrichmentRepository receives the same
    // instance.
    single { PriceCheckEnrichmentRepositoryImpl(get()) } bind PriceCheckEnrichmentRepository::class
}
