/*
 * Builds one Koin module for support-request comments from the comments data and presentation
 * bindings plus the shared attachments data bindings, so loading supportRequestCommentsModule also
 * loads every included module.
 */
package ru.x5.una.features.supportRequests.creation

import org.koin.dsl.module
import ru.x5.una.features.attachments.common.data.attachmentsCommonDataModule
import ru.x5.una.features.supportRequests.comments.data.supportRequestCommentsDataModule
import ru.x5.una.features.supportRequests.comments.presentation.supportRequestCommentsPresentationModule

val supportRequestCommentsModule = module {
    includes(
        supportRequestCommentsDataModule,
        supportRequestCommentsPresentationModule
    )

    includes(
        attachmentsCommonDataModule,
    )
}
