/*
 * Renders the all-reports screen for an AllReportsComponent: a top bar, a fixed bottom button, the
 * nested report list, and a loading dialog. Buttons never change the UI directly; each one only
 * posts an Intent (BackClick, ArchiveClick or CreateClick) to the component. Data comes back
 * through the component's state flow, and its isCreating flag decides whether the dialog is shown.
 * The list body is handed off to the child reportListComponent's own Content, so this code only
 * arranges layout around it.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__appeals
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__create_appeal

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.Content

/**
 * Declared as an extension on AllReportsComponent so the nested lambdas can reach postIntent,
 * state and reportListComponent through this@Content. The modifier parameter is applied only to
 * the Scaffold root.
 */
@Composable
public fun AllReportsComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The component is passed to BaseScreenComponentContent, and both the Scaffold and the loading
    // dialog are emitted inside its content lambda.
    BaseScreenComponentContent(this) {
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_sap_police_reports__appeals),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = {
                                this@Content.postIntent(AllReportsComponent.Intent.BackClick)
                            },
                            modifier = Modifier.testTag("TopBar_BackButton"),
                            content = allReportsBackIcon,
                        )
                    },
                    actions = {
                        HaloIconButton(
                            onClick = {
                                this@Content.postIntent(AllReportsComponent.Intent.ArchiveClick)
                            },
                            modifier = Modifier.testTag("TopBar_ArchiveButton"),
                            content = allReportsArchiveIcon,
                        )
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(
                    containerColor = HaloTheme.colors.onPrimary,
                ) {
                    // weight(1f) makes the create button take all the free space along the button
                    // bar.
                    HaloPrimaryLargeButton(
                        onClick = {
                            this@Content.postIntent(AllReportsComponent.Intent.CreateClick)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .testTag("Reports_CreateIncidentButton"),
                    ) {
                        Text(text = stringResource(Res.string.features_sap_police_reports__create_appeal))
                    }
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            Column (
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = HaloTheme.spacings.m8),
            ) {
                // Because the receiver is reportListComponent, this call resolves to the Content
                // extension imported from components.list, not to this function. innerPadding
                // keeps the list clear of the top and bottom bars.
                this@Content.reportListComponent.Content()
            }
        }

        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
        // recomposes this block each time a new state is emitted.
        val uiState by this@Content.state.collectAsStateWithLifecycle()

        // The dialog stays in composition only while isCreating is true. When it turns false, the
        // if drops the dialog and it disappears with no explicit dismiss call.
        if (uiState.isCreating) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}
