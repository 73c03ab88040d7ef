/*
 * Builds the invoice-selection screen state, which is a list of adapter rows plus a footer button.
 * The first state shows three loading placeholders and a disabled button. update sorts invoices
 * newest first by sortDate and rebuilds the rows. It uses one of two builders, chosen by the
 * isOnlyFrov config flag. The button is enabled only when a selected id is present. With the flag
 * off, MIXED invoices get a row that also carries the FROV choice. With the flag on, every invoice
 * gets the plain row, and a description line sits under the title.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.delegates.v1.invoiceList.InvoiceListLoadingItem
import ru.x5.mrm.delegates.v1.invoiceList.SelectInvoiceListItem
import ru.x5.mrm.delegates.v1.invoiceList.SelectInvoiceListItemWithPositionType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InvoiceListStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val retailConfigProvider: RetailConfigProvider
) : BaseStateManager<InvoiceListUIState>() {

    /**
     * The if runs when the manager is constructed, so it fixes this empty-list text then. update
     * reads the flag again on every call to pick the item builder.
     */
    private val invoiceListDummyMessage by if (!retailConfigProvider.getConfig(ActsDisagreementConfig::class).isOnlyFrov) resourceDelegate.lazyString(R.string.invoice_list_dummy_message)
    else resourceDelegate.lazyString(R.string.invoice_list_frov_dummy_message)

    private val createActButtonTitle by resourceDelegate.lazyString(R.string.acts_disagreement_create_button_title)
    private val invoiceListTitle by resourceDelegate.lazyString(R.string.invoice_list_title)
    private val invoiceListDescription by resourceDelegate.lazyString(R.string.invoice_list_description)

    private val paddingTopOrBottom by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_large_v1)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val halfDefaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_one_and_a_half)

    /**
     * These delegates are declared above, so they are initialized before this initializer calls
     * getActionButton, which reads createActButtonTitle. The button stays disabled until update
     * receives a non-null selection.
     */
    override var state: InvoiceListUIState = InvoiceListUIState(
        items = getLoadingItems(),
        footerButton = getActionButton(false)
    )

    /**
     * A null selectedInvoiceId leaves every row unselected and the button disabled. isFrovSelected
     * reaches only MIXED rows and is dropped in the FROV-only layout. Example: sortDate values 3,
     * 1, 2 come out as rows in the order 3, 2, 1.
     */
    fun update(
        invoiceList: List<Invoice>, selectedInvoiceId: Long?, isFrovSelected: Boolean?
    ): ResultWrapper.Data<InvoiceListUIState> {
        state = state.copy(
            items = if (!retailConfigProvider.getConfig(ActsDisagreementConfig::class).isOnlyFrov) createItemList(
                invoiceList.sortedByDescending { invoice -> invoice.sortDate },
                selectedInvoiceId,
                isFrovSelected
            ) else createItemListWithOutPositionType(
                invoiceList.sortedByDescending { invoice -> invoice.sortDate }, selectedInvoiceId
            ),
            footerButton = getActionButton(selectedInvoiceId != null)
        )
        // The return is a new instance built from the just-stored items and button, so as a data
        // class it equals state.
        return ResultWrapper.Data(InvoiceListUIState(state.items, state.footerButton))
    }

    /**
     * Empty input yields only the full-screen dummy message with no title. Otherwise the title
     * header comes first, then one row per invoice in the order given. FROV and NONFROV invoices
     * share the plain row, and MIXED invoices get the row that also carries the FROV choice.
     */
    private fun createItemList(
        invoiceList: List<Invoice>,
        selectedInvoiceId: Long?,
        selectedFrovPositionType: Boolean?
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        if (invoiceList.isEmpty()) items.add(
            FullScreenDummyMessageItem(
                invoiceListDummyMessage,
                paddings = Paddings(top = paddingTopOrBottom, bottom = paddingTopOrBottom)
            )
        )
        else {
            items.add(
                TextAdapterItem(
                    message = invoiceListTitle,
                    styleRes = R.style.BaseTextHeaderV1,
                    margins = Margins(
                        start = defaultMargin,
                        top = halfDefaultMargin,
                        end = defaultMargin,
                        bottom = 0
                    )
                )
            )

            // Rows follow the already sorted order, and no separators are inserted between them.
            invoiceList.forEach { invoice ->

                when (invoice.positionType) {

                    ActPositionType.FROV, ActPositionType.NONFROV -> {

                        // A row is selected only when a non-null selection equals its id. A null
                        // selection therefore marks no row.
                        val isSelected = selectedInvoiceId != null && selectedInvoiceId == invoice.id

                        items.add(
                            SelectInvoiceListItem(
                                id = invoice.id,
                                isSelect = isSelected,
                                ttnNumber = resourceDelegate.getString(
                                    R.string.acts_disagreement_ttn_number_title, invoice.number
                                ),
                                releaseDate = invoice.releaseDate,
                                supplier = invoice.supplierName
                            )
                        )
                    }

                    // Every MIXED row receives the same caller flag in isFrovSelect, whether or
                    // not it is the selected row. A null flag passes through unchanged.
                    ActPositionType.MIXED -> {

                        val isSelected = selectedInvoiceId != null && selectedInvoiceId == invoice.id

                        items.add(
                            SelectInvoiceListItemWithPositionType(
                                id = invoice.id,
                                isSelected = isSelected,
                                isFrovSelect = selectedFrovPositionType,
                                ttnNumber = resourceDelegate.getString(
                                    R.string.acts_disagreement_ttn_number_title, invoice.number
                                ),
                                releaseDate = invoice.releaseDate,
                                supplier = invoice.supplierName
                            )
                        )
                    }
                }
            }
        }

        return items
    }

    /**
     * This has the same empty and non-empty shape as createItemList. It adds a hint line under the
     * title and ignores positionType, so every invoice gets the plain row.
     */
    private fun createItemListWithOutPositionType(
        invoiceList: List<Invoice>,
        selectedInvoiceId: Long?
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        if (invoiceList.isEmpty()) items.add(
            FullScreenDummyMessageItem(
                invoiceListDummyMessage,
                paddings = Paddings(top = paddingTopOrBottom, bottom = paddingTopOrBottom)
            )
        )
        else {
            items.add(
                TextAdapterItem(
                    message = invoiceListTitle,
                    styleRes = R.style.BaseTextHeaderV1,
                    margins = Margins(
                        start = defaultMargin,
                        top = halfDefaultMargin,
                        end = defaultMargin,
                        bottom = 0
                    )
                )
            )
            // The title has a zero bottom margin and this hint a zero top margin, so the two sit
            // together. The halfDefaultMargin below the hint separates them from the rows.
            items.add(
                TextAdapterItem(
                    message = invoiceListDescription,
                    styleRes = R.style.BaseTextHintV1,
                    margins = Margins(
                        start = defaultMargin, top = 0, end = defaultMargin, bottom = halfDefaultMargin
                    )
                )
            )
            invoiceList.forEach { invoice ->
                val isSelected = selectedInvoiceId != null && selectedInvoiceId == invoice.id

                items.add(
                    SelectInvoiceListItem(
                        id = invoice.id,
                        isSelect = isSelected,
                        ttnNumber = resourceDelegate.getString(
                            R.string.acts_disagreement_ttn_number_title, invoice.number
                        ),
                        releaseDate = invoice.releaseDate,
                        supplier = invoice.supplierName
                    )
                )
            }
        }

        return items
    }

    /**
     * The id 0 and the title are the same in every state. Only isEnabled changes, following
     * whether a selection exists.
     */
    private fun getActionButton(isEnabled: Boolean): ButtonFooterV1.Button =
        ButtonFooterV1.PrimaryButton(0, createActButtonTitle, isEnabled = isEnabled)

    private fun getLoadingItems(): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        SeparatorItem()
        // The index runs from 0 to 2, so each placeholder gets its own index.
        repeat(3) {
            items.add(InvoiceListLoadingItem(it))
        }

        return items
    }
}
