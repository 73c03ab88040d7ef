/*
 * Loads the string resource feature_support_requests_detailed__request_was_reterned_to_work and
 * passes its text to showErrorDialog, with the details component as receiver.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__request_was_reterned_to_work

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog

private suspend fun DefaultSupportRequestsDetailsComponent.showComplaintSentMessage() {
    // getString is a suspending call, so this extension must be declared suspend.
    showErrorDialog(
        getString(Res.string.feature_support_requests_detailed__request_was_reterned_to_work),
    )
}
