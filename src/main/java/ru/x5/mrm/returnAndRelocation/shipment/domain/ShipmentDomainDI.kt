/*
 * Registers the shipment domain use cases with Koin and pulls in the shipment data module, so that
 * loading this one module makes all of them injectable.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.returnAndRelocation.shipment.data.shipmentDataModule
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.UpdateBottlingDateUseCase

val shipmentDomainModule = module {
    // Loading this module also loads every definition in shipmentDataModule, so callers do not
    // have to load it separately.
    includes(shipmentDataModule)

    // factoryOf creates a new instance on every injection and resolves each constructor parameter
    // from the container. If a parameter has no definition, resolution fails at runtime.
    factoryOf(::FetchDocumentsUseCase)
    factoryOf(::FetchDocumentUseCase)
    factoryOf(::FinishShipmentUseCase)
    factoryOf(::ReleaseShipmentUseCase)
    factoryOf(::VeterinaryCertificatesRequestUseCase)
    factoryOf(::ConfirmMarkingUseCase)
    factoryOf(::FetchPositionsUseCase)
    factoryOf(::FetchPositionUseCase)
    factoryOf(::UpdatePositionQuantityUseCase)
    factoryOf(::UpdatePositionVeterinaryDatesUseCase)
    factoryOf(::BindAlcoholStampUseCase)
    factoryOf(::BindCisUseCase)
    factoryOf(::UnbindAlcoholStampUseCase)
    factoryOf(::UnbindAllAlcoholStampUseCase)
    factoryOf(::UnbindCisUseCase)
    factoryOf(::UnbindAllCisesUseCase)
    factoryOf(::DeleteBottlingDateUseCase)
    factoryOf(::AddBottlingDateUseCase)
    factoryOf(::UpdateBottlingDateUseCase)
    factoryOf(::GetBarcodeTypeUseCase)
    factoryOf(::CheckInternalMarkUseCase)
    factoryOf(::FetchProductInfoUseCase)
}
