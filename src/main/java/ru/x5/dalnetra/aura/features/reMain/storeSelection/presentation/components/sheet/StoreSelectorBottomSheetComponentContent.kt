/*
 * Renders a full-height modal bottom sheet for choosing one organisational unit from a tree, and
 * supplies sample states for previews. The Content extension reads the component's screen state
 * and turns every user action into a postIntent call. The private stateless content then draws the
 * title, an animated search field, one of four list states (loading, error, content, empty) and a
 * save bar. Search-field focus and keyboard visibility together decide whether the list area is
 * stretched to the remaining height and whether the save bar is hidden. Scrolling or tapping the
 * list drops focus from the search field, and the mock helpers build flat root-only trees for the
 * previews.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import aura.features.remain.storeselection.presentation.generated.resources.Res
import aura.features.remain.storeselection.presentation.generated.resources.apply
import aura.features.remain.storeselection.presentation.generated.resources.empty_initial_stores
import aura.features.remain.storeselection.presentation.generated.resources.empty_initial_stores_or_clusters
import aura.features.remain.storeselection.presentation.generated.resources.empty_search_stores
import aura.features.remain.storeselection.presentation.generated.resources.empty_search_stores_or_clusters
import aura.features.remain.storeselection.presentation.generated.resources.load_error
import aura.features.remain.storeselection.presentation.generated.resources.save
import aura.features.remain.storeselection.presentation.generated.resources.search_stores
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.getTitle
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.OrgUnitsState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.ScreenState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.SearchState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.HierarchicalTreeLazyList
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.HierarchicalTreeLazyListStyle
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.TreeItemChildrenState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.TreeItemUiState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.TreeSelectionState

/**
 * Placeholder slot for the search field, held in a top-level val so every recomposition passes the
 * same lambda instance.
 */
val searchStoresText: (
	@Composable
	() -> Unit
) = {
	Text(text = stringResource(Res.string.search_stores))
}

/**
 * Row content for each tree item, passed as itemContent. maxLines 2 with an ellipsis keeps a long
 * name from growing the row past two lines, so it cannot push the row's other elements aside.
 */
val treeItemTitle: (
	@Composable
	RowScope.(
		TreeItemUiState<UiOrgUnit, Long>
	) -> Unit
) = {
	// Root items that have children are shown with the title style
	val textStyle = if (it.parentKey == null && it.directChildrenCount != 0) {
		HaloTheme.typography.titleMedium
	} else {
		// Covers nested items and childless roots alike. For example, a root store with
		// directChildrenCount 0 gets bodyLarge, while a root region with 3 children gets
		// titleMedium.
		HaloTheme.typography.bodyLarge
	}

	val text = it.item.getTitle()
	Text(
		text = text,
		modifier = Modifier.padding(vertical = 8.dp),
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = textStyle,
	)
}

/**
 * Divider slot for the tree list, inset 16dp on each side. The item state argument is not used, so
 * every item gets the same divider.
 */
val treeItemDivider: (
	@Composable
	ColumnScope.(TreeItemUiState<UiOrgUnit, Long>) -> Unit
) = {
	HorizontalDivider(
		modifier = Modifier.padding(horizontal = 16.dp),
		color = HaloTheme.colors.surfaceContainerLow,
	)
}

/**
 * Slot shown while an item's children are loading. It draws one shimmer row per expected child: a
 * parent with directChildrenCount 3 shows three placeholder rows, and 0 draws nothing.
 */
val childrenLoader: (
	@Composable
	(
		TreeItemUiState<UiOrgUnit, Long>
	) -> Unit
) = {
	ChildrenLoader(count = it.directChildrenCount)
}

val applyText: (
	@Composable
	() -> Unit
) = {
	Text(text = stringResource(Res.string.apply))
}

/**
 * Sample with three collapsed root regions, id 1 selected, search hidden and save disabled. The
 * six positional callbacks are all no-ops, in the order close, retry, item click, child retry,
 * save, search text.
 */
val previewHiddenSearch: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
		orgUnitsState = createMockTreeState(
			items = listOf(
				createMockOrgUnit(
					id = 1,
					name = "Центральный округ",
					directChildrenCount = 3,
					level = OrgUnitLevel.REGION
				),
				createMockOrgUnit(
					id = 101,
					name = "Северный округ",
					directChildrenCount = 3,
					level = OrgUnitLevel.REGION
				),
				createMockOrgUnit(
					id = 201,
					name = "Южный округ",
					directChildrenCount = 3,
					level = OrgUnitLevel.REGION
				),
			),
			selectedKey = 1
		),
		saveButtonEnabled = false
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewHiddenSearchContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewHiddenSearch
	)
}

/**
 * Sample of a flat list of five leaf stores with id 2 selected. Because every item has
 * directChildrenCount 0, all titles use bodyLarge and none can expand.
 */
val previewStores: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
		orgUnitsState = createMockTreeState(
			items = listOf(
				createMockOrgUnit(
					id = 1,
					name = "Гастроном Центральный",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 2,
					name = "Продмаг Ленина",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 3,
					name = "Лавка Красная Пресня",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 4,
					name = "Магазин на Тверской",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 5,
					name = "ТЦ Галерея",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE
				),
			),
			selectedKey = 2
		),
		saveButtonEnabled = false
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewStoresContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewStores
	)
}

/**
 * Sample with a visible search query and a disabled store (id 101). selectedKey is null, so every
 * item is Unselected. createMockTreeState gives every item a null parentKey, so ids 101 and 102
 * render as roots beside id 1, not beneath it.
 */
val previewVisibleSearch: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(
			query = "Москва"
		),
		orgUnitsState = createMockTreeState(
			items = listOf(
				createMockOrgUnit(
					id = 1,
					name = "Центральный округ",
					directChildrenCount = 2,
					level = OrgUnitLevel.REGION
				),
				createMockOrgUnit(
					id = 101,
					name = "Гастроном Тверская",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE,
					enabled = false
				),
				createMockOrgUnit(
					id = 102,
					name = "ТЦ Красная Пресня",
					directChildrenCount = 0,
					level = OrgUnitLevel.STORE
				),
			),
			selectedKey = null
		),
		saveButtonEnabled = true
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewVisibleSearchContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewVisibleSearch
	)
}

/**
 * Error sample whose text comes from previewGetEmptyStateMessage(false, false), the
 * empty_initial_stores_or_clusters resource. Because errorText is non-null, the load_error
 * fallback is not shown.
 */
val previewErrorState: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(
			query = "Север"
		),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Error(
			errorText = previewGetEmptyStateMessage(hasQuery = false, isOnlyStores = false)
		),
		saveButtonEnabled = true
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewErrorStateContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewErrorState
	)
}

/**
 * Renders the Error branch, with its retry button, using the empty_search_stores_or_clusters
 * message, while the search field is hidden.
 */
val previewEmptyState: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Error(
			errorText = previewGetEmptyStateMessage(hasQuery = true, isOnlyStores = false)
		),
		saveButtonEnabled = true
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewEmptyStateContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewEmptyState
	)
}

/**
 * Loading sample with three shimmer rows. The visible search field has an empty query, so it shows
 * only the placeholder text.
 */
val previewLoading: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(query = ""),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Loading(shimmersCount = 3),
		saveButtonEnabled = true
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewLoadingContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewLoading
	)
}

/**
 * Same as previewLoading except for the longer title.
 */
val previewLoadingSearch: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(query = ""),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Loading(shimmersCount = 3),
		saveButtonEnabled = true
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewLoadingSearchContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewLoadingSearch
	)
}

/**
 * Error sample with a literal message, which takes precedence over the load_error resource.
 */
val previewErrorText: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(query = ""),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Error(
			errorText = "error text"
		),
		saveButtonEnabled = true
	)

	StoreSelectorBottomSheetComponentContent(
		state,
		{},
		{},
		{},
		{},
		{},
		{},
	)
}

private val previewErrorTextContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewErrorText
	)
}


/**
 * Нижний отступ под содержимым шторки.
 */
private val CONTENT_PADDING_BOTTOM = 40.dp

/**
 * Connects the component to the stateless sheet. Each callback maps to exactly one Intent; for
 * example, typing "abc" posts Intent.SearchFieldChangedText("abc"), and tapping a tree row posts
 * Intent.ItemClicked with that row's TreeItemUiState.
 */
@Composable
fun StoreSelectorBottomSheetComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component = this) {
        // Reads the current ScreenState through the delegate, so the content below draws from the
        // latest value the component exposes.
        val state by uiState
        // The caller's modifier goes to the bottom sheet, not to an inner element.
        StoreSelectorBottomSheetComponentContent(
            state = state,
            onClose = { postIntent(Intent.Dismissed) },
            onLoadingRetry = { postIntent(Intent.RefreshButtonClicked) },
            onItemClick = { postIntent(Intent.ItemClicked(it)) },
            onRetryChild = { postIntent(Intent.RetryChildrenLoadClicked(it)) },
            onSaveSelectedStore = { postIntent(Intent.SaveButtonClicked) },
            onSearchFieldChangeText = { postIntent(Intent.SearchFieldChangedText(it)) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless rendering of the whole sheet: all data comes from state and every action leaves
 * through a callback. The only local state is whether the search field is focused. onRetryChild
 * receives the key of the parent whose children failed to load.
 */
@Composable
private fun StoreSelectorBottomSheetComponentContent(
    state: ScreenState,
    onClose: () -> Unit,
    onLoadingRetry: () -> Unit,
    onItemClick: (TreeItemUiState<UiOrgUnit, Long>) -> Unit,
    onRetryChild: (parentId: Long) -> Unit,
    onSaveSelectedStore: () -> Unit,
    onSearchFieldChangeText: (query: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sets defaults for content color and text style, so Text calls without an explicit style or
    // color (the save label, the search placeholder) render in onSurface with bodyLarge.
    CompositionLocalProvider(
        LocalContentColor provides HaloTheme.colors.onSurface,
        LocalTextStyle provides HaloTheme.typography.bodyLarge,
    ) {
        // skipPartiallyExpanded = true makes the sheet open straight to full expansion, with no
        // half-height resting state. Dismissing it by swipe or scrim goes to onClose.
        HaloModalBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            withNavBarPadding = false,
            onDismiss = onClose,
            modifier = modifier,
        ) {
            // One focus manager serves three places: list scrolling, list item taps and the
            // keyboard action button all call clearFocus on it.
            val focusManager = LocalFocusManager.current
            // The callback forcibly clears focus whenever the list body reports vertical scroll or
            // fling activity. force = true clears focus even if the focused node would otherwise
            // keep it.
            val listBodyNestedScrollConnection = rememberTreeSheetListBodyNestedScrollConnection {
                focusManager.clearFocus(force = true)
            }
            val density = LocalDensity.current
            // The keyboard counts as visible whenever the IME bottom inset, in pixels, is above
            // zero.
            val imeVisible = WindowInsets.ime.getBottom(density) > 0
            // Режим редактирования поиска: поле поиска в фокусе и клавиатура открыта
            var searchFieldHasFocus by remember { mutableStateOf(false) }
            // Both conditions are required. If the user hides the keyboard while the field keeps
            // focus, imeVisible becomes false: the save bar comes back and the list stops being
            // stretched. A focused field alone does not trigger edit mode.
            val searchEditIsFocused = imeVisible && searchFieldHasFocus

            Text(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m2
                ),
                text = state.title,
                style = HaloTheme.typography.titleExtraLarge,
            )
            Spacer(Modifier.height(12.dp))
            // Animates the search field in and out when searchState switches between Visible and
            // Hidden.
            AnimatedVisibility(state.searchState is SearchState.Visible) {
                // When searchState is Hidden, the safe cast yields null and orEmpty gives "", so a
                // field that is animating out shows empty text rather than the last query.
                HaloSearchTextField(
                    text = (state.searchState as? SearchState.Visible)?.query.orEmpty(),
                    onTextChange = onSearchFieldChangeText,
                    placeholder = searchStoresText,
                    onKeyboardActionButtonClick = KeyboardActionHandler { focusManager.clearFocus(force = true) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                        // Фокус поля нужен, чтобы отличать редактирование поиска от просто открытой клавиатуры
                        .onFocusChanged { searchFieldHasFocus = it.isFocused },
                )
            }
            // Every branch applies weight(1f, searchEditIsFocused). While the search is being
            // edited, fill is true and the branch must occupy all remaining height. Otherwise it
            // may be shorter than the remaining space but never taller.
            when (val orgUnits = state.orgUnitsState) {
                is OrgUnitsState.Loading -> Column {
                    // Draws shimmersCount placeholder rows. A count of 0 leaves an empty column,
                    // so only the bottom spacer takes space.
                    ChildrenLoader(
                        orgUnits.shimmersCount,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .weight(1f, searchEditIsFocused),
                    )
                    // Bottom gap equal to the padding the content list gets, so the loading state
                    // ends at the same distance above the save bar.
                    Spacer(Modifier.height(CONTENT_PADDING_BOTTOM))
                }

                is OrgUnitsState.Error -> HaloErrorState(
                    text = orgUnits.errorText ?: stringResource(Res.string.load_error),
                    onButtonClick = onLoadingRetry,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, searchEditIsFocused)
                )

                is OrgUnitsState.Content -> {
                    // The 40dp bottom content padding lets the last item scroll clear of the
                    // bottom edge. Each item click first clears search focus, then forwards the
                    // item, so choosing an item while typing also leaves edit mode.
                    HierarchicalTreeLazyList(
                        items = orgUnits.treeItems,
                        style = HierarchicalTreeLazyListStyle(
                            contentPadding = PaddingValues(bottom = CONTENT_PADDING_BOTTOM),
                        ),
                        onItemClick = { item ->
                            focusManager.clearFocus(force = true)
                            onItemClick(item)
                        },
                        onRetryChild = onRetryChild,
                        modifier = Modifier
                            .weight(1f, searchEditIsFocused)
                            .nestedScroll(listBodyNestedScrollConnection),
                        itemContent = treeItemTitle,
                        itemDivider = treeItemDivider,
                        childLoadingContent = childrenLoader,
                    )
                }

                is OrgUnitsState.Empty -> {
                    // defaultMinSize keeps the empty message in an area at least 100dp tall,
                    // because with fill false the weight alone sets no minimum height.
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 100.dp)
                            .fillMaxWidth()
                            .weight(1f, searchEditIsFocused),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = orgUnits.text,
                            style = HaloTheme.typography.titleMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // The save bar is hidden only while the search is being edited, and it reappears as
            // soon as focus is lost or the keyboard closes. Whether it can be pressed comes from
            // state.saveButtonEnabled.
            if (!searchEditIsFocused) {
                HaloFixedButtonBar {
                    HaloPrimaryLargeButton(
                        onClick = onSaveSelectedStore,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.saveButtonEnabled,
                    ) {
                        Text(text = stringResource(Res.string.save))
                    }
                }
            }
        }
    }
}

/**
 * Любая вертикальная прокрутка или бросок списка сообщается через [onListInteraction];
 * оставшаяся вертикальная прокрутка поглощается и не передаётся шторке.
 */
@Composable
private fun rememberTreeSheetListBodyNestedScrollConnection(
    onListInteraction: () -> Unit,
): NestedScrollConnection = remember(onListInteraction) {
    // Attached to the tree list with nestedScroll, so it sees only the scroll and fling deltas
    // that pass through the list body.
    object : NestedScrollConnection {
        /**
         * Runs after the list has consumed its share. Any vertical movement, consumed or left
         * over, reports an interaction. All leftover vertical scroll is returned as consumed, so
         * the sheet never receives it. For example, dragging 30px down at the top of the list
         * leaves available.y = 30, which is returned as Offset(0, 30), so the sheet is not
         * dragged. Horizontal leftover is not claimed.
         */
        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            if (consumed.y != 0f ||
                available.y != 0f
            ) {
                onListInteraction()
            }
            return if (available.y == 0f) {
                Offset.Zero
            } else {
                Offset(0f, available.y)
            }
        }

        /**
         * Same rule for flings: a vertical fling reports an interaction, and any leftover vertical
         * velocity is claimed, so a fling that overshoots the list's top does not move the sheet.
         */
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            if (consumed.y != 0f ||
                available.y != 0f
            ) {
                onListInteraction()
            }
            return if (available.y == 0f) {
                Velocity.Zero
            } else {
                Velocity(0f, available.y)
            }
        }
    }
}

@Composable
private fun ChildrenLoader(count: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        for (i in 0 until count) {
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Placeholder(width = 200.dp)
                HaloRadioButton(
                    selected = false,
                    onClick = {},
                    enabled = false,
                )
            }
            HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)
        }
    }
}

/**
 * Picks one of four string resources from the two flags. For example, hasQuery true with
 * isOnlyStores false gives empty_search_stores_or_clusters, and both flags false fall through to
 * empty_initial_stores_or_clusters.
 */
@Composable
private fun previewGetEmptyStateMessage(
    hasQuery: Boolean,
    isOnlyStores: Boolean,
): String {
    return stringResource(
        when {
            hasQuery && isOnlyStores -> Res.string.empty_search_stores
            hasQuery && !isOnlyStores -> Res.string.empty_search_stores_or_clusters
            !hasQuery && isOnlyStores -> Res.string.empty_initial_stores
            else -> Res.string.empty_initial_stores_or_clusters
        }
    )
}

/**
 * Builds a preview item whose original is always an OrgUnit.Store, whatever level is passed. The
 * id, name and child count are repeated in both the UI model and its base, with sapCode and
 * commercialNetwork null and canSwitch true.
 */
private fun createMockOrgUnit(
    id: Long,
    name: String,
    directChildrenCount: Int, // > 0 — есть дочерние (иерархия) ; 0 — лист (узел без детей)
    level: OrgUnitLevel,
    enabled: Boolean = true,
) = UiOrgUnit(
    id = id,
    name = name,
    directChildrenCount = directChildrenCount,
    level = level,
    enabled = enabled,
    original = OrgUnit.Store(
        base = OrgUnitBase(
            id = id,
            sourceId = null,
            name = name,
            directChildrenCount = directChildrenCount,
            commercialNetwork = null,
        ),
        sapCode = null,
        canSwitch = true,
    )
)

/**
 * Turns a flat list into root-only tree state. Every item gets a null parentKey, starts collapsed,
 * has children state Content, and can expand only when directChildrenCount > 0.
 */
private fun createMockTreeState(
    items: List<UiOrgUnit>,
    selectedKey: Long? = null,
    maxDepth: Int = 3
): OrgUnitsState.Content {
    // The label falls back to "id: N" when the name is null; an item with id 7 and no name is
    // labelled "id: 7".
    val treeItems = items.map { item ->
        TreeItemUiState(
            item = item,
            key = item.id,
            parentKey = null,
            directChildrenCount = item.directChildrenCount,
            label = item.name ?: "id: ${item.id}",
            canExpand = item.directChildrenCount > 0,
            isExpanded = false,
            childrenState = TreeItemChildrenState.Content,
            selectionState = when {
                // At most the one item whose id equals selectedKey is Selected. A null selectedKey
                // leaves every item Unselected.
                selectedKey == null || item.id != selectedKey -> TreeSelectionState.Unselected
                else -> TreeSelectionState.Selected
            },
        )
    }
    return OrgUnitsState.Content(treeItems = treeItems)
}

/**
 * Mixes three leaf stores with three divisions that each have one child. Only the divisions are
 * expandable and drawn with titleMedium. No selectedKey is passed, so every item renders
 * unselected.
 */
@Preview
@Composable
private fun Preview_RegionsAndStores_Selected() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible(""),
                orgUnitsState = createMockTreeState(
                    listOf(
                        createMockOrgUnit(
                            id = 1,
                            name = "Точка 1",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true
                        ),
                        createMockOrgUnit(
                            id = 2,
                            name = "Точка 2",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true,
                        ),
                        createMockOrgUnit(
                            id = 3,
                            name = "Если название очень длинное, то оно не должно перекрывать элементы",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true
                        ),
                        createMockOrgUnit(
                            id = 4,
                            name = "Центральный округ",
                            directChildrenCount = 1,
                            level = OrgUnitLevel.DIVISION
                        ),
                        createMockOrgUnit(
                            id = 5,
                            name = "Северо-западный округ",
                            directChildrenCount = 1,
                            level = OrgUnitLevel.DIVISION
                        ),
                        createMockOrgUnit(
                            id = 6,
                            name = "Уральский федеральный округ",
                            directChildrenCount = 1,
                            level = OrgUnitLevel.DIVISION
                        ),
                    )
                ),
                title = "Выберите точку или регион",
                saveButtonEnabled = true,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}

/**
 * Eight leaf stores with a visible empty search. The third name is long enough to reach the
 * two-line ellipsis limit of treeItemTitle.
 */
@Preview
@Composable
private fun Preview_StoresOnly() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible(""),
                orgUnitsState = createMockTreeState(
                    listOf(
                        createMockOrgUnit(
                            id = 1,
                            name = "Точка 1",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true
                        ),
                        createMockOrgUnit(
                            id = 2,
                            name = "Точка 2",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true,
                        ),
                        createMockOrgUnit(
                            id = 3,
                            name = "Если название очень длинное, то оно не должно перекрывать элементы",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true
                        ),
                        createMockOrgUnit(
                            id = 4,
                            name = "Точка 4",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE
                        ),
                        createMockOrgUnit(
                            id = 5,
                            name = "Точка 5",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE
                        ),
                        createMockOrgUnit(
                            id = 6,
                            name = "Точка 6",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE
                        ),
                        createMockOrgUnit(
                            id = 7,
                            name = "Точка 7",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE
                        ),
                        createMockOrgUnit(
                            id = 8,
                            name = "Точка 8",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE
                        ),
                    )
                ),
                title = "Выберите точку или регион",
                saveButtonEnabled = true,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}

/**
 * Search results with a non-empty query: three leaf stores plus one expandable division with a
 * single child, none selected.
 */
@Preview
@Composable
private fun Preview_SearchResults() {
    val state = remember { mutableStateOf(true) }
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible("Россия"),
                orgUnitsState = createMockTreeState(
                    listOf(
                        createMockOrgUnit(
                            id = 1,
                            name = "Точка 1",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true
                        ),
                        createMockOrgUnit(
                            id = 2,
                            name = "Точка 2",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true,
                        ),
                        createMockOrgUnit(
                            id = 3,
                            name = "Если название очень длинное, то оно не должно перекрывать элементы",
                            directChildrenCount = 0,
                            level = OrgUnitLevel.STORE,
                            enabled = true
                        ),
                        createMockOrgUnit(
                            id = 4,
                            name = "Россия какая-то",
                            directChildrenCount = 1,
                            level = OrgUnitLevel.DIVISION
                        ),
                    )
                ),
                title = "Выберите точку или регион",
                saveButtonEnabled = true,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}


/**
 * Empty branch with literal text under a visible query. The message is centred in the box, which
 * is at least 100dp tall.
 */
@Preview
@Composable
private fun Preview_SearchNoMatches() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible("РТмнРтмт"),
                orgUnitsState = OrgUnitsState.Empty(
                    text = "Ничего не найдено",
                ),
                title = "Выберите точку или регион",
                saveButtonEnabled = true,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}

/**
 * Empty branch with the message for hasQuery false and isOnlyStores true, the empty_initial_stores
 * resource. Search is hidden and save is disabled.
 */
@Preview
@Composable
private fun Preview_EmptyInitial() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Hidden,
                orgUnitsState = OrgUnitsState.Empty(
                    text = previewGetEmptyStateMessage(
                        hasQuery = false,
                        isOnlyStores = true
                    )
                ),
                title = "Выберите точку или регион",
                saveButtonEnabled = false,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}

/**
 * Loading with five shimmer rows under a visible empty search, with save disabled.
 */
@Preview
@Composable
private fun OrgUnitSelectBottomSheetContentPreview_Loading() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible(""),
                orgUnitsState = OrgUnitsState.Loading(5),
                title = "Выберите точку или регион",
                saveButtonEnabled = false,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}


/**
 * Loading with a shimmer count of 0, so no placeholder rows are drawn and only the 40dp bottom
 * spacer remains above the save bar.
 */
@Preview
@Composable
private fun OrgUnitSelectBottomSheetContentPreview_LoadingSingle() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible(""),
                orgUnitsState = OrgUnitsState.Loading(0),
                title = "Выберите точку или регион",
                saveButtonEnabled = false,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}

/**
 * Error branch with a literal message. The retry button is wired to a no-op here.
 */
@Preview
@Composable
private fun OrgUnitSelectBottomSheetContentPreview_Error() {
    HaloTheme {
        StoreSelectorBottomSheetComponentContent(
            state = ScreenState(
                searchState = SearchState.Visible(""),
                orgUnitsState = OrgUnitsState.Error("Бла бла бла"),
                title = "Выберите точку или регион",
                saveButtonEnabled = false,
            ),
            onClose = {},
            onLoadingRetry = {},
            onItemClick = {},
            onRetryChild = {},
            onSaveSelectedStore = {},
            onSearchFieldChangeText = {},
        )
    }
}
