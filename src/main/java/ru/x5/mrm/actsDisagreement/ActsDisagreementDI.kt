/*
 * Declares the Koin definitions for acts of disagreement; nothing here is built when the module
 * loads, only when a definition is first requested. Every API interface is created from the
 * Retrofit registered under the GK_RETROFIT name, so that Retrofit must be defined in a loaded
 * module before any of these APIs are resolved. Everything is a factory, giving a new instance on
 * each resolution, except the definitions declared with viewModel, which Koin ties to the Android
 * ViewModel lifecycle. Constructor arguments are matched by parameter type, whether through get()
 * or factoryOf.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.actsDisagreement.data.ActDisagreementSettingsRepository
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementRepository
import ru.x5.mrm.actsDisagreement.data.InvoiceListRepository
import ru.x5.mrm.actsDisagreement.domain.ActsDisagreementInteractor
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProviderImpl
import ru.x5.mrm.actsDisagreement.domain.CreateActUseCase
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.ActDisagreementListViewModel
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreementListInteractor
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListStateManager
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.CreateDefectApi
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.CreateDefectRepository
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.CreateDefectInteractor
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.CreateDefectViewModel
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectStateManager
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.validator.CreateDefectValidator
import ru.x5.mrm.actsDisagreement.quality.defectList.data.DefectListApi
import ru.x5.mrm.actsDisagreement.quality.defectList.data.DefectListRepository
import ru.x5.mrm.actsDisagreement.quality.defectList.domain.DefectListInteractor
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.DefectListViewModel
import ru.x5.mrm.actsDisagreement.quality.defectList.ui.model.DefectListStateManager
import ru.x5.mrm.actsDisagreement.quality.details.ActDisagreementDetailsStateManager
import ru.x5.mrm.actsDisagreement.quality.details.ActDisagreementDetailsViewModel
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementDetailsRepository
import ru.x5.mrm.actsDisagreement.quality.details.domain.ActDisagreementDetailsInteractor
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.ActDisagreementDetailsEditStateManager
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.ActDisagreementDetailsEditViewModel
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.data.ActDisagreementDetailsEditRepository
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.ActDisagreementDetailsEditInteractor
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.ActDisagreementValidator
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.InvoiceListInteractor
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.InvoiceListViewModel
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListStateManager
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data.InvoiceProductListApi
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data.InvoiceProductListRepository
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain.InvoiceProductListInteractor
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.InvoiceProductListViewModel
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model.InvoiceProductListStateManager
import ru.x5.mrm.actsDisagreement.quality.ui.ActsDisagreementSectionViewModel
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionStateManager
import ru.x5.mrm.gk.GK_RETROFIT
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholRepository
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.LoadAlcoholPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.ActAlcoholPositionStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.ActAlcoholPackageApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.ActAlcoholPackageRepository
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CompleteBoxUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ConfirmBoxUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.LoadAlcoholPackageUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ShortageConfirmUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.ActAlcoholPackageStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.BindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.FetchTypedActPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SavePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SearchPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UnbindAllCisesUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UnbindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UpdatePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.ActMarkingScanAddStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.ActMarkingScanDeleteStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.ActMarkingPositionStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ActPositionDetailsInteractor
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.ActSimplePositionStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListStateManager
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.data.ActPositionListApi
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.data.ActPositionListRepository
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActPositionListInteractor
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListStateManager
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityStateManager
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain.IncomingDetailsInteractor
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsStateManager
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListApi
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.ShipmentRepository
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.GetShipmentListUseCase
import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.IncomingListInteractor
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListStateManager
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.LoadBoxDetailUseCase
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.PalletDetailsInteractor
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.PalletDetailsStateManager
import ru.x5.mrm.actsDisagreement.quantity.palletsList.PalletsListStateManager
import ru.x5.mrm.actsDisagreement.quantity.palletsList.data.PalletsListApi
import ru.x5.mrm.actsDisagreement.quantity.palletsList.data.PalletsListRepository
import ru.x5.mrm.actsDisagreement.quantity.palletsList.domain.PalletsListInteractor
import ru.x5.mrm.actsDisagreement.sections.data.ActDisagreementSectionsApi
import ru.x5.mrm.actsDisagreement.sections.data.ActDisagreementSectionsRepository
import ru.x5.mrm.actsDisagreement.sections.domain.GetActDisagreementCountsUseCase
import ru.x5.mrm.actsDisagreement.sections.ui.ActDisagreementSectionsStateManager

/**
 * Acts of disagreement: GK's reclamation API, the acts and invoices, the section of acts on quality
 * (its open and closed act lists, the invoice list that a new act is made for), the act details
 * screen and its edit screen, the invoice's product list, a product's defects and the defect's
 * creation and edit (their view models, state managers, interactors and repositories).
 */
val actsDisagreementModule = module(createdAtStart = false) {
    // Created again on each resolution through Retrofit.create. The named qualifier selects the GK
    // Retrofit and not an unqualified Retrofit definition.
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActsDisagreementApi::class.java) }
    // Bound to the interface type, so consumers asking for AttachmentUrlProvider get the Impl. A
    // request for AttachmentUrlProviderImpl itself finds no definition in this module.
    factory<AttachmentUrlProvider> { AttachmentUrlProviderImpl(get()) }

    // The five get() calls are resolved by the constructor's parameter types in order. If any type
    // has no definition, resolution fails only when this repository is first requested, not at
    // startup.
    factory { ActDisagreementDetailsRepository(get(), get(), get(), get(), get()) }
    factory { ActDisagreementDetailsInteractor(get(), get()) }
    factory { ActDisagreementDetailsStateManager(get()) }
    // The view model's get() calls run when the ViewModel is created. Since the state manager and
    // interactor above are factories, each view model receives its own instances and shares none.
    viewModel { ActDisagreementDetailsViewModel(get(), get()) }

    // As a factory, each consumer gets a separate instance, so any state it holds is not shared
    // between consumers.
    factory { InvoiceListRepository(get(), get(), get()) }
    factory { ActDisagreementSettingsRepository(get()) }
    factory { ActsDisagreementRepository(get(), get()) }
    // Order inside the module does not matter: get() looks a type up only when it runs, so this
    // interactor may need types declared further down.
    factory { ActsDisagreementInteractor(get(), get(), get(), get()) }

    factory { ActDisagreementDetailsEditRepository(get(), get(), get(), get(), get()) }
    factory { ActDisagreementDetailsEditInteractor(get()) }
    factory { ActDisagreementDetailsEditStateManager(get()) }
    factory { ActDisagreementValidator(get()) }
    viewModel { ActDisagreementDetailsEditViewModel(get(), get(), get(), get()) }

    // Invoice products, defects and defect creation each get their own API interface from the same
    // GK Retrofit.
    factory { get<Retrofit>(named(GK_RETROFIT)).create(InvoiceProductListApi::class.java) }
    // All eight parameters are matched by type with no qualifier. Two parameters of one factory
    // type would each get a separate new instance.
    factory { InvoiceProductListRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { InvoiceProductListInteractor(get(), get(), get()) }
    factory { InvoiceProductListStateManager(get()) }
    viewModel { InvoiceProductListViewModel(get(), get()) }

    // Built without arguments, unlike the other state managers here.
    factory { ActsDisagreementSectionStateManager() }
    // A factory like the rest, so each consumer of CreateActUseCase gets its own instance.
    factory { CreateActUseCase(get()) }
    viewModel { ActsDisagreementSectionViewModel(get(), get(), get()) }
    factory { ActDisagreementListStateManager(get(), get()) }
    factory { ActDisagreementListInteractor(get()) }
    viewModel { ActDisagreementListViewModel(get(), get()) }
    factory { InvoiceListStateManager(get(), get()) }
    factory { InvoiceListInteractor(get()) }
    viewModel { InvoiceListViewModel(get(), get()) }

    factory { get<Retrofit>(named(GK_RETROFIT)).create(DefectListApi::class.java) }
    // Six dependencies are resolved by type. A type without a definition surfaces only when
    // DefectListRepository is first resolved, because nothing is checked when the module loads.
    factory { DefectListRepository(get(), get(), get(), get(), get(), get()) }
    factory { DefectListInteractor(get(), get()) }
    factory { DefectListStateManager(get()) }
    viewModel { DefectListViewModel(get(), get()) }
    // Defect creation takes its own API interface, separate from DefectListApi, though both come
    // from the same Retrofit.
    factory { get<Retrofit>(named(GK_RETROFIT)).create(CreateDefectApi::class.java) }
    factory { CreateDefectRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CreateDefectInteractor(get(), get(), get()) }
    factory { CreateDefectStateManager(get(), get()) }
    // The validator is a factory, so no validation state carries over from one consumer to
    // another.
    factory { CreateDefectValidator(get()) }
    viewModel { CreateDefectViewModel(get(), get(), get()) }

    // Acts on quantity: the sections' counts, the incoming (act) lists, an incoming's details, pallets
    // and positions, a pallet's details and the simple, marking, alcohol and package positions
    // (the view models take them from their scopes, which fall back to these definitions).
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActDisagreementSectionsApi::class.java) }
    // factoryOf takes the constructor reference and fills every parameter by type, as get() does
    // in the lambdas above. A new constructor parameter then needs no change here, only a
    // definition for its type in some loaded module.
    factoryOf(::ActDisagreementSectionsRepository)
    factoryOf(::GetActDisagreementCountsUseCase)
    factoryOf(::ActDisagreementSectionsStateManager)
    factory { get<Retrofit>(named(GK_RETROFIT)).create(IncomingListApi::class.java) }
    factoryOf(::IncomingListRepository)
    factoryOf(::IncomingListInteractor)
    factoryOf(::IncomingListStateManager)
    // Lookup happens only at resolution, so a use case declared before a repository is still
    // resolvable whatever that repository's position in the module.
    factoryOf(::GetShipmentListUseCase)
    factoryOf(::ShipmentRepository)
    factoryOf(::ActsOnQuantityStateManager)
    factory { get<Retrofit>(named(GK_RETROFIT)).create(IncomingDetailsApi::class.java) }
    // Incoming details follow the same four-part pattern as the pallets and positions below: an
    // API from the GK Retrofit, a repository, an interactor and a state manager, each built by
    // factoryOf.
    factoryOf(::IncomingDetailsRepository)
    factoryOf(::IncomingDetailsInteractor)
    factoryOf(::IncomingDetailsStateManager)
    factory { get<Retrofit>(named(GK_RETROFIT)).create(PalletsListApi::class.java) }
    factoryOf(::PalletsListRepository)
    factoryOf(::PalletsListInteractor)
    factoryOf(::PalletsListStateManager)
    factory { get<Retrofit>(named(GK_RETROFIT)).create(PalletDetailsApi::class.java) }
    factoryOf(::PalletDetailsRepository)
    factoryOf(::PalletDetailsInteractor)
    factoryOf(::LoadBoxDetailUseCase)
    // LoadBoxDetailUseCase and PalletDetailsInteractor are separate factories, requested by their
    // concrete classes with no interface binding.
    factoryOf(::PalletDetailsStateManager)
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActPositionListApi::class.java) }
    factoryOf(::ActPositionListRepository)
    factoryOf(::ActPositionListInteractor)
    factoryOf(::ActPositionListStateManager)
    // The confirm list has its own state manager, apart from ActPositionListStateManager. Both are
    // factories, so the two never share an instance.
    factoryOf(::ConfirmActPositionListStateManager)
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActPositionDetailsApi::class.java) }
    factoryOf(::ActPositionDetailsRepository)
    factoryOf(::ActPositionDetailsInteractor)
    // Neither state manager is a single instance, so each object that resolves one holds its own
    // state.
    factoryOf(::ActSimplePositionStateManager)
    factoryOf(::ActMarkingPositionStateManager)
    // The seven marking use cases are registered by concrete class. None is bound to an interface,
    // so each must be requested by its own type.
    factoryOf(::FetchTypedActPositionUseCase)
    factoryOf(::UpdatePositionUseCase)
    factoryOf(::UnbindAllCisesUseCase)
    factoryOf(::SavePositionUseCase)
    factoryOf(::SearchPositionUseCase)
    factoryOf(::BindCisUseCase)
    factoryOf(::UnbindCisUseCase)
    // The add and delete scan screens of a marking position have separate state managers.
    factoryOf(::ActMarkingScanAddStateManager)
    factoryOf(::ActMarkingScanDeleteStateManager)
    // Alcohol positions use their own API interface from the GK Retrofit, with their own
    // repository, use cases and state managers below.
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActAlcoholApi::class.java) }
    factoryOf(::ActAlcoholRepository)
    factoryOf(::LoadAlcoholPositionUseCase)
    // Adding one stamp and adding a list of stamps are separate use cases, each resolved on its
    // own.
    factoryOf(::AddStampUseCase)
    factoryOf(::AddStampListUseCase)
    factoryOf(::ValidateStampUseCase)
    factoryOf(::ActAlcoholPositionStateManager)
    // ScanAlcoholSetStateManager comes from the alcohol position's scan package and, like the
    // rest, is a plain factory.
    factoryOf(::ScanAlcoholSetStateManager)
    // Alcohol package positions get an API and repository separate from those of plain alcohol
    // positions.
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActAlcoholPackageApi::class.java) }
    factoryOf(::ActAlcoholPackageRepository)
    factoryOf(::LoadAlcoholPackageUseCase)
    factoryOf(::ShortageConfirmUseCase)
    factoryOf(::CompleteBoxUseCase)
    factoryOf(::ConfirmBoxUseCase)
    // Any new type these screens use needs a definition here or in another loaded module.
    // Otherwise its get() fails at runtime when it is first requested.
    factoryOf(::ActAlcoholPackageStateManager)
}
