/*
 * Defines a Koin module that pulls in the local inventory data layer and registers twelve use
 * cases, so loading this one module makes all of them injectable. Each use case gets its
 * constructor arguments from the same dependency graph, which the included data module helps
 * supply.
 */
package ru.x5.mrm.inventory.local.v2.domain

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.inventory.local.v2.data.localInventoryDataModule
import ru.x5.mrm.inventory.local.v2.domain.useCase.AddLocalInventoryPositionUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryNameUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.ChangeLocalInventoryParticipantStateUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.CreateLocalInventoryUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.DeleteLocalInventoryPositionUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.FinishLocalInventoryCountingUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.GetLocalInventoryItemInformationUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoriesUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryParticipantsUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.LoadLocalInventoryWithProductsPhotosUseCase
import ru.x5.mrm.inventory.local.v2.domain.useCase.UpdateLocalInventoryPositionUseCase

public val localInventoryDomainModule: Module = module {
    // Including the data module lets a caller load only this module and still have the definitions
    // the use-case constructors ask for; otherwise Koin throws at injection time unless the data
    // module is loaded separately.
    includes(
        localInventoryDataModule,
    )

    // factoryOf builds a new instance on every injection, filling each constructor parameter with
    // get(), so no use-case instance is shared between callers.
    factoryOf(::LoadLocalInventoriesUseCase)
    factoryOf(::LoadLocalInventoryUseCase)
    factoryOf(::LoadLocalInventoryWithProductsPhotosUseCase)
    factoryOf(::CreateLocalInventoryUseCase)
    factoryOf(::ChangeLocalInventoryNameUseCase)
    factoryOf(::AddLocalInventoryPositionUseCase)
    factoryOf(::UpdateLocalInventoryPositionUseCase)
    factoryOf(::GetLocalInventoryItemInformationUseCase)
    factoryOf(::DeleteLocalInventoryPositionUseCase)
    factoryOf(::LoadLocalInventoryParticipantsUseCase)
    factoryOf(::ChangeLocalInventoryParticipantStateUseCase)
    factoryOf(::FinishLocalInventoryCountingUseCase)
}
