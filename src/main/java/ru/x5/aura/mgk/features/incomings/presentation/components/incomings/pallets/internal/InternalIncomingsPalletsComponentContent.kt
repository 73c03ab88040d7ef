package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun InternalIncomingsPalletsComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(component = this) {
    // The menu flag lives in composition state rather than in the component, so with plain
    // remember it is not saved across configuration changes.
    var showAdditionalMenuBottomSheet by remember { mutableStateOf(false) }
    // Created here so the pull state outlives recompositions of the scaffold content that receives
    // it.
    val pullToRefreshState = rememberPullToRefreshState()
    // Adding an excess pallet is offered only for receipts that allow it and are not archived.
    val showAddPalletMenuItem = remember {
        derivedStateOf { uiState.value.receipt.isExcessPalletAddingAvailable && !uiState.value.isArchive }
    }
    // As with the add-pallet flag, recomposition follows changes of this boolean only.
    val showTransportViolationMenuItem = remember {
        derivedStateOf { uiState.value.receipt.hasTransportViolation }
    }

    // Callbacks are remembered with the component as key, so children get stable lambdas across
    // recompositions and new ones only when the component instance changes.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.BackClick) } },
            )
        },
        bottomBar = {
            BottomBar(
                state = uiState.value,
                onApply = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Apply) } },
                onSave = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Save) } },
                onShowScanner = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.ShowScanner) } },
                onReport = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Report) } },
                onAddPallet = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.AddPallet) } },
                onOpenAdditionalMenu = remember { { showAdditionalMenuBottomSheet = true } },
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            this@Content.scaffoldContent(pullToRefreshState = pullToRefreshState, scope = this, paddingValues = paddingValues)
        },
    )

    // The sheet is composed only while the flag is set; the bottom bar sets it and the sheet's
    // dismiss callback clears it.
    if (showAdditionalMenuBottomSheet) {
        AdditionalMenuBottomSheet(
            showAddPallet = showAddPalletMenuItem.value,
            showTransportViolation = showTransportViolationMenuItem.value,
            onAddPallet = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.AddPallet) } },
            onTransportViolation = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.TransportViolation) } },
            onDismiss = remember { { showAdditionalMenuBottomSheet = false } },
        )
    }

    // derivedStateOf makes only flips of the loading flag recompose this part, not every other
    // uiState change.
    val isLoading = remember { derivedStateOf { uiState.value.isLoading } }
    if (isLoading.value) {
        HaloDialog(HaloDialogState.loading())
    }
}
