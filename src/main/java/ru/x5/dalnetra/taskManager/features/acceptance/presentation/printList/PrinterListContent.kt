/*
 * Draws the printer picker screen of a PrinterListComponent from the component's current state: a
 * scaffold with a top bar, a message host and one scrolling list. System printers come first, then
 * mobile printers, with a divider between the two groups. Each row sends OnPrinterNameClicked with
 * the printer and the list it sits in, and the back button sends Back. Every user action reaches
 * the component only through the onIntent callback, and rows stop taking taps while
 * state.isLoading is true.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__select_printer

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.UiPrinter
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterAirprint
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Binds the screen to the component: ScreenMviComponentContent provides the scope whose uiState
 * and messageHostState are read here, and the stateless PrinterListContent does all the drawing
 * from a plain state value.
 */
@Composable
fun PrinterListComponent.Content(
    modifier: Modifier = Modifier
) = ScreenMviComponentContent(this) {
    // Remembering keyed on the component keeps one bound postIntent reference for as long as the
    // component stays the same, so recomposition does not hand a new lambda to every child.
    PrinterListContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onIntent = remember(this@Content) { this@Content::postIntent },
        modifier = modifier
    )
}

@Composable
internal fun PrinterListContent(
    state: PrinterListComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (PrinterListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keeps the scroll position across recompositions of this screen.
    val lazyListState = rememberLazyListState()

    // The paddingValues from Scaffold are applied to the list, so rows start below the top bar
    // instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acceptance__select_printer),
                navigationIcon = {
                    IconButton(onClick = { onIntent(PrinterListComponent.Intent.Back) }) {
                        backNavigationIcon()
                    }
                },
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) },
        containerColor = HaloTheme.colors.surfaceContainerLowest
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(HaloTheme.colors.surface),
            state = lazyListState
        ) {
            // Rows appear in the order the state list gives them, and an empty list adds no rows.
            items(state.systemPrinterList) { printer ->
                printerItemContent(
                    printer = printer,
                    onIntent = onIntent,
                    state = state
                )
            }
            // Divider only when both printer groups are shown
            if (state.systemPrinterList.isNotEmpty() && state.mobilePrinterList.isNotEmpty()) {
                // For example, with two system printers and no mobile ones, the list has exactly
                // two rows and no divider.
                item {
                    printerListDividerItem()
                }
            }
            // Mobile printers always come after the system printers and after the divider, when
            // there is one.
            items(state.mobilePrinterList) { printer ->
                mobilePrinterItemContent(
                    printer = printer,
                    onIntent = onIntent,
                    state = state
                )
            }
        }
    }
}

/**
 * Lays out one row only: an icon picked by printer type, then the name with an m16 start gap.
 * Click handling and outer padding come in through modifier.
 */
@Composable
private fun PrinterItem(
    modifier: Modifier = Modifier,
    printerName: String,
    type: PrinterType
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both icons have a null contentDescription, so only the name text is announced to
        // accessibility services.
        when (type) {
            PrinterType.SYSTEM -> Icon(
                imageVector = HaloIcons.X24.Printer,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )

            PrinterType.MOBILE -> Icon(
                imageVector = HaloIcons.X24.PrinterAirprint,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }
        Text(
            text = printerName,
            modifier = Modifier.padding(start = HaloTheme.spacings.m16),
            style = HaloTheme.typography.bodyLarge
        )
    }
}

/**
 * A system printer's row: a tap hands the printer back as chosen from the system list.
 */
@Composable
private fun printerItemContent(
    printer: UiPrinter,
    onIntent: (PrinterListComponent.Intent) -> Unit,
    state: PrinterListComponent.State,
) = PrinterRow(printer, PrinterType.SYSTEM, onIntent, state)

/**
 * A mobile printer's row: a tap hands the printer back as chosen from the mobile list.
 */
@Composable
private fun mobilePrinterItemContent(
    printer: UiPrinter,
    onIntent: (PrinterListComponent.Intent) -> Unit,
    state: PrinterListComponent.State,
) = PrinterRow(printer, PrinterType.MOBILE, onIntent, state)

/**
 * Shared by both row kinds. listType records which list the row belongs to and goes into the
 * intent, while the icon follows printer.type, so the two come from different sources.
 */
@Composable
private fun PrinterRow(
    printer: UiPrinter,
    listType: PrinterType,
    onIntent: (PrinterListComponent.Intent) -> Unit,
    state: PrinterListComponent.State,
) {
    // fillMaxWidth comes before clickable, so the whole row width is the tap target. Padding comes
    // after clickable, so the padded area also reacts to taps.
    PrinterItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !state.isLoading) {
                // The intent carries the UiPrinter itself plus listType. While state.isLoading is
                // true, clickable is disabled and no intent is sent.
                onIntent(PrinterListComponent.Intent.OnPrinterNameClicked(printer, listType))
            }
            .padding(HaloTheme.spacings.m16),
        printerName = printer.name,
        type = printer.type,
    )
}
