/*
 * Koin module that pulls in the data bindings and supplies a new PrintAttachmentUseCase on each
 * injection.
 */
package ru.x5.mrm.print.attachment.domain

import org.koin.dsl.module
import ru.x5.mrm.print.attachment.data.AttachmentRepository
import ru.x5.mrm.print.attachment.printAttachmentDataModule

val printAttachmentDomainModule = module {
    includes(printAttachmentDataModule)
    factory { PrintAttachmentUseCase(get<AttachmentRepository>()) }
}
