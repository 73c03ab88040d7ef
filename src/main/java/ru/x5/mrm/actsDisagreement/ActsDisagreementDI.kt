package ru.x5.mrm.actsDisagreement

import org.koin.androidx.viewmodel.dsl.viewModel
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

/**
 * Acts of disagreement: GK's reclamation API, the acts and invoices, the section of acts on quality
 * (its open and closed act lists, the invoice list that a new act is made for), the act details
 * screen and its edit screen, the invoice's product list, a product's defects and the defect's
 * creation and edit (their view models, state managers, interactors and repositories).
 */
val actsDisagreementModule = module(createdAtStart = false) {
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActsDisagreementApi::class.java) }
    factory<AttachmentUrlProvider> { AttachmentUrlProviderImpl(get()) }

    factory { ActDisagreementDetailsRepository(get(), get(), get(), get(), get()) }
    factory { ActDisagreementDetailsInteractor(get(), get()) }
    factory { ActDisagreementDetailsStateManager(get()) }
    viewModel { ActDisagreementDetailsViewModel(get(), get()) }

    factory { InvoiceListRepository(get(), get(), get()) }
    factory { ActDisagreementSettingsRepository(get()) }
    factory { ActsDisagreementRepository(get(), get()) }
    factory { ActsDisagreementInteractor(get(), get(), get(), get()) }

    factory { ActDisagreementDetailsEditRepository(get(), get(), get(), get(), get()) }
    factory { ActDisagreementDetailsEditInteractor(get()) }
    factory { ActDisagreementDetailsEditStateManager(get()) }
    factory { ActDisagreementValidator(get()) }
    viewModel { ActDisagreementDetailsEditViewModel(get(), get(), get(), get()) }

    factory { get<Retrofit>(named(GK_RETROFIT)).create(InvoiceProductListApi::class.java) }
    factory { InvoiceProductListRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { InvoiceProductListInteractor(get(), get(), get()) }
    factory { InvoiceProductListStateManager(get()) }
    viewModel { InvoiceProductListViewModel(get(), get()) }

    factory { ActsDisagreementSectionStateManager() }
    factory { CreateActUseCase(get()) }
    viewModel { ActsDisagreementSectionViewModel(get(), get(), get()) }
    factory { ActDisagreementListStateManager(get(), get()) }
    factory { ActDisagreementListInteractor(get()) }
    viewModel { ActDisagreementListViewModel(get(), get()) }
    factory { InvoiceListStateManager(get(), get()) }
    factory { InvoiceListInteractor(get()) }
    viewModel { InvoiceListViewModel(get(), get()) }

    factory { get<Retrofit>(named(GK_RETROFIT)).create(DefectListApi::class.java) }
    factory { DefectListRepository(get(), get(), get(), get(), get(), get()) }
    factory { DefectListInteractor(get(), get()) }
    factory { DefectListStateManager(get()) }
    viewModel { DefectListViewModel(get(), get()) }
    factory { get<Retrofit>(named(GK_RETROFIT)).create(CreateDefectApi::class.java) }
    factory { CreateDefectRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CreateDefectInteractor(get(), get(), get()) }
    factory { CreateDefectStateManager(get(), get()) }
    factory { CreateDefectValidator(get()) }
    viewModel { CreateDefectViewModel(get(), get(), get()) }
}
