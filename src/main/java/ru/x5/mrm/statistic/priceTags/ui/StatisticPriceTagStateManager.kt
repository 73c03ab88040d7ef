/*
 * Turns a list of price tag statistic records into list rows and builds the filter buttons and
 * toolbar state for the price tag statistics screen. Every public method replaces part of the
 * stored state and returns a new state holding only the fields it changed, so the screen redraws
 * just that part. Row titles and filter button titles come from the same type-to-text mapping, so
 * a filter and the rows it covers share one label.
 */
package ru.x5.mrm.statistic.priceTags.ui

import java.util.TimeZone

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticPriceTagDetailItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.commons.FullScreenEmptyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.priceTags.domain.StatisticPriceTagItem
import ru.x5.mrm.statistic.priceTags.domain.StatisticPriceTagType
import ru.x5.mrm.statistic.priceTags.ui.model.StatisticPriceTagUIState

class StatisticPriceTagStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<StatisticPriceTagUIState>() {

    /**
     * Holds the whole current screen state between calls; the returned states are partial
     * snapshots built from it.
     */
    override var state: StatisticPriceTagUIState = StatisticPriceTagUIState()

    internal val resultTitle: String by resourceDelegate.lazyString(R.string.statistic_result_title)
    /**
     * Date-only formatter with no explicit time zone, unlike the date-time formatter below, which
     * uses the device's default zone.
     */
    internal val dateFormatter = createDateFormatter("dd.MM.yyyy")
    private val dateTimeFormatter =
        createDateFormatter("dd.MM.yyyy HH:mm", TimeZone.getDefault().id)
    private val rightPriceTag by resourceDelegate.lazyString(R.string.right_price_tag)
    private val wrongPriceTag by resourceDelegate.lazyString(R.string.wrong_price_tag)
    private val wrongDonePriceTag by resourceDelegate.lazyString(R.string.wrong_done_price_tag)
    private val replacedPriceTag by resourceDelegate.lazyString(R.string.replaced_price_tags)
    private val listIsEmptyMessage by resourceDelegate.lazyString(R.string.list_is_empty)

    fun update(list: List<StatisticPriceTagItem>): ResultWrapper<StatisticPriceTagUIState> {
        // The returned state carries only the new rows, so title and filter highlight in the UI
        // stay untouched.
        state = state.copy(items = getPriceTagDetailItem(list))
        return ResultWrapper.Data(StatisticPriceTagUIState(items = state.items))
    }

    /**
     * A null title keeps the previously stored title, so callers can refresh only the highlight.
     */
    fun updateTitles(title: String? = null, filters: List<ButtonData>): ResultWrapper<StatisticPriceTagUIState> {
        // The filter menu is highlighted as soon as any filter is unchecked
        state = state.copy(
            title = title ?: state.title,
            isHighlightFiltersMenu = !filters.none { !it.isChecked },
        )
        return ResultWrapper.Data(
            StatisticPriceTagUIState(
                title = state.title,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu,
            )
        )
    }

    /**
     * Buttons follow the type's order property rather than declaration order, use the enum ordinal
     * as their id and all start checked, so the menu starts unhighlighted.
     */
    fun createPriceTagMultiChoiceFilters(): List<ButtonData> = StatisticPriceTagType.entries.sortedBy { it.order }
        .map { event: StatisticPriceTagType ->
            ButtonData(event.ordinal, getItemTitle(event), isChecked = true)
        }

    /**
     * Each record becomes a detail row followed by a separator: three records give six adapter
     * items. An empty input gives one full-screen empty message instead.
     */
    private fun getPriceTagDetailItem(list: List<StatisticPriceTagItem>): List<AdapterItem> {
        return list
            .fold(mutableListOf<AdapterItem>()) { acc, item ->
                acc.add(
                    StatisticPriceTagDetailItem(
                        id = item.id,
                        title = getItemTitle(item.event),
                        name = item.createdBy ?: "-",
                        endString = null,
                        endStringColor = null,
                        date = dateTimeFormatter.get()!!.format(item.createdAt),
                    )
                )
                acc.add(SeparatorItem())
                acc
            }
            .ifEmpty { mutableListOf(FullScreenEmptyMessageItem(message = listIsEmptyMessage)) }
    }

    /**
     * The when covers every type with no else branch, so a new type fails to compile until it gets
     * a title here.
     */
    private fun getItemTitle(priceTagType: StatisticPriceTagType) = when(priceTagType) {
        StatisticPriceTagType.CORRECT_DONE -> rightPriceTag
        StatisticPriceTagType.WRONG_TOTAL -> wrongPriceTag
        StatisticPriceTagType.WRONG_DONE -> wrongDonePriceTag
        StatisticPriceTagType.REPLACED_DONE -> replacedPriceTag
    }
}
