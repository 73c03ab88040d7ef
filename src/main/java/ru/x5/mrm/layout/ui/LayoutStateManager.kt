/*
 * Builds the layout screen's UI state from a mode, a product list and the active filters. update
 * sets the title, a pluralized product-count subtitle, the list items and the footer buttons,
 * stores them in state, and returns a copy that also carries the scroll target. The items are
 * either one full-screen placeholder for an empty list or one row per product, and rows show
 * status text and a status code only in STORAGE mode. highlightProduct and highlightedProduct set
 * and clear a highlight flag on rows of the stored items, so they act on whatever update last
 * stored.
 */
package ru.x5.mrm.layout.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.delegates.v1.product.layout.LayoutProductViewItem
import ru.x5.mrm.layout.domain.LayoutMode
import ru.x5.mrm.layout.domain.LayoutProduct
import ru.x5.mrm.layout.domain.LayoutProductState
import ru.x5.mrm.layout.domain.PriceTagState
import ru.x5.mrm.layout.ui.model.FooterButtonType
import ru.x5.mrm.layout.ui.model.LayoutFilters
import ru.x5.mrm.layout.ui.model.LayoutUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class LayoutStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<LayoutUIState>() {

    /**
     * Labels are delegated to resourceDelegate.lazyString and are read only while building items,
     * buttons or messages.
     */
    private val scan: String by resourceDelegate.lazyString(R.string.to_scan)
    private val print: String by resourceDelegate.lazyString(R.string.print)
    private val printSettings: String by resourceDelegate.lazyString(R.string.print_settings)
    private val toStorage: String by resourceDelegate.lazyString(R.string.to_storage)
    private val confirm: String by resourceDelegate.lazyString(R.string.confirm)
    private val scanProductOrPriceTag: String by resourceDelegate.lazyString(R.string.scan_product_or_price_tag)
    private val noProductInLayoutForAddReturnToHall: String by resourceDelegate.lazyString(R.string.no_product_in_layout_for_add_return_to_hall)
    private val stock: String by resourceDelegate.lazyString(R.string.balance)
    private val sep: String by resourceDelegate.lazyString(R.string.sign_colon)
    private val layout: String by resourceDelegate.lazyString(R.string.layout)
    private val storage: String by resourceDelegate.lazyString(R.string.storage)
    private val scanProduct: String by resourceDelegate.lazyString(R.string.scan_product)
    private val productFound: String by resourceDelegate.lazyString(R.string.product_found)
    private val productNotFound: String by resourceDelegate.lazyString(R.string.product_not_found)
    /**
     * The underscore-prefixed strings are exposed read-only through productNotFoundGk and
     * needToProcessOneProductAtLeast at the end of the class.
     */
    private val _productNotFoundGk: String by resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val _needToProcessOneProductAtLeast : String by resourceDelegate.lazyString(R.string.need_process_one_product_at_least)

    /**
     * update and highlightProduct replace this with copies, while highlightedProduct changes a row
     * inside it in place.
     */
    override var state: LayoutUIState = LayoutUIState()

    fun update(
        mode: LayoutMode,
        products: List<LayoutProduct>,
        layoutFilters: LayoutFilters,
        scrollToProduct: String? = null,
        allProductsSize: Int
    ): ResultWrapper.Data<LayoutUIState> {
        // Every mode other than STORAGE, HALL included, gets the layout title.
        val newTitle = if (mode == LayoutMode.STORAGE) storage  else layout
        // The subtitle is driven by allProductsSize, not products.size, so it can differ from the
        // number of rows. For example, 12 gives the plural form for 12, while 0 leaves the
        // subtitle empty.
        val newSubtitle =  if (allProductsSize != 0) resourceDelegate.getQuantityString(R.plurals.task_products_count, allProductsSize, allProductsSize) else ""
        val newItems = createItems(mode, products)
        val newFooterButtons = getFooterButtons(mode, products)

        // Fields not listed here, such as scrollToProductId, keep their previous stored values
        // through copy.
        state = state.copy(
            title = newTitle,
            subtitle = newSubtitle,
            items = newItems,
            footerButtons = newFooterButtons,
            activeFiltersCount = layoutFilters.selectedCount,
        )

        // scrollToProductId goes only into the returned copy, never into the stored state. A later
        // copy of the stored state therefore does not carry the scroll target again.
        return ResultWrapper.Data(
            state.copy(
                title = newTitle,
                subtitle = newSubtitle,
                items = newItems,
                scrollToProductId = scrollToProduct,
                footerButtons = newFooterButtons,
                activeFiltersCount = layoutFilters.selectedCount,
            )
        )
    }

    private fun getFooterButtons(
        mode: LayoutMode,
        products: List<LayoutProduct>
    ): List<ButtonFooterV1.Button> {

        // Buttons appear in the order they are added: scan, print settings, print, then at most
        // one primary button.
        val buttons = mutableListOf<ButtonFooterV1.Button>()

        buttons.add(ButtonFooterV1.IconButton(
            buttonId = FooterButtonType.SCAN.id,
            title = scan,
            icon = R.drawable.ic_scan_24
        ))

        // The print buttons are offered only when there is at least one product to print for.
        if (products.isNotEmpty()) {
            buttons.add(
                ButtonFooterV1.IconButton(
                    buttonId = FooterButtonType.PRINT_SETTINGS.id,
                    title = printSettings,
                    icon = R.drawable.ic_print_setting
                )
            )
            // The active printer icon is shown when at least one product has an INVALID price tag.
            buttons.add(
                ButtonFooterV1.IconButton(
                    buttonId = FooterButtonType.PRINT.id,
                    title = print,
                    icon = if (anyInvalidPriceTags(products)) R.drawable.ic_printer_active_24 else R.drawable.ic_printer_24
                )
            )
        }

        // A primary button needs products. HALL gets TO_STORAGE, STORAGE gets CONFIRM, and any
        // other mode gets none.
        if (products.isNotEmpty() && mode == LayoutMode.HALL){
            buttons.add(
                ButtonFooterV1.PrimaryButton(
                    buttonId = FooterButtonType.TO_STORAGE.id,
                    title = toStorage
                )
            )
        } else if (products.isNotEmpty() && mode == LayoutMode.STORAGE){
            // This counts products that have left IN_BASKET, meaning found or not found. With 5
            // products and 2 still in the basket, the title is the confirm label plus " 3". When
            // all 5 are in the basket, it is the bare label.
            val productsInStateFound = products.count { it.state != LayoutProductState.IN_BASKET }
            val countTitle = if (productsInStateFound != 0) " $productsInStateFound" else ""
            buttons.add(
                ButtonFooterV1.PrimaryButton(
                    buttonId = FooterButtonType.CONFIRM.id,
                    title = confirm + countTitle
                )
            )
        }

        return buttons
    }

    private fun anyInvalidPriceTags(products: List<LayoutProduct>) : Boolean {
        // This is false for an empty list, although getFooterButtons only calls it when products
        // exist.
        return products.any { it.priceTagState == PriceTagState.INVALID }
    }

    private fun createItems(mode: LayoutMode, products: List<LayoutProduct>): List<AdapterItem> {
        val items: MutableList<AdapterItem> = mutableListOf()
        // An empty list yields a single placeholder. STORAGE shows the return-to-hall message with
        // a box icon, and other modes show the scan prompt with a scan icon.
        if (products.isEmpty()) items.add(
            FullScreenDummyMessageItem(
                message = if (mode == LayoutMode.STORAGE){noProductInLayoutForAddReturnToHall} else {scanProductOrPriceTag},
                icon = if (mode == LayoutMode.STORAGE){R.drawable.ic_box_24} else {R.drawable.ic_scan_24},
                iconTint = R.color.grey50
            )
        ) else products.forEach {
            // Each product becomes one row. The PLU goes through a resource template, and the
            // photo is null when photos is null. The stock text is the balance label, the colon
            // sign, a space and the formatted stock with its unit.
            items.add(
                LayoutProductViewItem(
                    id = it.id,
                    name = it.name,
                    plu = resourceDelegate.getString(R.string.plu, it.plu),
                    photo = it.photos?.thumbnail,
                    categoryName = it.category.name,
                    stock = stock + sep + " " + getStockString(it.stock, it.unit, resourceDelegate::getString),
                    stateString = if (mode == LayoutMode.STORAGE) getStateString(it.state) else null,
                    state = if (mode == LayoutMode.STORAGE) getViewItemState(it.state) else null
                )
            )
        }
        return items
    }

    private fun getStateString(productState: LayoutProductState): String{
        // This when is exhaustive over the three states, so a new LayoutProductState needs a
        // branch here and in getViewItemState.
        return when (productState){
            LayoutProductState.IN_BASKET -> scanProduct
            LayoutProductState.PRODUCT_FOUND -> productFound
            LayoutProductState.PRODUCT_NOT_FOUND -> productNotFound
        }
    }

    private fun getViewItemState(productState: LayoutProductState): Int{
        return when (productState){
            // The state codes are IN_BASKET -1, PRODUCT_FOUND 1 and PRODUCT_NOT_FOUND 0.
            LayoutProductState.IN_BASKET -> -1
            LayoutProductState.PRODUCT_FOUND -> 1
            LayoutProductState.PRODUCT_NOT_FOUND -> 0
        }
    }

    /**
     * Only rows whose id matches are copied with isHighlight set, and other items are passed
     * through unchanged. If the stored items are null, the result stays null.
     */
    fun highlightProduct(productId: String): ResultWrapper<LayoutUIState> {
        val items = state.items?.map { item ->
            if (item is LayoutProductViewItem) {
                if (item.id == productId) item.copy(isHighlight = true)
                else item
            } else {
                item
            }
        }
        // The highlighted items are stored too, so highlightedProduct can later find the row. The
        // next update replaces them with fresh rows.
        state = state.copy(
            items = items
        )
        // The result is a new LayoutUIState holding only the items, with every other field at its
        // default, rather than the stored state.
        return ResultWrapper.Data(
            LayoutUIState(
                items = items
            )
        )
    }

    /**
     * This clears isHighlight in place on the first matching row of the stored items, without
     * replacing state or returning anything. A missing row or null items makes it a no-op.
     */
    fun highlightedProduct(productId: String) {
        val item = state.items?.firstOrNull { item ->
            (item is LayoutProductViewItem) && (item.id == productId)
        } as? LayoutProductViewItem
        item?.isHighlight = false

    }

    /**
     * The pluralized product count for number is inserted into the max-products template. For
     * example, 50 gives the plural form for 50 inside that message.
     */
    fun getMaxProductsNumberMessage(number: Int): String {
        return resourceDelegate.getString(R.string.max_products_number_in_layout_basket,
            resourceDelegate.getQuantityString(
                R.plurals.task_products_count,
                number,
                number
            )
        )

    }

    /**
     * These are read-only accessors for the two messages that are not used inside this class.
     */
    val productNotFoundGk: String
        get() = _productNotFoundGk
    val needToProcessOneProductAtLeast: String
        get() = _needToProcessOneProductAtLeast
}
