/*
 * Renders the archive reports screen as a Compose extension on the component.
 * BaseScreenComponentContent wraps a Scaffold whose top bar shows the appeals title, an archive
 * subtitle and a back button. Tapping the button posts the BackClick intent to the component. The
 * body delegates all list drawing to the nested report list's own Content.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__appeals
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__archive

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.Content

@Composable
internal fun ArchiveReportsComponent.Content(modifier: Modifier = Modifier) {
    // The back-click lambda is remembered with this@Content as its key, so recompositions reuse
    // one lambda per component and a new component instance gets a fresh one. The snackbar passed
    // to snackbarHost is resolved from the enclosing scope.
    BaseScreenComponentContent(this) {
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_sap_police_reports__appeals),
                    subtitle = stringResource(Res.string.features_sap_police_reports__archive),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(this@Content) {
                                { this@Content.postIntent(ArchiveReportsComponent.Intent.BackClick) }
                            },
                            modifier = Modifier.testTag("TopBar_BackButton"),
                        ) {
                            // Because contentDescription is null, this icon gives accessibility
                            // services no label of its own.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            Column(
                Modifier
                    .padding(innerPadding)
                    .padding(horizontal = HaloTheme.spacings.m8)
            ) {
                // innerPadding is applied first so the list clears the top bar, then the
                // horizontal m8 spacing insets it from the side edges.
                reportListComponent.Content()
            }
        }
    }
}
