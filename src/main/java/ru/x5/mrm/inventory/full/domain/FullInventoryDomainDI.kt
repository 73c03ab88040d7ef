/*
 * Registers the full-inventory use cases with Koin and brings in the data module, so a consumer
 * that includes this module can resolve the use cases and their data-layer dependencies.
 */
package ru.x5.mrm.inventory.full.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.inventory.full.data.inventoryFullDataModule
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryCountIdUseCase
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryItemUseCase
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryPositionUseCase
import ru.x5.mrm.inventory.full.domain.list.useCase.LoadCountingAreasUseCase
import ru.x5.mrm.inventory.full.domain.list.useCase.LoadFullInventoriesUseCase
import ru.x5.mrm.inventory.full.domain.positionCounting.useCase.CreateFullInventoryPositionUseCase
import ru.x5.mrm.inventory.full.domain.positionCounting.useCase.LoadControllersUseCase
import ru.x5.mrm.inventory.full.domain.positionCounting.useCase.UpdateFullInventoryPositionUseCase

val fullInventoryDomainModule = module {
    // Consumers need only this module, because it carries the data bindings the use case
    // constructors ask for.
    includes(inventoryFullDataModule)

    // factoryOf builds a new instance on every request and fills constructor parameters from the
    // graph, so callers never share a use case instance.
    factoryOf(::LoadFullInventoriesUseCase)
    factoryOf(::LoadCountingAreasUseCase)
    factoryOf(::LoadFullInventoryPositionUseCase)
    factoryOf(::CreateFullInventoryPositionUseCase)
    factoryOf(::UpdateFullInventoryPositionUseCase)
    factoryOf(::LoadControllersUseCase)
    factoryOf(::LoadFullInventoryItemUseCase)
    factoryOf(::LoadFullInventoryCountIdUseCase)
}
