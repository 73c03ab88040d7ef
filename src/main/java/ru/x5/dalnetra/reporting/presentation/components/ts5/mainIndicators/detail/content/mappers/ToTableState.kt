/*
 * Turns the detail domain model into the table UI state: data rows, an optional total row, and
 * headers that show the current sort. Both functions read string resources, so they can only be
 * called from composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers

import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDetailDomainModel
import ru.x5.dalnetra.reporting.domain.utils.MainIndicatorsSortColumns
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.domain.utils.SortInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.mainIndicatorsDetailTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.tableRows.dataRows
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.tableRows.totalRow
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model.RTORowTotalUiModel

/**
 * The result is always `TableUIState.Data`. With null `sorting`, no header is marked as sorted and
 * the direction falls back to `SortDirection.DEFAULT`.
 */
@Composable
fun MainIndicatorsDetailDomainModel.toTableState(
  currentTurnoverValue: RTORowTotalUiModel?,
  sorting: SortInfo?,
): TableUIState<MainIndicatorsUIColumns> {
  // Each data row receives the total's current value, which is null when no total model is given.
  val rows = dataRows(items, currentValue = currentTurnoverValue?.currentValue)
  // `totalRow` can return null, and the content assembly below handles that case.
  val totalRow = totalRow(currentTurnoverValue)

  // Only main-indicators sort columns map to a UI column; anything else leaves headers unsorted
  val headers = mainIndicatorsDetailTableHeaders(
    sortedColumn = (sorting?.sortColumn as? MainIndicatorsSortColumns)?.toUiColumn(),
    sortDirection = sorting?.sortDirection ?: SortDirection.DEFAULT,
  )

  // The total row, when present, is appended after the data rows and so is shown last. When it is
  // null, the content is just the data rows.
  return TableUIState.Data(
    headers = headers,
    content = totalRow?.let { rows + it } ?: rows,
  )
}

/**
 * Renders a null count as the localized unknown-value text instead of "null". For example, 42
 * becomes "42".
 */
@Composable
fun Int?.toStringOrUnknown(): String =
  this?.toString() ?: stringResource(Res.string.unknown_value)
