/*
 * Draws the OOS detail table area as a filter header followed by a body chosen from the table
 * state. OosDetailTableBlock stacks FiltersOos above the body in one column. Loading shows a
 * placeholder table, while Error and Empty show stubs whose retry button calls onRefresh. Content
 * is passed to the caller's slot. FiltersOos reports a tab choice as a Boolean and shows the
 * remainder selection button in every case.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.R
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosTableState

/**
 * When isHidePlu is true the category and brand tabs are not drawn, so byCategoriesFilterClick can
 * never fire.
 */
@Composable
fun OosDetailTableBlock(
    modifier: Modifier = Modifier,
    tableState: OosTableState,
    remainderText: String,
    isByCategories: Boolean,
    isHidePlu: Boolean,
    onRefresh: () -> Unit,
    onRemainderFilterClick: () -> Unit,
    byCategoriesFilterClick: (Boolean) -> Unit,
    content: @Composable (OosTableState.Content, Modifier) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FiltersOos emits its tabs and button without a wrapper of its own, so they stack
        // vertically inside this Column.
        FiltersOos(
            remainderText = remainderText,
            isByCategories = isByCategories,
            onRemainderFilterClick = onRemainderFilterClick,
            byCategoriesFilterClick = byCategoriesFilterClick,
            isHidePlu = isHidePlu,
        )
        when (tableState) {
            is OosTableState.Loading -> {
                LoadingTable()
            }

            is OosTableState.Error -> {
                ErrorStub(
                    onRetryButtonClick = onRefresh,
                )
            }

            is OosTableState.Empty -> {
                EmptyDataStub(
                    onRetryButtonClick = onRefresh,
                )
            }

            is OosTableState.Content -> {
                // The weight(1f) modifier from the column scope makes the content take the height
                // left under the filters, but only if the slot applies it to its root.
                content(tableState, Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun FiltersOos(
    remainderText: String,
    isByCategories: Boolean,
    isHidePlu: Boolean,
    onRemainderFilterClick: () -> Unit,
    byCategoriesFilterClick: (Boolean) -> Unit,
) {
    // When the tabs are hidden, the Box below adds top padding in their place.
    if (!isHidePlu) {
        // The categories tab comes first, so true selects index 0 and false selects index 1
        // (brand).
        HaloAccentTabs(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m4)
            ,
            selectedTabIndex = if (isByCategories) 0 else 1,
        ) {
            // Each tab's click lambda is remembered per callback, so it is rebuilt only when
            // byCategoriesFilterClick changes and not on every recomposition.
            HaloAccentTabCell(
                selected = isByCategories,
                onClick = remember(byCategoriesFilterClick) { { byCategoriesFilterClick(true) } },
            ) {
                Text(text = stringResource(R.string.textfield_categories))
            }
            HaloAccentTabCell(
                selected = !isByCategories,
                onClick = remember(byCategoriesFilterClick) { { byCategoriesFilterClick(false) } },
            ) {
                Text(text = stringResource(R.string.textfield_brand))
            }
        }
    }
    // Top padding is applied only when the tabs are hidden, because the tabs already leave bottom
    // spacing above this button.
    Box(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .then(if (isHidePlu) Modifier.padding(top = HaloTheme.spacings.m8) else Modifier)
        ,
    ) {
        // A fixed height of 44 dp keeps the button the same size whatever remainderText holds.
        SelectionListButton(
            onClick = onRemainderFilterClick,
            text = remainderText,
            modifier = Modifier.height(44.dp),
        )
    }

}
