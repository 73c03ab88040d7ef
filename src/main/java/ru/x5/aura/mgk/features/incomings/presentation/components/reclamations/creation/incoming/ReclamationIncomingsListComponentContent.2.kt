package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Lays out the scaffold with its top and bottom bars, the animated row over the list
 * (shown on terminal devices while not loading) and the loading dialog.
 */
@Composable
internal fun BaseComponentContentScope.reclamationIncomingsListContent(
    modifier: Modifier,
    component: ReclamationIncomingsListComponent,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = { component.postIntent(Intent.BackClick) }
            )
        },
        bottomBar = {
            BottomBar(
                onScan = { component.postIntent(Intent.StartScanClick) }
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
        content = { innerPadding ->
            val isLoading = uiState.value.isLoading
            val auraDevice = koinInject<AuraDevice>()

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Drawn first so the Row below lands on top of the list; a Box paints its later
                // children over the earlier ones.
                MainContent(
                    state = uiState.value,
                    onClickItem = {
                        component.postIntent(Intent.PositionClick(it))
                    },
                    onRefresh = {
                        component.postIntent(Intent.GetReceipts)
                    }
                )
                // Overlays the top of the list rather than pushing it down, since both share the
                // Box's top-start corner.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    AnimatedVisibility(
                        visible = auraDevice.isTerminalDevice() && !isLoading,
                        enter = expandHorizontally(expandFrom = Alignment.End),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                        content = {
                        }
                    )
                    // Takes the space left between the two animated groups, so each one keeps to
                    // its own side.
                    Spacer(modifier = Modifier.weight(1f))
                    AnimatedVisibility(
                        visible = auraDevice.isTerminalDevice() && !isLoading,
                        enter = expandHorizontally(expandFrom = Alignment.Start),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                        content = {
                        }
                    )
                }
            }
        },
    )

    // Placed outside the Scaffold so the loading dialog covers the bars as well as the content. It
    // reads the same isLoading flag that hides the Row's groups, so the dialog and those groups
    // never show at the same time.
    if (uiState.value.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }
}
