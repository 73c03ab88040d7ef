/*
 * Registers a Koin module that builds a fresh AttachmentsRepositoryImpl on each request, exposed
 * as AttachmentsRepository, with its Context resolved from the graph.
 */
package ru.x5.una.features.attachments.common.data

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.una.features.attachments.common.data.repository.AttachmentsRepositoryImpl
import ru.x5.una.features.attachments.common.domain.repository.AttachmentsRepository

val attachmentsCommonDataModule = module {

    factory {
        AttachmentsRepositoryImpl(context = get())
    } bind AttachmentsRepository::class
}
