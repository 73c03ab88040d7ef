/*
 * Builds the rows of an expiration-check statistics list from domain items and keeps a UI state
 * holding those rows, a title and a filter-highlight flag. update groups items by event type and
 * creation time, sorts the groups by the type's order and then by time, and emits one detail row
 * per group, each followed by a separator. A group with several items becomes one merged row with
 * a summed quantity and every expiry date. getDetailItemTitle labels both the rows and the filter
 * buttons, so the two always use the same wording.
 */
package ru.x5.mrm.statistic.checkExpiration.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticCheckExpirationDetailItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.delegates.commons.FullScreenEmptyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.checkExpiration.domain.StatisticCheckExpirationItem
import ru.x5.mrm.statistic.checkExpiration.domain.StatisticCheckExpirationType
import ru.x5.mrm.statistic.checkExpiration.ui.model.StatisticCheckExpirationUIState

class StatisticCheckExpirationStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<StatisticCheckExpirationUIState>() {

    /**
     * Both formatters are read through get() with a non-null assertion, one instance per thread;
     * only the date-and-time one is given the default time zone id.
     */
    private val dateTimeFormatter = createDateFormatter("dd.MM.yyyy HH:mm", TimeZone.getDefault().id)
    internal val dateFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter("dd.MM.yyyy")

    /**
     * getDetailItemTitle maps each event type to one of these labels.
     */
    internal val changesTitle by resourceDelegate.lazyString(R.string.statistic_changes_title)
    private val shipmentCreationTitle by resourceDelegate.lazyString(R.string.statistic_shipment_creation_title)
    private val amountChangingTitle by resourceDelegate.lazyString(R.string.statistic_amount_changing_title)
    private val markdownTitle by resourceDelegate.lazyString(R.string.statistic_status_markdown_title)
    private val markdownInGkTitle by resourceDelegate.lazyString(R.string.statistic_markdown_in_gk_title)
    private val writeOffStatusTitle by resourceDelegate.lazyString(R.string.statistic_write_off_status_title)
    private val writeOffGkTitle by resourceDelegate.lazyString(R.string.statistic_write_off_gk_title)

    private val processedTitle by resourceDelegate.lazyString(R.string.processed)
    private val toProcessTitle by resourceDelegate.lazyString(R.string.to_process)
    private val deletedTitle by resourceDelegate.lazyString(R.string.deleted)

    private val listIsEmptyMessage by resourceDelegate.lazyString(R.string.list_is_empty)

    /**
     * The singular prefix goes before the date of a one-item row; the plural prefix goes before
     * the joined dates of a merged row.
     */
    private val shipmentString by resourceDelegate.lazyString(R.string.consignment)
    private val shipmentsString by resourceDelegate.lazyString(R.string.consignments)


    override var state: StatisticCheckExpirationUIState = StatisticCheckExpirationUIState()

    /**
     * The stored state keeps its title and highlight flag, but the returned state carries only the
     * new items and leaves those fields at their defaults.
     */
    fun update(list: List<StatisticCheckExpirationItem>): ResultWrapper<StatisticCheckExpirationUIState> {
        state = state.copy(items = getCheckExpirationDetailItem(list))
        return ResultWrapper.Data(StatisticCheckExpirationUIState(items = state.items))
    }

    @Suppress("SpreadOperator")
    fun updateTitles(title: String? = null, filters: List<ButtonData>): ResultWrapper<StatisticCheckExpirationUIState> {
        state = state.copy(
            title = title ?: state.title,
            isHighlightFiltersMenu = filters.any { !it.isChecked },
        )
        return ResultWrapper.Data(
            StatisticCheckExpirationUIState(
                title = state.title,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu,
            )
        )
    }

    @Suppress("NestedBlockDepth")
    private fun getCheckExpirationDetailItem(list: List<StatisticCheckExpirationItem>): List<AdapterItem> {
        val result = mutableListOf<AdapterItem>()
        // Keys compare by the type's order first and then by creation time, with a null time
        // sorting before any date. For example, (MARKDOWN, null) comes before (MARKDOWN, 10:00),
        // which comes before any key whose type has a higher order.
        val mapItems = list.mapItems().toSortedMap(compareBy({ it.first.order }, { it.second }))

        mapItems.entries.forEach {
            when {
                it.value.isEmpty() -> {}
                it.value.size == 1 -> {
                    val currentItem = it.value[0]
                    val title = getDetailItemTitle(currentItem.event)
                    // A missing author or creation time is shown as "-".
                    val author = currentItem.createdBy ?: "-"
                    val quantity = getStockString(currentItem.quantity, ProductUnit.of(currentItem.unit), resourceDelegate::getString)
                    val createdAt = currentItem.createdAt?.let { dateTimeFormatter.get()!!.format(it) } ?: "-"
                    // The text is the singular prefix, a space, and the expiry date in dd.MM.yyyy.
                    val shipment = shipmentString + " " + dateFormatter.get()!!.format(currentItem.dateExpire)

                    result += StatisticCheckExpirationDetailItem(
                        currentItem.id,
                        title,
                        author,
                        quantity,
                        null,
                        createdAt,
                        shipment
                    )
                }
                else -> result += createMultiStackDetailItem(it)
            }
            // A separator is added after every group, including the last one.
            result += SeparatorItem()
        }
        // The empty-list message appears only when no group produced a row.
        if (result.isEmpty()) result += FullScreenEmptyMessageItem(message = listIsEmptyMessage)

        return result
    }

    /**
     * Turns a group of items that share an event and creation time into one row.
     */
    private fun createMultiStackDetailItem(item: Map.Entry<Pair<StatisticCheckExpirationType, Date?>, List<StatisticCheckExpirationItem>>): AdapterItem {
        val shipments = StringBuilder()
        // The expiry dates are appended in the group's list order, each followed by ", ".
        item.value.forEach {
            shipments.append(dateFormatter.get()!!.format(it.dateExpire))
            shipments.append(", ")
        }
        // The id, author and unit come from the first item only. The title and creation time are
        // the same across the group because they are part of the grouping key.
        val currentItem = item.value[0]
        val title = getDetailItemTitle(currentItem.event)
        val author = currentItem.createdBy ?: "-"
        // Null quantities are skipped and the rest are summed as Double before conversion to
        // Float. For example, 1.5, null and 2 give 3.5.
        val quantity = item.value.filter { i -> i.quantity != null }.sumOf { i -> i.quantity!!.toDouble() }
        val quantityStr = getStockString(quantity.toFloat(), ProductUnit.of(currentItem.unit), resourceDelegate::getString)
        val createdAt = currentItem.createdAt?.let { dateTimeFormatter.get()!!.format(it) } ?: "-"

        return StatisticCheckExpirationDetailItem(
            currentItem.id,
            title,
            author,
            quantityStr,
            null,
            createdAt,
            shipmentsString + " " + shipments.toString()
        )
    }

    /**
     * Items with the same event and the same createdAt value, including two null values, fall into
     * one group.
     */
    private fun List<StatisticCheckExpirationItem>.mapItems() = groupBy { Pair(it.event, it.createdAt) }

    /**
     * The when covers the nine types listed here, one label each.
     */
    private fun getDetailItemTitle(checkShelfType: StatisticCheckExpirationType) =
        when (checkShelfType) {
            StatisticCheckExpirationType.STACK_CREATED -> shipmentCreationTitle
            StatisticCheckExpirationType.QUANTITY_UPDATED -> amountChangingTitle
            StatisticCheckExpirationType.MARKDOWN -> markdownTitle
            StatisticCheckExpirationType.MARKDOWN_PROCESSED -> markdownInGkTitle
            StatisticCheckExpirationType.WRITE_OFF -> writeOffStatusTitle
            StatisticCheckExpirationType.WRITE_OFF_PROCESSED -> writeOffGkTitle
            StatisticCheckExpirationType.CHECK_EXPIRATION_TO_PROCESS -> toProcessTitle
            StatisticCheckExpirationType.CHECK_EXPIRATION_PROCESSED -> processedTitle
            StatisticCheckExpirationType.CHECK_EXPIRATION_DELETED -> deletedTitle
        }

    /**
     * Makes one button per enum entry, sorted by order. Each button's id is the entry's ordinal,
     * and it is checked only when the entry is in selectedTypes. An empty selection leaves every
     * button unchecked.
     */
    fun createCheckExpirationMultiChoiceFilters(selectedTypes: List<StatisticCheckExpirationType>): MutableList<ButtonData> =
        StatisticCheckExpirationType.entries.sortedBy { it.order }.map {
            ButtonData(it.ordinal, getDetailItemTitle(it), isChecked = selectedTypes.contains(it))
        }.toMutableList()
}
