/*
 * Renders the markdown list screen body: a header that is either a select-all toggle or a
 * scrollable row of status filter chips, then a body that shows a loading skeleton, an empty
 * state, or a pull-to-refresh list of cards. MarkdownListContent reads everything from
 * MarkdownListComponent.State and hands the callbacks down to the private helpers unchanged. Items
 * are identified by markdownId, both as the lazy list key and for checking selection. On terminal
 * devices, when selection mode is off, two FakeHardwareButton overlays animate in at the body's
 * top corners.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton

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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_list_deselect_all
import brilerel.features.markdown.presentation.generated.resources.md_list_select_all
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.presentation.extensions.displayName
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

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
    // fillMaxSize gives the column a bounded height, so weight(1f) on the Box below has space left
    // over to divide.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In selection mode the toggle fully replaces the status chips, so filtering is
        // unavailable until selection mode ends.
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
        // weight(1f) gives the Box all height left under the header, so the skeleton, empty state
        // and list fill the rest of the screen and the overlay row sits at the body's top edge.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            when {
                // The skeleton appears only while nothing is loaded yet. If isLoading is true and
                // there are 3 items, the list stays on screen and PullToRefreshContainer shows its
                // indicator through isRefreshing.
                state.isLoading && state.items.isEmpty() -> MarkdownListLoadingSkeleton()

                // Reached only when not loading and there are no items; EmptyState gets onRefresh
                // so the user can retry from it.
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
            // The Row is declared after the when block inside the same Box, so it is drawn over
            // the body rather than pushing it down.
            Row(
                modifier = Modifier.align(Alignment.TopStart).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The device is resolved from Koin during composition; it decides whether the
                // overlay buttons can appear at all.
                val device: AuraDevice = koinInject()
                // On non-terminal devices this is always false, so neither button is ever shown
                // there.
                val shouldShowScanQrCode = device.isTerminalDevice() && !state.isSelectionMode

                // Left button: it grows out of and collapses toward its end (inner) edge.
                AnimatedVisibility(
                    visible = shouldShowScanQrCode,
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                ) { FakeHardwareButton() }

                // The weighted Spacer takes all free width, pushing the second button to the row's
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                // Right button mirrors the left one, animating from its start edge; isLeftButton =
                // false selects its right-hand variant.
                AnimatedVisibility(
                    visible = shouldShowScanQrCode,
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
                ) { FakeHardwareButton(isLeftButton = false) }
            }
        }
    }
}

@Composable
private fun SelectAllToggle(
    allSelected: Boolean,
    onToggle: () -> Unit,
) {
    // The label flips between the deselect-all and select-all strings; onToggle itself receives no
    // flag, so the caller decides which action to take.
    val label = stringResource(
        if (allSelected) Res.string.md_list_deselect_all else Res.string.md_list_select_all
    )
    // clickable comes before padding, so the padding is part of the touch target.
    Text(
        modifier = Modifier
            .clickable(onClick = { onToggle() })
            .padding(
                horizontal = HaloTheme.spacings.m4,
                vertical = HaloTheme.spacings.m3,
            ),
        text = label,
        color = HaloTheme.colors.primary,
        style = HaloTheme.typography.labelLarge,
    )
}

@Composable
private fun StatusChipsRow(
    selectedStatus: MarkdownStatus?,
    onFilterByStatus: (MarkdownStatus) -> Unit,
) {
    // horizontalScroll lets the chips run past the screen width; the padding comes after the
    // scroll modifier, so it scrolls with the chips.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(state = rememberScrollState())
            .padding(
                horizontal = HaloTheme.spacings.m4,
                vertical = HaloTheme.spacings.m2
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // One chip per enum entry, in declaration order. A chip is marked selected only when its
        // status equals selectedStatus, so null marks none. A tap always sends that chip's
        // non-null status.
        MarkdownStatus.entries.forEach { status ->
            HaloChip(
                selected = status == selectedStatus,
                onClick = { onFilterByStatus(status) },
                content = {
                    Text(text = status.displayName())
                }
            )
        }
    }
}

@Composable
private fun MarkdownList(
    items: List<Markdown>,
    isSelectionMode: Boolean,
    selectedIds: Set<Long>,
    onItemClick: (Long) -> Unit,
    onItemLongClick: (Long) -> Unit,
    onPriceClick: (Long) -> Unit,
    onPluClick: (String) -> Unit,
) {
    // contentPadding adds m4 space around the whole list, and spacedBy adds m4 between cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Keying by markdownId keeps each card's composition tied to its item across reloads and
        // reorders; LazyColumn throws if two items share a key, so the ids must be unique.
        items(
            items = items,
            key = { it.markdownId },
        ) { markdown ->
            MarkdownItemCard(
                item = markdown,
                isSelectionMode = isSelectionMode,
                isSelected = markdown.markdownId in selectedIds,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onPriceClick = onPriceClick,
                onPluClick = onPluClick,
            )
        }
    }
}
