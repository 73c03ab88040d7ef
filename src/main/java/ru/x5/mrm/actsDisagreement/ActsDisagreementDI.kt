package ru.x5.mrm.actsDisagreement

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProviderImpl
import ru.x5.mrm.actsDisagreement.quality.details.ActDisagreementDetailsStateManager
import ru.x5.mrm.actsDisagreement.quality.details.ActDisagreementDetailsViewModel
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementDetailsRepository
import ru.x5.mrm.actsDisagreement.quality.details.domain.ActDisagreementDetailsInteractor
import ru.x5.mrm.gk.GK_RETROFIT

/**
 * Acts of disagreement: GK's reclamation API and the act details screen (its view model, state
 * manager, interactor and repository).
 */
val actsDisagreementModule = module(createdAtStart = false) {
    factory { get<Retrofit>(named(GK_RETROFIT)).create(ActsDisagreementApi::class.java) }
    factory<AttachmentUrlProvider> { AttachmentUrlProviderImpl(get()) }

    factory { ActDisagreementDetailsRepository(get(), get(), get(), get(), get()) }
    factory { ActDisagreementDetailsInteractor(get(), get()) }
    factory { ActDisagreementDetailsStateManager(get()) }
    viewModel { ActDisagreementDetailsViewModel(get(), get()) }
}
