/*
 * Registers the goods return screens' dependencies with Koin. Six use cases are root factories,
 * built anew on every request, and the rest are scoped definitions with one instance per open
 * scope of the named component type. A component resolves from its own scope, where its scoped
 * definitions are found before the root ones, and the instances are dropped when that scope
 * closes. Several use cases are scoped under more than one component, and each scope then builds
 * its own instance. Every definition gets its constructor parameters from Koin when it is first
 * requested.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.ApplyGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.CreateGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.CreateGoodsReturnShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionCisUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionQuantityUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetAvailableGoodsReturnDefectsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnListUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnShipmentReturnTypesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetSupplierReceiptsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.MarkCisGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.AddShipmentPositionBottlingDateUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.AddShipmentPositionStampUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionAlcoholStampUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionCisUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.DeleteShipmentPositionBottlingDatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.DeleteShipmentPositionQuantityUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentCancelReasonsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionBottlingDatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.MarkCisShipmentPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.PrintShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ReleaseShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentPositionBottlingDateUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentPositionCountedUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.ShipmentListAnalytics
import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.ShipmentReclamationInfoAnalytics
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.DefaultGoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.DefaultGoodsReturnCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.DefaultGoodsReturnSelectDefectComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.DefaultGoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.DefaultGoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.DefaultGoodsReturnEditPositionComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.DefaultGoodsReturnReceiptListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.DefaultShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.DefaultGoodsReturnShipmentCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.DefaultShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.DefaultShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.DefaultShipmentAlcoholScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.DefaultShipmentAlcoholSetScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.DefaultShipmentPositionBottlingDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form.DefaultShipmentPositionBottlingDateFormComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.DefaultShipmentCancelReasonComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.DefaultShipmentPositionCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.DefaultShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.DefaultShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.DefaultShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.DefaultShipmentSubPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.DefaultShipmentReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalIncomingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.DefaultGoodsReturnPositionsComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.DefaultShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnWithPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.PrintGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.SearchGoodsReturnPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.FindGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ConfirmShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.FinishShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ResetShipmentErrorsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.RequestVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.RemoveVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.CancelShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionAlcoholStampsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionCisesUseCase
/**
 * The goods return screens' use cases: those the components take from Koin directly, and those each
 * component takes from its own scope.
 */
val goodsReturnPresentationModule = module {
    // factoryOf builds a new instance on each get, with every constructor parameter resolved by
    // Koin, and nothing is kept between requests.
    factoryOf(::GetGoodsReturnListUseCase)
    factoryOf(::DeleteGoodsReturnClaimUseCase)
    // ApplyGoodsReturnClaimUseCase is also scoped under DefaultGoodsReturnPositionsComponent. That
    // component reuses one instance for its scope's life, and every other caller gets a fresh one
    // from this factory.
    factoryOf(::ApplyGoodsReturnClaimUseCase)
    // Also scoped under DefaultShipmentAlcoholScanComponent,
    // DefaultShipmentAlcoholSetScanComponent, DefaultShipmentPositionBottlingDatesComponent and
    // DefaultShipmentPositionCisComponent. Those four reuse one instance per scope. Other
    // components, DefaultShipmentPositionOverviewComponent among them, get a new instance from
    // this factory on every request.
    factoryOf(::GetShipmentPositionByIdUseCase)
    // ClearShipmentPositionCisUseCase and ClearShipmentPositionCisesUseCase are distinct classes,
    // so registering one never answers a request for the other.
    factoryOf(::ClearShipmentPositionCisUseCase)
    // The same holds for ClearShipmentPositionAlcoholStampUseCase here and
    // ClearShipmentPositionAlcoholStampsUseCase under DefaultShipmentPositionOverviewComponent,
    // which is scoped only there.
    factoryOf(::ClearShipmentPositionAlcoholStampUseCase)

    // scope<T> ties the block's definitions to scopes qualified by T.
    // CreateGoodsReturnClaimUseCase has no root definition, so asking for it from the root or from
    // another component's scope finds nothing.
    scope<DefaultGoodsReturnCreateComponent> {
        scopedOf(::CreateGoodsReturnClaimUseCase)
    }
    // GetGoodsUseCase is scoped here, under DefaultShipmentPositionCisComponent and under
    // DefaultShipmentPositionOverviewComponent. Each open scope builds its own instance at the
    // first request and reuses it until the scope closes.
    scope<DefaultGoodsReturnCisComponent> {
        scopedOf(::GetGoodsUseCase)
        scopedOf(::MarkCisGoodsReturnPositionUseCase)
        // ResolveBarcodeUseCase has no root definition and is scoped under six components. A
        // component outside those six gets no definition when it asks for it.
        scopedOf(::ResolveBarcodeUseCase)
    }
    // UpdateGoodsReturnPositionUseCase is scoped here and under the edit-position and positions
    // components, so these three screens never share an instance.
    scope<DefaultGoodsReturnSelectDefectComponent> {
        scopedOf(::GetAvailableGoodsReturnDefectsUseCase)
        scopedOf(::UpdateGoodsReturnPositionUseCase)
    }
    // Shares ResolveBarcodeUseCase with the CIS scope above only by type. Each scope creates and
    // closes its own instance.
    scope<DefaultGoodsReturnDeleteCisComponent> {
        scopedOf(::DeleteGoodsReturnPositionCisUseCase)
        scopedOf(::ResolveBarcodeUseCase)
    }
    // This scope holds a single definition, so the component's other needs must be met by root
    // definitions.
    scope<DefaultGoodsReturnDeleteQuantityComponent> {
        scopedOf(::DeleteGoodsReturnPositionQuantityUseCase)
    }
    scope<DefaultGoodsReturnEditPositionComponent> {
        scopedOf(::UpdateGoodsReturnPositionUseCase)
    }
    // GetSupplierReceiptsUseCase is registered only here, so only this component can resolve it.
    scope<DefaultGoodsReturnReceiptListComponent> {
        scopedOf(::GetSupplierReceiptsUseCase)
    }
    // ShipmentListAnalytics is scoped next to the list's use case, so one analytics instance lives
    // exactly as long as one list scope.
    scope<DefaultShipmentListComponent> {
        scopedOf(::GetShipmentsUseCase)
        scopedOf(::ShipmentListAnalytics)
    }
    // Both shipment creation use cases appear only in this block, so no other component's scope or
    // the root can resolve them.
    scope<DefaultGoodsReturnShipmentCreateComponent> {
        scopedOf(::CreateGoodsReturnShipmentUseCase)
        scopedOf(::GetGoodsReturnShipmentReturnTypesUseCase)
    }
    // ReleaseShipmentUseCase is scoped here and under DefaultShipmentPositionOverviewComponent,
    // and the two components never share an instance.
    scope<DefaultShipmentDriverSignComponent> {
        scopedOf(::ReleaseShipmentUseCase)
    }
    // GetInternalIncomingsUseCase comes from the incomings feature but is registered here for this
    // component's scope only.
    scope<DefaultShipmentLinkIncomingComponent> {
        scopedOf(::GetInternalIncomingsUseCase)
    }
    // This block and the one for DefaultShipmentAlcoholSetScanComponent hold the same three
    // definitions. Neither scope sees the other's, so a dependency both components need has to be
    // added to both blocks.
    scope<DefaultShipmentAlcoholScanComponent> {
        scopedOf(::AddShipmentPositionStampUseCase)
        scopedOf(::GetShipmentPositionByIdUseCase)
        scopedOf(::ResolveBarcodeUseCase)
    }
    // Same three definitions as the alcohol scan scope, with separate instances per scope.
    scope<DefaultShipmentAlcoholSetScanComponent> {
        scopedOf(::AddShipmentPositionStampUseCase)
        scopedOf(::GetShipmentPositionByIdUseCase)
        scopedOf(::ResolveBarcodeUseCase)
    }
    // Inside this scope the scoped GetShipmentPositionByIdUseCase is found before the root
    // factory, so repeated requests here return one instance.
    scope<DefaultShipmentPositionBottlingDatesComponent> {
        scopedOf(::DeleteShipmentPositionBottlingDatesUseCase)
        scopedOf(::GetShipmentPositionBottlingDatesUseCase)
        scopedOf(::GetShipmentPositionByIdUseCase)
    }
    // Adding and updating a bottling date resolve only inside the form's scope. The dates list
    // scope above resolves the delete and get use cases but not these two.
    scope<DefaultShipmentPositionBottlingDateFormComponent> {
        scopedOf(::AddShipmentPositionBottlingDateUseCase)
        scopedOf(::UpdateShipmentPositionBottlingDateUseCase)
    }
    // GetShipmentCancelReasonsUseCase is registered only for this component.
    scope<DefaultShipmentCancelReasonComponent> {
        scopedOf(::GetShipmentCancelReasonsUseCase)
    }
    // A scoped definition's constructor parameters are resolved at its first request, from this
    // scope and then the root. A parameter missing from both fails at that moment and not when the
    // module loads.
    scope<DefaultShipmentPositionCisComponent> {
        scopedOf(::GetGoodsUseCase)
        scopedOf(::GetShipmentPositionByIdUseCase)
        scopedOf(::MarkCisShipmentPositionUseCase)
        scopedOf(::ResolveBarcodeUseCase)
    }
    // DeleteShipmentPositionQuantityUseCase is registered only here.
    scope<DefaultShipmentPositionClearQuantityComponent> {
        scopedOf(::DeleteShipmentPositionQuantityUseCase)
    }
    // UpdateShipmentPositionCountedUseCase is registered only here.
    scope<DefaultShipmentPositionCountComponent> {
        scopedOf(::UpdateShipmentPositionCountedUseCase)
    }
    // FetchPrintersUseCase and SubscribeOnPrintSettingsUseCase come from the common print settings
    // feature. SubscribeOnPrintSettingsUseCase is scoped again under
    // DefaultGoodsReturnPositionsComponent with an instance of its own.
    scope<DefaultShipmentPrintComponent> {
        scopedOf(::FetchPrintersUseCase)
        scopedOf(::PrintShipmentUseCase)
        scopedOf(::SubscribeOnPrintSettingsUseCase)
    }
    // GetShipmentPositionsUseCase is scoped here and under
    // DefaultShipmentPositionOverviewComponent, with one instance for each.
    scope<DefaultShipmentSubPositionOverviewComponent> {
        scopedOf(::GetShipmentPositionsUseCase)
    }
    // The analytics object and UpdateShipmentUseCase share this scope's life. A new component
    // scope builds both anew.
    scope<DefaultShipmentReclamationInfoComponent> {
        scopedOf(::ShipmentReclamationInfoAnalytics)
        scopedOf(::UpdateShipmentUseCase)
    }
    // This block holds twelve definitions, and none of them repeats within it, so no definition
    // here overrides another.
    scope<DefaultGoodsReturnPositionsComponent> {
        scopedOf(::GetGoodsReturnWithPositionsUseCase)
        // Scoped here on top of the root factory above. Within this component's scope the scoped
        // instance is found first and reused.
        scopedOf(::ApplyGoodsReturnClaimUseCase)
        scopedOf(::UpdateGoodsReturnClaimUseCase)
        scopedOf(::PrintGoodsReturnClaimUseCase)
        scopedOf(::SubscribeOnPrintSettingsUseCase)
        scopedOf(::SearchGoodsReturnPositionsUseCase)
        scopedOf(::FindGoodsReturnPositionUseCase)
        scopedOf(::UpdateGoodsReturnPositionUseCase)
        scopedOf(::DeleteLocalGoodsReturnPositionsUseCase)
        scopedOf(::DeleteLocalGoodsReturnPositionUseCase)
        // One of the six scopes that can resolve ResolveBarcodeUseCase.
        scopedOf(::ResolveBarcodeUseCase)
        scopedOf(::DeleteGoodsReturnPositionUseCase)
    }
    // This block also holds twelve definitions. GetShipmentPositionByIdUseCase is not among them,
    // so this component gets a new instance from the root factory each time it asks.
    scope<DefaultShipmentPositionOverviewComponent> {
        scopedOf(::ConfirmShipmentUseCase)
        scopedOf(::FinishShipmentUseCase)
        scopedOf(::GetShipmentByIdUseCase)
        scopedOf(::GetShipmentPositionsUseCase)
        scopedOf(::ReleaseShipmentUseCase)
        scopedOf(::ResetShipmentErrorsUseCase)
        scopedOf(::RequestVeterinaryCertificatesUseCase)
        scopedOf(::RemoveVeterinaryCertificatesUseCase)
        scopedOf(::CancelShipmentUseCase)
        // A separate instance from the ones scoped under the two CIS components.
        scopedOf(::GetGoodsUseCase)
        scopedOf(::ClearShipmentPositionAlcoholStampsUseCase)
        scopedOf(::ClearShipmentPositionCisesUseCase)
    }
}
