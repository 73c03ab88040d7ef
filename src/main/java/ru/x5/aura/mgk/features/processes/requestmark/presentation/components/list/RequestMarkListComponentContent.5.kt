package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark

// Shows the loading skeleton, the empty state or the request mark list,
// with the animated scan hint row laid over the top.
@Composable
private fun RequestMarkListContent(
    state: RequestMarkListComponent.State,
    onRefresh: () -> Unit,
    onItemClick: (String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
    showScanHint: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // isLoading is checked before items, so any load shows the skeleton even when items
            // are already present. The empty state appears only once loading has finished with no
            // items.
            when {
                state.isLoading -> RequestMarkListLoadingSkeleton()
                state.items.isEmpty() -> EmptyState(onRefresh = onRefresh)
                else ->
                    PullToRefreshContainer(
                        isRefreshing = state.isLoading,
                        onRefresh = onRefresh,
                        state = rememberPullToRefreshState(),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        RequestMarkList(
                            items = state.items,
                            onItemClick = onItemClick,
                            onPrintClick = onPrintClick,
                            onStatusClick = onStatusClick,
                        )
                    }
            }

            // The row comes after the content in the same Box, so it is drawn on top of the
            // skeleton, the empty state or the list rather than pushing them down.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each hint expands from and shrinks toward the edge facing the spacer, so both
                // grow outward to the screen sides. One flag drives both hints, so they always
                // appear and disappear together.
                AnimatedVisibility(
                    visible = showScanHint,
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                ) {
                    RequestMarkScanHintEnd()
                }
                // The weighted spacer pushes the second hint to the far edge.
                Spacer(modifier = Modifier.weight(1f))
                AnimatedVisibility(
                    visible = showScanHint,
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                ) {
                    RequestMarkScanHintStart()
                }
            }
        }
    }
}
