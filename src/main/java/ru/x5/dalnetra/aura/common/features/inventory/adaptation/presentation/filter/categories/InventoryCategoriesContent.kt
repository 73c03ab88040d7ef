/*
 * Renders a category-selection screen: the component's UI state supplies categories and selected
 * ids, which become a mutable checklist with a synthetic "all categories" row at the top. Checkbox
 * taps edit only that local list, and nothing reaches the component until the footer button posts
 * Done with the checked real ids. The top bar posts back, search-open, query and search-close
 * intents. The query both filters the list and highlights matches in each name. The local list is
 * rebuilt, dropping unsent checks, whenever the state's categories or selection change.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__all_categories
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__product_categories
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__ready_state
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__find_category
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.CheckboxListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxList
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Экран категорий инвентаризации.
 */
@Composable
fun InventoryCategoriesComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent {
        val state by uiState

        // The selection is turned into a list so it can serve as a remember key. Keys compare by
        // equality, so an equal selection on recomposition keeps the existing list and its unsent
        // checks.
        val categoryCheckListItems: SnapshotStateList<CheckboxListItem> = rememberCategoryCheckListItems(
            categories = state.categories,
            selectedCategoryIds = state.selectedCategoryIds.toList(),
        )

        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(state, this@Content::postIntent)
            },
            bottomBar = {
                BottomBar(categoryCheckListItems, this@Content::postIntent)
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // This calls the private Content overload below, which takes the query and the
                    // items, not the component extension it sits in.
                    Content(state.searchQuery, categoryCheckListItems)
                }
            },
        )
    }
}

@Composable
private fun Content(
    searchQuery: String,
    categoryCheckListItems: SnapshotStateList<CheckboxListItem>,
) {
    DisableSelection {
        Column {
            // The filter keeps every item while the query is blank and otherwise keeps names
            // containing the query, ignoring case, so the "all categories" row is hidden unless
            // its own text matches. Both lambdas are remembered, so they are recreated only when
            // the query or the list instance changes.
            LegacyCheckboxList(
                items = categoryCheckListItems,
                modifier = Modifier.weight(1f),
                filter = remember(searchQuery) {
                    { item: CheckboxListItem -> if (searchQuery.isBlank()) true else item.name.contains(searchQuery, ignoreCase = true) }
                },
                onCheckChange = remember(categoryCheckListItems) { { id: Int, isChecked: Boolean ->
                    if (id != ALL_CATEGORIES_ID) {
                        // The id is looked up in the full list rather than the filtered view, so
                        // the index stays correct while a search hides rows. The item is replaced
                        // with a copy, not mutated, so the snapshot list registers the change and
                        // recomposes.
                        val index = categoryCheckListItems.indexOfFirst { it.id == id }
                        categoryCheckListItems[index] = categoryCheckListItems[index].copy(isChecked = isChecked)
                    } else {
                        // The synthetic row sets every item, including hidden ones and itself, to
                        // the same value. Checking a single row does not update the synthetic row.
                        categoryCheckListItems.indices.forEach { index ->
                            categoryCheckListItems[index] = categoryCheckListItems[index].copy(isChecked = isChecked)
                        }
                    }
                } },
                itemContent = { item ->
                    val annotatedString = buildAnnotatedString {
                        // Highlighting runs on any non-empty query, while the filter ignores
                        // whitespace-only ones. A query of spaces therefore shows every item and
                        // highlights the spaces inside names.
                        if (searchQuery.isNotEmpty()) {
                            // The query is matched literally, the same way the filter does
                            val regex = Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                            // findAll yields non-overlapping matches. For example, query "о" in
                            // "Молоко" gives starts 1, 3 and 5, which are styled 1..2, 3..4 and
                            // 5..6.
                            val indexes = regex.findAll(item.name).map { it.range.first }.toList()
                            indexes.forEach { startIndex ->
                                addStyle(
                                    SpanStyle(color = HaloTheme.colors.ext.color3),
                                    startIndex,
                                    startIndex + searchQuery.length,
                                )
                            }
                        }
                        // The styles added above refer to positions in this text, so appending it
                        // after them still lines the highlights up with the name.
                        append(item.name)
                    }

                    Text(
                        text = annotatedString,
                        modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyLarge,
                    )
                },
            )
        }
    }
}

@Composable
private fun TopBar(
    state: InventoryCategoriesComponent.State,
    onIntent: (InventoryCategoriesComponent.Intent) -> Unit
) {
    // Each callback is remembered per onIntent, so it is rebuilt only when a different intent
    // handler arrives. The search extension is shown only while state.isSearchActive is true; the
    // search icon turns it on and the extension's close button turns it off.
    HaloTopBar(
        title = stringResource(Res.string.features_inventory_adaptation__product_categories),
        navigationIcon = {
            HaloIconButton(
                onClick = remember(onIntent) { {
                    onIntent(InventoryCategoriesComponent.Intent.BackClick)
                } },
            ) { Icon(HaloIcons.X24.ChevronLeft, contentDescription = null) }
        },
        actions = {
            HaloIconButton(
                onClick = remember(onIntent) { {
                    onIntent(InventoryCategoriesComponent.Intent.SearchActiveChange(true))
                } },
            ) { Icon(HaloIcons.X24.Search, contentDescription = null) }
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = remember(onIntent) { { onIntent(InventoryCategoriesComponent.Intent.SearchQueryChange(it)) } },
                onClose = remember(onIntent) { { onIntent(InventoryCategoriesComponent.Intent.SearchActiveChange(false)) } },
                placeholder = {
                    Text(text = stringResource(Res.string.features_inventory_adaptation__find_category))
                },
            )
        },
    )
}

@Composable
private fun BottomBar(
    categoryCheckListItems: List<CheckboxListItem>,
    onIntent: (InventoryCategoriesComponent.Intent) -> Unit
) {
    LegacyFooterBar({
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HaloPrimaryLargeButton(
                onClick = remember(categoryCheckListItems, onIntent) { {
                    // The handler reads the snapshot list at click time, so it sees the latest
                    // checks even though the lambda is remembered against the same list instance.
                    // For example, items [-1 checked, 3 checked, 7 unchecked, 9 checked] send
                    // Done([3, 9]) in list order.
                    val selectedCategoryIds = categoryCheckListItems
                        .mapNotNull { if (it.isChecked && it.id != ALL_CATEGORIES_ID) it.id else null }
                    onIntent(InventoryCategoriesComponent.Intent.Done(selectedCategoryIds))
                } },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(Res.string.features_inventory_adaptation__ready_state))
            }
        }
    })
}

@Composable
private fun rememberCategoryCheckListItems(
    categories: List<CategoryEntity>,
    selectedCategoryIds: List<Int>
) = run {
    // The label is read here because stringResource is composable and cannot be called inside
    // remember's calculation.
    val allCategoriesText = stringResource(Res.string.features_inventory_adaptation__all_categories)
    remember(categories, selectedCategoryIds) {
        // The synthetic row is checked only when there is at least one category and each one is
        // selected. Categories 1 and 2 with selection [1, 2] give true, selection [1] gives false,
        // and no categories give false.
        listOf(
            CheckboxListItem(
                id = ALL_CATEGORIES_ID,
                name = allCategoriesText,
                isChecked = categories.isNotEmpty() && categories.all { selectedCategoryIds.contains(it.id) },
            )
        ).plus(
            categories.map { category ->
                CheckboxListItem(
                    id = category.id,
                    name = category.name,
                    isChecked = selectedCategoryIds.contains(category.id),
                )
            }
        ).toMutableStateList()
    }
}

/**
 * Id of the synthetic "all categories" row. onCheckChange treats it as select-all, and the Done
 * handler drops it from the result.
 */
private const val ALL_CATEGORIES_ID: Int = -1
