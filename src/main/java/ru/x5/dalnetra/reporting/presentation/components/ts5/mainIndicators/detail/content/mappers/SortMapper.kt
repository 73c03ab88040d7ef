/*
 * Converts between the detail table's UI columns and the domain sort columns in both directions.
 * Both directions come from the single `uiColumnToSortColumn` table, so adding a pair there
 * updates both lookups. A UI column left out of the table is not sortable: `toSortColumnOrNull`
 * returns null for it. `toUiColumn` uses `getValue`, which throws `NoSuchElementException` for any
 * sort column missing from the table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers

import ru.x5.dalnetra.reporting.domain.utils.MainIndicatorsSortColumns
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns

private val uiColumnToSortColumn =
  mapOf(
    MainIndicatorsUIColumns.Title to MainIndicatorsSortColumns.ProductName,
    MainIndicatorsUIColumns.TurnoverPart to MainIndicatorsSortColumns.ShareRto,
    MainIndicatorsUIColumns.TodaySum to MainIndicatorsSortColumns.TodayRub,
    MainIndicatorsUIColumns.TodayAmount to MainIndicatorsSortColumns.TodayAmount,
    MainIndicatorsUIColumns.WeekSum to MainIndicatorsSortColumns.WeekRub,
    MainIndicatorsUIColumns.WeekAmount to MainIndicatorsSortColumns.WeekAmount,
    MainIndicatorsUIColumns.YearSum to MainIndicatorsSortColumns.YearRub,
    MainIndicatorsUIColumns.YearAmount to MainIndicatorsSortColumns.YearAmount,
  )

/**
 * Inverts the table by swapping each pair. Every sort column appears once, so inverting and
 * re-inverting returns the original column; if a sort column were listed twice, the later UI
 * column would overwrite the earlier one.
 */
private val sortColumnToUiColumn = uiColumnToSortColumn.entries.associate { (ui, sort) -> sort to ui }

/** Возвращает сортировочную колонку, соответствующую UI колонке или null если сортировка не поддерживается. */
internal fun MainIndicatorsUIColumns.toSortColumnOrNull() = uiColumnToSortColumn[this]

/** Возвращает [MainIndicatorsUIColumns], соответствующий колонке сортировки [MainIndicatorsSortColumns]. */
internal fun MainIndicatorsSortColumns.toUiColumn(): MainIndicatorsUIColumns =
  sortColumnToUiColumn.getValue(this)
