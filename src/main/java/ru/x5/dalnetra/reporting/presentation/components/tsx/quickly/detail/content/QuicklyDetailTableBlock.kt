/*
 * Renders a table area by switching on QuicklyTableState. Loading shows a placeholder table. Error
 * and Empty show stubs whose retry button calls onRefresh. Content draws a localized title, then
 * the caller-supplied slot. The caller draws the table itself; this block only picks what to show
 * and lays it out.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_detail_table_name
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.QuicklyTableState

/**
 * The slot receives the narrowed Content state, so it can read data without casting. It also
 * receives a weight modifier that lets the table take the height left below the title.
 */
@Composable
fun QuicklyDetailTableBlock(
    tableState: QuicklyTableState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (QuicklyTableState.Content, Modifier) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The when covers every subtype of the sealed interface, so adding a state is a compile
        // error here until it gets a branch.
        when (tableState) {
            is QuicklyTableState.Loading -> LoadingTable()
            is QuicklyTableState.Error -> ErrorStub(onRetryButtonClick = onRefresh)
            is QuicklyTableState.Empty -> EmptyDataStub(onRetryButtonClick = onRefresh)
            is QuicklyTableState.Content -> {
                // There is no bottom padding, so the table starts directly under the title.
                Text(
                    text = stringResource(Res.string.quickly_detail_table_name),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m10,
                            end = HaloTheme.spacings.m8
                        ),
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.onSurface,
                )
                // Modifier.weight is only available inside the Column scope, so it is built here
                // and passed down to the slot.
                content(tableState, Modifier.weight(1f))
            }
        }
    }
}
