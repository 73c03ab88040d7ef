/*
 * Registers the acceptance screens' use cases in Koin, one scope block per screen component class.
 * When a component's scope is open, a scope.inject() of a listed use case builds its instance
 * through its constructor, resolving each constructor parameter from the same scope or from root
 * definitions. That instance is then reused for every later request in that scope. Several use
 * cases appear in more than one block (CheckCisUseCase, GetBarcodeTypeUseCase,
 * IncomingReleaseUseCase, GetPhotosUseCase, SendPhotosUseCase, ClearPositionCisesUseCase,
 * LoadArrivalsUseCase), so each of those components gets its own separate instance, with no state
 * shared between screens. The module must be loaded into Koin, and the component's scope must be
 * open, before any of these can resolve.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.GetViolationsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SavePalletUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SaveWithIsConfirmedUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SubscribeOnPalletDataUseCase
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.DefaultAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DefaultDSListComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.AddStampByPackageUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.DeleteAllStampsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.DeleteStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetBarcodeTypeAlcoholAcceptanceUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetOrderDetailsAlcoholAcceptanceUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.GetStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.LoadPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.LoadScanningTaskUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.SubscribeOnAlcoholAcceptanceUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.ValidateStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetArrivalListBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDSArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadPositionsAndGetItemUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDSArrivalsListUseCase
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.DefaultAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.DefaultAlcoholAcceptanceConfirmComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.DefaultAlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.DefaultAlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DefaultDCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.DefaultMarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.DefaultMarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.DefaultMarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.DefaultMarkedProductScanControlCisesComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.DefaultPalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.DefaultPrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.DefaultSearchPalletComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.GetRslStatusUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.SubscribeOnPositionWithArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.UpdatePositionQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.ConfirmAlcoholBoxUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.CreateAlcoholViolationUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm.SubscribeAlcoholConfirmUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.SubscribeAlcoholBoxItemUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.GetAlcoholBoxBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.AddAlcoholBoxStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.ClearAlcoholBoxStampsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LoadAlcoholBoxPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LoadAlcoholBoxScanningTaskUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.ValidateAlcoholBoxStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LocalAddAlcoholBoxStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.AddAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.CreateAlcoholPackageViolationUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.GetAlcoholPackageBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.LoadAlcoholPackageScanningTaskUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.SubscribeAlcoholPackageUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance.ValidateAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetPalletIdUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDCArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadArrivalsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDCArrivalsListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.AddCisToPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.ChangeWithoutCisQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.DeleteWithoutCisQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetArrivalPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetMarkedAlcoholPositionInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetProductMarkedAlcoholPluUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveActualQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveProductionDateUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.UpdateWithoutCisQuantityUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.ClearPositionCisesUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.SubscribeOnMarkedProductUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.IncomingReleaseUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.AddPalletToArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.DeletePalletUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.IsArrivalExistUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.LoadArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SubscribeOnArrivalDataUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.GetPalletWithPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetIncomingReportsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.GetPrinterListUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports.PrintIncomingReportsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.searchPallet.SearchPalletsByPluUseCase

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.DefaultOrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBoxInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetProductPluUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.ItemSearchAffordancesUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.LoadPositionsOrderDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.LoadScanningTaskOrderDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.SetExpirationDateUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.SubscribeOnOrderDetailsUseCase

/**
 * The acceptance screens' use cases, each in its screen component's own Koin scope (the
 * components take them with `scope.inject()`).
 */
@Deprecated("")
val unaMigrationAcceptancePresentationModule = module {
    // The generic type both names the scope and decides who can resolve these bindings. Only code
    // holding a scope created for a DefaultDCListComponent sees them. Injecting one of these use
    // cases from another component's scope fails unless that scope has its own binding.
    scope<DefaultDCListComponent> {
        // scopedOf(::Type) uses the constructor reference, so adding a constructor parameter needs
        // no change here, as long as Koin can resolve the new parameter's type. If it cannot, the
        // error appears on first injection, not at module load.
        scopedOf(::SubscribeOnDCArrivalsListUseCase)
        scopedOf(::LoadArrivalsUseCase)
        scopedOf(::GetScannedDCArrivalUseCase)
        // Each scoped instance is created lazily on its first request in the scope, so a binding
        // that no component injects costs nothing at runtime.
        scopedOf(::GetPalletIdUseCase)
    }
    // The three pallet-position use cases share one instance per scope. A change to one of them is
    // seen by every caller inside this component, but not by other pallet screens.
    scope<DefaultPalletPositionsComponent> {
        scopedOf(::GetPalletWithPositionsUseCase)
        scopedOf(::FetchPositionsUseCase)
        scopedOf(::FetchProductFromGkUseCase)
    }
    // GetBarcodeTypeUseCase and IncomingReleaseUseCase are also listed under
    // DefaultOrderDetailsComponent. The two screens get independent instances, so anything one of
    // these use cases keeps in fields is not shared between the overview and order-details
    // screens.
    scope<DefaultPalletsOverviewComponent> {
        scopedOf(::SubscribeOnArrivalDataUseCase)
        scopedOf(::LoadArrivalUseCase)
        scopedOf(::DeletePalletUseCase)
        scopedOf(::AddPalletToArrivalUseCase)
        scopedOf(::IsArrivalExistUseCase)
        scopedOf(::GetBarcodeTypeUseCase)
        // The photo pair is registered again in the DefaultPalletDetailsComponent scope, so
        // pallets overview and pallet details each hold their own GetPhotosUseCase and
        // SendPhotosUseCase.
        scopedOf(::GetPhotosUseCase)
        scopedOf(::SendPhotosUseCase)
        scopedOf(::IncomingReleaseUseCase)
    }
    // A single-binding scope still needs the scope<> block, because scopedOf is only allowed
    // inside a scope definition in this DSL.
    scope<DefaultSearchPalletComponent> {
        scopedOf(::SearchPalletsByPluUseCase)
    }
    // Listing the printers, fetching reports and printing are separate use cases. A call order
    // such as fetching a printer before printing, if there is one, is driven by the component, not
    // by Koin.
    scope<DefaultPrintReportsComponent> {
        scopedOf(::GetPrinterListUseCase)
        scopedOf(::GetIncomingReportsUseCase)
        scopedOf(::PrintIncomingReportsUseCase)
    }
    // The alcohol package screen gets its own barcode-type and scanning-task use cases rather than
    // the shared GetBarcodeTypeUseCase, so its barcode handling can change without affecting the
    // other screens.
    scope<DefaultAlcoholPackageAcceptanceComponent> {
        scopedOf(::AddAlcoholPackageStampUseCase)
        scopedOf(::CreateAlcoholPackageViolationUseCase)
        scopedOf(::GetAlcoholPackageBarcodeTypeUseCase)
        scopedOf(::LoadAlcoholPackageScanningTaskUseCase)
        scopedOf(::SubscribeAlcoholPackageUseCase)
        scopedOf(::ValidateAlcoholPackageStampUseCase)
    }
    // The confirm screen's CreateAlcoholViolationUseCase is a different type from
    // CreateAlcoholPackageViolationUseCase above, so the two bindings never collide even if a
    // scope ever linked both.
    scope<DefaultAlcoholAcceptanceConfirmComponent> {
        scopedOf(::ConfirmAlcoholBoxUseCase)
        scopedOf(::CreateAlcoholViolationUseCase)
        scopedOf(::SubscribeAlcoholConfirmUseCase)
    }
    // This is the largest alcohol block. A stamp is added through AddAlcoholBoxStampListUseCase or
    // LocalAddAlcoholBoxStampUseCase, and ClearAlcoholBoxStampsUseCase clears stamps. All three
    // are scoped to this component, so one screen session works with one instance of each.
    scope<DefaultAlcoholBoxAcceptanceComponent> {
        scopedOf(::SubscribeAlcoholBoxItemUseCase)
        scopedOf(::GetAlcoholBoxBarcodeTypeUseCase)
        scopedOf(::AddAlcoholBoxStampListUseCase)
        scopedOf(::ClearAlcoholBoxStampsUseCase)
        scopedOf(::LoadAlcoholBoxPositionsUseCase)
        scopedOf(::LoadAlcoholBoxScanningTaskUseCase)
        scopedOf(::ValidateAlcoholBoxStampUseCase)
        scopedOf(::LocalAddAlcoholBoxStampUseCase)
    }
    // The order-details screen combines the marked-product CIS checks (CheckCisUseCase,
    // ClearPositionCisesUseCase) with its own order-details use cases. The same CIS types are also
    // bound in three marked-product scopes, each with a separate instance.
    scope<DefaultOrderDetailsComponent> {
        scopedOf(::LoadPositionsOrderDetailsUseCase)
        scopedOf(::SubscribeOnOrderDetailsUseCase)
        // The same GetBarcodeTypeUseCase class is bound under DefaultPalletsOverviewComponent.
        // Because the scopes differ, the two definitions do not override each other.
        scopedOf(::GetBarcodeTypeUseCase)
        scopedOf(::GetBoxInfoUseCase)
        scopedOf(::LoadScanningTaskOrderDetailsUseCase)
        scopedOf(::GetProductPluUseCase)
        scopedOf(::ItemSearchAffordancesUseCase)
        scopedOf(::CheckCisUseCase)
        scopedOf(::SetExpirationDateUseCase)
        scopedOf(::ClearPositionCisesUseCase)
        // IncomingReleaseUseCase appears again here, so both pallets overview and order details
        // can call it, each through its own instance.
        scopedOf(::IncomingReleaseUseCase)
    }
    // Only three use cases back the acceptance screen. Any other dependency
    // DefaultAcceptanceComponent injects from its scope must come from a root-level definition in
    // another module.
    scope<DefaultAcceptanceComponent> {
        scopedOf(::SubscribeOnPositionWithArrivalUseCase)
        scopedOf(::GetRslStatusUseCase)
        scopedOf(::UpdatePositionQuantityUseCase)
    }
    // The pallet details screen
    scope<DefaultPalletDetailsComponent> {
        // Pallet details subscribes to pallet data and has two save paths, SavePalletUseCase and
        // SaveWithIsConfirmedUseCase. Both are bound here, so the component can choose between
        // them at call time.
        scopedOf(::SubscribeOnPalletDataUseCase)
        scopedOf(::SavePalletUseCase)
        scopedOf(::SaveWithIsConfirmedUseCase)
        scopedOf(::GetViolationsUseCase)
        scopedOf(::GetPhotosUseCase)
        scopedOf(::SendPhotosUseCase)
    }
    // The alcohol acceptance screen
    scope<DefaultAlcoholAcceptanceComponent> {
        // The alcohol acceptance screen binds ten use cases covering stamp add, validate, get and
        // delete, plus loading positions and the scanning task. One instance of each serves the
        // whole scope.
        scopedOf(::SubscribeOnAlcoholAcceptanceUseCase)
        scopedOf(::DeleteStampUseCase)
        scopedOf(::LoadPositionsUseCase)
        scopedOf(::GetBarcodeTypeAlcoholAcceptanceUseCase)
        scopedOf(::ValidateStampUseCase)
        scopedOf(::LoadScanningTaskUseCase)
        scopedOf(::AddStampByPackageUseCase)
        scopedOf(::GetStampUseCase)
        // GetOrderDetailsAlcoholAcceptanceUseCase is its own type, not the order-details screen's
        // use cases, so it resolves only in this scope.
        scopedOf(::GetOrderDetailsAlcoholAcceptanceUseCase)
        scopedOf(::DeleteAllStampsUseCase)
    }
    // The direct supplier list screen
    scope<DefaultDSListComponent> {
        // LoadArrivalsUseCase is also bound in the DefaultDCListComponent scope, so both arrival
        // lists can load arrivals, each with its own instance.
        scopedOf(::SubscribeOnDSArrivalsListUseCase)
        scopedOf(::GetArrivalListBarcodeTypeUseCase)
        scopedOf(::GetScannedDSArrivalUseCase)
        scopedOf(::LoadPositionsAndGetItemUseCase)
        scopedOf(::LoadArrivalsUseCase)
        // GetArrivalUseCase is bound only in this scope. Another component that needs it must
        // declare its own binding in its own block.
        scopedOf(::GetArrivalUseCase)
    }
    // The marked product screens
    scope<DefaultMarkedProductComponent> {
        // The marked-product main screen holds the full CIS set. The scan-add and control-CIS
        // screens below bind only CheckCisUseCase.
        scopedOf(::SubscribeOnMarkedProductUseCase)
        scopedOf(::CheckCisUseCase)
        scopedOf(::ClearPositionCisesUseCase)
    }
    // Each scan sub-screen has its own scope with one CheckCisUseCase binding, so its instance is
    // separate from the parent marked-product screen's instance.
    scope<DefaultMarkedProductScanAddComponent> {
        scopedOf(::CheckCisUseCase)
    }
    scope<DefaultMarkedProductScanControlCisesComponent> {
        scopedOf(::CheckCisUseCase)
    }
    // The marked alcohol screen binds nine use cases. ChangeWithoutCisQuantityUseCase,
    // DeleteWithoutCisQuantityUseCase and UpdateWithoutCisQuantityUseCase are separate types, all
    // resolved from this one scope.
    scope<DefaultMarkedAlcoholAcceptanceComponent> {
        scopedOf(::AddCisToPositionUseCase)
        scopedOf(::ChangeWithoutCisQuantityUseCase)
        scopedOf(::DeleteWithoutCisQuantityUseCase)
        scopedOf(::GetArrivalPositionUseCase)
        scopedOf(::GetMarkedAlcoholPositionInfoUseCase)
        scopedOf(::GetProductMarkedAlcoholPluUseCase)
        scopedOf(::SaveActualQuantityUseCase)
        scopedOf(::SaveProductionDateUseCase)
        // This is the last binding in the module. A new acceptance screen needs its own scope<>
        // block here, keyed by its component class, before that component can inject use cases
        // from its scope.
        scopedOf(::UpdateWithoutCisQuantityUseCase)
    }
}
