/*
 * Registers the support-request comments data layer with Koin, binding a comments API client and
 * repository implementations to the interfaces the domain layer injects.
 */
package ru.x5.una.features.supportRequests.comments.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.supportRequests.comments.data.api.CommentsApi
import ru.x5.una.features.supportRequests.comments.data.api.CommentsApiImpl
import ru.x5.una.features.supportRequests.comments.data.repository.SupportRequestsCommentsRepositoryImpl
import ru.x5.una.features.supportRequests.comments.data.repository.SupportRequestsSendCommentRepositoryImpl
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsLastCommentRepository
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsSendCommentRepository

val supportRequestCommentsDataModule = module {
    // A new client is built on every injection and needs a definition qualified
    // "backendHttpPrivateApiClient" in another loaded module, or resolution fails.
    factory<CommentsApi> {
        CommentsApiImpl(backendHttpPrivateApiClient = get(named("backendHttpPrivateApiClient")))
    }

    // Every request for this interface gets the same single instance.
    singleOf(::SupportRequestsCommentsRepositoryImpl) bind SupportRequestsCommentsRepository::class

    // The same implementation also serves this interface, but a fresh instance is built per
    // request, so it shares no in-memory state with the single one above.
    factoryOf(::SupportRequestsCommentsRepositoryImpl) bind SupportRequestsLastCommentRepository::class

    singleOf(::SupportRequestsSendCommentRepositoryImpl) bind SupportRequestsSendCommentRepository::class
}
