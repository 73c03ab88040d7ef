/*
 * Shows a full-screen printer picker whose printers, current selection and group type come from
 * PrinterListViewModel. PrinterListDialog connects three paths to the shared
 * PrinterListDialogState: the back button, the toolbar arrow and the view model's Result route.
 * Each path hides the dialog, and only Result also passes the chosen printer and type to the
 * caller. PrinterListContent posts Init with the dialog data once, maps the group type to a
 * subtitle and shows view model messages in the scaffold. rememberPrinterListDialogState keeps the
 * dialog state across recreation through its Saver.
 */
package ru.x5.mrm.printPriceTag.printerList.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialog
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListDialogData
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListRouteEvent
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListUIEvent
import ru.x5.mrm.resources.R

const val PRINTER_LIST_ID_KEY = "LayoutList"

@Composable
fun PrinterListDialog(
    printerListDialogState: PrinterListDialogState,
    onSelectedPrinter: (PriceTagPrinter, LayoutGroupType) -> Unit,
) {
    val viewModel: PrinterListViewModel = viewModel()
    // Back is intercepted only while the full-screen dialog is expanded, so at other times the
    // press goes to other handlers. Close carries the current group type so the view model knows
    // which list was dismissed, and it is posted before the dialog hides.
    BackHandler(enabled = printerListDialogState.fullScreenDialogState.isExpanded()) {
        viewModel.postEvent(PrinterListUIEvent.Close(viewModel.uiState.value.type))
        printerListDialogState.hideDialog()
    }
    FullScreenDialog(
        fullScreenDialogState = printerListDialogState.fullScreenDialogState
    ) {
        // The listener is set inside the dialog content, so it is set again whenever this block
        // recomposes and uses the onSelectedPrinter of that composition. A Result both reports the
        // printer with its type and closes the dialog.
        viewModel.setRouteListener { routeEvent ->
            when (routeEvent) {
                is PrinterListRouteEvent.Result -> {
                    onSelectedPrinter(routeEvent.printer, routeEvent.type)
                    printerListDialogState.hideDialog()
                }
            }
        }

        // The data is read from the dialog state during composition and handed to the content,
        // which sends it to the view model in Init.
        val printerListDialogData = printerListDialogState.printerListDialogData
        PrinterListContent(
            data = printerListDialogData,
            viewModel = viewModel,
            onNavigationIconClick = {
                viewModel.postEvent(PrinterListUIEvent.Close(viewModel.uiState.value.type))
                printerListDialogState.hideDialog()
            }
        )
    }
}

@Composable
private fun PrinterListContent(
    data: PrinterListDialogData,
    viewModel: PrinterListViewModel,
    onNavigationIconClick: () -> Unit,
) {
    // remember keeps the same state object across recompositions, and the by delegate reads its
    // value, so the list and subtitle recompose when the view model publishes a new state.
    val uiState by remember { viewModel.uiState }
    val uiMessageState = remember { viewModel.uiMessageState }

    // Keyed on the type, so the subtitle is recomputed only when the group changes. For example,
    // MOBILE_SMALL_LAYOUT selects the mobile printer string and ALL_LAYOUT selects the stationary
    // printer string.
    val subtitle = remember(uiState.type) {
        mutableIntStateOf(
            when (uiState.type) {
                LayoutGroupType.ALL_LAYOUT -> {
                    R.string.stationary_printer
                }

                LayoutGroupType.SMALL_LAYOUT -> {
                    R.string.print_settings_small_layout_title
                }

                LayoutGroupType.MOBILE_SMALL_LAYOUT -> {
                    R.string.mobile_printer
                }
            }
        )
    }
    // Clearing the message on dismiss returns the value to null, so a later message that is equal
    // to the previous one still changes the effect key and is shown again.
    val uiMessageHostState: UiMessageHostState = rememberUiMessageHostState(
        onDismiss = {
            uiMessageState.value = null
        }
    )
    // Restarts on every change of the message value. A null value shows nothing.
    LaunchedEffect(uiMessageState.value) {
        uiMessageState.value?.let { event ->
            uiMessageHostState.show(event)
        }
    }
    // A constant key makes Init run once each time this content enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.postEvent(PrinterListUIEvent.Init(data))
    }
    AppScaffold(
        appScaffoldState = rememberAppScaffoldState(
            uiMessageHostState = uiMessageHostState
        ),
        topBar = {
            AppTopBar(
                navigationIcon = {
                    IconButton(
                        onClick = { onNavigationIconClick() }) {
                        Icon(
                            icon = AppTheme.icons.x24.arrowBack,
                            contentDescription = stringResource(id = R.string.arrow_back),
                        )
                    }
                },
                title = stringResource(id = R.string.select_printer),
                subtitle = stringResource(id = subtitle.intValue)
            )
        },
        backgroundColor = AppTheme.colors.background5
    ) {
        val lazyListState = rememberLazyListState()
        val modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)

        LazyColumn(
            modifier = modifier,
            state = lazyListState
        ) {
            items(uiState.printers) { printer ->
                PrinterItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A click only posts the printer and the current type. The chosen
                            // printer reaches the caller later, through the Result route listener.
                            viewModel.postEvent(PrinterListUIEvent.OnPrinterNameClicked(printer, uiState.type))
                        },
                    printerName = printer.name.orEmpty(),
                    currentPrinterName = uiState.currentPrinterName.orEmpty()
                )
            }
        }
    }
}

@Composable
private fun PrinterItem(
    modifier: Modifier,
    printerName: String,
    currentPrinterName: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Keeps the name aligned with the toolbar title whether or not the check icon is shown
        val startOffset: Dp = if (currentPrinterName == printerName) {
            // When the check icon is shown, its size is also subtracted from the start padding.
            // The icon and the padding together then take the same width as the padding alone in
            // an unchecked row.
            AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.size.icon - AppTheme.dimens.offset.side
        } else {
            AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.offset.side
        }

        if (currentPrinterName == printerName) {
            val icon = AppTheme.icons.x24.check
            Icon(
                icon = icon,
                contentDescription = null,
                tint = AppTheme.colors.accent
            )
        }
        Text(
            modifier = Modifier
                .padding(
                    start = startOffset
                ),
            text = printerName,
            style = AppTheme.typography.body1
        )
    }
}

@Composable
fun rememberPrinterListDialogState(
    fullScreenDialogState: FullScreenDialogState = rememberFullScreenDialogState()
): PrinterListDialogState {
    // The full-screen state is both the input key and the Saver's argument. A different
    // FullScreenDialogState creates a new PrinterListDialogState, and restored state is rebuilt
    // around the same full-screen state.
    return rememberSaveable(
        inputs = arrayOf(fullScreenDialogState),
        saver = PrinterListDialogState.Saver(fullScreenDialogState)
    ) {
        PrinterListDialogState(
            fullScreenDialogState = fullScreenDialogState
        )
    }
}
