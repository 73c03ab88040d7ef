/*
 * Registers Koin factories for the verification repository and its network API. The repository
 * receives the API plus the shared products repository, and the API is built on a named HTTP
 * client. Because both are factories, each injection creates a new instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.api.PriceTagVerificationV2Api
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.api.PriceTagVerificationV2ApiImpl
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.repository.PriceTagVerificationV2RepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

val priceTagsVerificationV2DataModule = module {

    factory {
        PriceTagVerificationV2RepositoryImpl(
            get<PriceTagVerificationV2Api>(),
            get<ProductsCommonRepository>()
        )
    } bind PriceTagVerificationV2Repository::class

    factory {
        // Resolution fails if no HttpClient was registered under exactly this qualifier name.
        val client = get<HttpClient>(named("AuraGkHttpPublicApiClient"))
        PriceTagVerificationV2ApiImpl(client)
    } bind PriceTagVerificationV2Api::class
}
