package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.PrintPriceTagApi
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.PrintPriceTagApiImpl
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.repository.PrintPriceTagRepositoryImpl
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

/**
 * Registers the price-tag print API and repository as factories bound to their interfaces, so
 * every lookup builds a new instance.
 */
val printPriceTagDataModule = module {
    factory {
        // Needs an HttpClient registered under exactly this name, or resolution fails at runtime.
        PrintPriceTagApiImpl(
            gkPrivateHttpClient = get<HttpClient>(
                qualifier = named("AuraGkHttpPublicApiClient"),
            ),
        )
    }.bind(PrintPriceTagApi::class)

    factory {
        // The API comes through the binding above, so each repository gets its own new
        // PrintPriceTagApiImpl.
        PrintPriceTagRepositoryImpl(
            api = get<PrintPriceTagApi>(),
            productApi = get<ProductApi>()
        )
    }.bind(PrintPriceTagRepository::class)
}
