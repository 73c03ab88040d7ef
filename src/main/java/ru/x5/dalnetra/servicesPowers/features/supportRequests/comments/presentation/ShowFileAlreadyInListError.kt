/*
 * Shows an error dialog on the comments component saying the chosen file is already in the list.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import evnetra.features.supportrequests.comments.presentation.generated.resources.Res
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__file_already_in_list
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog

private suspend fun DefaultSupportRequestsCommentsComponent.showFileAlreadyInListError() {
    // The suspending getString loads the localized text before the dialog is requested.
    showErrorDialog(
        getString(Res.string.features_support_request_comments__file_already_in_list),
    )
}
