package ru.x5.aura.mgk.features.markdown.presentation.components.list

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
import org.koin.compose.koinInject
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice

// The column with the selection toggle or status chips, then the loading, empty or list body
// with the row of terminal-only actions laid over its top edge.
@Composable
internal fun MarkdownListContent(
    state: MarkdownListComponent.State,
    onRefresh: () -> Unit,
    onFilterByStatus: (MarkdownStatus?) -> Unit,
    onItemClick: (Long) -> Unit,
    onItemLongClick: (Long) -> Unit,
    onPriceClick: (Long) -> Unit,
    onPluClick: (String) -> Unit,
    onSelectAllToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selection mode replaces the status chips with the select-all toggle, so the filter
        // cannot be changed while items are selected.
        if (state.isSelectionMode) {
            SelectAllToggle(
                allSelected = state.allSelected,
                onToggle = onSelectAllToggle,
            )
        } else {
            StatusChipsRow(
                selectedStatus = state.filter.status,
                onFilterByStatus = onFilterByStatus,
            )
        }
        // The weight gives the body all the height left under the toggle or chips row.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            when {
                // Loading is checked before emptiness, so an empty list still shows the skeleton
                // while loading, and the empty state appears only once loading has finished.
                state.isLoading -> MarkdownListLoadingSkeleton()

                state.items.isEmpty() -> EmptyState(onRefresh = onRefresh)

                else -> PullToRefreshContainer(
                    onRefresh = onRefresh,
                    isRefreshing = state.isLoading,
                    state = rememberPullToRefreshState(),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    MarkdownList(
                        items = state.items,
                        isSelectionMode = state.isSelectionMode,
                        selectedIds = state.selectedIds,
                        onItemClick = onItemClick,
                        onItemLongClick = onItemLongClick,
                        onPriceClick = onPriceClick,
                        onPluClick = onPluClick,
                    )
                }
            }
            // Declared after the body inside the Box, so this row is drawn over the top edge of
            // the list, skeleton or empty state rather than pushing them down.
            Row(
                modifier = Modifier.align(Alignment.TopStart).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val device: AuraDevice = koinInject()
                // Both actions share one flag. They appear only on terminal devices and hide while
                // selection mode is on.
                val shouldShowScanQrCode = device.isTerminalDevice() && !state.isSelectionMode

                AnimatedVisibility(
                    visible = shouldShowScanQrCode,
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                ) { ScanQrCodeDialog() }

                // The weighted spacer takes the free width, pushing the scan action to the left
                // edge and the export action to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                AnimatedVisibility(
                    visible = shouldShowScanQrCode,
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
                ) { ExportBatchesDialog() }
            }
        }
    }
}
