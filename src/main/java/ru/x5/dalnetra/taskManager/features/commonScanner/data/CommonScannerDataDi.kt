/*
 * Wires the scanner data layer into Koin. The two API clients are factories, so every lookup
 * builds a new instance around an HTTP client picked by qualifier name. The repositories,
 * permissions and repository factory are singletons, several bound to their domain interfaces so
 * consumers depend only on those. The product repository is not constructed directly but produced
 * once by the factory's create().
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.LocalStocktakingApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.LocalStocktakingApiImpl
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.SingleScanApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.SingleScanApiImpl
import ru.x5.dalnetra.taskManager.features.commonScanner.data.permissions.SingleScanProductPermissions
import ru.x5.dalnetra.taskManager.features.commonScanner.data.repository.LocalStocktakingRepositoryImpl
import ru.x5.dalnetra.taskManager.features.commonScanner.data.repository.SingleScanProductRepositoryFactory
import ru.x5.dalnetra.taskManager.features.commonScanner.data.repository.SingleScanRepositoryImpl
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.LocalStocktakingRepository
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanProductRepository
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository

val commonScannerDataModule = module {
    factory {
        // Resolved by qualifier; Koin throws at lookup if no definition carries this name.
        SingleScanApiImpl(
            backendClient = get(named("AuraHttpPrivateApiClient"))
        )
    }.bind(SingleScanApi::class)
    factory {
        LocalStocktakingApiImpl(
            privateGkHttpClient = get(named("AuraGkHttpPublicApiClient"))
        )
    }.bind(LocalStocktakingApi::class)
    // singleOf resolves every constructor parameter through get, so each dependency must itself be
    // registered.
    singleOf(::LocalStocktakingRepositoryImpl).bind(LocalStocktakingRepository::class)
    singleOf(::SingleScanRepositoryImpl).bind(SingleScanRepository::class)
    singleOf(::SingleScanProductPermissions)
    singleOf(::SingleScanProductRepositoryFactory)
    // Runs create() lazily on first request, then reuses that one result.
    single { get<SingleScanProductRepositoryFactory>().create() }
        .bind(SingleScanProductRepository::class)
}
