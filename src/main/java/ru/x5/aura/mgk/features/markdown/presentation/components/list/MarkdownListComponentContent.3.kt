/*
 * Renders the list screen as a Scaffold whose top bar and body are driven by the component's
 * state, which is subscribed as Compose state so the UI redraws on each change. User actions
 * become intents posted to the component, except the filter button, which calls openSort directly.
 * The top bar switches between a normal title view and a selection view from the same state flags.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_list_selected_count
import brilerel.features.markdown.presentation.generated.resources.md_list_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar

@Composable
fun MarkdownListComponent.Content() {
    // Delegated with by, so reading any field of state inside this function subscribes to it and
    // triggers recomposition when the component emits a new value.
    val state by this.state.subscribeAsState()
    val sortChild by sortChildSlot.subscribeAsState()

    // The filter counts as default only when no status filter is set and the search query is
    // blank, so a query of only spaces still counts as default and shows no badge.
    Scaffold(
        topBar = {
            TopBar(
                isSelectionMode = state.isSelectionMode,
                selectedCount = state.selectedItemIds.size,
                isSelectionAvailable = state.isSelectionAvailable,
                isFilterDefault = state.statusFilter == null && state.searchQuery.isBlank(),
                onBackClick = { postIntent(MarkdownListComponent.Intent.Back) },
                onFilterClick = { openSort() },
                onSelectionToggle = { postIntent(MarkdownListComponent.Intent.ToggleSelectionMode) },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The body gets the whole state object; each callback only wraps its argument in the
            // matching intent, so all behaviour lives in the component's intent handling.
            MarkdownListContent(
                state = state,
                onRefresh = { postIntent(MarkdownListComponent.Intent.Refresh) },
                onFilterByStatus = { postIntent(MarkdownListComponent.Intent.FilterByStatus(it)) },
                onItemClick = { postIntent(MarkdownListComponent.Intent.ItemClick(it)) },
                onItemLongClick = { postIntent(MarkdownListComponent.Intent.ItemLongClick(it)) },
                onPriceClick = { postIntent(MarkdownListComponent.Intent.PriceClick(it)) },
                onOpenGoodsInfo = { postIntent(MarkdownListComponent.Intent.OpenGoodsInfo(it)) },
                onToggleSelectAll = { postIntent(MarkdownListComponent.Intent.ToggleSelectAll) },
            )
        }
    }
}

/**
 * Stateless: every decision is made from the passed flags, which keeps the selection and filter
 * logic testable from the caller.
 */
@Composable
private fun TopBar(
    isSelectionMode: Boolean,
    selectedCount: Int,
    isSelectionAvailable: Boolean,
    isFilterDefault: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSelectionToggle: () -> Unit,
) {
    HaloTopBar(
        if (isSelectionMode) {
            // The selected count is formatted into the string resource, so with three selected ids
            // the title shows that resource filled with 3.
            stringResource(Res.string.md_list_selected_count, selectedCount)
        } else {
            stringResource(Res.string.md_list_title)
        },
        navigationIcon = {
            // In selection mode the navigation button leaves selection instead of going back
            if (isSelectionMode) {
                // Posts the same ToggleSelectionMode intent as the check button, so one intent
                // both enters and leaves selection mode.
                IconButton(onClick = onSelectionToggle) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            } else {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (!isSelectionMode) {
                // Shown only outside selection mode and when selection is available; in selection
                // mode the actions area is empty.
                if (isSelectionAvailable) {
                    IconButton(onClick = onSelectionToggle) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
                IconButton(onClick = onFilterClick) {
                    // A badge marks a non-default filter
                    BadgedBox(
                        badge = {
                            if (!isFilterDefault) {
                                // A Badge with no content, shown only when the filter differs from
                                // the default.
                                Badge()
                            }
                        },
                    ) {
                        Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                }
            }
        },
    )
}
