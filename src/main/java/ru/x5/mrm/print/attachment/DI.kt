/*
 * Koin module for the attachment data layer, building the API from the Retrofit instance qualified
 * "gk_retrofit".
 */
package ru.x5.mrm.print.attachment

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

import ru.x5.mrm.print.attachment.data.AttachmentApi
import ru.x5.mrm.print.attachment.data.AttachmentRepository
import ru.x5.mrm.print.attachment.data.AttachmentRepositoryImpl

val printAttachmentDataModule = module {
    factory { get<Retrofit>(named("gk_retrofit")).create(AttachmentApi::class.java) }
    // The factory makes a new repository for each request, and get() resolves the API factory
    // above.
    factory {
        AttachmentRepositoryImpl(get())
    } bind AttachmentRepository::class
}
