/*
 * Shows a bottom sheet for picking an org unit and links it to its component. The Content
 * extension reads the component's uiState, wraps each UI event in an Intent posted back to the
 * component, and hands both to a stateless composable. That composable draws a title, an optional
 * search field, one body chosen from OrgUnitsState (loading rows, error, tree list or empty
 * message) and a save button. Search-field focus and keyboard visibility combine into an edit mode
 * that stretches the body and hides the save button. A nested scroll connection on the list clears
 * that focus whenever the list is scrolled or flung. The rest builds mock tree data for previews.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import aura.features.orgunitselect.presentation.generated.resources.Res
import aura.features.orgunitselect.presentation.generated.resources.load_error
import aura.features.orgunitselect.presentation.generated.resources.empty_search_stores
import aura.features.orgunitselect.presentation.generated.resources.empty_search_stores_or_clusters
import aura.features.orgunitselect.presentation.generated.resources.empty_initial_stores
import aura.features.orgunitselect.presentation.generated.resources.empty_initial_stores_or_clusters

import org.jetbrains.compose.resources.stringResource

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
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.OrgUnitsState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.ScreenState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.SearchState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.HierarchicalTreeLazyList
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.HierarchicalTreeLazyListStyle
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeItemChildrenState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeItemUiState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeSelectionState

/**
 * Shared bottom gap. The Loading branch adds it as a trailing Spacer and the Content branch uses
 * it as the list's bottom content padding, so both bodies end with the same 40 dp of space.
 */
private val CONTENT_PADDING_BOTTOM: Dp = 40.dp

/**
 * Connects the component to the stateless content. Every user action becomes exactly one Intent:
 * dismiss, retry load, item click, retry of one child by id, save, and search text change.
 */
@Composable
fun OrgUnitSelectBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Read through a delegate, so each new ScreenState emitted by uiState recomposes this
        // block and passes the fresh state down.
        val state by uiState
        // Each callback is remembered with the component as key. The same lambda instance is
        // reused across state-driven recompositions and only rebuilt when a different component
        // instance is rendered, so the callbacks passed down keep a stable identity.
        val onClose = remember(this@Content) {
            { postIntent(Intent.Dismissed) }
        }
        val onLoadingRetry = remember(this@Content) {
            { postIntent(Intent.RefreshButtonClicked) }
        }
        val onItemClick = remember(this@Content) {
            { item: TreeItemUiState<UiOrgUnit, Long> -> postIntent(Intent.ItemClicked(item)) }
        }
        val onRetryChild = remember(this@Content) {
            { id: Long -> postIntent(Intent.RetryChildrenLoadClicked(id)) }
        }
        val onSaveSelectedStore = remember(this@Content) {
            { postIntent(Intent.SaveButtonClicked) }
        }
        val onSearchFieldChangeText = remember(this@Content) {
            { txt: String -> postIntent(Intent.SearchFieldChangedText(txt)) }
        }

        // The caller's modifier is passed through unchanged. All layout is decided in the
        // stateless function, which the previews also call directly with hand-built ScreenState
        // values.
        OrgUnitSelectBottomSheetComponentContent(
            state = state,
            onClose = onClose,
            onLoadingRetry = onLoadingRetry,
            onItemClick = onItemClick,
            onRetryChild = onRetryChild,
            onSaveSelectedStore = onSaveSelectedStore,
            onSearchFieldChangeText = onSearchFieldChangeText,
            modifier = modifier,
        )
    }
}

/**
 * Draws everything from state plus callbacks and raises no intents of its own. The only state it
 * keeps is whether the search field has focus, from which it derives the edit mode.
 */
@Composable
internal fun OrgUnitSelectBottomSheetComponentContent(
    state: ScreenState,
    onClose: () -> Unit,
    onLoadingRetry: () -> Unit,
    onItemClick: (TreeItemUiState<UiOrgUnit, Long>) -> Unit,
    onRetryChild: (id: Long) -> Unit,
    onSaveSelectedStore: () -> Unit,
    onSearchFieldChangeText: (query: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sets the default content colour and text style for the whole sheet. Text calls without an
    // explicit style, such as the child error text, pick up bodyLarge in onSurface.
    CompositionLocalProvider(
        LocalContentColor provides HaloTheme.colors.onSurface,
        LocalTextStyle provides HaloTheme.typography.bodyLarge,
    ) {
        // With skipPartiallyExpanded the sheet has no half-open stop. Dismissing it by gesture or
        // outside tap calls onClose, which in the bound version posts Intent.Dismissed.
        HaloModalBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            withNavBarPadding = false,
            onDismiss = onClose,
            modifier = modifier
        ) {

            // The same focus manager is used by the scroll connection, the keyboard action and
            // item clicks. Each of them forces focus off the search field.
            val focusManager = LocalFocusManager.current
            // Any scroll or fling that reaches the list's nested scroll chain with vertical
            // movement forces focus off the search field, which ends edit mode.
            val listBodyNestedScrollConnection = rememberTreeSheetListBodyNestedScrollConnection(
                onListInteraction = { focusManager.clearFocus(force = true) }
            )
            val density = LocalDensity.current
            // The keyboard's bottom inset in pixels. Any positive value is taken to mean the
            // keyboard is shown.
            val imeBottom = WindowInsets.ime.getBottom(density)
            val isImeVisible = imeBottom > 0
            // Written only by the search field's onFocusChanged, and kept across recompositions by
            // remember.
            var isSearchFieldFocused by remember { mutableStateOf(value = false) }
            // Both conditions are needed. An open keyboard with the field unfocused does not
            // count, and neither does focus that stays after the keyboard was closed. In edit mode
            // every body branch fills the remaining height and the save bar is removed.
            val isSearchEditMode = isImeVisible && isSearchFieldFocused
            Text(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m2,
                ),
                text = state.title,
                style = HaloTheme.typography.titleExtraLarge,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The field animates in and out when searchState switches between Visible and any
            // other state. While it is hidden or animating out, the text falls back to empty
            // because there is no query to read.
            AnimatedVisibility(visible = state.searchState is SearchState.Visible) {
                // Inside onFocusChanged the lambda parameter named state is the focus state and
                // shadows the screen state. It only updates isSearchFieldFocused.
                HaloSearchTextField(
                    text = (state.searchState as? SearchState.Visible)?.query ?: "",
                    onTextChange = onSearchFieldChangeText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ).onFocusChanged { state -> isSearchFieldFocused = state.isFocused },
                    placeholder = searchStores,
                    onKeyboardActionButtonClick = remember(focusManager) {
                        // The keyboard action button only drops focus and posts no intent. The
                        // query has already been sent on every text change through
                        // onSearchFieldChangeText.
                        KeyboardActionHandler { focusManager.clearFocus(force = true) }
                    },
                )
            }

            // Exactly one body is drawn per OrgUnitsState. Each branch uses weight(1f, fill =
            // isSearchEditMode). Outside edit mode the body takes only its own height, capped by
            // the space left. In edit mode it is stretched over that whole space, so the layout
            // does not jump while the keyboard is open.
            when (val orgUnitsState = state.orgUnitsState) {
                is OrgUnitsState.Loading -> {
                    Column {
                        // Draws shimmersCount placeholder rows. For example, 5 gives five 48 dp
                        // rows, each followed by a divider.
                        ChildrenLoader(
                            count = orgUnitsState.shimmersCount,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8)
                                .weight(weight = 1f, fill = isSearchEditMode)
                        )
                        Spacer(Modifier.height(height = CONTENT_PADDING_BOTTOM))
                    }
                }

                is OrgUnitsState.Error -> {
                    // A null errorText falls back to the generic load_error string. The button
                    // reloads the whole list through onLoadingRetry (RefreshButtonClicked in the
                    // bound version), unlike onRetryChild, which targets one node.
                    HaloErrorState(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f, fill = isSearchEditMode),
                        text = orgUnitsState.errorText
                            ?: stringResource(Res.string.load_error),
                        onButtonClick = onLoadingRetry,
                    )
                }

                is OrgUnitsState.Content -> HierarchicalTreeLazyList(
                    items = orgUnitsState.treeItems,
                    onItemClick = remember(focusManager, onItemClick) {
                        { item: TreeItemUiState<UiOrgUnit, Long> ->
                            focusManager.clearFocus(force = true)
                            // Focus is cleared before the click is forwarded, so picking an item
                            // also leaves search edit mode. The wrapper is remembered on
                            // focusManager and onItemClick, so it changes only when one of them
                            // does.
                            onItemClick(item)
                        }
                    },
                    onRetryChild = onRetryChild,
                    modifier = Modifier
                        .weight(weight = 1f, fill = isSearchEditMode)
                        .nestedScroll(connection = listBodyNestedScrollConnection),
                    style = HierarchicalTreeLazyListStyle(
                        contentPadding = PaddingValues(bottom = CONTENT_PADDING_BOTTOM),
                    ),
                    itemContent = treeItemTitle,
                    itemDivider = treeItemDivider,
                    selectionContent = { item ->
                        if (item.isSelectable) {
                            // Drawn only for items where isSelectable is true, and its onClick
                            // does nothing. Selection changes come through the row's onItemClick.
                            // The radio only mirrors selectionState and is checked only for
                            // Selected.
                            HaloRadioButton(
                                selected = item.selectionState == TreeSelectionState.Selected,
                                onClick = {},
                            )
                        }
                    },
                    childLoadingContent = {
                        ChildrenLoader(count = 1)
                    },
                    childErrorContent = { _, _ ->
                        Text(text = stringResource(Res.string.load_error))
                    },
                )

                is OrgUnitsState.Empty -> {
                    // The minimum height of 100 dp keeps room for the centred message when the
                    // body is not stretched. In edit mode the weight makes it fill the space
                    // instead.
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 100.dp)
                            .fillMaxWidth()
                            .weight(weight = 1f, fill = isSearchEditMode),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = orgUnitsState.text,
                            style = HaloTheme.typography.titleMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // The save bar is removed from composition in edit mode so the body can use the space
            // above the keyboard. It comes back as soon as focus is lost or the keyboard closes.
            // It is enabled only while state.saveButtonEnabled is true.
            if (!isSearchEditMode) {
                HaloFixedButtonBar {
                    HaloPrimaryLargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSaveSelectedStore,
                        enabled = state.saveButtonEnabled,
                    ) {
                        Text(text = "Выбрать")
                    }
                }
            }
        }
    }
}


/**
 * Builds the connection attached to the tree list. It reports vertical list movement through
 * onListInteraction and keeps the vertical scroll and fling left over from the list from going
 * further up the chain.
 */
@Composable
private fun rememberTreeSheetListBodyNestedScrollConnection(
    onListInteraction: () -> Unit,
): NestedScrollConnection {
    // Keyed on onListInteraction, so a different callback instance produces a new connection
    // object.
    return remember(onListInteraction) {
        object : NestedScrollConnection {

            /**
             * The pre-phase keeps the default, which consumes nothing, so the list receives the
             * full scroll delta first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return super.onPreScroll(available, source)
            }

            /**
             * Flings work the same way: the list gets the full velocity before this connection
             * reacts in onPostFling.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                return super.onPreFling(available)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Если список что-то сделал или "видел" жест (ненулевой available),
                // считаем, что пользователь взаимодействует со списком.
                val consumedVertical = consumed.y != 0f
                val availableVertical = available.y != 0f
                // A non-zero consumed y means the list moved. A non-zero available y means the
                // user dragged vertically but the list could not take it, for example at its top
                // or bottom. Both count as interaction. A gesture with zero y in both does not
                // trigger it.
                if (consumedVertical || availableVertical) {
                    onListInteraction()
                }
                // The whole leftover vertical delta is reported as consumed, and horizontal
                // leftover is not taken. For example, consumed y 0 and available y -30 returns (0,
                // -30): focus is cleared and ancestors get no vertical scroll.
                return if (available.y == 0f) Offset.Zero else Offset(0f, available.y)
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity,
            ): Velocity {
                // The same rule as for scrolling. A fling the list absorbed or one it could not
                // absorb both clear focus.
                if (
                    consumed.y != 0f || (available.y != 0f)
                ) {
                    onListInteraction()
                }
                // The remaining vertical velocity is claimed, so a fling that ends at a list edge
                // is not passed on up the chain.
                return if (
                    available.y == 0f
                ) Velocity.Zero else Velocity(0f, available.y)
            }
        }
    }
}

/**
 * Placeholder rows used for the initial loading body (shimmersCount rows) and for a single child
 * that is still loading (one row). A count of zero or less draws an empty Column, because repeat
 * runs no iterations.
 */
@Composable
internal fun ChildrenLoader(count: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        repeat(count) {
            // Each row has the same fixed height and layout as a real entry: a text placeholder on
            // the left and a disabled, unselected radio on the right.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)  // Фиксированная высота элемента
            ) {
                // Placeholder для текста
                Placeholder(
                    width = 200.dp,
                )

                // Placeholder для RadioButton
                HaloRadioButton(
                    selected = false,
                    onClick = {},
                    enabled = false,
                )
            }
            // A divider follows every row, including the last one, so count rows produce count
            // dividers.
            HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)
        }
    }
}

// Хелпер для мока (локальные strings)
@Composable
internal fun previewGetEmptyStateMessage(hasQuery: Boolean, isOnlyStores: Boolean): String {
    // Picks one of four empty-state strings from two flags. For example, hasQuery true and
    // isOnlyStores true gives empty_search_stores. The else branch covers only the case where both
    // flags are false.
    return when {
        hasQuery && isOnlyStores -> stringResource(Res.string.empty_search_stores)
        hasQuery && !isOnlyStores -> stringResource(Res.string.empty_search_stores_or_clusters)
        !hasQuery && isOnlyStores -> stringResource(Res.string.empty_initial_stores)
        else -> stringResource(Res.string.empty_initial_stores_or_clusters)
    }
}

// Хелперы для создания моков
internal fun createMockOrgUnit(
    id: Long,
    name: String?,
    directChildrenCount: Int,
    level: OrgUnitLevel,
    enabled: Boolean = true,
): UiOrgUnit {
    // The wrapped original is built as an OrgUnit.Store whatever level is passed. A null name
    // stays null on UiOrgUnit but becomes empty text in OrgUnitBase through orEmpty.
    return UiOrgUnit(
        id = id,
        name = name,
        directChildrenCount = directChildrenCount,
        level = level,
        enabled = enabled,
        original = OrgUnit.Store(
            base = OrgUnitBase(
                id = id,
                sourceId = null,
                name = name.orEmpty(),
                directChildrenCount = directChildrenCount,
                commercialNetwork = null,
            ),
            sapCode = null,
            canSwitch = true,
        ),
    )
}

/**
 * Turns a flat list into top-level tree items only. Every item has no parent, starts collapsed,
 * and has children state Content, so no child loading or error row is shown.
 */
internal fun createMockTreeState(
    items: List<UiOrgUnit>,
    selectedKey: Long? = null,
    maxDepth: Int = 3,
): OrgUnitsState.Content {
    // Example: an item with id 1, name null and 2 children, with selectedKey 1, gets the label
    // "id: 1", canExpand true and selectionState Selected. A null selectedKey leaves every item
    // Unselected.
    val treeItems = items.map { entity ->
        TreeItemUiState(
            key = entity.id,
            item = entity,
            parentKey = null,
            directChildrenCount = entity.directChildrenCount,
            label = entity.name ?: "id: ${entity.id}",
            canExpand = entity.directChildrenCount > 0,
            isExpanded = false,
            childrenState = TreeItemChildrenState.Content,
            selectionState = if (selectedKey != null && entity.id == selectedKey)
                TreeSelectionState.Selected else TreeSelectionState.Unselected
        )
    }

    // Only treeItems is set, so the preview state carries nothing beyond the mapped items.
    return OrgUnitsState.Content(
        treeItems = treeItems,
    )
}

// Preview 1: Regions + Stores с выбором (expand)
@Preview(group = "PhoneLight")
@Composable
private fun Preview_RegionsAndStores_Selected() {
    HaloTheme {
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // An empty query with three top-level items, of which id 1 (two children, so
            // expandable) is selected and the save button is enabled.
            OrgUnitSelectBottomSheetComponentContent(
                state = ScreenState(
                    title = "Регион или СРН",
                    searchState = SearchState.Visible(
                        query = "",
                    ),
                    orgUnitsState = createMockTreeState(
                        items = listOf(
                            createMockOrgUnit(1L, "Сибирь ТРО", 2, OrgUnitLevel.REGION),
                            createMockOrgUnit(
                                2L,
                                "Москва ТРО",
                                0,
                                OrgUnitLevel.STORE
                            ),
                            createMockOrgUnit(3L, "СРН-1", 1, OrgUnitLevel.DIVISION),
                        ),
                        selectedKey = 1L
                    ),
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
}

// Preview 2: Stores only с поиском
@Preview(group = "PhoneLight")
@Composable
private fun Preview_StoresOnly() {
    HaloTheme {
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // Search with a query and two store items without children, id 10 selected.
            OrgUnitSelectBottomSheetComponentContent(
                state = ScreenState(
                    title = "Выбор магазина/РЦ",
                    searchState = SearchState.Visible(
                        query = "Самар",
                    ),
                    orgUnitsState = createMockTreeState(
                        items = listOf(
                            createMockOrgUnit(
                                10L,
                                "РЦ Самара-2 ...",
                                0,
                                OrgUnitLevel.STORE
                            ), // selected
                            createMockOrgUnit(11L, "РЦ Самара-1", 0, OrgUnitLevel.STORE),
                        ),
                        selectedKey = 10L
                    ),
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
}

// + Search
@Preview(group = "Interaction")
@Composable
private fun Preview_SearchResults() {
    val minDelayPassed = remember { mutableStateOf(true) }
    HaloTheme {
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // Search results where the second store, id 21, is selected.
            OrgUnitSelectBottomSheetComponentContent(
                state = ScreenState(
                    title = "Выбор магазина/РЦ",
                    searchState = SearchState.Visible(
                        query = "СПб",
                    ),
                    orgUnitsState = createMockTreeState(
                        items = listOf(
                            createMockOrgUnit(
                                20L,
                                "СПб Тестовая-1",
                                0,
                                OrgUnitLevel.STORE,
                                enabled = true
                            ),
                            createMockOrgUnit(
                                21L,
                                "СПб Образцовая ...",
                                0,
                                OrgUnitLevel.STORE
                            ), // selected
                        ),
                        selectedKey = 21L
                    ),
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
}

@Preview(group = "EmptyStates")
@Composable
private fun Preview_SearchNoMatches() {
    HaloTheme {
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // A search that matched nothing: Empty with the stores-only search message while the
            // query stays visible in the field.
            OrgUnitSelectBottomSheetComponentContent(
                state = ScreenState(
                    title = "Выбор магазина/РЦ",
                    searchState = SearchState.Visible(
                        query = "пина",
                    ),
                    orgUnitsState = OrgUnitsState.Empty(
                        text = previewGetEmptyStateMessage(hasQuery = true, isOnlyStores = true),
                    ),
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
}

@Preview(group = "EmptyStates")
@Composable
private fun Preview_EmptyInitial() {
    HaloTheme {
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // The initial empty state with the stores-or-clusters message and a disabled save
            // button.
            OrgUnitSelectBottomSheetComponentContent(
                state = ScreenState(
                    title = "Выбор СРН или магазина/РЦ",
                    searchState = SearchState.Visible(
                        query = "",
                    ),
                    orgUnitsState = OrgUnitsState.Empty(
                        text = previewGetEmptyStateMessage(hasQuery = false, isOnlyStores = false),
                    ),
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
}

@PreviewLightDark
@Composable
private fun OrgUnitSelectBottomSheetContentPreview_Loading() {
    HaloTheme {
        // The Loading body with five placeholder rows under a filled search field, in both light
        // and dark themes.
        OrgUnitSelectBottomSheetComponentContent(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            state = ScreenState(
                title = "Выбор магазина/РЦ",
                searchState = SearchState.Visible(
                    "Самара",
                ),
                orgUnitsState = OrgUnitsState.Loading(
                    shimmersCount = 5,
                ),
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

@PreviewLightDark
@Composable
private fun OrgUnitSelectBottomSheetContentPreview_LoadingSingle() {
    HaloTheme {
        // The Loading body with a single placeholder row, which has the same shape as the
        // per-child loading row.
        OrgUnitSelectBottomSheetComponentContent(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            state = ScreenState(
                title = "Выбор магазина/РЦ",
                searchState = SearchState.Visible(
                    query = "",
                ),
                orgUnitsState = OrgUnitsState.Loading(
                    shimmersCount = 1,
                ),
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

@PreviewLightDark
@Composable
private fun OrgUnitSelectBottomSheetContentPreview_Error() {
    HaloTheme {
        // The Error body with explicit errorText, so the load_error fallback is not used.
        OrgUnitSelectBottomSheetComponentContent(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            state = ScreenState(
                title = "Выбор магазина/РЦ",
                searchState = SearchState.Visible(
                    query = "",
                ),
                orgUnitsState = OrgUnitsState.Error(
                    errorText = "Произошла ошибка",
                ),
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
