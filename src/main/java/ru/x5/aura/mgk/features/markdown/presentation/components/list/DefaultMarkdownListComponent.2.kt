package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_markable_incorrect_dm
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.markdown.domain.model.IncorrectCisException
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter

internal class DefaultMarkdownListComponent : MgkDefaultBaseScreenComponent<MarkdownListComponent.Intent,
        MarkdownListComponent.State,
        MarkdownListComponent.Effect,
        MarkdownListComponent.Route>(),
    MarkdownListComponent {

    /**
     * This only stores the filter in state. Nothing is reloaded here.
     */
    private fun handleApplyFilter(filter: MarkdownFilter) {
        updateState {
            it.copy(filter = filter)
        }
    }

    override fun handleIntent(intent: MarkdownListComponent.Intent) {
        when (intent) {
            MarkdownListComponent.Intent.BackClick -> handleBackClick()
            // GetMarkdownList and Refresh share the same suspend load, each in its own coroutine.
            MarkdownListComponent.Intent.GetMarkdownList -> launch {
                handleLoadMarkdownList()
            }

            MarkdownListComponent.Intent.Refresh -> launch {
                handleLoadMarkdownList()
            }

            MarkdownListComponent.Intent.FilterClick -> handleFilterClick()
            is MarkdownListComponent.Intent.ApplyFilter -> handleApplyFilter(filter = intent.filter)
            MarkdownListComponent.Intent.ScanClick -> handleScanClick()
            is MarkdownListComponent.Intent.BarcodeScanned -> launch {
                handleBarcodeScanned(intent.barcode)
            }

            MarkdownListComponent.Intent.ToggleSelectionMode -> handleToggleSelectionMode()
            MarkdownListComponent.Intent.ToggleSelectAll -> handleToggleSelectAll()
            is MarkdownListComponent.Intent.ToggleItemSelection -> handleToggleItemSelection(
                markdownId = intent.markdownId
            )

            MarkdownListComponent.Intent.DeleteClick -> handleDeleteClick()
            MarkdownListComponent.Intent.CancelClick -> handleCancelClick()
            MarkdownListComponent.Intent.ActivateClick -> handleActivateClick()
            // The "all" actions take a snapshot of the items in state when the intent arrives.
            // Delete is given the whole items, while cancel and activate get only their ids. An
            // empty list is passed on as is.
            MarkdownListComponent.Intent.DeleteAllClick -> {
                analytics.deleteAllClicked()
                confirmDelete(targets = state.value.items)
            }

            MarkdownListComponent.Intent.CancelAllClick -> {
                analytics.cancelAllClicked()
                confirmCancel(ids = state.value.items.map { it.markdownId })
            }

            MarkdownListComponent.Intent.ActivateAllClick -> {
                analytics.activateAllClicked()
                confirmActivate(ids = state.value.items.map { it.markdownId })
            }

            is MarkdownListComponent.Intent.FilterByStatus -> handleFilterByStatus(status = intent.status)
            MarkdownListComponent.Intent.OpenSort -> handleOpenSort()
            is MarkdownListComponent.Intent.ItemClick -> handleItemClick(markdownId = intent.markdownId)
            is MarkdownListComponent.Intent.ItemLongClick -> handleItemLongClick(markdownId = intent.markdownId)
            is MarkdownListComponent.Intent.OpenGoodsInfo -> handleOpenGoodsInfo(plu = intent.plu)
            is MarkdownListComponent.Intent.PriceClick -> handlePriceClick(markdownId = intent.markdownId)
            is MarkdownListComponent.Intent.ChangeMarkdownPrice -> launch {
                handleChangeMarkdownPrice(price = intent.price)
            }

            MarkdownListComponent.Intent.DismissPriceDialog -> handleDismissPriceDialog()
            is MarkdownListComponent.Intent.DismissMarkableDelete -> launch {
                handleDismissMarkableDelete()
            }


            is MarkdownListComponent.Intent.PrinterSelected -> handlePrinterSelected(printerName = intent.printerName)
            MarkdownListComponent.Intent.DismissPrinterSheet -> handleDismissPrinterSheet()
            MarkdownListComponent.Intent.OpenPrintSettings -> handleOpenPrintSettings()
            MarkdownListComponent.Intent.FetchPrinters -> launch {
                handleFetchPrinters()
            }

            is MarkdownListComponent.Intent.ShowInfoMessage -> showAutoHideInfo(
                infoMessage = intent.message
            )
        }
    }

    /**
     * Only IncorrectCisException gets the specific localized dialog. Every other error goes to the
     * base handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (errorData.exception) {
            is IncorrectCisException -> {
                // getString is a suspend call, which is why this override is suspend.
                val message = getString(Res.string.md_markable_incorrect_dm)
                showErrorDialog(message)
            }

            else -> super.onGkException(errorData)
        }
    }

    private fun handlePriceClick(markdownId: Long) {
        // Price taps are ignored in selection mode so that a tap there cannot open the price
        // dialog.
        if (state.value.isSelectionMode) return
        // An id no longer in the current list, for example after a refresh, is dropped without any
        // message.
        val item = state.value.items.find { it.markdownId == markdownId } ?: return

        // Диалог цены открываем только для позиций, у которых цену можно менять.
        if (!item.isPriceEditable) return

        // Analytics is recorded only once every check has passed, so it counts opened dialogs
        // rather than raw taps.
        analytics.changePriceClicked()
        updateState {
            it.copy(
                priceDialogItem = item
            )
        }
    }
}
