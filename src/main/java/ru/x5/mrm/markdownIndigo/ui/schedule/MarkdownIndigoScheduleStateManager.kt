/*
 * Builds the adapter item list for a Monday–Friday schedule screen and keeps it in the screen's UI
 * state. The list always starts with an info text and a header row of five weekday names. After
 * that comes either an empty-data message or, for each schedule item, a category title followed by
 * a five-cell row of times. Strings are resolved lazily through the resource delegate, and margins
 * are built once at construction. update is the single entry point; every other method only feeds
 * it.
 */
package ru.x5.mrm.markdownIndigo.ui.schedule

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.ktx.toDefaultCapitalize
import ru.x5.mrm.core.ktx.toPx
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.table.DataTableRowItem
import ru.x5.mrm.delegates.table.DataTableRowViewItem
import ru.x5.mrm.markdownIndigo.domain.MarkdownScheduleItem
import ru.x5.mrm.markdownIndigo.domain.MarkdownScheduleWeekDay
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownIndigoScheduleStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkdownIndigoScheduleUIState>() {

    /**
     * Prefix placed above each time in a filled cell.
     */
    private val beforeString by resourceDelegate.lazyString(R.string.before)
    private val infoText by resourceDelegate.lazyString(R.string.markdown_indigo_schedule_info_text)
    private val monday by resourceDelegate.lazyString(R.string.monday_short)
    private val tuesday by resourceDelegate.lazyString(R.string.tuesday_short)
    private val wednesday by resourceDelegate.lazyString(R.string.wednesday_short)
    private val thursday by resourceDelegate.lazyString(R.string.thursday_short)
    private val friday by resourceDelegate.lazyString(R.string.friday_short)
    private val emptyMessage by resourceDelegate.lazyString(R.string.markdown_indigo_schedule_empty_message)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Converted with toPx once per instance and shared by the Margins objects below.
     */
    private val topBottomMargin = TOP_BOTTOM_MARGIN.toPx()
    private val categoryBottomMargin = CATEGORY_BOTTOM_MARGIN.toPx()
    private val itemTopBottomMargin = ITEM_TOP_BOTTOM_MARGIN.toPx()

    private val headerMargins = Margins(
        start = 0,
        top = topBottomMargin,
        end = 0,
        bottom = topBottomMargin
    )

    /**
     * The side margins come from a resource dimension and are truncated with toInt, like every
     * other use of defaultMargin here.
     */
    private val categoryMargins = Margins(
        start = defaultMargin.toInt(),
        top = topBottomMargin,
        end = defaultMargin.toInt(),
        bottom = categoryBottomMargin
    )

    private val itemMargins = Margins(
        start = 0,
        top = itemTopBottomMargin,
        end = 0,
        bottom = itemTopBottomMargin
    )

    private val textBackgroundColor = R.color.white
    private val categoryBackgroundColor = R.color.blueEC
    private val itemBackgroundColor = R.color.greyF5

    /**
     * Replaced only in update, and only through copy, so fields other than items keep their
     * previous values.
     */
    override var state: MarkdownIndigoScheduleUIState = MarkdownIndigoScheduleUIState()

    /**
     * Rebuilds the whole list from scratch on every call, so the result depends only on
     * scheduleItems and not on any earlier list.
     */
    fun update(
        scheduleItems: List<MarkdownScheduleItem>
    ): ResultWrapper.Data<MarkdownIndigoScheduleUIState> {
        val items = createItems(scheduleItems = scheduleItems)

        state = state.copy(items = items)

        // Returns a fresh state that holds only items, built from default values rather than the
        // copied state; fields other than items keep their defaults in what the caller receives.
        return ResultWrapper.Data(value = MarkdownIndigoScheduleUIState(items = items))
    }

    /**
     * Fixed order: info text, header row, then the empty message or the category and row pairs.
     * For n schedule items the list has 2 + 2n entries, or 3 when the list is empty.
     */
    private fun createItems(scheduleItems: List<MarkdownScheduleItem>) = mutableListOf<AdapterItem>().apply {
        add(
            TextAdapterItem(
                message = infoText,
                margins = Margins(
                    start = defaultMargin.toInt(),
                    top = defaultMargin.toInt(),
                    end = defaultMargin.toInt(),
                    bottom = defaultMargin.toInt()
                ),
                backgroundColor = textBackgroundColor
            )
        )

        // This row is added even when there is no data, so the weekday header stays visible above
        // the empty message. Unlike the data rows, it sets an explicit separator height.
        add(
            DataTableRowViewItem(
                items = getHeaderItems(),
                separatorWidth = SEPARATOR_WIDTH.toPx(),
                separatorHeight = HEADER_SEPARATOR_HEIGHT.toPx(),
                backgroundColor = textBackgroundColor
            )
        )

        // An empty list yields exactly one message item and no category rows.
        if (scheduleItems.isEmpty()) {
            add(
                EmptyDataMessageItem(
                    message = emptyMessage,
                    margins = Margins(
                        start = defaultMargin.toInt(),
                        top = defaultMargin.toInt(),
                        end = defaultMargin.toInt(),
                        bottom = defaultMargin.toInt()
                    )
                )
            )
        } else {
            // Each item produces two entries in input order, and no sorting or de-duplication is
            // done.
            scheduleItems.forEach { scheduleItem ->
                val categoryName = "${scheduleItem.code ?: "-"} ${scheduleItem.name ?: "-"}"

                add(
                    TextAdapterItem(
                        message = categoryName,
                        styleRes = R.style.BaseTextMain_Secondary,
                        margins = categoryMargins,
                        backgroundColor = categoryBackgroundColor
                    )
                )

                add(
                    DataTableRowViewItem(
                        items = getScheduleRowItems(item = scheduleItem),
                        separatorWidth = SEPARATOR_WIDTH.toPx(),
                        backgroundColor = itemBackgroundColor
                    )
                )
            }
        }
    }

    /**
     * Column order Mon–Fri must match the cell order built in getScheduleRowItems, or times would
     * sit under the wrong day.
     */
    private fun getHeaderItems(): List<DataTableRowItem> {
        return listOf(
            DataTableRowItem(
                name = monday.toDefaultCapitalize(),
                style = R.style.BaseTextMain_Secondary,
                margins = headerMargins
            ),
            DataTableRowItem(
                name = tuesday.toDefaultCapitalize(),
                style = R.style.BaseTextMain_Secondary,
                margins = headerMargins
            ),
            DataTableRowItem(
                name = wednesday.toDefaultCapitalize(),
                style = R.style.BaseTextMain_Secondary,
                margins = headerMargins
            ),
            DataTableRowItem(
                name = thursday.toDefaultCapitalize(),
                style = R.style.BaseTextMain_Secondary,
                margins = headerMargins
            ),
            DataTableRowItem(
                name = friday.toDefaultCapitalize(),
                style = R.style.BaseTextMain_Secondary,
                margins = headerMargins
            )
        )
    }

    /**
     * Each day uses the first weekDays entry with that value. If two MONDAY entries exist, only
     * the first is shown, and weekday values other than these five get no cell.
     */
    private fun getScheduleRowItems(item: MarkdownScheduleItem): List<DataTableRowItem> {
        val monday = item.weekDays.find { it.weekDay == MarkdownScheduleWeekDay.MONDAY }
            ?.let { "$beforeString\n${it.time}" }
        val tuesday = item.weekDays.find { it.weekDay == MarkdownScheduleWeekDay.TUESDAY }
            ?.let { "$beforeString\n${it.time}" }
        val wednesday = item.weekDays.find { it.weekDay == MarkdownScheduleWeekDay.WEDNESDAY }
            ?.let { "$beforeString\n${it.time}" }
        val thursday = item.weekDays.find { it.weekDay == MarkdownScheduleWeekDay.THURSDAY }
            ?.let { "$beforeString\n${it.time}" }
        val friday = item.weekDays.find { it.weekDay == MarkdownScheduleWeekDay.FRIDAY }
            ?.let { "$beforeString\n${it.time}" }


        // A missing day still gets a cell with a null name, which keeps the row at five columns
        // aligned with the header.
        return listOf(
            DataTableRowItem(
                name = monday,
                margins = itemMargins,
                backgroundColor = if (monday != null) textBackgroundColor else null
            ),
            DataTableRowItem(
                name = tuesday,
                margins = itemMargins,
                backgroundColor = if (tuesday != null) textBackgroundColor else null
            ),
            DataTableRowItem(
                name = wednesday,
                margins = itemMargins,
                backgroundColor = if (wednesday != null) textBackgroundColor else null
            ),
            DataTableRowItem(
                name = thursday,
                margins = itemMargins,
                backgroundColor = if (thursday != null) textBackgroundColor else null
            ),
            DataTableRowItem(
                name = friday,
                margins = itemMargins,
                backgroundColor = if (friday != null) textBackgroundColor else null
            )
        )
    }

    /**
     * Raw values that are passed through toPx above.
     */
    private companion object {
        private const val SEPARATOR_WIDTH = 1
        private const val HEADER_SEPARATOR_HEIGHT = 10
        private const val TOP_BOTTOM_MARGIN = 12
        private const val ITEM_TOP_BOTTOM_MARGIN = 10

        private const val CATEGORY_BOTTOM_MARGIN = 6
    }
}
