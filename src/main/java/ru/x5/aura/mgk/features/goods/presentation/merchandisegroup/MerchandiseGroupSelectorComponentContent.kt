/*
 * Renders a screen for picking merchandise groups from a tree. It has a top bar with back, search
 * and select-all controls, a scrollable list of groups where each row has a checkbox and an
 * optional expand chevron, and a bottom apply button. Content reads the component's current State
 * and turns each user action into an Intent posted to the component. Whether the search field is
 * shown is the only state kept locally. GroupsContent picks between a loader, an empty state and
 * the list; the list shows either flat search results or the tree flattened by generateVisibleRows
 * using expandedIds. Selection, expansion and lazy-list keys are all looked up by group id.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.times
import brilerel.features.goods.presentation.generated.resources.Res
import brilerel.features.goods.presentation.generated.resources.goods_group_apply
import brilerel.features.goods.presentation.generated.resources.goods_group_empty
import brilerel.features.goods.presentation.generated.resources.goods_group_row
import brilerel.features.goods.presentation.generated.resources.goods_group_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.MgkDimens
import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Arrow1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Magnifier1
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Runs inside BaseScreenComponentContent, whose scope supplies uiState, snackbar and postIntent as
 * used below. The UI does not change selection or expansion itself; it only posts intents and
 * redraws from the next State.
 */
@Composable
fun MerchandiseGroupSelectorComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    // Held with remember rather than in State, so it controls only whether the search extension is
    // visible. It is lost if this content leaves composition, while the query in State is not.
    var searchActive by remember { mutableStateOf(false) }

    // Assumes uiState always holds this component's State; any other value type makes the cast
    // throw a ClassCastException.
    val state = uiState.value as MerchandiseGroupSelectorComponent.State
    val snackbar = snackbar

    // Closing search both hides the field and posts an empty query, so the component can drop its
    // results along with the field. paddingValues from the Scaffold is passed to the body so the
    // list is not drawn under the top and bottom bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                searchActive = searchActive,
                searchQuery = state.searchQuery,
                allSelected = state.allSelected,
                onBackClick = { postIntent(MerchandiseGroupSelectorComponent.Intent.BackClick) },
                onSearchOpen = { searchActive = true },
                onSearchClose = {
                    searchActive = false
                    postIntent(MerchandiseGroupSelectorComponent.Intent.SearchChanged(""))
                },
                onSearchChange = { postIntent(MerchandiseGroupSelectorComponent.Intent.SearchChanged(it)) },
                onToggleSelectAll = { postIntent(MerchandiseGroupSelectorComponent.Intent.ToggleSelectAll) },
            )
        },
        bottomBar = {
            ApplyBar(
                onApply = { postIntent(MerchandiseGroupSelectorComponent.Intent.Apply) },
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        GroupsContent(
            state = state,
            modifier = Modifier.padding(paddingValues),
            onReload = { postIntent(MerchandiseGroupSelectorComponent.Intent.LoadGroups) },
            onToggleExpand = {
                postIntent(MerchandiseGroupSelectorComponent.Intent.ToggleExpand(it))
            },
            onToggleSelect = {
                postIntent(MerchandiseGroupSelectorComponent.Intent.ToggleSelect(it))
            },
        )
    }
}

/**
 * Stateless: every value comes in as a parameter and every action goes out through a callback. The
 * search icon can only open the field; closing happens through the extension's onClose.
 */
@Composable
private fun TopBar(
    searchActive: Boolean,
    searchQuery: String,
    allSelected: Boolean,
    onBackClick: () -> Unit,
    onSearchOpen: () -> Unit,
    onSearchClose: () -> Unit,
    onSearchChange: (String) -> Unit,
    onToggleSelectAll: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.goods_group_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.Arrow1Left, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(onClick = onSearchOpen) {
                Icon(imageVector = HaloIcons.X24.Magnifier1, contentDescription = null)
            }
            HaloCheckbox(
                checked = allSelected,
                onCheckedChange = { onToggleSelectAll() },
            )
        },
        showExtension = searchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = searchQuery,
                onInputChange = onSearchChange,
                onClose = onSearchClose,
            )
        },
    )
}

@Composable
private fun GroupsContent(
    state: MerchandiseGroupSelectorComponent.State,
    modifier: Modifier = Modifier,
    onReload: () -> Unit,
    onToggleExpand: (String) -> Unit,
    onToggleSelect: (String) -> Unit,
) {
    // Branch order matters. Loading is checked first, so the loader replaces the list even when
    // groups are already present.
    when {
        state.isLoading -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                HaloLoader()
            }
        }

        // This is the case where the whole tree is empty, not where a search finds nothing. Its
        // button posts LoadGroups so the user can retry.
        state.groups.isEmpty() -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                HaloEmptyState(
                    text = stringResource(Res.string.goods_group_empty),
                    onButtonClick = onReload,
                )
            }
        }

        else -> {
            // если идет поиск - показываем только результаты,
            // иначе разворачиваем/сворачиваем дерево по expandedIds
            val rows: List<GroupRow> =
                if (state.isSearchActive) {
                    // Search hits are shown flat at depth 0 with no chevrons, whatever their place
                    // in the tree. The choice follows isSearchActive from State, not the local
                    // searchActive flag.
                    state.searchResults.map { GroupRow(it, depth = 0, hasChildren = false, expanded = false) }
                } else {
                    generateVisibleRows(state.groups, state.expandedIds)
                }

            // With a non-empty tree, generateVisibleRows always returns at least the top-level
            // rows. So this branch is reached only when a search returns no results.
            if (rows.isEmpty()) {
                Box(
                    modifier = modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Unlike the empty-tree state, this message has no reload button, because
                    // reloading would not change the search outcome.
                    Text(
                        text = stringResource(Res.string.goods_group_empty),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyLarge,
                    )
                }
            } else {
                LazyColumn(
                    modifier = modifier.fillMaxSize(),
                ) {
                    // Rows are keyed by group id. Ids must be unique among the visible rows,
                    // because LazyColumn throws on duplicate keys.
                    items(
                        items = rows,
                        key = { it.group.id },
                    ) { row ->
                        GroupRowItem(
                            row = row,
                            selected = state.selectedIds.contains(row.group.id),
                            onToggleExpand = onToggleExpand,
                            onToggleSelect = onToggleSelect,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun GroupRowItem(
    row: GroupRow,
    selected: Boolean,
    onToggleExpand: (String) -> Unit,
    onToggleSelect: (String) -> Unit,
) {
    // Indent grows by one m6 step per tree level. For example, a row at depth 2 gets m4 + 2 × m6
    // of start padding, and a top-level row gets just m4.
    val leftPadding = HaloTheme.spacings.m4 + row.depth * HaloTheme.spacings.m6

    // A tap anywhere on the row toggles selection. The chevron has its own clickable inside the
    // row, so a tap on it is consumed there and toggles expansion instead.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onToggleSelect(row.group.id) }
            .padding(
                start = leftPadding,
                end = HaloTheme.spacings.m4,
                top = HaloTheme.spacings.m3,
                bottom = HaloTheme.spacings.m3,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // hasChildren and expanded come precomputed from generateVisibleRows; search rows always
        // have hasChildren false, so they never show a chevron.
        if (row.hasChildren) {
            val chevron =
                if (row.expanded) HaloIcons.X24.Chevron1Down else HaloIcons.X24.Chevron1Right

            Icon(
                imageVector = chevron,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(MgkDimens.chevronSize)
                        .clickable { onToggleExpand(row.group.id) },
                tint = HaloTheme.colors.primary,
            )
        } else {
            // A blank space of the chevron's width keeps leaf-row text aligned with the text of
            // rows that have a chevron.
            Spacer(modifier = Modifier.width(MgkDimens.chevronSize))
        }

        // The label is formatted from both id and name and cut to two lines. weight(1f) gives it
        // the remaining width, which keeps the checkbox pinned to the end of the row.
        Text(
            text =
                stringResource(
                    Res.string.goods_group_row,
                    row.group.id,
                    row.group.name,
                ),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.bodyLarge,
        )

        // The checkbox posts the same toggle as tapping the row, so both paths give the same
        // result.
        HaloCheckbox(
            checked = selected,
            onCheckedChange = { onToggleSelect(row.group.id) },
        )
    }
}

/**
 * Posts Apply with no check on the current selection; the component decides what an empty
 * selection means.
 */
@Composable
private fun ApplyBar(onApply: () -> Unit) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        HaloPrimaryLargeButton(
            onClick = onApply,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(Res.string.goods_group_apply),
            )
        }
    }
}

// ---------- helpers ----------

/**
 * Преобразует дерево в плоский список с учётом состояния развёрнутости.
 *
 * Используется только в обычном режиме.
 *
 * Для каждой ноды:
 *  - Всегда добавляем ноду.
 *  - hasChildren = childGroups.isNotEmpty()
 *  - expanded = (id in expandedIds) && hasChildren
 *    (свернуть можно только если есть дети)
 *  - Дети добавляются ТОЛЬКО если expanded == true (то есть hasChildren=true и id в expandedIds)
 */
private fun generateVisibleRows(
    groups: List<MerchandiseGroup>,
    expanded: Set<String>,
    depth: Int = 0,
): List<GroupRow> {
    // Builds a depth-first, pre-order list. For example, with A having children B and C, then D,
    // and expanded = {A}, the result is A(0), B(1), C(1), D(0). With expanded = {B} only, just A
    // and D appear, because a child is reached only through an expanded parent.
    val result = mutableListOf<GroupRow>()

    groups.forEach { group ->
        val hasChildren = group.childGroups.isNotEmpty()
        // An id in expanded that belongs to a group with no children still gives expanded = false,
        // so a leaf is never marked as open.
        val isExpanded = expanded.contains(group.id) && hasChildren

        result += GroupRow(
            group = group,
            depth = depth,
            hasChildren = hasChildren,
            expanded = isExpanded,
        )

        if (hasChildren && isExpanded) {
            // Each recursive call handles one level deeper, so recursion depth equals the depth of
            // the open branch. Its rows are appended right after their parent.
            result += generateVisibleRows(
                groups = group.childGroups,
                expanded = expanded,
                depth = depth + 1,
            )
        }
    }

    return result
}

// ---------- previews ----------

@Composable
private fun MerchandiseGroupSelectorPreview() {
    // Shows only the top bar in its idle state: search closed, empty query and nothing selected.
    HaloThemeFlowColumnPreview {
        TopBar(
            searchActive = false,
            searchQuery = "",
            allSelected = false,
            onBackClick = {},
            onSearchOpen = {},
            onSearchClose = {},
            onSearchChange = {},
            onToggleSelectAll = {},
        )
    }
}
