/*
 * Renders the write-off merchandise group picker: a search field above either the full group tree
 * or the search results, with back, reset and apply actions. The component's `uiState` flows down
 * as one immutable `State`, and every user action flows back up as a
 * `WriteOffChoiceGroupComponent.Intent` through a single `onIntent` callback. No composable here
 * filters, sorts or changes groups: search mode shows `state.groups` exactly as given, so any
 * filtering must already be done in the state. Root rows wrap their callbacks with their own id.
 * Subgroup callbacks are handed to `ItemListSelect` unchanged, so it supplies the subgroup id.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.utils.highlightQuery
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.components.ItemListSelect
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__merchandise_group
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__search_groups

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model.UiMerchandiseGroup
import org.jetbrains.compose.resources.stringResource

@Composable
fun WriteOffChoiceGroupComponent.Content(modifier: Modifier = Modifier) {
    // Reading `uiState.value` inside this lambda makes the screen recompose on each new state, and
    // `::postIntent` is the only path by which intents reach the component.
    BaseScreenComponentContent(this) {
        val state = uiState.value
        WriteOffChoiceGroupContent(
            state = state,
            snackbarHost = snackbar,
            modifier = modifier,
            onIntent = ::postIntent
        )
    }
}

/**
 * Stateless screen body: it renders only what `state` holds and reports actions through
 * `onIntent`, so it can be previewed or tested without a component.
 */
@Composable
fun WriteOffChoiceGroupContent(
    state: WriteOffChoiceGroupComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffChoiceGroupComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // `imePadding` shrinks the scaffold when the keyboard opens, so the bottom bar with Reset and
    // Apply stays above it.
    Scaffold(
        modifier = modifier
            .testTag("WriteOffChoiceGroupContent_Screen")
            .imePadding(),
        topBar = {
            TopAppBar(onIntent = onIntent)
        },
        bottomBar = {
            BottomBar(onIntent = onIntent)
        },
        snackbarHost = snackbarHost
    ) { paddings ->
        Box(modifier = Modifier.fillMaxSize().padding(paddings)) {
            // While `state.isLoading` is true, the loader is shown instead of or over this column;
            // the search field and lists are declared only inside it.
            LegacyFullScreenLoader(state.isLoading) {
                Column(Modifier.fillMaxSize()) {
                    SearchTextField(
                        query = state.searchQuery,
                        onTextChange = { onIntent(WriteOffChoiceGroupComponent.Intent.SearchTextChanged(it)) }
                    )

                    // `weight(1f)` gives the list area all the height left under the search field,
                    // so the lazy lists inside get a bounded height to scroll within.
                    Box(Modifier.weight(1f)) {
                        // An empty query shows the full group list, otherwise the search results
                        Crossfade(
                            targetState = state.searchQuery.isEmpty(),
                            modifier = Modifier
                                .fillMaxSize()
                                .background(HaloTheme.colors.surface),
                        ) { searchIsEmpty ->
                            when {
                                // Query is empty, so the whole tree is shown. Both the root
                                // checkbox and a subgroup click send the same `GroupCheckboxClick`
                                // intent; only the id differs.
                                searchIsEmpty -> {
                                    GroupsList(
                                        groups = state.groups,
                                        onGroupCheckBoxClick = { onIntent(WriteOffChoiceGroupComponent.Intent.GroupCheckboxClick(it)) },
                                        onSubGroupClick = { onIntent(WriteOffChoiceGroupComponent.Intent.GroupCheckboxClick(it)) },
                                        onExpandToggle =  { onIntent(WriteOffChoiceGroupComponent.Intent.ExpandGroup(it))},
                                        onSubGroupExpandToggle =  { onIntent(WriteOffChoiceGroupComponent.Intent.ExpandSubGroup(it))},
                                    )
                                }

                                else -> {
                                    // Query is not empty, so the same `state.groups` is shown as
                                    // search results with highlighting. The reset callback sends
                                    // `ResetQuery`, which clears only the query, unlike the bottom
                                    // bar's `Reset`.
                                    SearchMode(
                                        targetWord = state.searchQuery,
                                        searchedGroups = state.groups,
                                        onGroupCheckBoxClick = { onIntent(WriteOffChoiceGroupComponent.Intent.GroupCheckboxClick(it)) },
                                        onSubGroupClick = {onIntent(WriteOffChoiceGroupComponent.Intent.GroupCheckboxClick(it))},
                                        resetQueryButton = { onIntent(WriteOffChoiceGroupComponent.Intent.ResetQuery) },
                                        onExpandToggle =  { onIntent(WriteOffChoiceGroupComponent.Intent.ExpandGroup(it))},
                                        onSubGroupExpandToggle =  { onIntent(WriteOffChoiceGroupComponent.Intent.ExpandSubGroup(it))},
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Full, unhighlighted list of root groups; each item draws its own subgroups when expanded.
 */
@Composable
private fun GroupsList(
    groups: List<UiMerchandiseGroup>,
    onGroupCheckBoxClick: (String) -> Unit,
    onSubGroupClick: (String) -> Unit,
    onExpandToggle: (String) -> Unit,
    onSubGroupExpandToggle: (String) -> Unit,
) {
    // The scroll state lives inside the outer `Crossfade` branch. Switching to search mode and
    // back therefore drops it once that branch leaves composition.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.testTag("WriteOffChoiceGroupContent_GroupsList"),
        state = lazyListState,
    ) {
        // Items are keyed by group id, so ids must be unique within `groups` (Compose's lazy list
        // rejects a repeated key). Keys also let rows keep their identity when groups are
        // reordered or expanded.
        items(
            count = groups.size,
            key = { groups[it].id }
        ) { index ->
            GroupsListItem(
                groups[index],
                onExpandToggle,
                onGroupCheckBoxClick,
                onSubGroupClick,
                onSubGroupExpandToggle
            )
        }
    }
}

/**
 * Search results with a found-count header. The expand callbacks default to no-ops, so a caller
 * that omits them gets rows whose expand toggles do nothing.
 */
@Composable
fun SearchMode(
    targetWord: String,
    searchedGroups: List<UiMerchandiseGroup>,
    onGroupCheckBoxClick: (String) -> Unit,
    onSubGroupClick: (String) -> Unit,
    resetQueryButton: () -> Unit,
    onExpandToggle: (String) -> Unit = { },
    modifier: Modifier = Modifier,
    onSubGroupExpandToggle: (String) -> Unit = { }
) {
    // A second crossfade switches between the results list and the "nothing found" state as the
    // list becomes empty or non-empty.
    Crossfade(
        targetState = searchedGroups.isEmpty(),
        modifier = modifier.testTag("WriteOffChoiceGroupContent_SearchMode")
    ) { isEmptyList ->
        Column() {
            // Padding on an otherwise empty `Spacer` becomes its size, so this adds `m4` above and
            // below, about `2 × m4` of vertical gap.
            Spacer(modifier = Modifier.padding(vertical = HaloTheme.spacings.m4))

            // Counts only top-level entries: three root groups with five subgroups between them
            // still show "3".
            CountTitle(searchedGroups.size)

            when {
                // With zero results, the header still shows "0" above the empty state.
                isEmptyList -> EmptySearchResult(resetQueryButton)
                else -> {
                    // Remembered inside the non-empty branch, so this scroll position is reset
                    // whenever the results become empty and then fill again.
                    val lazyListState = rememberLazyListState()
                    LazyColumn(state = lazyListState) {
                        items(
                            count = searchedGroups.size,
                            key = { searchedGroups[it].id }
                        ) { index ->
                            SearchResultItem(
                                searchedGroups[index],
                                onExpandToggle,
                                onGroupCheckBoxClick,
                                onSubGroupClick,
                                onSubGroupExpandToggle,
                                targetWord
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Header row showing the localized search-results label followed by the number of groups found,
 * spaced `m4` apart.
 */
@Composable
private fun CountTitle(sizeFounded: Int) {
    Row(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m2
        ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        Text(
            text = stringResource(Res.string.features_write_off_v2__search_groups),
            modifier = Modifier.testTag("WriteOffChoiceGroupContent_SearchCountTitle"),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        Text(
            text = sizeFounded.toString(),
            modifier = Modifier.testTag("WriteOffChoiceGroupContent_SearchCountValue"),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleMedium
        )
    }
}


/**
 * Controlled field: it shows `query` from state, and each edit goes out as `SearchTextChanged`.
 * Typed text therefore appears only once the component puts it back into `State.searchQuery`.
 */
@Composable
private fun SearchTextField(
    query: String,
    onTextChange: (String) -> Unit
) {
    HaloSearchTextField(
        text = query,
        onTextChange = onTextChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4
            )
            .testTag("WriteOffChoiceGroupContent_SearchField"),
        placeholder = { Text("Поиск") }
    )
}

/**
 * Fills the list area and centres an empty-state message under a crossed-search icon. The
 * reset-query callback is passed as `HaloEmptyState`'s first positional argument.
 */
@Composable
private fun EmptySearchResult(resetQueryButton: () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .testTag("WriteOffChoiceGroupContent_EmptySearchState"),
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            resetQueryButton,
            icon = HaloIcons.X24.SearchCrossed,
        ) {
            Text(text = "Ничего не найдено")
        }
    }
}


/**
 * Top bar with the localized merchandise-group title; its navigation icon only emits `BackClick`,
 * leaving navigation to the component.
 */
@Composable
private fun TopAppBar(
    modifier: Modifier = Modifier,
    onIntent: (WriteOffChoiceGroupComponent.Intent) -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.features_write_off_v2__merchandise_group),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(WriteOffChoiceGroupComponent.Intent.BackClick) },
                modifier = Modifier.testTag("WriteOffChoiceGroupContent_BackButton")
            ) {
                Icon(HaloIcons.X24.Back, contentDescription = null)
            }
        }
    )
}

/**
 * Fixed bottom bar that stays visible in both list and search mode.
 */
@Composable
private fun BottomBar(
    modifier: Modifier = Modifier,
    onIntent : (WriteOffChoiceGroupComponent.Intent) -> Unit
) {
    HaloFixedButtonBar(modifier = modifier) {

        // Both buttons use `weight(1f)`, so they split the bar width equally. This one sends
        // `Reset`, which is separate from the query-only `ResetQuery`.
        HaloSecondaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("WriteOffChoiceGroupContent_ResetButton"),
            onClick = { onIntent(WriteOffChoiceGroupComponent.Intent.Reset) }
        ) {
            Text("Сбросить")
        }
        // Sends `Apply`; what gets applied and whether the screen closes is decided by the
        // component, not here.
        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("WriteOffChoiceGroupContent_ApplyButton"),
            onClick = { onIntent(WriteOffChoiceGroupComponent.Intent.Apply) }
        ) {
            Text("Применить")
        }
    }
}

/**
 * A root group of the full list: its row (checkbox and name) and, when expanded, its subgroups.
 */
@Composable
private fun GroupsListItem(
    group: UiMerchandiseGroup,
    onExpandToggle: (String) -> Unit,
    onGroupCheckBoxClick: (String) -> Unit,
    onSubGroupClick: (String) -> Unit,
    onSubGroupExpandToggle: (String) -> Unit,
) {
    // Root callbacks are bound to `group.id` here, while `onGroupClick` and
    // `onSubGroupExpandToggle` pass through unbound. `ItemListSelect` must call them with the id
    // of the subgroup it draws.
    ItemListSelect(
        expandedContent = group.childGroups,
        state = group.checkState,
        expanded = group.expanded,
        groupId = group.id,
        onExpandToggle = { onExpandToggle(group.id) },
        onGroupToggleClick = { onGroupCheckBoxClick(group.id) },
        onGroupClick = onSubGroupClick,
        onSubGroupExpandToggle = onSubGroupExpandToggle,
    ) {
        // The name takes the row space left over by the other controls `ItemListSelect` places in
        // this slot.
        Text(
            text = group.name,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * A found group: as in the full list, with the searched word highlighted in its and its subgroups' names.
 */
@Composable
private fun SearchResultItem(
    group: UiMerchandiseGroup,
    onExpandToggle: (String) -> Unit,
    onGroupCheckBoxClick: (String) -> Unit,
    onSubGroupClick: (String) -> Unit,
    onSubGroupExpandToggle: (String) -> Unit,
    targetWord: String,
) {
    // Same wiring as `GroupsListItem`, plus `targetWord` handed to `ItemListSelect` so subgroup
    // names can be highlighted there too.
    ItemListSelect(
        expandedContent = group.childGroups,
        state = group.checkState,
        expanded = group.expanded,
        targetWord = targetWord,
        groupId = group.id,
        onExpandToggle = { onExpandToggle(group.id) },
        onGroupToggleClick = { onGroupCheckBoxClick(group.id) },
        onGroupClick = onSubGroupClick,
        onSubGroupExpandToggle = onSubGroupExpandToggle,
    ) {
        // `highlightQuery` turns the plain name into styled text marking where `targetWord`
        // occurs. The root name is highlighted here and subgroup names inside `ItemListSelect`.
        Text(
            text = highlightQuery(text = group.name, query = targetWord),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
