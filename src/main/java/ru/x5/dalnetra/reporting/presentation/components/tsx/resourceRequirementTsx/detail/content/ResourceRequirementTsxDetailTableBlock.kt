/*
 * Shows the detail table area for one table state: a loading placeholder, an error or empty stub
 * whose retry calls onRefresh, or the caller's content for loaded data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxTableState

@Composable
fun ResourceRequirementTsxDetailTableBlock(
    modifier: Modifier = Modifier,
    tableState: ResourceRequirementTsxTableState,
    onRefresh: () -> Unit,
    content: @Composable (ResourceRequirementTsxTableState.Content, Modifier) -> Unit
) {
    // The caller's modifier is applied to this column, with full width added, so the stubs and
    // content share its bounds.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Error and Empty both send their retry button to the same onRefresh callback.
        when (tableState) {
            is ResourceRequirementTsxTableState.Loading -> LoadingTable()

            is ResourceRequirementTsxTableState.Error -> ErrorStub(
                onRetryButtonClick = onRefresh
            )

            is ResourceRequirementTsxTableState.Empty -> EmptyDataStub(
                onRetryButtonClick = onRefresh
            )

            is ResourceRequirementTsxTableState.Content -> {
                // weight(1f) comes from the column scope, so the content fills the column's
                // remaining height.
                content(
                    tableState,
                    Modifier.weight(1f)
                )
            }
        }
    }
}
