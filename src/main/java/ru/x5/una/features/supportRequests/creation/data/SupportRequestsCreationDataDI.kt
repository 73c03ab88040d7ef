/*
 * Registers Koin factories for the creation data layer: three API interfaces resolve to
 * CreateSupportAppealApiImpl over the named private HttpClient, and both repositories are built
 * from that API plus a FileProvider. Every binding is a factory, so each get makes a fresh
 * instance and consumers share no API or repository object.
 */
package ru.x5.una.features.supportRequests.creation.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.supportRequests.creation.data.api.CreateSupportAppealApi
import ru.x5.una.features.supportRequests.creation.data.api.CreateSupportAppealApiImpl
import ru.x5.una.features.supportRequests.creation.data.api.CreateSupportAttachmentApi
import ru.x5.una.features.supportRequests.creation.data.api.DownloadSupportAttachmentApi
import ru.x5.una.features.supportRequests.creation.data.repository.CreateSupportRequestRepositoryImpl
import ru.x5.una.features.supportRequests.creation.data.repository.GetSupportTemplateRepositoryImpl
import ru.x5.una.features.supportRequests.creation.domain.repository.CreateSupportRequestRepository
import ru.x5.una.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository
import ru.x5.una.provides.file.FileProvider

val supportRequestCreationDataModule = module {

    // Resolution fails at get time unless a loaded module registers an HttpClient under exactly
    // this qualifier name.
    factory<CreateSupportAppealApi> {
        CreateSupportAppealApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(qualifier = named("backendHttpPrivateApiClient")),
        )
    }
    // Same implementation class as above, but each get creates a separate instance for this
    // interface.
    factory<DownloadSupportAttachmentApi> {
        CreateSupportAppealApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(qualifier = named("backendHttpPrivateApiClient")),
        )
    }
    factory<CreateSupportAttachmentApi> {
        CreateSupportAppealApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(qualifier = named("backendHttpPrivateApiClient")),
        )
    }
    // Takes the API through the CreateSupportAppealApi binding and needs a FileProvider from
    // another loaded module.
    factory<CreateSupportRequestRepository> {
        CreateSupportRequestRepositoryImpl(
            api = get<CreateSupportAppealApi>(),
            fileProvider = get<FileProvider>(),
        )
    }
    factory<GetSupportTemplateRepository> {
        GetSupportTemplateRepositoryImpl(
            api = get<CreateSupportAppealApi>(),
            fileProvider = get<FileProvider>(),
        )
    }
}
