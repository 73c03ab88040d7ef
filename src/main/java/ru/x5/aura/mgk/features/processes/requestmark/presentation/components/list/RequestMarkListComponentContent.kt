package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_status
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_apply
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_order_asc
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_order_desc
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.print.SelectPrinterBottomSheet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Request mark list screen: scaffold with top bar and scan bar, plus the sort sheet and the printer sheet.
@Composable
internal fun RequestMarkListComponent.Content(modifier: Modifier = Modifier) {
    // Injected outside the base screen content and passed down to the body.
    val auraDevice = koinInject<AuraDevice>()
    BaseScreenComponentContent {
        // The cast assumes the base screen's current state is always this component's State; any
        // other type throws at composition.
        val scaffoldState = uiState.value as RequestMarkListComponent.State
        // Resolved once here and handed to the body, so list items don't each look up the label.
        val statusLabel = stringResource(Res.string.rm_list_item_status)
        // Callbacks are remembered with the component as key, so children get the same lambda
        // across recompositions unless the component instance changes.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    isFilterDefault = scaffoldState.filter.isDefault,
                    onBackClick = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.BackClick) } },
                    onFilterClick = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.FilterClick) } },
                )
            },
            bottomBar = {
                ScanBar(
                    showWriteOff = scaffoldState.isWriteOffEnabled,
                    hasItems = scaffoldState.items.isNotEmpty(),
                    onScan = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.ScanClick) } },
                    onSort = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.OpenSort) } },
                    onWriteOff = remember(this@Content) {
                        { postIntent(RequestMarkListComponent.Intent.PostProblemStampsToWriteOff) }
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ) { innerPadding ->
            ScaffoldBody(scaffoldState, statusLabel, auraDevice, innerPadding)
        }
        // Subscribing to the slot recomposes when a sort child is activated or dismissed; a null
        // child means no sort sheet is drawn.
        val sortChild by sortSlot.subscribeAsState()
        sortChild.child?.instance?.let { sort ->
            sort.Content(
                Res.string.rm_sort_title,
                Res.string.rm_sort_apply,
                Res.string.rm_sort_order_asc,
                Res.string.rm_sort_order_desc,
            )
        }
        // Visibility comes only from state: dismissing posts an intent instead of hiding locally,
        // so the sheet stays open until the component clears the flag.
        if (scaffoldState.isPrinterSheetVisible) {
            SelectPrinterBottomSheet(
                printers = scaffoldState.printers,
                onPrinterSelected = remember(this@Content) {
                    { id -> postIntent(RequestMarkListComponent.Intent.PrinterSelected(id)) }
                },
                onOpenPrintSettings = remember(this@Content) {
                    { postIntent(RequestMarkListComponent.Intent.OpenPrintSettings) }
                },
                onDismiss = remember(this@Content) {
                    { postIntent(RequestMarkListComponent.Intent.DismissPrinterSheet) }
                },
            )
        }
    }
}

private const val SKELETON_ITEM_COUNT = 3
private const val SKELETON_LINE_DUMMY = " "
