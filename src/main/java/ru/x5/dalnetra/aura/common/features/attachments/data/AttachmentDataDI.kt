/*
 * Registers the attachment data layer in Koin, binding the repository and API implementations to
 * their interfaces as factories, so each injection builds a new instance.
 */
package ru.x5.dalnetra.aura.common.features.attachments.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.attachments.data.api.AttachmentApi
import ru.x5.dalnetra.aura.common.features.attachments.data.api.AttachmentApiImpl
import ru.x5.dalnetra.aura.common.features.attachments.data.repository.AttachmentRepositoryImpl
import ru.x5.dalnetra.aura.common.features.attachments.domain.repository.AttachmentRepository

val attachmentDataModule = module {
    factoryOf(::AttachmentRepositoryImpl) bind AttachmentRepository::class

    // The API needs the HttpClient registered under the "GkHttpPrivateApiClient" qualifier, and
    // resolution fails if no client has that name.
    factory {
        AttachmentApiImpl(
            get<HttpClient>(named("GkHttpPrivateApiClient")),
        )
    } bind AttachmentApi::class
}
