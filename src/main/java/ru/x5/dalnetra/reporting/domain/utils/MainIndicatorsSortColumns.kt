/*
 * Lists the sort keys for the main indicators table, with one object for each sortable column.
 * Because each object is a TS5SortColumns subtype, it can fill SortInfo.sortColumn.
 */
package ru.x5.dalnetra.reporting.domain.utils

sealed class MainIndicatorsSortColumns : TS5SortColumns {
    data object ShareRto : MainIndicatorsSortColumns()
    data object ProductName : MainIndicatorsSortColumns()
    data object TodayRub : MainIndicatorsSortColumns()
    data object TodayAmount : MainIndicatorsSortColumns()
    data object YearRub : MainIndicatorsSortColumns()
    data object YearAmount : MainIndicatorsSortColumns()
    data object WeekRub : MainIndicatorsSortColumns()
    data object WeekAmount : MainIndicatorsSortColumns()
}
