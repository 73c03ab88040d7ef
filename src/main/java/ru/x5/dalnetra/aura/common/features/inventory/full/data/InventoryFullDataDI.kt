/*
 * Registers a Koin module in which the full-inventory API and repository are factories, so each
 * injection gets a new instance bound to its interface; the API receives the HTTP client
 * registered under the name "GkHttpPrivateApiClient".
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApiImpl
import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.FullInventoryRepository
import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.FullInventoryRepositoryImpl

val inventoryFullDataModule = module {
    factory {
        GkFullInventoryApiImpl(
            gkPrivateHttpClient = get(named("GkHttpPrivateApiClient")),
        )
    } bind GkFullInventoryApi::class
    // factoryOf resolves every constructor parameter of FullInventoryRepositoryImpl from the
    // container.
    factoryOf(::FullInventoryRepositoryImpl) bind FullInventoryRepository::class
}
