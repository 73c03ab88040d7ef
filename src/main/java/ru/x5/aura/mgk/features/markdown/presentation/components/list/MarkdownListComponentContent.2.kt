/*
 * Renders the markdown list screen from a State snapshot and turns each user action into an Intent
 * sent through the receiver's postIntent. A Scaffold holds the top bar and one of two bottom bars,
 * chosen by selection mode, around the padded list content that contentPadded draws. Up to four
 * sheets are composed after the Scaffold, each driven by its own piece of state: the selected
 * markdown, the component's sort slot, the markable delete targets and the printer visibility
 * flag. The only state held here is the subscription to the sort slot.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_sort_apply
import brilerel.features.markdown.presentation.generated.resources.md_sort_order_asc
import brilerel.features.markdown.presentation.generated.resources.md_sort_order_desc
import brilerel.features.markdown.presentation.generated.resources.md_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.features.markdown.presentation.components.pricedialog.MarkdownPriceBottomSheet
import ru.x5.aura.mgk.features.markdown.presentation.components.print.SelectPrinterBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Тело экрана списка уценок: скаффолд с верхней и нижней панелями и шторки поверх него.
@Composable
fun MarkdownListComponent.contentScreen(
    component: MarkdownListComponent,
    state: MarkdownListComponent.State,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The receiver supplies postIntent for every callback, while the component parameter is used
    // only to reach sortSlot.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                isSelectionMode = state.isSelectionMode,
                selectedCount = state.selectedCount,
                isSelectionAvailable = state.isSelectionAvailable,
                isDefaultFilter = state.filter.isDefault,
                onBack = { postIntent(MarkdownListComponent.Intent.BackClick) },
                onFilter = { postIntent(MarkdownListComponent.Intent.FilterClick) },
                onToggleSelectionMode = { postIntent(MarkdownListComponent.Intent.ToggleSelectionMode) },
            )
        },
        bottomBar = {
            if (state.isSelectionMode) {
                // In selection mode the action flags come straight from state and are not gated on
                // the list having items, unlike the scan bar below.
                SelectionBar(
                    selectedCount = state.selectedCount,
                    actionEnabled = state.actionEnabled,
                    activatable = state.isActivatable,
                    deletable = state.isDeletable,
                    cancelable = state.isCancelable,
                    onActivate = { postIntent(MarkdownListComponent.Intent.ActivateClick) },
                    onDelete = { postIntent(MarkdownListComponent.Intent.DeleteClick) },
                    onCancel = { postIntent(MarkdownListComponent.Intent.CancelClick) },
                )
            } else {
                // Bulk actions need at least one item: with an empty list and isDeletable true,
                // deletable is still passed as false, so delete-all cannot be offered on nothing.
                val hasItems = state.items.isNotEmpty()
                ScanBar(
                    deletable = hasItems && state.isDeletable,
                    activatable = hasItems && state.isActivatable,
                    cancelable = hasItems && state.isCancelable,
                    onScan = { postIntent(MarkdownListComponent.Intent.ScanClick) },
                    onSort = { postIntent(MarkdownListComponent.Intent.OpenSort) },
                    onDelete = { postIntent(MarkdownListComponent.Intent.DeleteAllClick) },
                    onActivate = { postIntent(MarkdownListComponent.Intent.ActivateAllClick) },
                    onCancel = { postIntent(MarkdownListComponent.Intent.CancelAllClick) },
                )
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLow,
    ) { paddingValues ->
        contentPadded(state, this, paddingValues)
    }

    // Шторка изменения цены уценки.
    state.selectedMarkdown?.let { markdown ->
        MarkdownPriceBottomSheet(
            markdownPrice = markdown.markdownPrice,
            minMarkdown = markdown.minMarkdownPrice,
            maxMarkdown = markdown.maxMarkdownPrice,
            onConfirm = { price ->
                postIntent(MarkdownListComponent.Intent.ChangeMarkdownPrice(price))
            },
            onDismiss = { postIntent(MarkdownListComponent.Intent.DismissPriceDialog) },
        )
    }

    // Шторка сортировки.
    val sortChild by component.sortSlot.subscribeAsState()
    // subscribeAsState recomposes this when the slot changes; with no active child, child or
    // instance is null and no sort sheet is drawn.
    sortChild.child?.instance?.let {
        Content(
            component = it,
            title = Res.string.md_sort_title,
            applyLabel = Res.string.md_sort_apply,
            ascLabel = Res.string.md_sort_order_asc,
            descLabel = Res.string.md_sort_order_desc,
        )
    }

    // Подтверждение для товаров с поэкземплярной разметкой.
    if (state.markableDeleteTargets.isNotEmpty()) {
        // The sheet appears only while the target list is non-empty, and its count is the list
        // size; posting DismissMarkableDelete is how the list is expected to empty and the sheet
        // to close.
        MarkableDeleteBottomSheet(
            itemsCount = state.markableDeleteTargets.size,
            onDeleteAllClick = { postIntent(MarkdownListComponent.Intent.ScanClick) },
            onDismiss = { postIntent(MarkdownListComponent.Intent.DismissMarkableDelete) },
        )
    }

    // Шторка выбора принтера.
    if (state.isPrinterSheetVisible) {
        // Visibility is a plain flag, so the sheet stays until state changes; choosing a printer
        // passes only its name back in PrinterSelected.
        SelectPrinterBottomSheet(
            printers = state.printers,
            onPrinterSelected = { printerName ->
                postIntent(MarkdownListComponent.Intent.PrinterSelected(printerName))
            },
            onPrintSettingsClick = { postIntent(MarkdownListComponent.Intent.OpenPrintSettings) },
            onDismiss = { postIntent(MarkdownListComponent.Intent.DismissPrinterSheet) },
        )
    }
}
