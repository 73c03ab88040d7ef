/*
 * Registers Koin factories for the support-request creation data layer. Three API interfaces are
 * all backed by CreateSupportAppealApiImpl, and two repositories are built from injected
 * dependencies. Each factory makes a new instance on every lookup, so no API or repository object
 * is shared between injections, even where one class serves several interfaces.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.CreateSupportAppealApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.CreateSupportAppealApiImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.CreateSupportAttachmentApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.DownloadSupportAttachmentApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.repository.CreateSupportRequestRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.repository.GetSupportTemplateRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository

internal val supportRequestCreationDataModule = module {
    // Each API binding needs a client registered under the qualifier name
    // AuraHttpPrivateApiClient, and resolution fails if no definition with that name is loaded.
    factory<CreateSupportAppealApi> { CreateSupportAppealApiImpl(get(named("AuraHttpPrivateApiClient"))) }
    factory<DownloadSupportAttachmentApi> { CreateSupportAppealApiImpl(get(named("AuraHttpPrivateApiClient"))) }
    factory<CreateSupportAttachmentApi> { CreateSupportAppealApiImpl(get(named("AuraHttpPrivateApiClient"))) }

    // Koin resolves the three untyped get() calls from the constructor's parameter types, so each
    // type must have a definition in a loaded module.
    factory<CreateSupportRequestRepository> { CreateSupportRequestRepositoryImpl(get(),get(), get()) }
    factory<GetSupportTemplateRepository> { GetSupportTemplateRepositoryImpl(get(),get(), get()) }
}
