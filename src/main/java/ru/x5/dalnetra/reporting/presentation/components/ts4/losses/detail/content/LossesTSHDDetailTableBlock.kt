/*
 * Builds the lazy-list items for the losses detail table area: a date range picker on top, then
 * one block chosen by the table state. Loading shows a shimmer grid, while Error and Empty show
 * stubs whose retry button calls onRefresh. Content is not drawn here; it is handed to the
 * caller's callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.load_error_description
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui.DatePickerSection
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGridShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.LossesTSHDTableState

fun LazyListScope.lossesTSHDDetailTableBlock(
    tableState: LossesTSHDTableState,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    onRefresh: () -> Unit,
    onOpenPeriod: () -> Unit,
    content: (LossesTSHDTableState.Content) -> Unit,
) {
    // The date picker is added before the state is checked, so it is the first item and stays
    // visible in every state, including loading and error.
    item {
        DatePickerSection(
            dateFrom = dateFrom,
            dateTo = dateTo,
            onOpenPeriod = onOpenPeriod,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m4),
        )
    }

    // Each of the four states is handled. Only the Content branch adds no item of its own, so what
    // follows the picker depends entirely on the content callback.
    when (tableState) {
        is LossesTSHDTableState.Loading -> {
            item {
                LoadingTable()
            }
        }

        is LossesTSHDTableState.Error -> {
            item {
                ErrorStub(onRefresh)
            }
        }

        is LossesTSHDTableState.Empty -> {
            item {
                EmptyDataStub(onRetryButtonClick = onRefresh)
            }
        }

        is LossesTSHDTableState.Content -> {
            // The callback runs while the list is being built, not inside an item, and gets the
            // state already smart-cast to Content.
            content(tableState)
        }
    }
}

@Composable
private fun ErrorStub(onRetryButtonClick: () -> Unit) {
    // clip comes before background so the surface color is cut to the xxLarge shape. Padding comes
    // last so the m12 spacing lies inside the colored area.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(HaloTheme.shapes.xxLarge)
        .background(HaloTheme.colors.surface)
        .padding(HaloTheme.spacings.m12)

    HaloErrorState(
        text = stringResource(Res.string.load_error_description),
        onButtonClick = onRetryButtonClick,
        modifier = modifier,
    )
}

@Composable
private fun LoadingTable() {
    // Background is applied before padding, so the shimmer sits 10 dp in from the sides and 24 dp
    // in from the top and bottom of the surface color. Unlike the error stub, this box has no
    // fillMaxWidth.
    Box(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(
                horizontal = 10.dp,
                vertical = 24.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        TableGridShimmer()
    }
}
