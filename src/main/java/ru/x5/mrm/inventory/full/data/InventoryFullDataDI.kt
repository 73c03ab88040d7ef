/*
 * Koin module that builds the full-inventory API client and its repository, creating new instances
 * on every resolution.
 */
package ru.x5.mrm.inventory.full.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.inventory.full.data.api.GkFullInventoryApi
import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepositoryImpl

val inventoryFullDataModule = module {

    // Resolution fails unless a Retrofit is registered under the qualifier "gk_auth_retrofit".
    factory {
        get<Retrofit>(named("gk_auth_retrofit")).create(GkFullInventoryApi::class.java)
    }

    // Constructor arguments come from Koin; callers get it as FullInventoryRepository.
    factoryOf(::FullInventoryRepositoryImpl) bind FullInventoryRepository::class
}
