/*
 * Registers shipment use cases with Koin, grouped into one scope per screen component: the
 * document list, the document details, a single position, and adding or deleting position scans.
 * Each scopedOf builds its class from the constructor reference, resolving constructor arguments
 * from the Koin graph, and caches one instance for the life of that scope. A component can resolve
 * these use cases only through a scope opened for its own type. Resolving them from the root scope
 * finds no definition. Once the scope is closed, its instances are dropped.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.shipment.domain.useCase.CheckInternalMarkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.AddBottlingDateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ConfirmMarkingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.DeleteBottlingDateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchDocumentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchProductInfoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FinishShipmentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ReleaseShipmentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAllAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAllCisesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdateBottlingDateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdatePositionQuantityUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdatePositionVeterinaryDatesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.VeterinaryCertificatesRequestUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.DefaultShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.DefaultShipmentDocumentListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.DefaultShipmentPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.DefaultShipmentPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.DefaultShipmentPositionScanDeleteComponent

/**
 * Internal, so the module can be added to the Koin application only from within this Kotlin
 * module.
 */
internal val unaMigrationShipmentPresentationModule = module {
    // The list screen only loads documents. No position or marking use case can be resolved from
    // this scope.
    scope<DefaultShipmentDocumentListComponent> {
        scopedOf(::FetchDocumentsUseCase)
    }

    // The details scope combines loading the document, its positions and product info with
    // completing steps: finish, release, veterinary certificate request and marking confirmation.
    scope<DefaultShipmentDocumentDetailsComponent> {
        scopedOf(::FetchPositionsUseCase)
        scopedOf(::FetchDocumentUseCase)
        scopedOf(::FetchProductInfoUseCase)
        scopedOf(::FinishShipmentUseCase)
        scopedOf(::ReleaseShipmentUseCase)
        scopedOf(::VeterinaryCertificatesRequestUseCase)
        scopedOf(::ConfirmMarkingUseCase)
    }

    // The position scope holds the widest set: quantity, veterinary dates, bottling dates, and
    // binding and unbinding of alcohol stamps and CIS.
    scope<DefaultShipmentPositionComponent> {
        scopedOf(::FetchPositionUseCase)
        // FetchProductInfoUseCase is also declared in the details scope. Each scope therefore
        // builds and caches its own instance, and the two screens share none.
        scopedOf(::FetchProductInfoUseCase)
        scopedOf(::UpdatePositionQuantityUseCase)
        scopedOf(::UpdatePositionVeterinaryDatesUseCase)
        scopedOf(::DeleteBottlingDateUseCase)
        scopedOf(::AddBottlingDateUseCase)
        scopedOf(::UnbindAllAlcoholStampUseCase)
        scopedOf(::UnbindAllCisesUseCase)
        scopedOf(::BindAlcoholStampUseCase)
        scopedOf(::BindCisUseCase)
        scopedOf(::UpdateBottlingDateUseCase)
        scopedOf(::GetBarcodeTypeUseCase)
        // CheckInternalMarkUseCase is imported from the shipment domain package outside
        // unaMigration, unlike the other use cases here. Its constructor dependencies must still
        // be resolvable from this scope or the root graph.
        scopedOf(::CheckInternalMarkUseCase)
    }

    // The add-scan scope only binds scanned codes. GetBarcodeTypeUseCase appears to pick between
    // the alcohol stamp and CIS binding paths.
    scope<DefaultShipmentPositionScanAddComponent> {
        scopedOf(::BindAlcoholStampUseCase)
        scopedOf(::BindCisUseCase)
        scopedOf(::GetBarcodeTypeUseCase)
    }

    // The delete-scan scope mirrors the add-scan one with unbind use cases. Its
    // GetBarcodeTypeUseCase is again a separate instance for this scope.
    scope<DefaultShipmentPositionScanDeleteComponent> {
        scopedOf(::UnbindAlcoholStampUseCase)
        scopedOf(::UnbindCisUseCase)
        scopedOf(::GetBarcodeTypeUseCase)
    }
}
