/*
 * Registers the Koin bindings for the attachment data layer: file providers, the attachment
 * repository and the attachment HTTP API. Every definition except FileInfoPlatform is a factory,
 * so each injection builds a fresh instance.
 */
package ru.x5.dalnetra.aura.common.features.attachment.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.data.api.AttachmentApi
import ru.x5.dalnetra.aura.common.features.attachment.data.api.AttachmentApiImpl
import ru.x5.dalnetra.aura.common.features.attachment.data.repository.AttachmentRepositoryImpl
import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository
import ru.x5.dalnetra.platform.core.utils.io.AttachmentFileProvider
import ru.x5.dalnetra.platform.core.utils.io.AttachmentFileProviderImpl
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.platform.core.utils.io.createFileInfoPlatform

val attachmentCommonDataModule =
    module {

        factory { AttachmentFileProviderImpl(get()) } bind AttachmentFileProvider::class

        factory {
            // Each get() is resolved by the type of the matching constructor parameter.
            AttachmentRepositoryImpl(
                get(),
                get(),
                get(),
                get()
            )
        } bind AttachmentRepository::class

        // A single definition, so one FileInfoPlatform instance is shared by everything that
        // injects it.
        single<FileInfoPlatform> { createFileInfoPlatform() }
        factory { FileProviderPlatform() } bind FileProvider::class

        // The named qualifier selects the specific HTTP client definition registered under that
        // name.
        factory { AttachmentApiImpl(get(qualifier = named("UnaHttpPrivateApiClient"))) } bind AttachmentApi::class

    }
