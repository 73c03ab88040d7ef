/*
 * Turns an InvoiceWithPalletList into this screen's UI state, made of an ordered list of adapter
 * rows and a list of footer buttons. update is the entry point. It rebuilds both parts from
 * scratch through the private builders, stores them in the inherited state and returns a new state
 * object wrapped in ResultWrapper.Data. Rows come in a fixed order: the invoice header, an
 * optional defect block, then either a placeholder or the pallets, with each expanded pallet
 * followed by its products. Strings and dimensions come from the ResourceDelegate, and most are
 * resolved lazily on first use.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model

import ru.x5.mrm.actsDisagreement.domain.InvoiceProduct
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain.InvoiceWithPalletList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.actsDisagreement.ProductWithDefectCounterItem
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.delegates.v1.invoiceList.InvoiceListItem
import ru.x5.mrm.delegates.v1.invoiceList.InvoiceProductListItem
import ru.x5.mrm.delegates.v1.invoiceList.PalletListItem
import ru.x5.mrm.delegates.v1.text.SimpleHeaderItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InvoiceProductListStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<InvoiceProductListUIState>() {

    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val dummyMessage by resourceDelegate.lazyString(R.string.acts_disagreement_photo_palette_empty_list_message)
    private val productWithDefectTitle by resourceDelegate.lazyString(R.string.acts_disagreement_product_with_defect_title)
    private val otherProductTitle by resourceDelegate.lazyString(R.string.acts_disagreement_other_product_title)
    private val completeButtonTitle by resourceDelegate.lazyString(R.string.ready_state)

    private val marginHeaderTop by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_large_v1)
    private val marginHeaderBottom by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_v1)
    private val marginStartEnd by resourceDelegate.lazyDimension(R.dimen.default_margin_padding_v1)
    /**
     * This is built eagerly during construction, so it reads the lazy margin delegates declared
     * above it. If it were moved above them, it would read delegates that are not yet initialized.
     */
    private val titlePaddings = Paddings(
        start = marginStartEnd,
        top = marginHeaderTop,
        end = marginStartEnd,
        bottom = marginHeaderBottom
    )
    private val titleBackgroundColor = R.color.viewBackgroundV1

    /**
     * Starts with null items and buttons until the first update.
     */
    override var state: InvoiceProductListUIState = InvoiceProductListUIState()

    /**
     * Lazy, so one button instance with id 1 is reused by every update.
     */
    private val completeButton by lazy {
        ButtonFooterV1.PrimaryButton(
            buttonId = 1,
            title = completeButtonTitle
        )
    }

    /**
     * Each call replaces the whole state, so callers must pass the full current invoice, including
     * pallet isOpen flags, on every change such as a pallet toggle.
     */
    fun update(invoice: InvoiceWithPalletList): ResultWrapper.Data<InvoiceProductListUIState> {
        state = state.copy(createAdapterList(invoice), getFooterButtons(invoice))
        // Returns a separate instance holding the same lists, not the stored state object.
        return ResultWrapper.Data(InvoiceProductListUIState(state.items, state.footerButtons))
    }

    /**
     * Example: one defect product plus two pallets, the first open with three products, gives 1
     * invoice row, 3 defect-block rows, 8 rows for the open pallet and 2 for the closed one, for
     * 14 rows in total.
     */
    private fun createAdapterList(invoice: InvoiceWithPalletList): MutableList<AdapterItem> {
        val adapterList = mutableListOf<AdapterItem>()

        adapterList.add(getInvoiceItem(invoice))

        if (invoice.productWithDefectCountList.isNotEmpty()) {
            adapterList.addAll(getProductWithDefectCountList(invoice))
        }

        // An empty pallet list shows only the full-screen message, even when the defect block
        // above it is present.
        if (invoice.pallets.isEmpty()) {
            adapterList.add(FullScreenDummyMessageItem(dummyMessage))
        } else {
            adapterList.addAll(getPalletWithProductList(invoice))
        }

        return adapterList
    }

    private fun getInvoiceItem(invoice: InvoiceWithPalletList) = InvoiceListItem(
        id = invoice.id,
        ttnNumber = resourceDelegate.getString(R.string.acts_disagreement_ttn_number_title, invoice.number),
        releaseDate = invoice.releaseDate,
        supplier = invoice.supplierName
    )

    private fun getPalletWithProductList(
        invoice: InvoiceWithPalletList
    ): List<AdapterItem> {
        val adapterList: MutableList<AdapterItem> = mutableListOf()

        // Each pallet adds its header and a separator, and only open pallets add their products. A
        // closed pallet therefore contributes exactly two rows.
        invoice.pallets.forEach { pallet ->
            adapterList.add(
                PalletListItem(
                    id = pallet.id,
                    number = resourceDelegate.getString(R.string.pallet_number, pallet.number),
                    isExpanded = pallet.isOpen
                )
            )
            adapterList.add(SeparatorItem(bottomMargin = defaultMargin))
            if (pallet.isOpen) {
                adapterList.addAll(getProductList(pallet.products))
            }
        }
        return adapterList
    }

    /**
     * Every product row is followed by a separator, so the list has twice as many items as
     * products.
     */
    private fun getProductList(products: List<InvoiceProduct>): List<AdapterItem> {
        val adapterList: MutableList<AdapterItem> = mutableListOf()

        products.forEach { product ->
            adapterList.add(
                InvoiceProductListItem(
                    id = product.id,
                    name = product.name,
                    plu = resourceDelegate.getString(R.string.plu, product.plu),
                    palletId = product.palletId,
                    quantity = getStockString(product.quantity, product.unit, resourceDelegate::getString)
                )
            )
            adapterList.add(SeparatorItem(bottomMargin = defaultMargin))
        }
        return adapterList
    }

    /**
     * The block is wrapped by two headers: the defect title before the items and the
     * other-products title after them. The second header then introduces the pallet section that
     * follows.
     */
    private fun getProductWithDefectCountList(
        invoice: InvoiceWithPalletList
    ): MutableList<AdapterItem> {
        val adapterList: MutableList<AdapterItem> = mutableListOf()

        adapterList.add(getTitleList(productWithDefectTitle))

        invoice.productWithDefectCountList.forEach { product ->
            adapterList.add(
                ProductWithDefectCounterItem(
                    id = product.id,
                    name = product.name,
                    plu = resourceDelegate.getString(R.string.plu, product.plu),
                    photo = product.thumbnail,
                    palletId = product.palletId,
                    description = getProductWithDefectCount(product.quantity, product.defectCount, product.unit)
                )
            )
        }

        adapterList.add(getTitleList(otherProductTitle))

        return adapterList
    }

    /**
     * Buttons are ordered with the optional summary button (id 0) first and the complete button
     * always last.
     */
    private fun getFooterButtons(invoice: InvoiceWithPalletList): List<ButtonFooterV1.Button> {
        val buttons = mutableListOf<ButtonFooterV1.Button>()

        if (invoice.pallets.isNotEmpty()) {
            // Example: defect counts of 2 and 3 give a total of 5. That total is used both to pick
            // the plural form and as the format argument.
            val defectTotalCount =
                invoice.productWithDefectCountList.sumBy { productWithDefectCount -> productWithDefectCount.defectCount }
            // When maxVolumeActAttachments is null, the description falls back to 20 as its second
            // value.
            buttons.add(
                ButtonFooterV1.AdditionalText(
                    buttonId = 0,
                    title = resourceDelegate.getQuantityString(
                        R.plurals.defect_count,
                        defectTotalCount,
                        defectTotalCount
                    ),
                    description = resourceDelegate.getString(
                        R.string.defect_list_volume,
                        invoice.totalDefectVolume.toString(),
                        (invoice.maxVolumeActAttachments ?: 20).toString()
                    )
                )
            )
        }

        buttons.add(completeButton)
        return buttons
    }

    /**
     * All section headers share the same paddings and background color.
     */
    private fun getTitleList(title: String): AdapterItem {
        return SimpleHeaderItem(
            title = title,
            paddings = titlePaddings,
            backgroundColor = titleBackgroundColor
        )
    }

    /**
     * Builds the stock string, then a space, then the plural defect count formatted through
     * R.string.marker. For example, quantity 10 with count 2 becomes the stock text followed by
     * the marked "2 defects" form.
     */
    private fun getProductWithDefectCount(quantity: Float?, count: Int, unit: ProductUnit): String {
        val countStringRes = R.plurals.defect_count
        return "${getStockString(quantity, unit, resourceDelegate::getString)} " +
                resourceDelegate.getString(
                    R.string.marker,
                    resourceDelegate.getQuantityString(
                        countStringRes, count, count
                    )
                )
    }
}
