/*
 * Renders a category picker screen with Compose Material3 and the Halo design components. The
 * Content extension passes the component's current UI state and message host to a stateless
 * content function, and turns each user action into an intent posted back to the component. The
 * content function stacks a top bar with a toggleable search field, a scrollable list of checkable
 * categories that can begin with an "all categories" row, and a bottom bar with a ready button and
 * an optional reset button. All screen data comes from the passed State, and the UI itself keeps
 * only the scroll position and two derived flags. Two previews show ten generated sample
 * categories, one in multi-choice mode and one in single-choice mode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__category_chooser_all_categories
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__chooser_ready
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__chooser_reset
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_product_categories
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__filter_product_categories_hint

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.NOP_MESSAGE_HOST_STATE
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.model.UiCategory

@Deprecated("")
@Composable
fun CategoriesSelectorComponent.Content() {
    // uiState.value is read inside the content lambda, so each new state emitted by the component
    // recomposes the whole screen. The qualified this@Content receiver sends every intent to the
    // component that Content was called on.
    ScreenMviComponentContent(this) {
        CategoriesSelectorComponentContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onBackClick = { this@Content.postIntent(CategoriesSelectorComponent.Intent.BackClick) },
            onReadyClick = { this@Content.postIntent(CategoriesSelectorComponent.Intent.ReadyClick) },
            onResetClick = { this@Content.postIntent(CategoriesSelectorComponent.Intent.ResetClick) },
            onCategoryChange = { categoryId, isCategoryChecked ->
                this@Content.postIntent(
                    CategoriesSelectorComponent.Intent.CategoryChange(
                        categoryId,
                        isCategoryChecked
                    )
                )
            },
            onAllCategoriesChange = { isAllCategoriesChecked ->
                this@Content.postIntent(
                    CategoriesSelectorComponent.Intent.AllCategoriesChange(
                        isAllCategoriesChecked
                    )
                )
            },
            onSearchQueryChange = { searchQuery ->
                this@Content.postIntent(
                    CategoriesSelectorComponent.Intent.SearchQueryChange(
                        searchQuery
                    )
                )
            },
            onSearchActiveChange = { isSearchActive ->
                this@Content.postIntent(
                    CategoriesSelectorComponent.Intent.SearchActiveChange(
                        isSearchActive
                    )
                )
            }
        )
    }
}

/**
 * Prefixes each category id to form its lazy list key, so id 3 becomes "category_3". LazyColumn
 * requires unique keys, so two categories with the same id in one list would make it throw.
 */
private const val CATEGORY_KEY_PREFIX = "category_"

/**
 * Stateless screen: every value shown comes from state, and every user action leaves through one
 * of the callbacks. The modifier is applied only to the outer Scaffold.
 */
@Composable
fun CategoriesSelectorComponentContent(
    state: CategoriesSelectorComponent.State,
    messageHostState: AuraMessageHostState,
    onBackClick: () -> Unit,
    onReadyClick: () -> Unit,
    onResetClick: () -> Unit,
    onCategoryChange: (Int, Boolean) -> Unit,
    onAllCategoriesChange: (Boolean) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onSearchActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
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
                onResetClick = onResetClick
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) }
    ) { paddingValues ->

        val isAllCategoriesChecked by remember(state.categories) {
            // True only when every category is checked. With the preview data, where only even
            // indexes are checked, it is false. An empty list gives true, because all() on an
            // empty collection returns true. The remember key recomputes the flag whenever the
            // categories list instance changes.
            derivedStateOf { state.categories.all { it.isChecked } }
        }
        // The "all categories" row appears only in multi-choice mode with an empty query. Typing
        // even one character hides it, and single-choice mode never shows it.
        val isAllCategoriesVisible by remember(state.searchQuery, state.isMultiChoice) {
            derivedStateOf { state.searchQuery.isEmpty() && state.isMultiChoice }
        }

        // The Scaffold padding keeps the list from drawing under the top and bottom bars.
        CategoriesList(
            searchQuery = state.searchQuery,
            categories = state.categories,
            isAllCategoriesChecked = isAllCategoriesChecked,
            isAllCategoriesVisible = isAllCategoriesVisible,
            isMultiChoice = state.isMultiChoice,
            onAllCategoriesChange = onAllCategoriesChange,
            onCategoryChange = onCategoryChange,
            modifier = Modifier.padding(paddingValues),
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
    onAllCategoriesChange: (Boolean) -> Unit,
    onCategoryChange: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll offset survives recomposition, for example when the list changes as
    // the search query changes.
    val lazyListState = rememberLazyListState()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surface),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            if (isAllCategoriesVisible) {
                // This row has no explicit key, so it uses a positional key, which cannot clash
                // with the prefixed category keys.
                item {
                    // The click passes the aggregate flag as it stands before the tap, not its
                    // negation. For example, it sends true when every category is already checked.
                    CategoryCheckItem(
                        name = stringResource(Res.string.features_processes_planogram__category_chooser_all_categories),
                        isChecked = isAllCategoriesChecked,
                        onClick = {
                            onAllCategoriesChange(isAllCategoriesChecked)
                        }
                    )
                }
            }
            // Rows are keyed by category id, so Compose keeps each row's identity when filtering
            // removes or shifts the items around it.
            items(
                items = categories,
                key = { item -> CATEGORY_KEY_PREFIX + item.id }
            ) { item ->
                CategoriesListItem(item, isMultiChoice, searchQuery, onCategoryChange)
            }
        }
    }
}

@Composable
private fun TopBar(
    state: CategoriesSelectorComponent.State,
    onSearchActiveChange: (Boolean) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(Res.string.features_processes_planogram__filter_product_categories)
    // The search field is shown only while the component reports search as active. The search icon
    // can only turn search on, and the field's close action is the only way to turn it off.
    val isSearchActive = state.isSearchActive
    HaloTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcons.X24.ArrowLeft.Icon()
            }
        },
        actions = {
            HaloIconButton(onClick = { onSearchActiveChange(true) }) {
                HaloIcons.X24.search.Icon()
            }
        },
        showExtension = isSearchActive,
        extension = {
            HaloTopBarSearchExtension(
                input = state.searchQuery,
                onInputChange = onSearchQueryChange,
                onClose = { onSearchActiveChange(false) },
                placeholder = {
                    Text(text = stringResource(Res.string.features_processes_planogram__filter_product_categories_hint))
                },
            )
        },
    )
}

@Composable
private fun BottomBar(
    isResetButtonVisible: Boolean,
    onReadyClick: () -> Unit,
    onResetClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Ready is always shown. Reset appears only when the state allows it, and the equal 1f weights
    // split the bar width evenly when both buttons are present.
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        content = {
            if (isResetButtonVisible) {
                HaloSecondaryLargeButton(
                    onClick = onResetClick,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(Res.string.features_processes_planogram__chooser_reset))
                }
            }
            HaloPrimaryLargeButton(
                onClick = onReadyClick,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.features_processes_planogram__chooser_ready))
            }
        }
    )
}

/**
 * Builds ten sample categories with ids 0 to 9 and the same name, checking only the even indexes
 * 0, 2, 4, 6 and 8. The mix of checked and unchecked rows leaves the "all categories" flag false.
 */
internal fun createListUiCategory(): List<UiCategory> = List(10) { index ->
    UiCategory(
        id = index,
        name = "Мясо, Соль 42",
        isChecked = index % 2 == 0
    )
}

@Composable
private fun PreviewCategoriesSelectorMultiChoiceContent() {
    HaloThemeFlowColumnPreview {
        // Multi-choice mode, so the "all categories" row appears here whenever the state's search
        // query is empty. All callbacks are no-ops and the message host is the no-op state.
        CategoriesSelectorComponentContent(
            state = CategoriesSelectorComponent.State(
                categories = createListUiCategory(),
                isMultiChoice = true
            ),
            messageHostState = NOP_MESSAGE_HOST_STATE,
            onBackClick = { },
            onReadyClick = { },
            onResetClick = { },
            onCategoryChange = { _, _ -> },
            onAllCategoriesChange = {},
            onSearchQueryChange = {},
            onSearchActiveChange = {}
        )
    }
}

@Composable
private fun PreviewCategoriesSelectorSingleChoiceContent() {
    HaloThemeFlowColumnPreview {
        // Single-choice mode, so the "all categories" row is hidden whatever the query, and only
        // the ten sample rows are listed.
        CategoriesSelectorComponentContent(
            state = CategoriesSelectorComponent.State(
                categories = createListUiCategory(),
                isMultiChoice = false
            ),
            messageHostState = NOP_MESSAGE_HOST_STATE,
            onBackClick = { },
            onReadyClick = { },
            onResetClick = { },
            onCategoryChange = { _, _ -> },
            onAllCategoriesChange = {},
            onSearchQueryChange = {},
            onSearchActiveChange = {}
        )
    }
}
