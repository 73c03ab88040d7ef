/*
 * Renders the action area of a police report's details: an optional dialog taken from the
 * component state and, unless the action is hidden, a fixed bottom bar holding one full-width
 * button chosen by the state's current action. The public extension reads the component's UI state
 * inside MviComponentContent and hands it, with the component's postIntent, to a private stateless
 * renderer. Each button click becomes a matching Intent posted back to the component, so the
 * component owns all state changes and this code only reflects them.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel_approval
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_edit
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_generate_documents
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_send_for_approval
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun ReportActionComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(component = this) {
        // The dialog is drawn separately from the button bar, so it still appears when the action
        // is Hidden.
        val dialog = uiState.value.dialog
        if (dialog != null) {
            HaloDialog(
                state = dialog,
            )
        }

        // Passing ::postIntent lets the private renderer work from a plain state value and
        // callback instead of the component.
        val state = uiState.value
        Content(
            state = state,
            postIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
private fun Content(
    state: ReportActionComponent.State,
    postIntent: (ReportActionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early means a Hidden action emits no bar at all, rather than an empty bar that
    // still takes up space.
    if (state.action == ReportActionComponent.State.Action.Hidden) return
    HaloFixedButtonBar(modifier = modifier) {
        when (val action = state.action) {
            // Kept so the when over the action stays exhaustive; the early return above has
            // already handled Hidden.
            ReportActionComponent.State.Action.Hidden -> Unit
            ReportActionComponent.State.Action.CancelApproval -> {
                // Cancelling approval uses a secondary button tinted with the theme's error
                // container colors, setting it apart from the primary actions.
                HaloSecondaryLargeButton(
                    onClick = { postIntent(ReportActionComponent.Intent.CancelApprovalClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Reports_CancelApprovalButton"),
                    colors = HaloSecondaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        contentColor = HaloTheme.colors.onErrorContainer,
                    ),
                ) {
                    Text(stringResource(Res.string.features_sap_police_reports__action_cancel_approval))
                }
            }

            ReportActionComponent.State.Action.EditReport -> {
                // EditReport passes no enabled value, unlike the two actions below that carry
                // their own flag.
                HaloPrimaryLargeButton(
                    onClick = { postIntent(ReportActionComponent.Intent.EditReportClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Reports_EditReportButton"),
                ) {
                    Text(stringResource(Res.string.features_sap_police_reports__action_edit))
                }
            }

            is ReportActionComponent.State.Action.GenerateDocuments -> {
                // The enabled flag comes from the GenerateDocuments action object, so the state
                // can show this button while keeping it disabled.
                HaloPrimaryLargeButton(
                    onClick = { postIntent(ReportActionComponent.Intent.GenerateDocumentsClick) },
                    enabled = action.enabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Reports_GenerateDocumentsButton"),
                ) {
                    Text(stringResource(Res.string.features_sap_police_reports__action_generate_documents))
                }
            }

            is ReportActionComponent.State.Action.SendForApproval -> {
                // As with GenerateDocuments, the SendForApproval action decides through its own
                // flag whether the button is enabled.
                HaloPrimaryLargeButton(
                    onClick = { postIntent(ReportActionComponent.Intent.SendForApprovalClick) },
                    enabled = action.enabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Reports_SendForApprovalButton"),
                ) {
                    Text(stringResource(Res.string.features_sap_police_reports__action_send_for_approval))
                }
            }
        }
    }
}

@Composable
private fun Preview() {
    HaloTheme {
    }
}
