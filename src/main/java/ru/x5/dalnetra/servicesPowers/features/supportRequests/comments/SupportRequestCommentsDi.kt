/*
 * Combines the Koin data and presentation modules for support request comments into one module, so
 * loading it registers both layers' definitions together.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments

import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.supportRequestCommentsDataModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.supportRequestCommentsPresentationModule

val supportRequestsCommentsModule = module {
    includes(supportRequestCommentsDataModule)
    includes(supportRequestCommentsPresentationModule)
}
