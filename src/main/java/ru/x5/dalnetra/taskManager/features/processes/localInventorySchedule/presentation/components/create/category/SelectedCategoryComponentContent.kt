/*
 * Renders a screen for choosing groups and products inside one category, with a search field on
 * top and a create button at the bottom. The Content extension reads the component's state and
 * passes it, with postIntent as the callback, to the stateless SelectedCategoryComponentContent.
 * Under the top bar, an empty query shows the category tree and any other query shows search
 * results. Both views build their group rows with ExpandableGroup, and only search mode highlights
 * the query in group names. Every user action becomes a SelectedCategoryComponent.Intent sent to
 * onIntent, and no list is filtered or changed here, so what is shown comes only from the state.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__all_category
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__empty_search_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__empty_search_title
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__search_hint
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__search_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

/**
 * Connects the component to the stateless content, so all drawing stays in
 * SelectedCategoryComponentContent and this wrapper only supplies state and the intent sink.
 */
@Composable
internal fun SelectedCategoryComponent.Content(
    modifier: Modifier = Modifier
) = BaseComponentContent(this) {
    // A delegated read of uiState inside the composable scope, so each new state value recomposes
    // the content below.
    val state by uiState

    SelectedCategoryComponentContent(
        state = state,
        modifier = modifier,
        onIntent = ::postIntent
    )
}

/**
 * Draws only from its arguments and sends every action through onIntent, so tests and previews can
 * drive it without a component.
 */
@Composable
internal fun SelectedCategoryComponentContent(
    state: SelectedCategoryComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (SelectedCategoryComponent.Intent) -> Unit
) {
    // Taken once here so the create click can drop focus, and with it the soft keyboard, before
    // the intent is sent.
    val focusManager = LocalFocusManager.current

    // imePadding keeps the create button in the bottom bar above the soft keyboard while the
    // search field is being typed into.
    Scaffold(
        modifier = modifier
            .background(
                HaloTheme.colors.surface
            )
            .imePadding(),
        topBar = {
            val hint = state.category?.name.orEmpty()
            SearchTextField(
                hint = hint,
                query = state.searchQuery,
                onTextChange = { onIntent(SelectedCategoryComponent.Intent.SearchTextChanged(it)) },
            )
        },
        bottomBar = {
            ButtonBar(
                enabled = state.createButtonEnabled,
                onCreateClick = {
                    focusManager.clearFocus()
                    onIntent(SelectedCategoryComponent.Intent.CreateClick)
                }
            )
        }
    ) {
        // The key is whether the query is empty, not whether a list is empty. The isEmptyList name
        // refers to the query, so an empty query shows the tree and a single typed character
        // switches to search mode with a fade.
        Crossfade(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surface)
                .padding(it),
            targetState = state.searchQuery.isEmpty(),
        ) { isEmptyList ->
            if (isEmptyList) {
                // With a null category nothing is drawn under the top bar in tree mode, though the
                // search field and create button still show.
                state.category?.let { category ->
                    GroupsList(
                        category = category,
                        allCategoryClicked = { onIntent(SelectedCategoryComponent.Intent.AllCategory) },
                        onCategoryGroupCheckBoxClick = { onIntent(SelectedCategoryComponent.Intent.CategoryCheckBox) },
                        onGroupCheckBoxClick = { onIntent(SelectedCategoryComponent.Intent.GroupCheckboxClick(it)) },
                        onProductClick = { productCode, parentGroupCode ->
                            onIntent(SelectedCategoryComponent.Intent.ProductClick(productCode, parentGroupCode))
                        },
                        onExpandToggle = { onIntent(SelectedCategoryComponent.Intent.ExpandGroup(it)) },
                    )
                }
            } else {
                // The category's groups are shown exactly as the state holds them, with no
                // filtering here. A null category or a null group list becomes an empty list,
                // which leads to the empty-result view.
                SearchMode(
                    targetWord = state.searchQuery,
                    searchedGroups = state.category?.groups.orEmpty(),
                    onGroupCheckBoxClick = { onIntent(SelectedCategoryComponent.Intent.GroupCheckboxClick(it)) },
                    onExpandToggle = { onIntent(SelectedCategoryComponent.Intent.ExpandGroup(it)) },
                    onProductClick = { productCode, parentGroupCode ->
                        onIntent(SelectedCategoryComponent.Intent.ProductClick(productCode, parentGroupCode))
                    },
                    resetQueryButton = { onIntent(SelectedCategoryComponent.Intent.ResetQuery) },
                )
            }
        }
    }
}

/**
 * Builds one scrolling list: an "all categories" row, a row for the category itself, then one
 * expandable row per group.
 */
@Composable
private fun GroupsList(
    category: UiCategoryGroups,
    allCategoryClicked: () -> Unit,
    onCategoryGroupCheckBoxClick: () -> Unit,
    onGroupCheckBoxClick: (String) -> Unit,
    onProductClick: (code: String, parentGroupCode: String) -> Unit,
    onExpandToggle: (String) -> Unit,
) {
    // The remembered list state keeps the scroll position across recompositions, for example when
    // a group is expanded.
    val hostState = rememberLazyListState()
    LazyColumn(
        state = hostState,
    ) {
        // The all-categories row has a chevron and sends AllCategory, so it works as navigation
        // rather than selection.
        item {
            CategoryGroup(
                onCategoryClick = allCategoryClicked,
                trailingIcon = { HaloIcons.X24.chevron1Right.Icon() },
            ) {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__all_category),
                    modifier = Modifier.weight(1f),
                    style = HaloTheme.typography.titleMedium,
                )
            }
        }
        // The row and its checkbox send the same CategoryCheckBox intent, so a tap anywhere on the
        // row toggles the category's check state.
        item {
            CategoryGroup(
                onCategoryClick = onCategoryGroupCheckBoxClick,
                trailingIcon = {
                    HaloCheckbox(
                        state = category.checkState,
                        onClick = onCategoryGroupCheckBoxClick,
                    )
                },
            ) {
                Text(text = category.name, modifier = Modifier.weight(1f))
            }
        }
        // When groups is null, only the two fixed rows appear. Rows are keyed by group code, so
        // codes must be unique in the list, because LazyColumn rejects duplicate keys.
        category.groups?.let { groups ->
            items(items = groups, key = { it.code }) {
                ExpandableGroup(
                    group = it,
                    onExpandToggle = onExpandToggle,
                    onGroupCheckBoxClick = onGroupCheckBoxClick,
                    onProductClick = onProductClick,
                )
            }
        }
    }
}

/**
 * A group of the category with its products: the chevron unfolds the products, the checkbox
 * toggles the group; a product click reports the product's code with the group's.
 */
@Composable
private fun ExpandableGroup(
    group: UiCategoryGroups,
    targetWord: String? = null,
    onExpandToggle: (String) -> Unit,
    onGroupCheckBoxClick: (String) -> Unit,
    onProductClick: (code: String, parentGroupCode: String) -> Unit,
) {
    // The child entries in group.groups are the expandable content. Each callback captures
    // group.code, so ItemListSelect only has to report a product code, and onProductClick gets it
    // paired with this group's code.
    ItemListSelect(
        expandedContent = group.groups.orEmpty(),
        state = group.checkState,
        expanded = group.expanded,
        targetWord = targetWord,
        onExpandToggle = { onExpandToggle(group.code) },
        onGroupToggleClick = { onGroupCheckBoxClick(group.code) },
        onProductClick = { onProductClick(it, group.code) },
    ) {
        // In tree mode, targetWord is null and the name is plain text. In search mode, the name
        // and query go to Utils.highlightQuery; for a group "Milk" and query "mi", the call is
        // Utils.highlightQuery("Milk", "mi").
        Text(
            text = targetWord?.let { Utils.highlightQuery(group.name, it) } ?: AnnotatedString(group.name),
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Shows a results count and then either the matching groups or an empty state, depending only on
 * the size of the given list.
 */
@Composable
fun SearchMode(
    targetWord: String,
    searchedGroups: List<UiCategoryGroups>,
    onGroupCheckBoxClick: (String) -> Unit,
    onExpandToggle: (String) -> Unit,
    onProductClick: (code: String, parentGroupCode: String) -> Unit,
    modifier: Modifier = Modifier,
    resetQueryButton: () -> Unit,
) {
    // A second fade, this time keyed on the result list being empty, swaps between the empty-state
    // view and the result list under the same count header.
    Crossfade(
        targetState = searchedGroups.isEmpty(),
        modifier = modifier,
    ) { isEmptyList ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // The count is the number of top-level groups, not products: three groups holding ten
            // products shows 3.
            CountTitle(sizeFounded = searchedGroups.size)
            if (isEmptyList) {
                EmptySearchResult(resetQueryButton = resetQueryButton)
            } else {
                LazyColumn(
                    state = rememberLazyListState(),
                ) {
                    // Search rows use the same group-code keys as the tree and add targetWord so
                    // group names are highlighted.
                    items(items = searchedGroups, key = { it.code }) {
                        ExpandableGroup(
                            group = it,
                            targetWord = targetWord,
                            onExpandToggle = onExpandToggle,
                            onGroupCheckBoxClick = onGroupCheckBoxClick,
                            onProductClick = onProductClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Places the search-results label and the number side by side, with the number in the dimmer
 * onSurfaceVariant colour.
 */
@Composable
private fun CountTitle(sizeFounded: Int) {
    Row(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m2,
        ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__search_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        // The count is shown as plain text, so zero appears as "0" above the empty-state view.
        Text(
            text = "$sizeFounded",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleMedium,
        )
    }
}

/**
 * The field is controlled by the state: each keystroke only sends SearchTextChanged, and the shown
 * text changes only when the new query returns in the state.
 */
@Composable
private fun SearchTextField(hint: String, query: String, onTextChange: (String) -> Unit) {
    HaloSearchTextField(
        text = query,
        onTextChange = onTextChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
        placeholder = {
            Text(
                text = stringResource(Res.string.features_local_inventory_schedule__search_hint, hint))
        }
    )
}

@Composable
private fun EmptySearchResult(
    resetQueryButton: () -> Unit,
) {
    // Fills the space left under the count header and centres the empty-state block in it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The button sends ResetQuery through the callback. Its test tag lets UI tests find the
        // button.
        HaloEmptyState(
            onButtonClick = resetQueryButton,
            icon = HaloIcons.X24.SearchCrossed,
            buttonContent = {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__empty_search_button),
                    modifier = Modifier.testTag("SelectedCategoryComponentContent_ResetEmptySearchButton"),
                )
            },
        ) {
            Text(
                text = stringResource(Res.string.features_local_inventory_schedule__empty_search_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
        }
    }

}

@Composable
private fun ButtonBar(enabled: Boolean, onCreateClick: () -> Unit) {
    // enabled comes from state.createButtonEnabled, so the rules for when creation is allowed are
    // decided in the component, not here. The test tag lets UI tests find the button.
    HaloPrimaryLargeButton(
        onClick = onCreateClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            )
            .testTag("SelectedCategoryComponentContent_CreateButton"),
        enabled = enabled
    ) {
        Text(
            text = stringResource(Res.string.features_local_inventory_schedule__create_button),
            color = HaloTheme.colors.onPrimary,
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }
}

@PreviewLightDark()
@Composable
private fun SelectedCategoryComponentContentPreview() {
    // The preview shows only the themed preview container around one Text, not the screen's
    // content.
    HaloThemeLightBackgroundFlowColumnPreview {
        Text(text = "")
    }
}
