/*
 * Builds the write-off screen's UI state from product data. updateItems turns products into
 * product rows, adds a loading row if asked, puts three header rows in front, and recomputes the
 * footer buttons and the filter icon. Each call replaces the shared state through copy and returns
 * it wrapped in ResultWrapper.Data. The initial state has a footer with the send button disabled
 * and the inactive filter icon. Strings, the colour and the margin come lazily from
 * resourceDelegate.
 */
package ru.x5.mrm.writeOff.ui

import java.util.UUID

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.WriteOffType
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.delegates.productItem.SimpleProductItem
import ru.x5.mrm.delegates.productItem.SimpleProductLoadingViewItem
import ru.x5.mrm.delegates.v1.filter.SimpleFilterItem
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOff.details.domain.WriteOffReason
import ru.x5.mrm.writeOff.domain.ProductItem
import ru.x5.mrm.writeOff.ui.model.WriteOffUIState

/**
 * These ids tell clicks apart: SEND_BTN_ID and SCAN_BTN_ID mark the two footer buttons, and
 * FILTER_ID marks the reason selector row built in createHeaderItems.
 */
const val SCAN_BTN_ID: Int = 0
const val SEND_BTN_ID: Int = 1
const val FILTER_ID: Int = 2

class WriteOffStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<WriteOffUIState>() {

    /**
     * These labels are public so callers can read them; inside this class only sendToGk and
     * writeOffReason are used.
     */
    val sendToGk: String by resourceDelegate.lazyString(R.string.send_to_gk)
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)
    val send: String by resourceDelegate.lazyString(R.string.send)
    val itemNotFound: String by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val writeOffReason: String by resourceDelegate.lazyString(R.string.reason_write_off)

    private val toScan: String by resourceDelegate.lazyString(R.string.to_scan)
    private val selectWriteOffReason: String by resourceDelegate.lazyString(R.string.choose_write_off_reason)
    private val total: String by resourceDelegate.lazyString(R.string.total)
    private val completed: String by resourceDelegate.lazyString(R.string.completed_state)
    private val greenColor: Int by resourceDelegate.lazyColor(R.color.greenLightV1)
    private val defaultMargin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)

    /**
     * count is passed twice: once to pick the plural form and once as the format argument inserted
     * into the text.
     */
    fun getDialogMessage(count: Int): String =
        resourceDelegate.getQuantityString(R.plurals.will_be_sent_count, count, count)


    private val scanIconResource: Int by lazy { R.drawable.ic_scan }

    private val filterInactive: Int by lazy { R.drawable.ic_filter_new }

    private val filterActive: Int by lazy { R.drawable.ic_filter_new_active }

    /**
     * Initialising this reads defaultMargin, so the dimension is resolved when the manager is
     * constructed. All header rows share this one Margins value.
     */
    private val itemMargin = Margins(start = defaultMargin, top = defaultMargin, end = defaultMargin, bottom = defaultMargin)

    /**
     * createFooterData(null) counts as "no checked products", so the send button starts disabled.
     */
    override var state: WriteOffUIState =
        WriteOffUIState(createFooterData(null), iconResource = filterInactive)

    /**
     * Rebuilds the state each call from the full product list; count and completedCount only fill
     * the header rows and are not derived from products.
     */
    fun updateItems(
        products: List<ProductItem>,
        chosenCategories: List<Int>,
        chosenTypes: List<WriteOffType>,
        count: Int,
        completedCount: Int,
        isLoading: Boolean = false,
        chosenReason: WriteOffReason? = null
    ): ResultWrapper.Data<WriteOffUIState> {
        val newItems = mutableListOf<AdapterItem>()
        products.forEach { item ->
            newItems.add(
                SimpleProductItem(
                    id = item.id,
                    plu = item.plu,
                    name = item.name,
                    photoUrl = item.photo,
                    categoryName = item.category.name,
                    amount = getStockString(item.quantity, ProductUnit.of(item.unit), resourceDelegate::getString),
                    isChecked = item.status == BasketItemStatus.WORKED_OUT || item.status == BasketItemStatus.SENT_TO_GK
                )
            )
        }
        // The placeholder gets a new random id on every call, so it never shares an id with the
        // previous call's placeholder.
        if (isLoading) {
            newItems.add(SimpleProductLoadingViewItem(id = UUID.randomUUID().toString()))
        }
        val itemsWithHeaders = createHeaderItems(chosenReason, count, completedCount) + newItems
        // The footer uses newItems without the headers; the loading row never enables sending
        // because only SimpleProductItem rows are counted.
        state = state.copy(
            footerData = createFooterData(newItems),
            items = itemsWithHeaders,
            iconResource = if (chosenCategories.isNotEmpty() || chosenTypes.size != WriteOffType.entries.size) {
                filterActive
            } else {
                filterInactive
            })
        return ResultWrapper.Data(value = state)
    }

    private fun createHeaderItems(chosenReason: WriteOffReason?, totalCount: Int, writedOffCount: Int): List<AdapterItem> {
        val selectFilterItem = SimpleFilterItem(
            id = FILTER_ID,
            title = chosenReason?.let { writeOffReason } ?: selectWriteOffReason,
            value = chosenReason?.description,
        )
        val totalItem = HeaderItem(
            title = total,
            subtitle = totalCount.toString(),
            margins = itemMargin,
            6,
        )
        val writedOffItem = HeaderItem(
            title = completed,
            subtitle = writedOffCount.toString(),
            margins = itemMargin,
            6,
            textColor = greenColor
        )
        return listOf(selectFilterItem, totalItem, writedOffItem)
    }

    private fun createFooterData(items: List<AdapterItem>?) : FooterData {
        // True only when at least one product row is checked; a null list gives false.
        val isWriteOffEnabled = items?.any {
            it is SimpleProductItem && it.isChecked == true
        } ?: false
        val leftButtonData = ButtonData(
            buttonId = SEND_BTN_ID,
            title = sendToGk,
            isEnabled = isWriteOffEnabled,
        )
        // The scan button passes no isEnabled, so it takes ButtonData's default, whatever the
        // products are.
        val rightButtonData = ButtonData(buttonId = SCAN_BTN_ID, title = toScan, icon = scanIconResource)
        return FooterData(listOf(leftButtonData, rightButtonData))
    }
}
