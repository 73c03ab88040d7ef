/*
 * Shows a full-width column with a period-selection button on top and, below it, one view picked
 * from the table state. Only the Content case goes to the caller's content lambda, which receives
 * the narrowed state and a weighted modifier. Error and Empty both retry through the same refresh
 * callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.table

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginTableState

/**
 * Блок таблицы детального экрана маржи фронт.
 *
 * Внутри рендерит кнопку выбора периода, после чего
 * переключает между loading/error/empty/content состояниями.
 */
@Composable
internal fun CafeFrontMarginDetailTableBlock(
    modifier: Modifier = Modifier,
    tableState: CafeFrontMarginTableState,
    periodText: String,
    onRefresh: () -> Unit,
    onPeriodFilterClick: () -> Unit,
    content: @Composable (CafeFrontMarginTableState.Content, Modifier) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The Box holds the spacing (m8 on the sides, m12 above, m10 below), so the button's own
        // modifier only sets its height.
        Box(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(
                    top = HaloTheme.spacings.m12,
                    bottom = HaloTheme.spacings.m10,
                )
        ) {
            SelectionListButton(
                text = periodText,
                onClick = onPeriodFilterClick,
                modifier = Modifier.height(44.dp),
            )
        }

        // Each state shows exactly one view under the button.
        when (tableState) {
            is CafeFrontMarginTableState.Loading -> {
                LoadingTable()
            }

            is CafeFrontMarginTableState.Error -> {
                // Error and Empty both call onRefresh, so a retry reloads through the same path as
                // a refresh.
                ErrorStub(onRetryButtonClick = onRefresh)
            }

            is CafeFrontMarginTableState.Empty -> {
                EmptyDataStub(onRetryButtonClick = onRefresh)
            }

            is CafeFrontMarginTableState.Content -> {
                // Modifier.weight(1f) comes from the Column scope and lets the content take the
                // height left under the button. It only works if the caller applies it and the
                // column has a bounded height.
                content(
                    tableState,
                    Modifier.weight(1f),
                )
            }
        }
    }
}
