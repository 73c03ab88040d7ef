/*
 * Koin module for the inventory data layer: it picks a fake or an HTTP-backed InventoryApi, then
 * builds one shared InventoryRepositoryImpl from that API, the DAOs and the store-number provider.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.inventory.data.api.InventoryApi
import ru.x5.dalnetra.features.fivePost.inventory.data.api.InventoryApiImpl
import ru.x5.dalnetra.features.fivePost.inventory.data.api.fake.FakeInventoryApiImpl
import ru.x5.dalnetra.features.fivePost.inventory.data.repository.InventoryRepositoryImpl
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

/**
 * Flipping this to true gives the repository the fake API instead of the HTTP one.
 */
private const val USE_FAKE_INVENTORY = false

val inventoryDataModule = module {
    if (USE_FAKE_INVENTORY) {
        single<InventoryApi> { FakeInventoryApiImpl() }
    } else {
        // factory builds a new InventoryApiImpl on each resolution, using the HttpClient
        // registered under this exact qualifier.
        factory<InventoryApi> {
            InventoryApiImpl(get<HttpClient>(named("FivePostOmsHttpClient")))
        }
    }
    single {
        InventoryRepositoryImpl(
            api = get(),
            inventoryDao = get(),
            pointInfoDao = get(),
            storeNumberProvider = get(),
        )
    }.bind<InventoryRepository>()
}
