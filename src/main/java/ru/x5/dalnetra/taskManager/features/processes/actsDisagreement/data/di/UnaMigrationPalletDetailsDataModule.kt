/*
 * Registers the pallet-details API and repository with Koin. Each request for the API builds a new
 * implementation around the HttpClient registered under the name GkHttpPrivateApiClient. The
 * repository is built once and combines that API with ProductsCommonRepository and ProductApi.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.UnaMigrationPalletDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.UnaMigrationPalletDetailsApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.palletDetails.PalletDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

val unaMigrationPalletDetailsDataModule = module {
    // factory yields a fresh instance on every get, and the named qualifier picks one specific
    // HttpClient definition rather than an unqualified one.
    factory {
        val client: HttpClient = get(named("GkHttpPrivateApiClient"))
        UnaMigrationPalletDetailsApiImpl(client)
    } bind UnaMigrationPalletDetailsApi::class
    // As a single, the repository and the API instance it captures are created once, on first
    // resolution, and kept for the life of the Koin container.
    single {
        PalletDetailsRepositoryImpl(
            get<UnaMigrationPalletDetailsApi>(),
            get<ProductsCommonRepository>(),
            get<ProductApi>()
        )
    } bind PalletDetailsRepository::class
}
