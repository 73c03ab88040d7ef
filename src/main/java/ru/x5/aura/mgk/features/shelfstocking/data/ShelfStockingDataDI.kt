/*
 * Koin module that wires the shelf-stocking data layer. A constant picks the fake or the real API
 * binding, the mappers are registered as shared singletons, and the repository is assembled from
 * the active API binding plus two of those mappers.
 */
package ru.x5.aura.mgk.features.shelfstocking.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.shelfstocking.data.api.ShelfStockingApi
import ru.x5.aura.mgk.features.shelfstocking.data.api.ShelfStockingApiImpl
import ru.x5.aura.mgk.features.shelfstocking.data.api.fake.FakeShelfStockingApiImpl
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.DistributionInfoMapper
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.ItemInfoMapper
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.ItemStorageDistributionMapper
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.ItemStorageInfoMapper
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.ItemStoragePlaceMapper
import ru.x5.aura.mgk.features.shelfstocking.data.repository.ShelfStockingRepositoryImpl
import ru.x5.aura.mgk.features.shelfstocking.domain.repository.ShelfStockingRepository

/**
 * Being false, the real HTTP-backed API is bound.
 */
private const val USE_FAKE_SHELF_STOCKING_API = false

val shelfStockingDataModule =
    module {
        // Switch between the fake and the real API implementation
        if (USE_FAKE_SHELF_STOCKING_API) {
            single<ShelfStockingApi> { FakeShelfStockingApiImpl() }
        } else {
            // A factory builds a new API instance on every resolution, using the HttpClient
            // registered under this qualifier; resolution fails if no client has that name.
            factory<ShelfStockingApi> {
                ShelfStockingApiImpl(
                    get<HttpClient>(named("AuraGkHttpPublicApiClient"))
                )
            }
        }

        single { ItemStoragePlaceMapper() }
        single { DistributionInfoMapper() }
        // Both constructor arguments are resolved by type from the Koin graph.
        single { ItemInfoMapper(get(), get()) }
        single { ItemStorageInfoMapper(get()) }
        single { ItemStorageDistributionMapper(get()) }

        // A new repository is built on each injection and gets whichever API binding the flag
        // selected.
        factory<ShelfStockingRepository> {
            ShelfStockingRepositoryImpl(
                get<ShelfStockingApi>(),
                get<ItemStorageInfoMapper>(),
                get<ItemStorageDistributionMapper>(),
            )
        }
    }
