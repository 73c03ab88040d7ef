/*
 * Shows an error dialog on the comments component saying the file has not been added.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import evnetra.features.supportrequests.comments.presentation.generated.resources.Res
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__file_has_not_been_added
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog

private suspend fun DefaultSupportRequestsCommentsComponent.showFileNotAddedError() {
    // The suspending getString loads the localized text before the dialog is requested.
    showErrorDialog(
        getString(Res.string.features_support_request_comments__file_has_not_been_added),
    )
}
