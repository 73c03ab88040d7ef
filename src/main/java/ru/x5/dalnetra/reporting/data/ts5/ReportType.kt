/*
 * Describes, per report, how to build its widget and detail URLs and map sort columns to server
 * names.
 */
package ru.x5.dalnetra.reporting.data.ts5

import ru.x5.dalnetra.reporting.domain.utils.TS5SortColumns

internal interface ReportType {

    val widgetUrl: (sapCode: String) -> String
    val detailUrl: (sapCode: String) -> String
    val sortedColumnTitle: (column: TS5SortColumns) -> String

}
