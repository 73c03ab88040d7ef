/*
 * Renders the category selector screen with Compose and routes every user action back to the
 * screen component as an intent. The `Content` extension reads the component's `uiState` and turns
 * each callback into one `postIntent` call. `CategoriesSelectorComponentContent` takes no
 * component of its own: it draws a `Scaffold` with a top bar (title, back button and search
 * field), the category list and a bottom bar with Ready and Reset buttons. Data flows down from
 * `State` and events flow up through the callbacks. The search text is a controlled input, so a
 * typed query only appears after the component publishes a new `State` holding it. The two
 * previews feed fixed `State` values built from `createListUiCategory`.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent.State
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_all_categories
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_product_categories
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_find_category
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_ready_state
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_reset
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.model.UiCategory
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.rememberAuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Runs inside `ScreenMviComponentContent`, which gives access to `uiState`, `messageHostState` and
 * `postIntent`. Each lambda maps one callback to exactly one `Intent` and carries its arguments
 * unchanged. Examples: `CategoryChange(id, isChecked)` for a single row, and
 * `SearchActiveChange(false)` when the search field is closed.
 */
@Deprecated("")
@Composable
fun CategoriesSelectorComponent.Content() = ScreenMviComponentContent {
    CategoriesSelectorComponentContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onBackClick = {
            postIntent(Intent.BackClick)
        },
        onReadyClick = {
            postIntent(Intent.ReadyClick)
        },
        onResetClick = {
            postIntent(Intent.ResetClick)
        },
        onCategoryChange = { id, isChecked ->
            postIntent(Intent.CategoryChange(id, isChecked))
        },
        onAllCategoriesChange = { checked ->
            postIntent(Intent.AllCategoriesChange(checked))
        },
        onSearchQueryChange = { query ->
            postIntent(Intent.SearchQueryChange(query))
        },
        onSearchActiveChange = { active ->
            postIntent(Intent.SearchActiveChange(active))
        },
    )
}

/**
 * Holds no state of its own beyond derived flags. Everything shown comes from `state`, and every
 * event leaves through a callback, so previews can render it with no-op lambdas. `modifier` is
 * applied only to the outer `Scaffold`.
 */
@Composable
internal fun CategoriesSelectorComponentContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onBackClick: () -> Unit,
    onReadyClick: () -> Unit,
    onResetClick: () -> Unit,
    onCategoryChange: (Int, isChecked: Boolean) -> Unit,
    onAllCategoriesChange: (isChecked: Boolean) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onSearchActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom bar receives only `isResetButtonVisible` rather than the whole `State`. Messages
    // from `messageHostState` are shown through the scaffold's snackbar slot.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                state = state,
                onSearchActiveChange = onSearchActiveChange,
                onSearchQueryChange = onSearchQueryChange,
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            BottomBar(
                isResetButtonVisible = state.isResetButtonVisible,
                onReadyClick = onReadyClick,
                onResetClick = onResetClick,
            )
        },
        snackbarHost = {
            AuraMessageHost(messageHostState)
        }
    ) { contentPadding ->
        val isAllCategoriesChecked by remember(state) { derivedStateOf { state.categories.all { it.isChecked } } }
        // Both flags are keyed on `state`, so they are recomputed whenever a new `State` arrives.
        // The checked flag above is true only when every category is checked. Because `all` on an
        // empty list returns true, an empty list counts as all checked. The "All categories" row
        // is visible only in multi-choice mode with an empty query. For example, the single-choice
        // preview with query "Твёрдый" hides it.
        val isAllCategoriesVisible by remember(state) {
            derivedStateOf {
                state.searchQuery.isEmpty()
                        && state.isMultiChoice
            }
        }
        // `contentPadding` comes from the `Scaffold` and is applied here so the list is inset by
        // the space the top and bottom bars take.
        CategoriesList(
            searchQuery = state.searchQuery,
            categories = state.categories,
            isAllCategoriesChecked = isAllCategoriesChecked,
            isAllCategoriesVisible = isAllCategoriesVisible,
            isMultiChoice = state.isMultiChoice,
            onAllCategoriesChange = onAllCategoriesChange,
            onCategoryChange = onCategoryChange,
            modifier = Modifier
                .padding(contentPadding),
        )
    }
}

@Composable
private fun CategoriesList(
    searchQuery: String,
    categories: List<UiCategory>,
    isAllCategoriesChecked: Boolean,
    isAllCategoriesVisible: Boolean,
    isMultiChoice: Boolean,
    onAllCategoriesChange: (isChecked: Boolean) -> Unit,
    onCategoryChange: (Int, isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered in this composable, so the scroll position survives
    // recompositions caused by new `State` values.
    val lazyListState = rememberLazyListState()
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            modifier = Modifier
                .fillMaxSize()
                .background(color = HaloTheme.colors.surface),
        ) {
            if (isAllCategoriesVisible) {
                item {
                    val label = stringResource(
                        Res.string.common_features_categories__selector_all_categories
                    )
                    // The click passes the current `isAllCategoriesChecked` value, not its
                    // negation. The intent handler therefore receives the state as it was before
                    // the tap. With the preview data (five of ten checked), a tap sends
                    // `AllCategoriesChange(false)`.
                    CategoryCheckItem(
                        name = label,
                        isChecked = isAllCategoriesChecked,
                        onClick = { onAllCategoriesChange(isAllCategoriesChecked) }
                    )
                }
            }
            // Each row is keyed by `CATEGORY_KEY_PREFIX` plus its id; for example, id 3 becomes
            // "category_3". Stable keys let `LazyColumn` keep each row's identity when the list
            // changes. Ids must be unique, because `LazyColumn` rejects duplicate keys.
            items(
                items = categories,
                key = { item -> "$CATEGORY_KEY_PREFIX${item.id}" }
            ) { item ->
                CategoryItem(
                    category = item,
                    isMultiChoice = isMultiChoice,
                    searchQuery = searchQuery,
                    onCategoryChange = onCategoryChange,
                )
            }
        }
    }
}

@Composable
private fun TopBar(
    state: State,
    onSearchActiveChange: (Boolean) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The search button only sends `onSearchActiveChange(true)`. The search extension appears once
    // `state.isSearchActive` comes back true. Closing it sends false, and typed text goes out
    // through `onSearchQueryChange`.
    HaloTopBar(
        title = stringResource(
            Res.string.common_features_categories__selector_product_categories
        ),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(
                onClick = { onSearchActiveChange(true) },
            ) {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            }
        },
        showExtension = state.isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = onSearchQueryChange,
                onClose = { onSearchActiveChange(false) },
                placeholder = {
                    Text(text = stringResource(Res.string.common_features_categories__selector_find_category))
                },
            )
        }
    )
}

@Composable
private fun BottomBar(
    isResetButtonVisible: Boolean,
    onReadyClick: () -> Unit,
    onResetClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Reset button is drawn only when `isResetButtonVisible` is set. Each button gets
    // `weight(1f)`, so when both are shown they take equal shares of the bar's width. The Ready
    // button is always present.
    HaloFixedButtonBar(
        modifier = modifier,
        content = {
            if (isResetButtonVisible) {
                HaloSecondaryLargeButton(
                    onClick = onResetClick,
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Text(text = stringResource(Res.string.common_features_categories__selector_reset))
                }
            }
            HaloPrimaryLargeButton(
                onClick = onReadyClick,
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(text = stringResource(Res.string.common_features_categories__selector_ready_state))
            }
        },
        containerColor = HaloTheme.colors.surface
    )
}

/**
 * Prefix for the `LazyColumn` item keys built in `CategoriesList`.
 */
private const val CATEGORY_KEY_PREFIX = "category_"

/**
 * Multi-choice preview with an empty query and search closed, so the "All categories" row is
 * shown. Since only even ids are checked, that row appears unchecked. The Reset button is visible.
 */
@Preview
@Composable
private fun PreviewCategoriesSelectorMultiChoiceContent() {
    HaloThemeFlowColumnPreview {
        CategoriesSelectorComponentContent(
            state = State(
                isMultiChoice = true,
                isSearchActive = false,
                searchQuery = "",
                isResetButtonVisible = true,
                categories = createListUiCategory()
            ),
            messageHostState = rememberAuraMessageHostState(),
            onBackClick = {},
            onReadyClick = {},
            onResetClick = {},
            onCategoryChange = { _, _ -> },
            onAllCategoriesChange = {},
            onSearchQueryChange = {},
            onSearchActiveChange = {},
        )
    }
}

/**
 * Single-choice preview with search active and a non-empty query. Both conditions hide the "All
 * categories" row, and the search extension is open holding the query. The Reset button is hidden,
 * so only Ready fills the bottom bar.
 */
@Preview
@Composable
private fun PreviewCategoriesSelectorSingleChoiceContent() {
    HaloThemeFlowColumnPreview {
        CategoriesSelectorComponentContent(
            state = State(
                isMultiChoice = false,
                isSearchActive = true,
                searchQuery = "Твёрдый",
                isResetButtonVisible = false,
                categories = createListUiCategory()
            ),
            messageHostState = rememberAuraMessageHostState(),
            onBackClick = {},
            onReadyClick = {},
            onResetClick = {},
            onCategoryChange = { _, _ -> },
            onAllCategoriesChange = {},
            onSearchQueryChange = {},
            onSearchActiveChange = {},
        )
    }
}

/**
 * Builds ten categories with ids 0 to 9 and identical names. `it % 2 == 0` checks the even ids, so
 * five of the ten are checked and the all-checked flag is false.
 */
private fun createListUiCategory(): List<UiCategory> {
    return List(10) {
        UiCategory(
            id = it,
            name = "Мясо, Соль 42",
            isChecked = it % 2 == 0
        )
    }
}
