/*
 * Holds composable lambdas as top-level values, some used as small slot contents for the sheet and
 * the rest as full-screen renderings of OrgUnitSelectBottomSheetComponentContent. Each full-screen
 * value wraps the content in a full-size Surface and builds one ScreenState from a title, a
 * SearchState, an OrgUnitsState and the save-button flag. Tree states come from
 * createMockTreeState over createMockOrgUnit entries, while Loading and Error states are built
 * directly. Every callback handed to the content is an empty lambda, so these values show layout
 * and state only. They share no mutable state and need no call order.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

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

import aura.features.orgunitselect.presentation.generated.resources.Res
import aura.features.orgunitselect.presentation.generated.resources.apply
import aura.features.orgunitselect.presentation.generated.resources.search_stores

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.getTitle
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.OrgUnitsState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.ScreenState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.SearchState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeItemUiState

/**
 * Resolves the label from the generated string resources through stringResource on each
 * composition, so it follows the current locale.
 */
internal val searchStores: @Composable () -> Unit = {
    Text(stringResource(Res.string.search_stores))
}

/**
 * Renders a tree row's title from the item's getTitle, capped at two lines with an ellipsis and
 * padded 8dp above and below. Only the text style depends on the row's position in the tree.
 */
internal val treeItemTitle: @Composable RowScope.(TreeItemUiState<UiOrgUnit, Long>) -> Unit =
    { treeItemUiState ->
        // Root nodes that have children get a title style
        val typography = if (treeItemUiState.parentKey == null && treeItemUiState.directChildrenCount != 0) {
            // A node whose parentKey is null and whose directChildrenCount is 3 takes this branch.
            HaloTheme.typography.titleMedium
        } else {
            // Any node with a parent key, and a root whose directChildrenCount is 0, falls back to
            // body text.
            HaloTheme.typography.bodyLarge
        }
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = treeItemUiState.item.getTitle(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = typography
        )
    }

/**
 * Ignores its TreeItemUiState argument, so every row gets the same divider, inset 16dp on each
 * side.
 */
internal val treeItemDivider: @Composable ColumnScope.(TreeItemUiState<UiOrgUnit, Long>) -> Unit =
    {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = HaloTheme.colors.surfaceContainerLow
        )
    }

/**
 * Passes only the direct children count to ChildrenLoader. No other field of the tree item state
 * reaches the loader.
 */
internal val childrenLoaderItem: @Composable (TreeItemUiState<UiOrgUnit, Long>) -> Unit = {
    ChildrenLoader(it.directChildrenCount)
}

/**
 * Same resource lookup as the search label, used for the apply action's text.
 */
internal val applyLabel: @Composable () -> Unit = {
    Text(stringResource(Res.string.apply))
}

/**
 * Three REGION units, each declaring three direct children, with the save button enabled.
 */
internal val regionPicker: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // The six trailing empty lambdas fill the content's callback parameters by position, so
        // taps, search input and saving do nothing here.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин или кластер",
                searchState = SearchState.Hidden,
                orgUnitsState = createMockTreeState(
                    listOf(
                        createMockOrgUnit(
                            id = 1,
                            name = "Центральный округ",
                            level = OrgUnitLevel.REGION,
                            directChildrenCount = 3
                        ),
                        createMockOrgUnit(
                            id = 101,
                            name = "Северный округ",
                            level = OrgUnitLevel.REGION,
                            directChildrenCount = 3
                        ),
                        createMockOrgUnit(
                            id = 201,
                            name = "Южный округ",
                            level = OrgUnitLevel.REGION,
                            directChildrenCount = 3
                        )
                    ),
                    1L,
                    2
                ),
                saveButtonEnabled = true
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Five STORE units, each with zero direct children, with search hidden and the save button
 * enabled. Unlike the region screen, createMockTreeState gets 2L and 1 as its last two arguments
 * instead of 1L and 2.
 */
internal val storePicker: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Same empty-callback setup as the region screen; only the ScreenState differs.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин",
                searchState = SearchState.Hidden,
                orgUnitsState = createMockTreeState(
                    listOf(
                        createMockOrgUnit(
                            id = 1,
                            name = "Перекрёсток Центральный",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0
                        ),
                        createMockOrgUnit(
                            id = 2,
                            name = "Пятёрочка Ленина",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0
                        ),
                        createMockOrgUnit(
                            id = 3,
                            name = "Чижик Красная Пресня",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0
                        ),
                        createMockOrgUnit(
                            id = 4,
                            name = "Магазин на Тверской",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0
                        ),
                        createMockOrgUnit(
                            id = 5,
                            name = "ТЦ Галерея",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0
                        )
                    ),
                    2L,
                    1
                ),
                saveButtonEnabled = true
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Search is shown with text and the save button is off. The tree state gets null where the other
 * tree previews pass an id. One REGION unit is listed together with two STORE units.
 */
internal val storePickerMoscow: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // The unit with id 101 sets enabled to false, while the other two keep createMockOrgUnit's
        // default for that argument.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин или кластер",
                searchState = SearchState.Visible(query = "Москва"),
                orgUnitsState = createMockTreeState(
                    listOf(
                        createMockOrgUnit(
                            id = 1,
                            name = "Центральный округ",
                            level = OrgUnitLevel.REGION,
                            directChildrenCount = 2
                        ),
                        createMockOrgUnit(
                            id = 101,
                            name = "Перекрёсток Тверская",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0,
                            enabled = false
                        ),
                        createMockOrgUnit(
                            id = 102,
                            name = "ТЦ Красная Пресня",
                            level = OrgUnitLevel.STORE,
                            directChildrenCount = 0
                        )
                    ),
                    null,
                    2
                ),
                saveButtonEnabled = false
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Shows an Error state while search stays visible with the query "Север". The message comes from
 * previewGetEmptyStateMessage with true as its first flag, the only argument that differs from the
 * empty-error screen.
 */
internal val storePickerNorth: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // No tree is built here, so createMockTreeState is not called and the content gets the
        // message string alone.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин или кластер",
                searchState = SearchState.Visible(query = "Север"),
                orgUnitsState = OrgUnitsState.Error(previewGetEmptyStateMessage(true, false)),
                saveButtonEnabled = false
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Mirrors the northern error screen but with search hidden and false for both message flags, so
 * the two screens show how that first flag changes the text.
 */
internal val storePickerEmptyError: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // The save button stays off, as on every Error and Loading screen in this file.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин или кластер",
                searchState = SearchState.Hidden,
                orgUnitsState = OrgUnitsState.Error(previewGetEmptyStateMessage(false, false)),
                saveButtonEnabled = false
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Search is shown with empty text while the list is Loading with three shimmer rows.
 */
internal val storePickerLoading: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Loading carries only a shimmer count, so no org units are created and the content can
        // draw only placeholder rows.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин",
                searchState = SearchState.Visible(query = ""),
                orgUnitsState = OrgUnitsState.Loading(shimmersCount = 3),
                saveButtonEnabled = false
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Same Loading state with three shimmer rows and an empty visible query as the screen above. Only
 * the title differs, naming both store and cluster.
 */
internal val storePickerLoadingMoscow: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Callbacks stay empty, so nothing here leaves the Loading state.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин или кластер",
                searchState = SearchState.Visible(query = ""),
                orgUnitsState = OrgUnitsState.Loading(shimmersCount = 3),
                saveButtonEnabled = false
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Builds the Error state from the literal "error text" instead of previewGetEmptyStateMessage,
 * with search visible and an empty query.
 */
internal val storePickerErrorText: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Uses the same ScreenState layout as the other error screens, so only the message source
        // differs.
        OrgUnitSelectBottomSheetComponentContent(
            ScreenState(
                title = "Выберите магазин или кластер",
                searchState = SearchState.Visible(query = ""),
                orgUnitsState = OrgUnitsState.Error(errorText = "error text"),
                saveButtonEnabled = false
            ),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
