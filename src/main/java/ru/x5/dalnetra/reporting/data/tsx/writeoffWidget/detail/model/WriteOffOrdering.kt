/*
 * Ordering values for the write-off detail request, with one ascending and one descending value
 * per sortable column.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model

object WriteOffOrdering {
    /**
     * A leading minus marks descending order on the same column name.
     */
    const val YESTERDAY_ASC = "yesterday"
    const val YESTERDAY_DESC = "-yesterday"

    const val WEEK_ASC = "week"
    const val WEEK_DESC = "-week"

    const val LAST_WEEK_ASC = "last_week"
    const val LAST_WEEK_DESC = "-last_week"

    const val MONTH_ASC = "month"
    const val MONTH_DESC = "-month"

    const val MONTH_UI_PERCENT_ASC = "month_ui_percent"
    const val MONTH_UI_PERCENT_DESC = "-month_ui_percent"
}
