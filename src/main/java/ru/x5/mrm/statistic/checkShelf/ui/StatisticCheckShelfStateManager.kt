/*
 * Builds the screen state for a list of check-shelf statistics. update turns domain items into
 * adapter rows, and updateTitles sets the title and whether the filter menu is highlighted. Each
 * of these copies the held state, then returns a new StatisticCheckShelfUIState that carries only
 * the fields it changed. createBasketFilters and createStateFilters build the initial filter
 * controls, all switched on. They reuse the basket names and state colors of the rows, so a filter
 * matches its rows.
 */
package ru.x5.mrm.statistic.checkShelf.ui

import java.util.TimeZone

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticCheckShelfDetailItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.delegates.commons.FullScreenEmptyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.checkShelf.domain.StatisticCheckShelfItem
import ru.x5.mrm.statistic.checkShelf.ui.model.StatisticCheckShelfUIState
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType
import ru.x5.mrm.statistic.main.ui.model.StatisticSubType

class StatisticCheckShelfStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val taskDataProvider: TaskDataProvider
) : BaseStateManager<StatisticCheckShelfUIState>() {
    /**
     * Formats row dates in the device's default time zone as day.month.year hours:minutes. The
     * formatter is read through get() at each use.
     */
    private val dateTimeFormatter = createDateFormatter("dd.MM.yyyy HH:mm", TimeZone.getDefault().id)

    /**
     * Basket names returned by getBasketName, one for each StatisticCheckShelfType it handles.
     */
    private val lowSellingInBasket by resourceDelegate.lazyString(R.string.low_selling_in_basket)
    private val sellingPlanFailing by resourceDelegate.lazyString(R.string.selling_plan_failing)
    private val superPriceFailing by resourceDelegate.lazyString(R.string.super_price_failing)
    private val dashboardStoppedFresh by resourceDelegate.lazyString(R.string.dashboard_stopped_fresh)

    /**
     * Internal rather than private, so other code in the module can read these titles.
     */
    internal val basketTitle by resourceDelegate.lazyString(R.string.statistic_basket)
    internal val stateTitle by resourceDelegate.lazyString(R.string.statistic_state)

    private val listIsEmptyMessage by resourceDelegate.lazyString(R.string.list_is_empty)
    /**
     * Prefix of the leftover text, which is only built for the CHECK_SHELF_MARK_SET subtype.
     */
    private val wasRemains by resourceDelegate.lazyString(R.string.stock_remains_was)

    /**
     * Color resource ids picked by getColorByType; several states share one, such as lightPink for
     * IMPOSSIBLE and OVERDUE.
     */
    private val lightOrange = R.color.lightOrangeFF
    private val greenLight = R.color.greenLight
    private val lightPink = R.color.lightPink
    private val blue = R.color.blue688
    private val lightBlue = R.color.lightBlue
    private val grey = R.color.grey85
    private val purple = R.color.purple

    override var state = StatisticCheckShelfUIState()

    /**
     * Replaces only items in the held state; the returned state holds the new items and defaults
     * for every other field.
     */
    fun update(list: List<StatisticCheckShelfItem>, subtype: StatisticSubType?): ResultWrapper<StatisticCheckShelfUIState> =
        let {
            state = state.copy(items = getCheckShelfDetailItem(list, subtype))
            ResultWrapper.Data(StatisticCheckShelfUIState(items = state.items))
        }

    /**
     * name defaults to null, so a call without it clears the title.
     */
    fun updateTitles(
        name: String? = null,
        multiChoiceFilters: List<ButtonData>,
        chipsFilters: List<ChipData>
    ) = state.let {
        // The filter menu is highlighted when any filter is deselected
        val haveUnChecked =
            multiChoiceFilters.any { it.isChecked.not() } || chipsFilters.any { it.isSelected.not() }

        // Title and highlight are stored together, and the returned state carries just these two
        // fields.
        state = state.copy(title = name, isHighlightFiltersMenu = haveUnChecked)
        ResultWrapper.Data(
            StatisticCheckShelfUIState(
                title = state.title,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu,
            )
        )
    }

    /**
     * Each input item becomes a detail row followed by a SeparatorItem, so two items give four
     * adapter entries. A missing assignee or date shows "-".
     */
    private fun getCheckShelfDetailItem(
        list: List<StatisticCheckShelfItem>,
        subtype: StatisticSubType?
    ): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            list.forEach {
                add(
                    StatisticCheckShelfDetailItem(
                        id = it.id,
                        title = getBasketName(it.checkShelfType),
                        name = it.assignedTo ?: "-",
                        endString = taskDataProvider.getStringByType(it.state),
                        endStringColor = getColorByType(it.state),
                        date = it.createdAt?.let { date -> dateTimeFormatter.get()!!.format(date) } ?: "-",
                        leftOver = if (subtype == StatisticSubType.CHECK_SHELF_MARK_SET) {
                            // A null leftOver gives an empty string; otherwise the text is the
                            // prefix, a space, then the stock amount formatted with the item's
                            // unit.
                            it.leftOver?.let { leftOver ->
                                buildString {
                                    append("$wasRemains ")
                                    append(getStockString(leftOver, it.unit, resourceDelegate::getString))
                                }
                            } ?: ""
                        } else ""
                    )
                )
                add(SeparatorItem())
            }
            // Checked after the loop, so it is true only for an empty input; the list then holds
            // the single empty-list message.
            if (isEmpty()) add(FullScreenEmptyMessageItem(message = listIsEmptyMessage))
        }
    }

    /**
     * Each button id is the enum ordinal, so ids move if the order of the enum constants changes.
     */
    fun createBasketFilters(selectedTypes: List<StatisticCheckShelfType>): List<ButtonData> {
        return selectedTypes.map {
            ButtonData(
                buttonId = it.ordinal,
                title = getBasketName(it),
                isChecked = true
            )
        }
    }

    fun createStateFilters(selectedStates: List<StateType>): List<ChipData> {
        // REOPENED gets no chip, even though getColorByType maps it to blue, the same color as
        // NEW.
        return selectedStates.filterNot { it == StateType.REOPENED }.map {
            ChipData(
                id = it.ordinal,
                isSelected = true,
                name = taskDataProvider.getStringByType(it),
                color = getColorByType(it)
            )
        }
    }

    /**
     * With no else branch, the when must list every StateType plus null, so adding a state
     * constant requires a branch here. Null falls back to grey, like READY.
     */
    private fun getColorByType(state: StateType?): Int = when (state) {
        StateType.NEW -> blue
        StateType.PROGRESS -> purple
        StateType.REOPENED -> blue
        StateType.PAUSE -> lightBlue
        StateType.IMPOSSIBLE -> lightPink
        StateType.READY -> grey
        StateType.REVIEW -> lightOrange
        StateType.OVERDUE -> lightPink
        StateType.COMPLETED -> greenLight
        null -> grey
    }

    /**
     * Any type not listed, for example one added later to the enum, shows as "-".
     */
    private fun getBasketName(checkShelfType: StatisticCheckShelfType) =
        when (checkShelfType) {
            StatisticCheckShelfType.LOW_SELLING_IN_BASKET -> lowSellingInBasket
            StatisticCheckShelfType.SELLING_PLAN_FAILING -> sellingPlanFailing
            StatisticCheckShelfType.SUPER_PRICE_FAILING -> superPriceFailing
            StatisticCheckShelfType.DASHBOARD_STOPPED_FRESH -> dashboardStoppedFresh
            else -> "-"
        }
}
