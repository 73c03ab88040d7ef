/*
 * Binds the price-tag printing API, repositories and error-message resolver to their interfaces as
 * Koin factory definitions. Because every definition is a factory, each injection builds a new
 * instance. The API receives the HttpClient registered under a named qualifier, and the other
 * constructors get their parameters from the graph.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.PrintPriceTagApi
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.PrintPriceTagApiImpl
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.error.PrintPriceTagErrorMessageResolverImpl
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.repository.PrintPriceTagRepositoryImpl
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.repository.PrintSettingsRepositoryImpl
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.error.PrintPriceTagErrorMessageResolver
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintSettingsRepository

@Deprecated("")
val printPriceTagDataModule = module {
    // factoryOf resolves every constructor parameter with get(), so each dependency of this
    // implementation must be registered somewhere in the graph.
    factoryOf(::PrintSettingsRepositoryImpl) bind PrintSettingsRepository::class

    // An explicit lambda is used here because the client must be looked up by qualifier.
    factory {
        // If no HttpClient is declared under exactly this name, resolution fails when the API is
        // injected.
        PrintPriceTagApiImpl(get<HttpClient>(named("AuraGkHttpPublicApiClient")))
    } bind PrintPriceTagApi::class

    factoryOf(::PrintPriceTagRepositoryImpl) bind PrintPriceTagRepository::class

    factoryOf(::PrintPriceTagErrorMessageResolverImpl) bind PrintPriceTagErrorMessageResolver::class
}
