/*
 * Registers a Koin module that supplies each shipment-request screen component with its own use
 * cases, each built around a ShipmentRequestsRepository resolved through Koin. Each scope block is
 * keyed by a component class, so a use case is available only inside a scope created for that
 * component type. Within one scope instance, a scoped definition yields a single shared instance.
 * That instance is released when the scope closes. A component's scope has to exist before its use
 * cases can be injected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.CreateShipmentRequestUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.DeleteShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetIncomingsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetItemUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentDefectsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRecipientsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestWithPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LinkIncomingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductInfoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestItemSearchUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestReleaseUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.UpdateShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.DefaultShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.DefaultShipmentDefectSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.DefaultShipmentRequestDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.DefaultShipmentIncomingSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.DefaultShipmentRequestListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.DefaultShipmentRequestPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.DefaultShipmentRecipientSelectorComponent

/**
 * Nothing in this module defines ShipmentRequestsRepository, so resolving any use case here relies
 * on a repository definition that Koin can reach from the component's scope, typically the root
 * scope of another loaded module.
 */
val unaMigrationShipmentRequestsPresentationModule = module {
    // The list component gets only the read use case for loading requests, so a list scope cannot
    // create, release or edit requests through these definitions.
    scope<DefaultShipmentRequestListComponent> {
        scoped<GetShipmentRequestsUseCase> { GetShipmentRequestsUseCase(get<ShipmentRequestsRepository>()) }
    }
    // Creating a request gets its own scope so the creation use case lives only as long as the
    // creation component's scope.
    scope<DefaultShipmentRequestCreationComponent> {
        scoped<CreateShipmentRequestUseCase> { CreateShipmentRequestUseCase(get<ShipmentRequestsRepository>()) }
    }
    // The detail scope groups loading, item search, photo loading, release and position deletion.
    // This lets one detail component hold one instance of each across its lifetime.
    scope<DefaultShipmentRequestDetailComponent> {
        scoped<GetShipmentRequestWithPositionsUseCase> { GetShipmentRequestWithPositionsUseCase(get<ShipmentRequestsRepository>()) }
        scoped<ShipmentRequestItemSearchUseCase> { ShipmentRequestItemSearchUseCase(get<ShipmentRequestsRepository>()) }
        scoped<LoadProductPhotosUseCase> { LoadProductPhotosUseCase(get<ShipmentRequestsRepository>()) }
        scoped<ShipmentRequestReleaseUseCase> { ShipmentRequestReleaseUseCase(get<ShipmentRequestsRepository>()) }
        scoped<DeleteShipmentRequestPositionUseCase> { DeleteShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
    }
    // The recipient selector needs only the recipient lookup, so its scope holds a single
    // definition.
    scope<DefaultShipmentRecipientSelectorComponent> {
        scoped<GetShipmentRecipientsUseCase> { GetShipmentRecipientsUseCase(get<ShipmentRequestsRepository>()) }
    }
    // The incoming selector combines product info, incoming lookup and linking with item search
    // and photo loading.
    scope<DefaultShipmentIncomingSelectorComponent> {
        scoped<LoadProductInfoUseCase> { LoadProductInfoUseCase(get<ShipmentRequestsRepository>()) }
        scoped<GetIncomingsUseCase> { GetIncomingsUseCase(get<ShipmentRequestsRepository>()) }
        scoped<LinkIncomingUseCase> { LinkIncomingUseCase(get<ShipmentRequestsRepository>()) }
        // Detail and incoming selector both declare ShipmentRequestItemSearchUseCase and
        // LoadProductPhotosUseCase. Because they sit in different scopes, each component scope
        // gets separate instances rather than one shared object. Changing one declaration leaves
        // the other untouched.
        scoped<ShipmentRequestItemSearchUseCase> { ShipmentRequestItemSearchUseCase(get<ShipmentRequestsRepository>()) }
        scoped<LoadProductPhotosUseCase> { LoadProductPhotosUseCase(get<ShipmentRequestsRepository>()) }
    }
    // The position scope covers create, update, delete and single-item lookup for a position.
    // DeleteShipmentRequestPositionUseCase is declared again here, independently of the detail
    // scope's copy.
    scope<DefaultShipmentRequestPositionComponent> {
        scoped<UpdateShipmentRequestPositionUseCase> { UpdateShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
        scoped<CreateShipmentRequestPositionUseCase> { CreateShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
        scoped<DeleteShipmentRequestPositionUseCase> { DeleteShipmentRequestPositionUseCase(get<ShipmentRequestsRepository>()) }
        scoped<GetItemUseCase> { GetItemUseCase(get<ShipmentRequestsRepository>()) }
    }
    // The defect selector receives only the defects lookup, mirroring the recipient selector's
    // single-definition scope.
    scope<DefaultShipmentDefectSelectorComponent> {
        scoped<GetShipmentDefectsUseCase> { GetShipmentDefectsUseCase(get<ShipmentRequestsRepository>()) }
    }
}
