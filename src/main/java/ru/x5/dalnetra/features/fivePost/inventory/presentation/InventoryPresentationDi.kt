/*
 * Registers the inventory use cases with Koin so that code running inside a
 * DefaultInventoryComponent scope can obtain them. Each use case is a factory: every request
 * builds a fresh instance, and its constructor arguments are filled in from the Koin graph by
 * type.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CancelInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CheckIsNeedToRedirectUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.FinishInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetActiveInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryManualReasonsUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryUnscannedParcelsUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ScanParcelForInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.SetManualReasonUseCase
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.StartLocalInventoryUseCase
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.DefaultInventoryComponent

/**
 * Nothing declared here can be resolved until this module is included in the modules Koin loads.
 */
val inventoryPresentationModule = module {
    // These definitions resolve only through a scope created for DefaultInventoryComponent. Asking
    // the root scope for one fails, while their own constructor dependencies may still come from
    // root-level definitions.
    scope<DefaultInventoryComponent> {
        // With factoryOf, nothing is cached between requests. Any new constructor parameter must
        // have a definition reachable from this scope, or resolution fails at runtime.
        factoryOf(::GetActiveInventoryUseCase)
        factoryOf(::GetInventoryUnscannedParcelsUseCase)
        factoryOf(::GetInventoryPointInfoUseCase)
        factoryOf(::StartLocalInventoryUseCase)
        factoryOf(::CancelInventoryUseCase)
        factoryOf(::FinishInventoryUseCase)
        factoryOf(::GetInventoryManualReasonsUseCase)
        factoryOf(::SetManualReasonUseCase)
        factoryOf(::ScanParcelForInventoryUseCase)
        factoryOf(::GetStatusUseCase)
        factoryOf(::CheckIsNeedToRedirectUseCase)
        factoryOf(::ObtainUseCase)
        factoryOf(::ObtainCheckUseCase)
        factoryOf(::ObtainRejectUseCase)
        factoryOf(::GetShelvesUseCase)
        // Koin looks definitions up by type, so the order of this list does not affect which
        // instance is built.
        factoryOf(::GetShipmentMessageUseCase)
    }
}
