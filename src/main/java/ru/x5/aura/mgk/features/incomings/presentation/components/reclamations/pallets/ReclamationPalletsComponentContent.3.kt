package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Stateless screen: every user action leaves through a callback. With the default snackbarHost, no
 * snackbar is shown. previewStatuses and isTerminalDevice only pass through to the content.
 */
@Composable
internal fun ReclamationPalletsScreen(
    state: ReclamationPalletsComponent.State,
    onBackClick: () -> Unit,
    onPalletClick: (ReclamationPallet) -> Unit,
    onDeletePalletClick: (ReclamationPallet) -> Unit,
    onTtnClick: () -> Unit,
    onAdditionalMenu: () -> Unit,
    onScan: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
    previewStatuses: List<ReclamationStatus>? = null,
    isTerminalDevice: Boolean = false,
) {
    // The Scaffold's paddingValues are handed to the content so it can keep its items clear of the
    // top and bottom bars. The bottom bar gets the loading flag so it can reflect an operation in
    // progress.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(onBackClick) },
        bottomBar = {
            // The additional menu is only offered while the reclamation can still be edited
            BottomBar(
                isLoading = state.isLoading,
                hasAdditionalMenu = state.reclamation.isEditable,
                onAdditionalMenu = onAdditionalMenu,
                onScan = onScan,
                onAdd = onAdd,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        ReclamationPalletsContent(
            state = state,
            paddingValues = paddingValues,
            onPalletClick = onPalletClick,
            onDeletePalletClick = onDeletePalletClick,
            onTtnClick = onTtnClick,
            previewStatuses = previewStatuses,
            isTerminalDevice = isTerminalDevice,
        )
    }
}
