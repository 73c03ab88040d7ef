/*
 * Stores composable lambdas for the report action component. Four of them render localized button
 * labels: cancel approval, send for approval, edit and generate documents. The fifth renders
 * Content with a fixed cancel-approval state and an empty click handler. Each lambda is a JvmField
 * on an object, so a single instance is shared wherever it is used.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel_approval
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_edit
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_generate_documents
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_send_for_approval
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsReportActionComponentContentKt {
    /**
     * The label is looked up through stringResource on every composition, so it follows the
     * current locale.
     */
    @JvmField
    val lambda91465216: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_police_reports__action_cancel_approval))
    }

    @JvmField
    val lambda364603129: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_police_reports__action_send_for_approval))
    }

    @JvmField
    val lambda580643451: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_police_reports__action_edit))
    }

    /**
     * Renders the component with the CancelApproval action and a no-op handler. remember keeps the
     * same empty lambda across recompositions, so the argument passed to Content stays stable.
     */
    @JvmField
    val lambda1184494294: @Composable () -> Unit = {
        Content(
            ReportActionComponent.State(
                action = ReportActionComponent.State.Action.CancelApproval,
            ),
            remember { {} },
        )
    }

    /**
     * Generate-documents label, resolved the same way as the other labels.
     */
    @JvmField
    val lambda1674860358: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_police_reports__action_generate_documents))
    }
}
