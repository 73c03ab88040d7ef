package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows the claim header above its positions list, with pull-to-refresh, or a skeleton before the
 * first document arrives.
 */
@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    document: GoodsReturnClaim?,
    positions: List<GoodsReturnPosition>,
    isArchive: Boolean,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onDocumentNameClick: () -> Unit,
    onDueDateClick: () -> Unit,
    onDeletePositionClick: (GoodsReturnPosition) -> Unit,
    onQuantityClick: (GoodsReturnPosition) -> Unit,
    onDatesClick: (GoodsReturnPosition) -> Unit,
    onDefectClick: (GoodsReturnPosition) -> Unit,
) {
    // Skeleton only on the first load, when there is no document yet
    if (isLoading && document == null) {
        SkeletonList(modifier)
    } else {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When loading has finished without a document, the header is skipped but positions
            // still render.
            if (document != null) {
                DocumentHeader(
                    claim = document,
                    isArchive = isArchive,
                    onDocumentNameClick = onDocumentNameClick,
                    onDueDateClick = onDueDateClick,
                    modifier = Modifier.padding(HaloTheme.spacings.m8)
                )
            }
            // Weight gives the list the height left under the header. Refresh shows only when a
            // document already exists, since the first load shows the skeleton instead.
            PullToRefreshContainer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                onRefresh = onRefresh,
                isRefreshing = isLoading && document != null,
                state = rememberPullToRefreshState()
            ) {
                if (positions.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8
                        ),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                    ) {
                        // Keys must be unique within the list, so a position without an id falls
                        // back to its article, and such articles must not repeat.
                        items(
                            items = positions,
                            key = { it.id ?: it.article }
                        ) { item ->
                            PositionItem(
                                position = item,
                                isArchive = isArchive,
                                onDeletePositionClick = onDeletePositionClick,
                                onQuantityClick = onQuantityClick,
                                onDatesClick = onDatesClick,
                                onDefectClick = onDefectClick
                            )
                        }
                    }
                } else {
                    // The empty state sits inside the refresh container, so the list can still be
                    // pulled to refresh when it is empty.
                    NoDataContent()
                }
            }
        }
    }
}
