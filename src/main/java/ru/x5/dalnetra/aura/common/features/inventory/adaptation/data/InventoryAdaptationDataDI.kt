/*
 * Registers a Koin module that binds the local inventory repositories and local API implementation
 * to their interfaces, so consumers resolve them by interface.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApiImpl
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.repository.InventoryLocalConfirmRepositoryImpl
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.repository.InventoryLocalRepositoryImpl
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalConfirmRepository
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

val inventoryAdaptationDataModule = module {
    // Single, so every lookup of InventoryLocalRepository gets the same shared instance.
    singleOf(::InventoryLocalRepositoryImpl) bind InventoryLocalRepository::class
    // Factory, so each lookup builds a new confirm repository, and Koin resolves its constructor
    // arguments.
    factoryOf(::InventoryLocalConfirmRepositoryImpl) bind InventoryLocalConfirmRepository::class

    // Built by hand because the two clients are picked by name qualifier, and their order must
    // match the constructor's parameters.
    factory {
        InventoryLocalApiImpl(
            get(qualifier = named("UnaHttpPrivateApiClient")),
            get(qualifier = named("GkHttpPrivateApiClient")),
        )
    } bind InventoryLocalApi::class
}
