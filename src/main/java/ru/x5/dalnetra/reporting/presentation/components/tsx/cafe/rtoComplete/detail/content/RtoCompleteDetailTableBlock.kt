/*
 * Draws the main block of a detail screen: an optional period-selection button on top, then one
 * view chosen by the table state. Loading, error and empty states use shared stubs, with error and
 * empty both wired to the refresh callback. The content state goes to a caller-supplied slot. The
 * composable keeps no state of its own and redraws whatever state and text the caller passes in.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.RtoCompleteTableState

/**
 * Контент основного блока детальной страницы RTOk.
 *
 * Отвечает за отображение:
 * - фильтра периода
 * - одного из состояний таблицы (загрузка, ошибка, пусто, данные)
 *
 * @param modifier общий модификатор контейнера
 * @param tableState состояние таблицы
 * @param needShowFilters флаг отображения фильтров
 * @param periodText текст выбранного периода
 * @param onRefresh действие повторной загрузки
 * @param onPeriodFilterClick обработчик выбора периода
 * @param content слот отображения таблицы данных
 */
@Composable
fun RtoCompleteDetailTableBlock(
    modifier: Modifier = Modifier,
    tableState: RtoCompleteTableState,
    needShowFilters: Boolean,
    periodText: String,
    onRefresh: () -> Unit,
    onPeriodFilterClick: () -> Unit,
    content: @Composable (RtoCompleteTableState.Content, Modifier) -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the block always spans the full
    // available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When false, the filter row is not composed at all, and the state view starts at the top
        // of the column.
        if (needShowFilters) {
            Box(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(vertical = HaloTheme.spacings.m12),
                contentAlignment = Alignment.TopStart,
            ) {
                SelectionListButton(
                    onClick = onPeriodFilterClick,
                    text = periodText,
                    modifier = Modifier.height(44.dp)
                )
            }
        }

        when (tableState) {
            is RtoCompleteTableState.Loading -> {
                LoadingTable()
            }

            is RtoCompleteTableState.Error -> {
                // Both stubs that offer a retry call the same onRefresh.
                ErrorStub(onRetryButtonClick = onRefresh)
            }

            is RtoCompleteTableState.Empty -> {
                EmptyDataStub(onRetryButtonClick = onRefresh)
            }

            is RtoCompleteTableState.Content -> {
                // weight comes from the enclosing ColumnScope, which the slot lambda does not
                // receive, so it is built here and passed in. The slot must apply it for the table
                // to fill the height left below the filter row.
                content(
                    tableState,
                    Modifier.weight(1f),
                )
            }
        }
    }
}
