/*
 * Declares the Koin dependency graph for the acceptance screens: two factory definitions at module
 * level, then one named scope per screen holding that screen's repository, interactor or use
 * cases, and state manager. Each scopedOf builds its class through the constructor and resolves
 * every parameter with get(), first from the same scope and then from the root scope. Each scope
 * instance therefore keeps one instance of each declared class for its lifetime. Nothing is built
 * until a scope is opened and asked for a type, so declaration order inside a scope does not
 * matter.
 */
package ru.x5.mrm.acceptance

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.acceptance.data.acceptance.AcceptanceRepository
import ru.x5.mrm.acceptance.data.alcoholAcceptance.AlcoholAcceptanceRepository
import ru.x5.mrm.acceptance.data.alcoholAcceptanceConfirm.AlcoholConfirmRepository
import ru.x5.mrm.acceptance.data.alcoholBoxAcceptance.AlcoholBoxAcceptanceRepository
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageAcceptanceRepository
import ru.x5.mrm.acceptance.data.arrivalList.AcceptanceApi
import ru.x5.mrm.acceptance.data.arrivalList.ArrivalListRepository
import ru.x5.mrm.acceptance.data.arrivalList.PhotoRepository
import ru.x5.mrm.acceptance.data.markedAlcoholAcceptance.MarkedAlcoholAcceptanceRepository
import ru.x5.mrm.acceptance.data.markedProduct.MarkedProductRepository
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.acceptance.data.palletDetails.PalletDetailsRepository
import ru.x5.mrm.acceptance.data.palletsOverview.PalletsOverviewRepository
import ru.x5.mrm.acceptance.data.printReports.api.PrintReportsApi
import ru.x5.mrm.acceptance.data.printReports.api.PrintReportsApiImpl
import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepository
import ru.x5.mrm.acceptance.data.printReports.repository.IncomingReportsRepositoryImpl
import ru.x5.mrm.acceptance.data.printReports.repository.PrinterListRepository
import ru.x5.mrm.acceptance.data.searchPallet.SearchPalletRepository
import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceInteractor
import ru.x5.mrm.acceptance.domain.alcoholAcceptance.AlcoholAcceptanceInteractor
import ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm.AlcoholConfirmInteractor
import ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance.AlcoholBoxAcceptanceInteractor
import ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance.AlcoholPackageAcceptanceInteractor
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalListInteractor
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholAcceptanceInteractor
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetailsInteractor
import ru.x5.mrm.acceptance.domain.palletDetails.PalletDetailsInteractor
import ru.x5.mrm.acceptance.domain.palletsOverview.PalletsOverviewInteractor
import ru.x5.mrm.acceptance.domain.printReports.GetIncomingReportsUseCase
import ru.x5.mrm.acceptance.domain.printReports.GetPrinterListUseCase
import ru.x5.mrm.acceptance.domain.printReports.PrintIncomingReportsUseCase
import ru.x5.mrm.acceptance.domain.searchPallet.SearchPalletsByPluUseCase
import ru.x5.mrm.acceptance.positions.data.PalletPositionRepository
import ru.x5.mrm.acceptance.positions.domain.PalletPositionInteractor
import ru.x5.mrm.acceptance.positions.ui.PalletPositionsStateManager
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceStateManager
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.AlcoholAcceptanceStateManager
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.AlcoholConfirmStateManager
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.AlcoholBoxAcceptanceStateManager
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.AlcoholPackageAcceptanceStateManager
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListStateManager
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListViewModel
import ru.x5.mrm.acceptance.ui.distributionCenterList.DCListStateManager
import ru.x5.mrm.acceptance.ui.filter.DSFilterStateManager
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceStateManager
import ru.x5.mrm.acceptance.ui.markedProduct.MarkedProductStateManager
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddStateManager
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.MarkedProductScanControlCisesStateManager
import ru.x5.mrm.acceptance.ui.orderDetails.OrderDetailsStateManager
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsStateManager
import ru.x5.mrm.acceptance.ui.palletsOverview.PalletsOverviewStateManager
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListStateManager
import ru.x5.mrm.acceptance.ui.printReports.PrintReportsStateManager
import ru.x5.mrm.acceptance.ui.searchPallet.SearchPalletStateManager
import ru.x5.mrm.acceptance.ui.sections.SectionsStateManager
import ru.x5.mrm.gk.auth.data.Encrypter

/**
 * createdAtStart = false keeps Koin from building anything here when the module loads, so a
 * missing dependency shows up only at the first get that needs it, not at startup.
 */
val acceptanceModule = module(createdAtStart = false) {
    // A factory rather than a single: each request builds a new AcceptanceApi proxy from the
    // Retrofit instance, and that Retrofit definition has to come from another loaded module
    // because none is declared here.
    factory { get<Retrofit>().create(AcceptanceApi::class.java) }
    // Also a factory, so every injection gets a fresh PhotoRepository whose three constructor
    // arguments are resolved by type at that moment; two consumers never share one instance.
    factory { PhotoRepository(get(), get(), get()) }


    // Qualifier strings such as SECTIONS are the scope keys; code that creates a scope has to pass
    // exactly the same name, or none of that scope's definitions will be found.
    scope(named("SECTIONS")) {
        scopedOf(::SectionsStateManager)
    }

    scope(named("PALLETS_OVERVIEW")) {
        // One Encrypter per PALLETS_OVERVIEW scope instance, visible to definitions in this scope
        // that ask for Encrypter and not to the other scopes in this module.
        scoped { Encrypter() }
        scopedOf(::PalletsOverviewRepository)
        scopedOf(::PalletsOverviewInteractor)
        scopedOf(::PalletsOverviewStateManager)
    }

    scope(named("PALLET_DETAILS")) {
        scopedOf(::PalletDetailsRepository)
        scopedOf(::PalletDetailsInteractor)
        scopedOf(::PalletDetailsStateManager)
    }

    // DS_LIST and DC_LIST each declare their own ArrivalListRepository and ArrivalListInteractor,
    // so the two lists get separate instances and never share an instance or its state.
    scope(named("DS_LIST")) {
        scopedOf(::ArrivalListRepository)
        scopedOf(::ArrivalListInteractor)
        scopedOf(::DSListStateManager)
    }

    scope(named("DC_LIST")) {
        scopedOf(::ArrivalListRepository)
        scopedOf(::ArrivalListInteractor)
        scopedOf(::DCListStateManager)
    }

    // DSListViewModel is registered with scopedOf like any other scoped class, so each DS_FILTER
    // scope instance holds its own copy rather than one tied to the view model lifecycle.
    scope(named("DS_FILTER")) {
        scopedOf(::DSFilterStateManager)
        scopedOf(::DSListViewModel)
    }

    // The marked-product repository and interactor are declared here as well, so the order details
    // screen can resolve those types within its own scope without opening MARKED_PRODUCT.
    scope(named("ORDER_DETAILS")) {
        scopedOf(::OrderDetailsRepository)
        scopedOf(::MarkedProductRepository)
        scopedOf(::OrderDetailsRepository)
        scopedOf(::MarkedProductInteractor)
        scopedOf(::OrderDetailsInteractor)
        scopedOf(::OrderDetailsStateManager)
    }

    scope(named("ACCEPTANCE")) {
        scopedOf(::AcceptanceRepository)
        scopedOf(::AcceptanceInteractor)
        scopedOf(::AcceptanceStateManager)
    }

    // MARKED_PRODUCT, MARKED_PRODUCT_SCAN_ADD and MARKED_PRODUCT_SCAN_CONTROL_CIS repeat the same
    // repository and interactor set, so each of these screens holds independent instances and
    // changes in one are not seen by the others.
    scope(named("MARKED_PRODUCT")) {
        scopedOf(::OrderDetailsRepository)
        scopedOf(::MarkedProductRepository)
        scopedOf(::MarkedProductInteractor)
        scopedOf(::MarkedProductStateManager)
    }

    scope(named("MARKED_PRODUCT_SCAN_ADD")) {
        scopedOf(::OrderDetailsRepository)
        scopedOf(::MarkedProductRepository)
        scopedOf(::MarkedProductInteractor)
        scopedOf(::MarkedProductScanAddStateManager)
    }

    scope(named("MARKED_PRODUCT_SCAN_CONTROL_CIS")) {
        scopedOf(::OrderDetailsRepository)
        scopedOf(::MarkedProductRepository)
        scopedOf(::MarkedProductInteractor)
        scopedOf(::MarkedProductScanControlCisesStateManager)
    }

    // In the alcohol scopes the state manager is declared before the repository and interactor;
    // this works because scoped definitions are built only when first requested.
    scope(named("ALCOHOL_ACCEPTANCE")) {
        scopedOf(::AlcoholAcceptanceStateManager)
        scopedOf(::AlcoholAcceptanceRepository)
        scopedOf(::AlcoholAcceptanceInteractor)
    }
    scope(named("ALCOHOL_BOX_ACCEPTANCE")) {
        scopedOf(::AlcoholBoxAcceptanceStateManager)
        scopedOf(::AlcoholBoxAcceptanceRepository)
        scopedOf(::AlcoholBoxAcceptanceInteractor)
    }
    scope(named("ALCOHOL_PACKAGE_ACCEPTANCE")) {
        scopedOf(::AlcoholPackageAcceptanceStateManager)
        scopedOf(::AlcoholPackageAcceptanceRepository)
        scopedOf(::AlcoholPackageAcceptanceInteractor)
    }
    scope(named("ALCOHOL_ACCEPTANCE_CONFIRM")) {
        scopedOf(::AlcoholConfirmStateManager)
        scopedOf(::AlcoholConfirmInteractor)
        scopedOf(::AlcoholConfirmRepository)
    }
    scope(named("MARKED_ALCOHOL")) {
        scopedOf(::MarkedAlcoholAcceptanceRepository)
        scopedOf(::MarkedAlcoholAcceptanceInteractor)
        scopedOf(::MarkedAlcoholAcceptanceStateManager)
    }

    // This scope registers a use case in the interactor's place, alongside its repository and
    // state manager.
    scope(named("SEARCH_PALLET_BY_PLU")) {
        scopedOf(::SearchPalletStateManager)
        scopedOf(::SearchPalletRepository)
        scopedOf(::SearchPalletsByPluUseCase)
    }

    scope(named("PALLET_POSITIONS")) {
        scopedOf(::PalletPositionRepository)
        scopedOf(::PalletPositionInteractor)
        scopedOf(::PalletPositionsStateManager)
    }
    // PRINT_REPORTS is the only scope here that binds implementations to interfaces, so classes
    // asking for PrintReportsApi or IncomingReportsRepository receive the Impl objects.
    scope(named("PRINT_REPORTS")) {
        scoped {
            // The HTTP client is chosen by the named qualifier gkHttpPrivateApiClient; a client
            // registered without that exact name will not satisfy this get, and resolution fails
            // when this definition is first built.
            PrintReportsApiImpl(get(named("gkHttpPrivateApiClient")))
        } bind PrintReportsApi::class
        scopedOf(::PrinterListRepository)
        // bind adds IncomingReportsRepository as a second type key for the same scoped instance,
        // so asking for either the interface or IncomingReportsRepositoryImpl returns the same
        // object within one scope instance.
        scopedOf(::IncomingReportsRepositoryImpl) bind IncomingReportsRepository::class
        // The use cases are scoped like the repositories, so each PRINT_REPORTS scope instance
        // keeps one of each for its lifetime.
        scopedOf(::GetPrinterListUseCase)
        scopedOf(::GetIncomingReportsUseCase)
        scopedOf(::PrintIncomingReportsUseCase)
        scopedOf(::PrintReportsStateManager)
    }

    // PRINTER_LIST declares only its state manager; PrinterListRepository is declared only inside
    // PRINT_REPORTS, so anything else this state manager needs must be resolvable from the root
    // scope.
    scope(named("PRINTER_LIST")) {
        scopedOf(::PrinterListStateManager)
    }
}
