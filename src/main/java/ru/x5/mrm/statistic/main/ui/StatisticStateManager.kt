/*
 * Turns a loaded Statistic and a date range into the screen state: a toolbar title and an ordered
 * list of adapter items for the statistics feed. updateStatistic is the single entry point; it
 * calls createTitleStatistic and createAdapterList, and the latter fans out to the private
 * builders for each section. The expiration section is always emitted, while the availability and
 * price-tag sections appear only when their data exists. StatisticStateHelper supplies the
 * progress cards. The resource strings, colours and dimensions are shared by every builder, so
 * matching chart segments and legend entries use the same colour.
 */
package ru.x5.mrm.statistic.main.ui

import java.util.Date
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.ColoredCircleWithTextItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.ProgressCardItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StackedBarData
import ru.x5.mrm.core.adapter.localDelegates.statistic.StackedStatisticCardItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.stackedBarChart.StackedBarChartData
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.main.domain.Statistic
import ru.x5.mrm.statistic.main.domain.StatisticCheckExpiration
import ru.x5.mrm.statistic.main.domain.StatisticCheckShelfType
import ru.x5.mrm.statistic.main.domain.StatisticPriceTags
import ru.x5.mrm.statistic.main.ui.model.StatisticSubType
import ru.x5.mrm.statistic.main.ui.model.StatisticType
import ru.x5.mrm.statistic.main.ui.model.StatisticUIState

class StatisticStateManager(
    resourceDelegate: ResourceDelegate,
    private val stateHelper: StatisticStateHelper,
) : BaseStateManager<StatisticUIState>() {

    /**
     * Current screen state, replaced on every updateStatistic call; fields other than the title
     * and adapter data are carried over by copy.
     */
    override var state = StatisticUIState()
    /**
     * Short day.month pattern used only for the toolbar range title, for example 01.03.
     */
    private val dateFormatter = createDateFormatter("dd.MM")
    /**
     * Full timestamp pattern used only for the last-update line at the top of the list.
     */
    private val fullDateFormatter = createDateFormatter("yyyy.MM.dd HH:mm:ss")

    /**
     * Section titles and labels are read through resourceDelegate with lazyString, so each string
     * is fetched when a builder first reads it rather than at construction.
     */
    private val expirationDate by resourceDelegate.lazyString(R.string.expiration_dates)
    private val availability by resourceDelegate.lazyString(R.string.availability)
    private val allChecked by resourceDelegate.lazyString(R.string.all_checked)
    private val removedFromWarehouse by resourceDelegate.lazyString(R.string.removed_from_warehouse)
    private val notWorkedOut by resourceDelegate.lazyString(R.string.not_worked_out)
    private val goodsInTransit by resourceDelegate.lazyString(R.string.goods_in_transit)
    private val priceTags by resourceDelegate.lazyString(R.string.statistic_price_tags)
    private val lastUpdate by resourceDelegate.lazyString(R.string.last_update)
    private val unknown by resourceDelegate.lazyString(R.string.unknown)

    /**
     * Labels for the check-expiration chart title and its four legend entries; their order matches
     * the segments built in createCheckExpirationStackedBarChartDataList.
     */
    private val checkExpirationProcessing by resourceDelegate.lazyString(R.string.check_expiration_processing)
    private val checkExpirationProcessed by resourceDelegate.lazyString(R.string.processed)
    private val checkExpirationStackCreated by resourceDelegate.lazyString(R.string.new_added_by_employees)
    private val checkExpirationDeleted by resourceDelegate.lazyString(R.string.deleted)
    private val checkExpirationToProcess by resourceDelegate.lazyString(R.string.to_process)

    private val statisticCheckShelfCardTitle by resourceDelegate.lazyString(R.string.statistic_check_shelf_card_title)

    /**
     * These are colour resource ids, not colour values; each one pairs a chart segment with the
     * legend circle that describes it.
     */
    private val orangeColor = R.color.lightOrangeFF
    private val greenColor = R.color.greenLight
    private val lightBlueColor = R.color.lightBlue81B
    private val blueColor = R.color.blue688

    /**
     * Spacing dimensions, read lazily through resourceDelegate, shared by titles, separators,
     * cards and legend buttons.
     */
    private val titleBottomMargin by resourceDelegate.lazyDimension(R.dimen.title_bottom_margin)
    private val separatorTopMargin by resourceDelegate.lazyDimension(R.dimen.separator_top_margin)
    private val separatorBottomMargin by resourceDelegate.lazyDimension(R.dimen.separator_bottom_margin)
    private val buttonsBottomMargin by resourceDelegate.lazyDimension(R.dimen.buttons_bottom_margin)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Builds the title and list once, stores them in state, and returns them wrapped as a data
     * result for the caller to publish.
     */
    fun updateStatistic(
        statistic: Statistic,
        fromDate: Long,
        toDate: Long,
    ): ResultWrapper.Data<StatisticUIState> {
        val toolbarDateTitle = createTitleStatistic(fromDate, toDate)
        val adapterData = createAdapterList(statistic, fromDate, toDate)
        state = state.copy(toolbarDateTitle = toolbarDateTitle, adapterData = adapterData)
        // The returned object is a new StatisticUIState made from only these two values, so any
        // other fields take their constructor defaults, whereas state above keeps them through
        // copy.
        return ResultWrapper.Data(StatisticUIState(toolbarDateTitle, adapterData))
    }

    /**
     * Order of items: last-update text, expiration title, expiration chart card, write-off
     * progress card, then the optional availability block and the optional price-tag block, each
     * optional block starting with its own separator.
     */
    private fun createAdapterList(
        statistic: Statistic,
        fromDate: Long,
        toDate: Long,
    ) = mutableListOf<AdapterItem>().apply {
        // The label, a colon and a line break come first, then the formatted last-update time, or
        // the unknown text when statistic.lastUpdate is null.
        add(
            TextAdapterItem(
                message = lastUpdate + ": " + "\n" + (if (statistic.lastUpdate != null) {
                    fullDateFormatter.get()?.format(statistic.lastUpdate)
                } else {
                    unknown
                })
            )
        )
        add(
            TitleItem(
                title = expirationDate,
                margins = Margins(defaultMargin, end = defaultMargin, bottom = titleBottomMargin)
            )
        )
        // The segment list is built first because the bar data takes it as input; both read the
        // same checkExpiration counts.
        val expirationDateStackedBarDataList =
            createCheckExpirationStackedBarChartDataList(statistic.checkExpiration)
        val checkExpirationStackedChartData =
            createCheckExpirationStackedBarData(
                statistic.checkExpiration,
                expirationDateStackedBarDataList
            )
        // The legend items carry detail parameters with the same date range, so tapping an entry
        // can open the matching subtype for the period shown.
        add(
            StackedStatisticCardItem(
                stackedBarDataList = listOf(checkExpirationStackedChartData),
                statisticItemList = createExpirationDateColoredCircleWithTextList(fromDate, toDate),
                margins = Margins(defaultMargin, end = defaultMargin, bottom = defaultMargin)
            )
        )
        // Always adds exactly one card, the write-off card from stateHelper.
        addAll(createCheckExpirationProgressCards(statistic, fromDate, toDate))

        // Null means no shelf-check entries remain after filtering, and in that case the whole
        // availability block, separator included, is left out.
        val stackedBarData = createStackedBarData(statistic)
        if (stackedBarData != null) {
            add(
                SeparatorItem(
                    separatorTopMargin,
                    separatorBottomMargin,
                    defaultMargin,
                    defaultMargin
                )
            )
            add(
                TitleItem(
                    title = availability,
                    margins = Margins(defaultMargin, bottom = titleBottomMargin)
                )
            )
            add(
                StackedStatisticCardItem(
                    stackedBarDataList = arrayListOf(stackedBarData),
                    statisticItemList = createColoredCircleWithTextList(fromDate, toDate),
                    margins = Margins(
                        defaultMargin,
                        end = defaultMargin
                    )
                )
            )
        }

        // The price-tag block is added only when priceTags is present; the separator goes before
        // the title so no separator follows the last section.
        statistic.priceTags?.also {
            add(
                SeparatorItem(
                    separatorTopMargin,
                    separatorBottomMargin,
                    defaultMargin,
                    defaultMargin
                )
            )
            add(
                TitleItem(
                    title = priceTags,
                    margins = Margins(
                        defaultMargin,
                        end = defaultMargin,
                        bottom = titleBottomMargin
                    )
                )
            )
            addAll(createPriceTagProgressCards(it, fromDate, toDate))
        }
    }

    /**
     * The scale runs from "0" to the sum of all four counts; for example processed 5, stackCreated
     * 3, deleted 1 and toProcess 2 give a maximum label of "11".
     */
    private fun createCheckExpirationStackedBarData(
        checkExpiration: StatisticCheckExpiration,
        stackedBarChartData: List<StackedBarChartData>
    ) =
        StackedBarData(
            title = checkExpirationProcessing,
            minValue = DEFAULT_VALUE,
            maxValue = (checkExpiration.processed +
                    checkExpiration.stackCreated +
                    checkExpiration.deleted +
                    checkExpiration.toProcess).toString(),
            stackedBarChartData = stackedBarChartData
        )

    /**
     * Segment order and colours are green processed, blue stack created, light blue deleted and
     * orange to process; the legend in createExpirationDateColoredCircleWithTextList follows the
     * same order, so changing one means changing the other.
     */
    private fun createCheckExpirationStackedBarChartDataList(
        checkExpiration: StatisticCheckExpiration
    ) =
        listOf(
            StackedBarChartData(greenColor, checkExpiration.processed),
            StackedBarChartData(blueColor, checkExpiration.stackCreated),
            StackedBarChartData(lightBlueColor, checkExpiration.deleted),
            StackedBarChartData(orangeColor, checkExpiration.toProcess)
        )

    /**
     * Four legend entries, each tied to one CHECK_EXPIRATION subtype and the current fromDate and
     * toDate.
     */
    private fun createExpirationDateColoredCircleWithTextList(
        fromDate: Long,
        toDate: Long
    ) =
        listOf<ColoredCircleWithTextItem>(
            ColoredCircleWithTextItem(
                greenColor,
                checkExpirationProcessed,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_EXPIRATION.type,
                    subtype = listOf(StatisticSubType.CHECK_EXPIRATION_PROCESSED.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                false,
                Margins(bottom = buttonsBottomMargin)
            ),
            ColoredCircleWithTextItem(
                blueColor,
                checkExpirationStackCreated,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_EXPIRATION.type,
                    subtype = listOf(StatisticSubType.CHECK_EXPIRATION_STACK_CREATED.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                false,
                Margins(bottom = buttonsBottomMargin)
            ),
            ColoredCircleWithTextItem(
                lightBlueColor,
                checkExpirationDeleted,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_EXPIRATION.type,
                    subtype = listOf(StatisticSubType.CHECK_EXPIRATION_DELETED.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                false,
                Margins(bottom = buttonsBottomMargin)
            ),
            ColoredCircleWithTextItem(
                orangeColor,
                checkExpirationToProcess,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_EXPIRATION.type,
                    subtype = listOf(StatisticSubType.CHECK_EXPIRATION_TO_PROCESS.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                false,
                Margins(bottom = buttonsBottomMargin)
            )
        )

    /**
     * Availability legend: green for all checked, light blue for removed from warehouse with
     * subtype PUT_ON_SHELF, blue for goods in transit with subtype MARK_SET, and orange for not
     * worked out with subtype OVERDUE, matching createStackedBarChartDataList.
     */
    private fun createColoredCircleWithTextList(
        fromDate: Long,
        toDate: Long
    ) =
        listOf<ColoredCircleWithTextItem>(
            ColoredCircleWithTextItem(
                greenColor,
                allChecked,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_SHELF.type,
                    subtype = listOf(StatisticSubType.CHECK_SHELF_CHECKED.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                margins = Margins(bottom = buttonsBottomMargin)
            ),
            ColoredCircleWithTextItem(
                lightBlueColor,
                removedFromWarehouse,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_SHELF.type,
                    subtype = listOf(StatisticSubType.CHECK_SHELF_PUT_ON_SHELF.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                margins = Margins(bottom = buttonsBottomMargin)
            ),
            ColoredCircleWithTextItem(
                blueColor,
                goodsInTransit,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_SHELF.type,
                    subtype = listOf(StatisticSubType.CHECK_SHELF_MARK_SET.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                margins = Margins(bottom = buttonsBottomMargin)
            ),
            ColoredCircleWithTextItem(
                orangeColor,
                notWorkedOut,
                StatisticDetailParameters(
                    type = StatisticType.CHECK_SHELF.type,
                    subtype = listOf(StatisticSubType.CHECK_SHELF_OVERDUE.type),
                    dateFrom = fromDate,
                    dateTo = toDate
                ),
                margins = Margins(bottom = buttonsBottomMargin)
            )
        )

    /**
     * Sums the four counters across every shelf-check entry except SELLING_PLAN_FAILING ones and
     * builds one combined bar.
     */
    private fun createStackedBarData(statistic: Statistic): StackedBarData? {
        var checked = 0
        var putOnShelf = 0
        var markSet = 0
        var overdue = 0

        // Entries of type SELLING_PLAN_FAILING are excluded from both the totals and the emptiness
        // check below.
        val currentCheckShelfList =
            statistic.checkShelf.filterNot { it.type == StatisticCheckShelfType.SELLING_PLAN_FAILING }

        // Example: entries with checked 2 and 3 and every other counter at 0 give checked 5 and a
        // maximum of "5".
        currentCheckShelfList.forEach {
            checked += it.checked
            putOnShelf += it.putOnShelf
            markSet += it.markSet
            overdue += it.overdue
        }

        // Only an empty filtered list yields null; entries whose counters are all zero still
        // produce a bar with maximum "0".
        return if (currentCheckShelfList.isNotEmpty()) {
            StackedBarData(
                title = statisticCheckShelfCardTitle,
                minValue = DEFAULT_VALUE,
                maxValue = (checked + putOnShelf + markSet + overdue).toString(),
                stackedBarChartData = createStackedBarChartDataList(
                    checked,
                    putOnShelf,
                    markSet,
                    overdue
                )
            )
        } else null
    }

    /**
     * Segment colours here differ from the expiration chart: light blue is put on shelf and blue
     * is mark set.
     */
    private fun createStackedBarChartDataList(
        checked: Int,
        putOnShelf: Int,
        markSet: Int,
        overdue: Int
    ): List<StackedBarChartData> {
        return listOf(
            StackedBarChartData(greenColor, checked),
            StackedBarChartData(lightBlueColor, putOnShelf),
            StackedBarChartData(blueColor, markSet),
            StackedBarChartData(orangeColor, overdue)
        )
    }

    /**
     * Passes the full statistic and the range to stateHelper, which builds the single write-off
     * card.
     */
    private fun createCheckExpirationProgressCards(
        statistic: Statistic,
        fromDate: Long,
        toDate: Long
    ): List<AdapterItem> = listOf(
        stateHelper.getWriteOffProgressCardItem(
            statistic,
            fromDate,
            toDate,
        )
    )

    /**
     * Builds three cards in a fixed order: correct, printed and replaced price tags, each from its
     * done and total pair.
     */
    private fun createPriceTagProgressCards(
        priceTags: StatisticPriceTags,
        fromDate: Long,
        toDate: Long
    ): List<AdapterItem> {
        val correctDone = priceTags.correctDone
        val correctTotal = priceTags.correctTotal
        val wrongDone = priceTags.wrongDone
        val wrongTotal = priceTags.wrongTotal
        val replacedDone = priceTags.replacedDone
        val replacedTotal = priceTags.replacedTotal
        // The printed card is built from the wrong counts.
        return listOf<ProgressCardItem>(
            stateHelper.getCorrectPriceTagsProgressCardItem(
                correctDone,
                correctTotal,
                fromDate,
                toDate
            ),
            stateHelper.getPrintedPriceTagsProgressCardItem(
                wrongDone,
                wrongTotal,
                fromDate,
                toDate
            ),
            stateHelper.getReplacedPriceTagsProgressCardItem(
                replacedDone,
                replacedTotal,
                fromDate,
                toDate
            )
        )
    }

    /**
     * Formats both ends of the range as day.month, giving for example "01.03 - 07.03".
     */
    private fun createTitleStatistic(fromDate: Long, toDate: Long): String {
        // The !! makes a null result from the formatter getter throw instead of putting null text
        // into the title.
        val fromDateString = dateFormatter.get()?.format(Date(fromDate))!!
        val toDateString = dateFormatter.get()?.format(Date(toDate))!!

        return "$fromDateString - $toDateString"
    }

    companion object {
        /**
         * Lower label for both stacked bars, shown as the start of each scale.
         */
        private const val DEFAULT_VALUE = "0"
    }
}
