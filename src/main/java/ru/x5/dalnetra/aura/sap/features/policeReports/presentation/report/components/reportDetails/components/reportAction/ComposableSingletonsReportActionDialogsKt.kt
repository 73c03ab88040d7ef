/*
 * Provides three composable lambdas that fill WarningDialogContent with a localized title and
 * description. The dialogs confirm cancelling approval, editing and sending for approval. The
 * strings come from generated resources through stringResource, so they are resolved on each
 * composition and follow the current locale. Each lambda is stored in a JvmField on an object, so
 * one instance is shared.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import androidx.compose.runtime.Composable
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_cancel_approval_description
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_cancel_approval_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_edit_description
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_edit_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_send_for_approval_decscription
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_send_for_approval_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_cancelled
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.WarningDialogContent

internal object ComposableSingletonsReportActionDialogsKt {
    /**
     * The cancel-approval description is a format string. The localized cancelled-status label is
     * resolved first and passed to it as the only format argument, so the dialog text carries the
     * same cancelled wording as that status resource.
     */
    @JvmField
    val lambda1178195597: @Composable () -> Unit = {
        WarningDialogContent(
            title =
                stringResource(
                    Res.string.features_sap_police_reports__confirm_cancel_approval_title
                ),
            description =
                stringResource(
                    Res.string.features_sap_police_reports__confirm_cancel_approval_description,
                    stringResource(Res.string.features_sap_police_reports__incident_status_cancelled),
                ),
        )
    }

    /**
     * The edit confirmation uses two plain lookups with no format arguments.
     */
    @JvmField
    val lambda408861210: @Composable () -> Unit = {
        WarningDialogContent(
            title = stringResource(Res.string.features_sap_police_reports__confirm_edit_title),
            description = stringResource(Res.string.features_sap_police_reports__confirm_edit_description),
        )
    }

    /**
     * The send-for-approval confirmation, like edit, resolves its title and description without
     * arguments. The description key is used exactly as it is spelled in the generated resources.
     */
    @JvmField
    val lambda1713831820: @Composable () -> Unit = {
        WarningDialogContent(
            title =
                stringResource(
                    Res.string.features_sap_police_reports__confirm_send_for_approval_title
                ),
            description =
                stringResource(
                    Res.string.features_sap_police_reports__confirm_send_for_approval_decscription
                ),
        )
    }
}
