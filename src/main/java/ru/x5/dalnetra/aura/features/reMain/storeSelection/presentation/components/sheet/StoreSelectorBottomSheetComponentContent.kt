package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import aura.features.remain.storeselection.presentation.generated.resources.Res
import aura.features.remain.storeselection.presentation.generated.resources.apply
import aura.features.remain.storeselection.presentation.generated.resources.search_stores

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.getTitle
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.TreeItemUiState

val searchStoresText: (
	@Composable
	() -> Unit
) = {
	Text(text = stringResource(Res.string.search_stores))
}

/**
 * Titles are capped at two lines and end in an ellipsis, so long org-unit names never push the row
 * taller than two lines plus the 8dp vertical padding.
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
		// Everything else uses the body style, including root items without children (as in the
		// store-only preview) and every nested item, whatever its child count.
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
 * The item argument is ignored, so every row gets the same divider, inset 16dp on both sides.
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
 * The loader is sized from the item's direct children count, so it has to stay in step with
 * directChildrenCount in the tree state.
 */
val childrenLoader: (
	@Composable
	(
		TreeItemUiState<UiOrgUnit, Long>
	) -> Unit
) = {
	ChildrenLoader(childrenCount = it.directChildrenCount)
}

val applyText: (
	@Composable
	() -> Unit
) = {
	Text(text = stringResource(Res.string.apply))
}

/**
 * All three roots are regions with children, so each uses the title style; all six callbacks are
 * no-ops, so taps in the preview change nothing.
 */
val previewHiddenSearch: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
		orgUnitsState = createMockTreeState(
			units = listOf(
				createMockOrgUnit(
					id = 1,
					name = "Центральный округ",
					childrenCount = 3,
					level = OrgUnitLevel.REGION
				),
				createMockOrgUnit(
					id = 101,
					name = "Северный округ",
					childrenCount = 3,
					level = OrgUnitLevel.REGION
				),
				createMockOrgUnit(
					id = 201,
					name = "Южный округ",
					childrenCount = 3,
					level = OrgUnitLevel.REGION
				),
			),
			selectedId = 1,
			selectedLoadingStateVisibleCount = 2
		),
		isLoading = true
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

/**
 * The Surface fills the whole preview and supplies the Material background and content colour,
 * which the bare content lambda would not have.
 */
private val previewHiddenSearchContainer: @Composable () -> Unit = {
	Surface(
		modifier = Modifier.fillMaxSize(),
		content = previewHiddenSearch
	)
}

/**
 * Every root here has zero children, so all titles render in the body style even though they sit
 * at the root level.
 */
val previewStores: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
		orgUnitsState = createMockTreeState(
			units = listOf(
				createMockOrgUnit(
					id = 1,
					name = "Гастроном Центральный",
					childrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 2,
					name = "Продмаг Ленина",
					childrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 3,
					name = "Лавка Красная Пресня",
					childrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 4,
					name = "Магазин на Тверской",
					childrenCount = 0,
					level = OrgUnitLevel.STORE
				),
				createMockOrgUnit(
					id = 5,
					name = "ТЦ Галерея",
					childrenCount = 0,
					level = OrgUnitLevel.STORE
				),
			),
			selectedId = 2,
			selectedLoadingStateVisibleCount = 1
		),
		isLoading = true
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
 * Store 101 is marked inactive, so this preview shows an inactive row next to an active one under
 * a region, with no selection.
 */
val previewVisibleSearch: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(
			query = "Москва"
		),
		orgUnitsState = createMockTreeState(
			units = listOf(
				createMockOrgUnit(
					id = 1,
					name = "Центральный округ",
					childrenCount = 2,
					level = OrgUnitLevel.REGION
				),
				createMockOrgUnit(
					id = 101,
					name = "Гастроном Тверская",
					childrenCount = 0,
					level = OrgUnitLevel.STORE,
					isActive = false
				),
				createMockOrgUnit(
					id = 102,
					name = "ТЦ Красная Пресня",
					childrenCount = 0,
					level = OrgUnitLevel.STORE
				),
			),
			selectedId = null,
			selectedLoadingStateVisibleCount = 2
		),
		isLoading = false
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
 * The empty-state message is rendered through the Error variant, so this preview covers the
 * search-visible error layout with that text.
 */
val previewErrorState: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(
			query = "Север"
		),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Error(
			message = previewGetEmptyStateMessage(isQueryEmpty = true, isRootEmpty = false)
		),
		isLoading = false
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
 * Same Error variant as above but with search hidden and the other empty-state message, so the two
 * differ in both search visibility and message.
 */
val previewEmptyState: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Error(
			message = previewGetEmptyStateMessage(isQueryEmpty = false, isRootEmpty = false)
		),
		isLoading = false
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

val previewLoading: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(query = ""),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Loading(visibleItems = 3),
		isLoading = false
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
 * This state matches previewLoading except for the title, so any layout difference comes from the
 * title alone.
 */
val previewLoadingSearch: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(query = ""),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Loading(visibleItems = 3),
		isLoading = false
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
 * A literal message checks how arbitrary error text is laid out, independent of the empty-state
 * wording.
 */
val previewErrorText: @Composable () -> Unit = {
	val state = StoreSelectorBottomSheetComponent.ScreenState(
		title = "Выберите магазин или кластер",
		searchState = StoreSelectorBottomSheetComponent.SearchState.Visible(query = ""),
		orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Error(
			message = "error text"
		),
		isLoading = false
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
