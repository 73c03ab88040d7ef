/*
 * Registers six shipment use cases with Koin so they can be resolved only inside a scope created
 * for DefaultShipmentComponent.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.ConfirmShipmentUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentInfoExcludeCargoesUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentInfoUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.GetStoreNumberUseCase
import ru.x5.dalnetra.features.fivePost.shipment.domain.usecase.ValidateShipmentUseCase
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.DefaultShipmentComponent

val shipmentPresentationModule = module {
    // These definitions exist only in the component's scope, so resolving them from the root Koin
    // scope fails unless it is registered elsewhere.
    scope<DefaultShipmentComponent> {
        // factoryOf builds a new instance on every request and fills each constructor parameter by
        // resolving its type from Koin.
        factoryOf(::GetShipmentInfoUseCase)
        factoryOf(::GetShipmentInfoExcludeCargoesUseCase)
        factoryOf(::ValidateShipmentUseCase)
        factoryOf(::ConfirmShipmentUseCase)
        factoryOf(::GetShipmentMessageUseCase)
        factoryOf(::GetStoreNumberUseCase)
    }
}
