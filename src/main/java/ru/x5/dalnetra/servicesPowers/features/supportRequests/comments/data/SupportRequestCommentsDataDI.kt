/*
 * Registers the Koin definitions for the support-request comments data layer: an API client built
 * on a named private HTTP client, plus repository implementations exposed through their domain
 * interfaces.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.CommentsApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.CommentsApiImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.repository.SupportRequestsCommentsRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.repository.SupportRequestsSendCommentRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsLastCommentRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsSendCommentRepository

val supportRequestCommentsDataModule = module {
    // A new CommentsApiImpl is built on every lookup, and it resolves its HTTP client by this
    // qualifier string, so the name must match the client's own registration.
    factory<CommentsApi> { CommentsApiImpl(get(named("AuraHttpPrivateApiClient")))}
    singleOf(::SupportRequestsCommentsRepositoryImpl) bind SupportRequestsCommentsRepository::class
    // Resolving SupportRequestsLastCommentRepository builds a fresh
    // SupportRequestsCommentsRepositoryImpl each time, separate from the single instance
    // registered on the line above.
    factoryOf(::SupportRequestsCommentsRepositoryImpl) bind SupportRequestsLastCommentRepository::class
    // One shared instance serves every SupportRequestsSendCommentRepository lookup.
    singleOf(::SupportRequestsSendCommentRepositoryImpl) bind SupportRequestsSendCommentRepository::class
}
