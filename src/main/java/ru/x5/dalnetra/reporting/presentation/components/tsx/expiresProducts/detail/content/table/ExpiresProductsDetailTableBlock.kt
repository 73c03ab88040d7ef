package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingStub
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsDetailUI

/**
 * Adds the list items for the current table state. Only Content adds the filter row and then hands
 * the data and paging flag to content.
 */
internal fun LazyListScope.expiresProductsDetailTableBlock(
    state: ExpiresProductsTableState,
    filterText: String,
    ui1Text: String,

    onFilterClick: () -> Unit,
    onUI1Click: () -> Unit,
    onRetryButtonClick: () -> Unit,

    content: (
        data: ExpiresProductsDetailUI,
        isPaging: Boolean
    ) -> Unit,
) {
    when (state) {
        ExpiresProductsTableState.Error -> {
            item {
                ErrorStub(
                    onRetryButtonClick = { onRetryButtonClick() }
                )
            }
        }

        // The empty stub's reset button uses the same retry callback as the error stub, so both
        // states recover the same way.
        ExpiresProductsTableState.Empty -> {
            item {
                EmptyDataStub(
                    onRetryButtonClick = onRetryButtonClick
                )
            }
        }

        ExpiresProductsTableState.Loading -> {
            item {
                LoadingStub()
            }
        }

        is ExpiresProductsTableState.Content -> {
            // The filter buttons and the spacer form a single item, so they scroll away together
            // with the table below.
            item {
                FlowRow(
                    modifier = Modifier
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                ) {
                    // Both buttons get a fixed 44.dp height, so they line up even when FlowRow
                    // wraps them onto separate lines.
                    SelectionListButton(
                        onClick = filterText,
                        modifier = Modifier.height(44.dp),
                        testTag = "FilterSelectionButton",
                        text = onFilterClick
                    )

                    SelectionListButton(
                        onClick = ui1Text,
                        modifier = Modifier.height(44.dp),
                        testTag = "CategorySelectionButton",
                        text = onUI1Click
                    )
                }
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
            }
            // content runs while the list is being built, after the filter item, so anything it
            // adds comes after the filter row.
            content(
                state.ui,
                state.isPaging
            )
        }
    }
}
