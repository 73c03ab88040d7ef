/*
 * Registers with Koin the use cases that each quantity-flow component of the disagreement-act
 * feature can inject, grouped by the component class that owns the scope. Each block ties one
 * component type to a set of scoped factories. Each factory builds a use case around a single
 * repository fetched with get, so that repository must be resolvable from the requesting scope,
 * its linked scopes or the root. A scoped use case is created on its first request inside a
 * component's scope and is kept until that scope is closed. A use case listed under two components
 * therefore gives two separate instances that share no state through this module.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationShipmentRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.actPositionList.ActPositionListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList.PalletsListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple.SimplePositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationCreateActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetShipmentListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.actPositionList.LoadActPositionListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.actPositionList.SubscribeOnActPositionListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationCompleteDisagreementActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationGetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationLoadIncomingDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationReleaseDisagreementActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationSubscribeOnIncomingDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList.UnaMigrationLoadIncomingListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList.UnaMigrationSubscribeOnIncomingListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.GetSingleItemPluUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.LoadBoxDetailUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.LoadPalletDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.SearchPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.SubscribeOnPalletPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList.AddPalletToReclamationUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList.LoadPalletsListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList.SubscribeOnPalletsListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.AddAlcoholPositionStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.AddAlcoholPositionStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.GetAlcoholPositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.ValidateAlcoholPositionStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.AddAlcoholPackageStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.AddAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.GetAlcoholPackagePositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.UpdateAlcoholPackageBoxUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage.ValidateAlcoholPackageStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.BindMarkingCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.GetMarkingPositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SaveMarkingPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SearchMarkingPositionIdUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UnbindAllMarkingCisesUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UnbindMarkingCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UpdateMarkingPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.GetSimplePositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.SaveSimplePositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.UpdateSimplePositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.DefaultActPositionListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.DefaultUnaMigrationIncomingDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.DefaultUnaMigrationIncomingListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.DefaultPalletsListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.DefaultAlcoholPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.DefaultScanAlcoholSetComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.DefaultAlcoholPackagePositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.DefaultMarkingPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add.DefaultMarkingScanAddComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.DefaultMarkingScanDeleteComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.DefaultSimplePositionDetailsComponent

/**
 * The module does nothing until it is handed to Koin's module loading. After that, a component
 * gets these use cases only through a scope whose qualifier is its own class. A request from the
 * root or from another component's scope is not met by these definitions.
 */
val quantityPresentationModule: Module = module {
    // In the incoming-list scope, three use cases wrap the incoming-list repository and the
    // shipment-list use case wraps a separate shipment repository. If either repository cannot be
    // resolved, Koin fails when that use case is first requested, not when the module loads.
    scope<DefaultUnaMigrationIncomingListComponent> {
        // Each lambda runs lazily, at most once per scope instance. Later injections in the same
        // component reuse the instance built here.
        scoped { UnaMigrationLoadIncomingListUseCase(get<UnaMigrationIncomingListRepository>()) }
        scoped { UnaMigrationSubscribeOnIncomingListUseCase(get<UnaMigrationIncomingListRepository>()) }
        scoped { UnaMigrationCreateActUseCase(get<UnaMigrationIncomingListRepository>()) }
        scoped { UnaMigrationGetShipmentListUseCase(get<UnaMigrationShipmentRepository>()) }
    }
    // In the pallet-details scope, five use cases wrap PalletDetailsRepository. The barcode-type
    // use case instead takes BarcodeTypeRepository from the common products package.
    scope<DefaultPalletDetailsComponent> {
        scoped { LoadPalletDetailsUseCase(get<PalletDetailsRepository>()) }
        scoped { SubscribeOnPalletPositionsUseCase(get<PalletDetailsRepository>()) }
        // The same use case is declared again in the incoming-details scope. Each scope instance
        // builds its own copy, and each copy receives whatever BarcodeTypeRepository Koin resolves
        // for that scope.
        scoped { UnaMigrationGetBarcodeTypeUseCase(get<BarcodeTypeRepository>()) }
        scoped { LoadBoxDetailUseCase(get<PalletDetailsRepository>()) }
        scoped { GetSingleItemPluUseCase(get<PalletDetailsRepository>()) }
        scoped { SearchPositionUseCase(get<PalletDetailsRepository>()) }
    }
    // The simple-position scope declares get, save and update use cases over one repository.
    // Because construction is lazy, a screen that never asks for, say, the update use case never
    // builds it.
    scope<DefaultSimplePositionDetailsComponent> {
        scoped { GetSimplePositionDetailsUseCase(get<SimplePositionDetailsRepository>()) }
        scoped { SaveSimplePositionUseCase(get<SimplePositionDetailsRepository>()) }
        scoped { UpdateSimplePositionUseCase(get<SimplePositionDetailsRepository>()) }
    }
    // The marking-details scope holds six use cases, including unbind-all. The scan-delete scope
    // below uses the single-CIS unbind use case instead.
    scope<DefaultMarkingPositionDetailsComponent> {
        scoped { GetMarkingPositionDetailsUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { BindMarkingCisUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { UnbindAllMarkingCisesUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { SaveMarkingPositionUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { SearchMarkingPositionIdUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { UpdateMarkingPositionUseCase(get<MarkingPositionDetailsRepository>()) }
    }
    // The scan-add component has its own scope qualifier, so the marking-details definitions above
    // are not reachable from it through this module. Bind, save and search are therefore declared
    // again here. Removing them leaves the scan-add component unable to resolve them unless its
    // scope is linked elsewhere.
    scope<DefaultMarkingScanAddComponent> {
        // This instance is separate from the BindMarkingCisUseCase in the marking-details scope.
        // Any state inside the use case is not shared between the two components.
        scoped { BindMarkingCisUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { SaveMarkingPositionUseCase(get<MarkingPositionDetailsRepository>()) }
        scoped { SearchMarkingPositionIdUseCase(get<MarkingPositionDetailsRepository>()) }
    }
    // The delete scope exposes only the single-CIS unbind use case. Bind, save and search are not
    // declared under this qualifier, so the delete component cannot inject them through this
    // module.
    scope<DefaultMarkingScanDeleteComponent> {
        scoped { UnbindMarkingCisUseCase(get<MarkingPositionDetailsRepository>()) }
    }
    // The alcohol-position scope declares four use cases over AlcoholPositionDetailsRepository. It
    // offers both single-stamp and stamp-list adding, plus validation.
    scope<DefaultAlcoholPositionDetailsComponent> {
        scoped { GetAlcoholPositionDetailsUseCase(get<AlcoholPositionDetailsRepository>()) }
        scoped { AddAlcoholPositionStampUseCase(get<AlcoholPositionDetailsRepository>()) }
        scoped { AddAlcoholPositionStampListUseCase(get<AlcoholPositionDetailsRepository>()) }
        scoped { ValidateAlcoholPositionStampUseCase(get<AlcoholPositionDetailsRepository>()) }
    }
    // The scan-set scope repeats only the validate and add-list use cases from the
    // alcohol-position scope. Inside this component, a scanned set can be checked and stored as a
    // list, but single stamps cannot be added and details cannot be loaded through this module.
    scope<DefaultScanAlcoholSetComponent> {
        // Declaring a type once per scope avoids a duplicate-definition clash, because the two
        // entries sit under different qualifiers. Each one yields its own instance.
        scoped { ValidateAlcoholPositionStampUseCase(get<AlcoholPositionDetailsRepository>()) }
        scoped { AddAlcoholPositionStampListUseCase(get<AlcoholPositionDetailsRepository>()) }
    }
    // The alcohol-package scope declares five use cases over
    // AlcoholPackagePositionDetailsRepository. Beyond the single-stamp, stamp-list and validate
    // trio seen for plain alcohol, it adds a box update use case.
    scope<DefaultAlcoholPackagePositionDetailsComponent> {
        scoped { GetAlcoholPackagePositionDetailsUseCase(get<AlcoholPackagePositionDetailsRepository>()) }
        scoped { UpdateAlcoholPackageBoxUseCase(get<AlcoholPackagePositionDetailsRepository>()) }
        scoped { AddAlcoholPackageStampUseCase(get<AlcoholPackagePositionDetailsRepository>()) }
        scoped { AddAlcoholPackageStampListUseCase(get<AlcoholPackagePositionDetailsRepository>()) }
        scoped { ValidateAlcoholPackageStampUseCase(get<AlcoholPackagePositionDetailsRepository>()) }
    }
    // The pallets-list scope pairs load and subscribe use cases over PalletsListRepository. It
    // also provides the use case that adds a pallet to a reclamation.
    scope<DefaultPalletsListComponent> {
        scoped { LoadPalletsListUseCase(get<PalletsListRepository>()) }
        scoped { SubscribeOnPalletsListUseCase(get<PalletsListRepository>()) }
        scoped { AddPalletToReclamationUseCase(get<PalletsListRepository>()) }
    }
    // The incoming-details scope declares five use cases. Four of them, including complete and
    // release of the disagreement act, wrap UnaMigrationIncomingDetailsRepository, and the
    // barcode-type use case wraps BarcodeTypeRepository.
    scope<DefaultUnaMigrationIncomingDetailsComponent> {
        scoped { UnaMigrationLoadIncomingDetailsUseCase(get<UnaMigrationIncomingDetailsRepository>()) }
        scoped { UnaMigrationSubscribeOnIncomingDetailsUseCase(get<UnaMigrationIncomingDetailsRepository>()) }
        // This is a second, independent declaration of the barcode-type use case. The first one is
        // in the pallet-details scope, and neither scope can see the other's instance.
        scoped { UnaMigrationGetBarcodeTypeUseCase(get<BarcodeTypeRepository>()) }
        scoped { UnaMigrationCompleteDisagreementActUseCase(get<UnaMigrationIncomingDetailsRepository>()) }
        scoped { UnaMigrationReleaseDisagreementActUseCase(get<UnaMigrationIncomingDetailsRepository>()) }
    }
    // The act-position-list scope declares only a load and a subscribe use case over
    // ActPositionListRepository. Any other action this component needs must come from a scope or
    // module outside this block.
    scope<DefaultActPositionListComponent> {
        scoped { LoadActPositionListUseCase(get<ActPositionListRepository>()) }
        scoped { SubscribeOnActPositionListUseCase(get<ActPositionListRepository>()) }
    }
}
