/*
 * Builds the UI state for a statistics detail screen that lists products of one subtype, and keeps
 * the latest state in the `state` field. `initState` sets the title and the filter-menu flags.
 * `update` turns the product list into adapter rows, and `copy` keeps the title stored by
 * `initState`. Only the mark-set subtype gets filter buttons. For that subtype `update` filters
 * products against those buttons by their detected-leftover flag and colours each row to match.
 * The filters passed to `update` must then contain both filter ids, or `first` throws.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticDetailProductItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.delegates.commons.FullScreenEmptyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.detailCheckShelf.domain.StatisticDetailCheckShelfProduct
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfData
import ru.x5.mrm.statistic.detailCheckShelf.ui.model.StatisticDetailCheckShelfUIState
import ru.x5.mrm.statistic.main.ui.model.StatisticSubType

/**
 * Ids that link the buttons built in `createCheckShelfMultiChoiceFilters` to the leftover flag
 * checked when filtering the list.
 */
private const val CHECK_SHELF_IN_STOCK_FILTER_ID = 0
private const val CHECK_SHELF_NOT_IN_STOCK_FILTER_ID = 1

class StatisticDetailCheckShelfStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<StatisticDetailCheckShelfUIState>() {

    internal val statusTitle by resourceDelegate.lazyString(R.string.state)
    private val allChecked by resourceDelegate.lazyString(R.string.all_checked)
    private val removedFromWarehouse by resourceDelegate.lazyString(R.string.removed_from_warehouse)
    private val goodsInTransit by resourceDelegate.lazyString(R.string.goods_in_transit)
    private val notWorkedOut by resourceDelegate.lazyString(R.string.not_worked_out)
    private val listIsEmptyMessage by resourceDelegate.lazyString(R.string.list_is_empty)
    private val productCheckInStock by resourceDelegate.lazyString(R.string.product_check_in_stock)
    private val checkedNotInStock by resourceDelegate.lazyString(R.string.checked_not_in_stock)
    private val productChecked by resourceDelegate.lazyString(R.string.product_checked)
    private val inStockString by resourceDelegate.lazyString(R.string.stock_remains_exist)
    private val notInStockString by resourceDelegate.lazyString(R.string.stock_remains_doesnt_exist)
    private val wasRemains by resourceDelegate.lazyString(R.string.stock_remains_was)

    private val checkExpirationProcessed by resourceDelegate.lazyString(R.string.processed)
    private val checkExpirationStackCreated by resourceDelegate.lazyString(R.string.new_added_by_employees)
    private val checkExpirationDeleted by resourceDelegate.lazyString(R.string.deleted)
    private val checkExpirationToProcess by resourceDelegate.lazyString(R.string.to_process)

    /**
     * Colour resource ids. Orange marks in-stock, on both the in-stock filter button and rows
     * whose `leftOverDetected` is true; light green marks everything else.
     */
    private val lightGreen = R.color.greenLight
    private val orange = R.color.lightOrange
    override var state: StatisticDetailCheckShelfUIState = StatisticDetailCheckShelfUIState()

    /**
     * The returned state carries only items and the highlight flag, with title and filter icon
     * left at their defaults. The stored `state` keeps all of them. Highlight is true when any
     * filter is unchecked: with both buttons checked it is false, and with an empty filter list it
     * is also false.
     */
    fun update(data: StatisticDetailCheckShelfData): ResultWrapper<StatisticDetailCheckShelfUIState> {
        val items = createCheckShelfProductList(data.subtype, data.productList, data.filters)
        state = state.copy(
            items = items,
            isHighlightFiltersMenu = data.filters.any { !it.isChecked }
        )

        return ResultWrapper.Data(
            StatisticDetailCheckShelfUIState(
                items = state.items,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu,
            )
        )
    }

    /**
     * The returned object holds only the three fields set here. `showFilterIcon` is true only for
     * a non-empty filter list, which in practice means the mark-set subtype.
     */
    fun initState(
        subtypes: List<String>,
        filters: List<ButtonData>
    ): ResultWrapper.Data<StatisticDetailCheckShelfUIState> {
        state = state.copy(
            title = getTitle(subtypes),
            isHighlightFiltersMenu = filters.any { !it.isChecked },
            showFilterIcon = filters.isNotEmpty()
        )
        return ResultWrapper.Data(
            StatisticDetailCheckShelfUIState(
                title = state.title,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu,
                showFilterIcon = state.showFilterIcon
            )
        )
    }

    private fun getTitle(subtypeList: List<String>): String {
        // Only the first subtype decides the title. An empty list makes `first()` throw, and any
        // subtype outside the eight listed throws `NoWhenBranchMatchedException`.
        return when (StatisticSubType.of(subtypeList.first())) {
            StatisticSubType.CHECK_SHELF_CHECKED -> allChecked
            StatisticSubType.CHECK_SHELF_PUT_ON_SHELF -> removedFromWarehouse
            StatisticSubType.CHECK_SHELF_MARK_SET -> goodsInTransit
            StatisticSubType.CHECK_SHELF_OVERDUE -> notWorkedOut
            StatisticSubType.CHECK_EXPIRATION_PROCESSED -> checkExpirationProcessed
            StatisticSubType.CHECK_EXPIRATION_STACK_CREATED -> checkExpirationStackCreated
            StatisticSubType.CHECK_EXPIRATION_DELETED -> checkExpirationDeleted
            StatisticSubType.CHECK_EXPIRATION_TO_PROCESS -> checkExpirationToProcess
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun createCheckShelfProductList(
        subtypes: List<String>,
        productList: List<StatisticDetailCheckShelfProduct>?,
        filters: List<ButtonData>
    ): List<AdapterItem> {
        return ArrayList<AdapterItem>().apply {
            productList?.let { list ->
                val finalList = if (StatisticSubType.of(subtypes[0]) == StatisticSubType.CHECK_SHELF_MARK_SET) {
                    list.filter {
                        // A null flag counts as not in stock. For example, a product with
                        // `leftOverDetected` true stays only if the button with id 0 is checked,
                        // while null and false both follow id 1.
                        when (it.leftOverDetected) {
                            null -> filters.first { it.buttonId == CHECK_SHELF_NOT_IN_STOCK_FILTER_ID }.isChecked
                            true -> filters.first { it.buttonId == CHECK_SHELF_IN_STOCK_FILTER_ID }.isChecked
                            false -> filters.first { it.buttonId == CHECK_SHELF_NOT_IN_STOCK_FILTER_ID }.isChecked
                        }
                    }.sortedByDescending { it.leftOverDetected }
                } else {
                    list
                }
                // Each product row is followed by a spacer row, so n products give 2n items.
                finalList.forEach {
                    add(
                        StatisticDetailProductItem(
                            plu = it.plu,
                            name = it.name ?: "-",
                            endString = null,
                            remains = null,
                            expiration = null,
                            photoUrl = it.thumbnail,
                            subtype = getCheckShelfSubtypeString(subtypes[0], it),
                            subtypeColor = getCheckShelfSubtypeColor(subtypes[0], it),
                            status = getStatusShelfText(it.statusShelf),
                            statusColor = null
                        )
                    )
                    add(SpaceItem())
                }
            }
            // The list is empty when `productList` is null or when the filters removed every
            // product. In that case a single full-screen empty message is the only item.
            if (isEmpty()) {
                add(FullScreenEmptyMessageItem(message = listIsEmptyMessage))
            }
        }
    }

    /**
     * A null shelf state leaves the status text null. Any state other than the three listed
     * throws.
     */
    private fun getStatusShelfText(statusShelf: TaskItemProductState?): String? {
        return when (statusShelf) {
            null -> null
            TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN -> productCheckInStock
            TaskItemProductState.CHECKED_NOT_IN_STOCK -> checkedNotInStock
            TaskItemProductState.CHECKED -> productChecked
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Both buttons start checked, so the first call to `initState` gives highlight false.
     * Unchecking either one makes `update` and `initState` set highlight true.
     */
    fun createCheckShelfMultiChoiceFilters(subtype: List<String>) =
        when (StatisticSubType.of(subtype[0])) {
            StatisticSubType.CHECK_SHELF_MARK_SET -> listOf(
                ButtonData(
                    buttonId = CHECK_SHELF_IN_STOCK_FILTER_ID,
                    title = inStockString,
                    isChecked = true,
                    iconTint = orange
                ),
                ButtonData(
                    buttonId = CHECK_SHELF_NOT_IN_STOCK_FILTER_ID,
                    title = notInStockString,
                    isChecked = true,
                    iconTint = lightGreen
                ),
            )
            else -> emptyList()
        }

    private fun getCheckShelfSubtypeString(subtype: String, product: StatisticDetailCheckShelfProduct): String? {
        return when (StatisticSubType.of(subtype)) {
            StatisticSubType.CHECK_SHELF_MARK_SET -> {
                // Zero or missing leftover shows the not-in-stock label even if `leftOverDetected`
                // is true. Otherwise the "was" prefix is joined with the amount formatted by
                // `getStockString` for the product's unit.
                if (product.leftOver == null || product.leftOver == 0f) {
                    notInStockString
                } else {
                    "$wasRemains ${getStockString(product.leftOver, product.unit, resourceDelegate::getString)}"
                }
            }
            else -> null
        }
    }

    private fun getCheckShelfSubtypeColor(subtype: String, product: StatisticDetailCheckShelfProduct): Int? {
        return when (StatisticSubType.of(subtype)) {
            StatisticSubType.CHECK_SHELF_MARK_SET -> {
                // Both null and false fall to light green, matching how the filter treats null as
                // not in stock.
                if (product.leftOverDetected == true) orange else lightGreen
            }
            else -> null
        }
    }
}
