/*
 * Turns a list of promo products into the promo calendar screen's state: a list of adapter items
 * plus a footer with print buttons. Localized strings, margins and the two footer buttons are
 * resolved lazily from the resource delegate and reused on every call. update is the single entry
 * point: it builds the items and footer, then stores them into state. The two message helpers only
 * format strings for callers.
 */
package ru.x5.mrm.promoCalendar.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.promo.PromoProductViewItem
import ru.x5.mrm.core.adapter.localDelegates.promo.PromoViewItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getPriceString
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.promoCalendar.domain.PromoProduct
import ru.x5.mrm.promoCalendar.domain.Promotion
import ru.x5.mrm.promoCalendar.ui.model.FooterButtonType
import ru.x5.mrm.promoCalendar.ui.model.PromoCalendarUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

internal class PromoCalendarStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<PromoCalendarUIState>() {

    /**
     * Day.month.two-digit-year pattern; createPromoItems reads it through get() and yields a null
     * date string when get() returns null.
     */
    private val dateFormatter = createDateFormatter("dd.MM.yy")

    private val emptyProducts by resourceDelegate.lazyString(R.string.promo_products_not_found)
    private val unitRub by resourceDelegate.lazyString(R.string.unit_rub)
    private val printAll by resourceDelegate.lazyString(R.string.print_all)
    private val printSettingsString by resourceDelegate.lazyString(R.string.print_settings)
    /**
     * Built once on first use; getFooterData copies it per update to set the enabled flag, leaving
     * this cached button unchanged.
     */
    private val printBtn by mainLazy { ButtonData(FooterButtonType.PRINT.id, printAll, R.drawable.ic_print_24dp) }
    private val printSettingsBtn by mainLazy {
        ButtonData(FooterButtonType.PRINTER_SETTINGS.id, printSettingsString, R.drawable.ic_print_setting)
    }

    val warning by resourceDelegate.lazyString(R.string.warning)
    val smallLayout by resourceDelegate.lazyString(R.string.small_layout_name)
    val addedToPrintQueueMessage by resourceDelegate.lazyString(R.string.price_tag_added_to_print_queue)
    val addedToPrintQueueAsPromoMessage by resourceDelegate.lazyString(R.string.promo_price_tag_added_to_print_queue)

    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val promoMargin by resourceDelegate.lazyDimension(ru.x5.mrm.core.R.dimen.product_name_margin_big)

    /**
     * Holds the latest items and footer; update replaces only those two fields and keeps any
     * others.
     */
    override var state = PromoCalendarUIState()

    /**
     * The returned state is built from the new items and footer alone, not from the stored copy,
     * so other fields of state are not carried into it.
     */
    fun update(products: List<PromoProduct>): ResultWrapper.Data<PromoCalendarUIState> {
        val items = createItems(products)
        val footerData = getFooterData(products)
        state = state.copy(footerData = footerData, items = items)
        return ResultWrapper.Data(PromoCalendarUIState(items, footerData))
    }

    private fun createItems(products: List<PromoProduct>): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        if (products.isEmpty()) {
            // The dimension is converted with toInt, which drops any fraction, for example 16.5
            // becomes 16.
            val margins = Margins(defaultMargin.toInt(), defaultMargin.toInt(), defaultMargin.toInt(), defaultMargin.toInt())
            add(EmptyDataMessageItem(emptyProducts, margins))
        } else {
            addAll(createProductItems(products))
        }
    }

    /**
     * A header with the pluralized product count comes first, followed by one item per product.
     */
    private fun createProductItems(products: List<PromoProduct>) = mutableListOf<AdapterItem>().apply {
        val margins = Margins(defaultMargin.toInt(), defaultMargin.toInt(), defaultMargin.toInt(), defaultMargin.toInt())
        val productsCount = resourceDelegate.getQuantityString(R.plurals.task_products_count, products.size, products.size)
        add(HeaderItem(title = productsCount, margins = margins))

        // Sorted by stock, highest first; for example stocks 2, 10, 5 give the order 10, 5, 2, and
        // equal stocks keep their input order.
        products.sortedByDescending { it.stockQuantity }.forEach {
            add(PromoProductViewItem(
                plu = it.plu,
                photo = it.photos?.thumbnail,
                name = it.name,
                category = it.category.name,
                promoPrice = getPriceString(it.promoPrice, unitRub).getOrDummy(),
                regularPrice = getPriceString(it.regularPrice, unitRub).getOrDummy(),
                childCardPrice = getPriceString(it.childCardPrice, unitRub),
                stockQuantity = getStockString(it.stockQuantity, it.unit) { id -> resourceDelegate.getString(id) },
                signTop = it.signTop.getOrDummy(),
                deliveryQuantity = getStockString(it.deliveryQuantity, it.unit) { id -> resourceDelegate.getString(id) },
                promoItems = createPromoItems(it.promotions)
                ))
        }
    }

    /**
     * For three promotions, indices 0 and 1 get promoMargin as their bottom margin and index 2
     * gets null.
     */
    private fun createPromoItems(promotions: List<Promotion>) = promotions.mapIndexed { i, promotion ->
        PromoViewItem(
            promoName = promotion.promoName,
            promoStartDate = dateFormatter.get()?.format(promotion.promoStartDate),
            promoEndDate = dateFormatter.get()?.format(promotion.promoEndDate),
            // the last promotion gets no bottom margin
            margins = Margins(bottom = if (i != promotions.size-1) promoMargin.toInt() else null)
        )
    }

    private fun getFooterData(products: List<PromoProduct>) = FooterData(
        buttons = mutableListOf<ButtonData>().apply {
            // Printing is disabled when there are no products, while the settings button is always
            // added after it.
            add(printBtn.copy(isEnabled = products.isNotEmpty()))
            add(printSettingsBtn)
        }
    )

    fun getQuickPrintMessage(layoutName: String?, printerName: String?) =
        resourceDelegate.getString(R.string.quick_print_message, layoutName, printerName)

    fun getPrintAirInvalidMessage(layoutName: String?) =
        resourceDelegate.getString(R.string.to_print_air_layout_invalid_message, layoutName)
}
