/*
 * Draws a store team screen: a top bar with back and search actions, then a pull-to-refresh list
 * whose first item is a horizontal row of filter chips, followed by member cards, with empty or
 * error states drawn over the list. All data is read from the component's uiState, and every user
 * action goes back as a StoreTeamComponent.Intent through postIntent, so the composables keep no
 * business state of their own. The only local state is the pull-to-refresh state and the measured
 * height of the chip row, which the list writes and the empty and error states read so they sit
 * below it. Bottom padding switches on whether the on-screen keyboard is visible.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import aura.features.storeteam.presentation.generated.resources.Res
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__no_employees
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__not_found_employees
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__search_placeholder
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__store_team

import org.jetbrains.compose.resources.stringResource

import androidx.compose.ui.unit.times
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeContentPadding
import ru.x5.dalnetra.aura.common.features.employees.presentation.PhotoSizeMedium
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.pullToRefresh.LegacyPullToRefreshBox
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Persons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyTop

/**
 * Wraps the screen in MviComponentContent, whose scope supplies the uiState read below; everything
 * recomposes from uiState.value, and the passed modifier goes only to the Scaffold.
 */
@Composable
@Deprecated("")
fun StoreTeamComponentContent(
    component: StoreTeamComponent,
    modifier: Modifier = Modifier,
) = ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent(component) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_employees_store_team__store_team),
                navigationIcon = {
                    HaloIconButton(
                        onClick = { component.postIntent(StoreTeamComponent.Intent.BackClick) },
                        modifier = Modifier.testTag("StoreTeamComponent_BackButton")
                    ) {
                        Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null)
                    }
                },
                actions = {
                    HaloIconButton(
                        onClick = { component.postIntent(StoreTeamComponent.Intent.SearchActiveChange(true)) },
                    ) {
                        Icon(imageVector = HaloIcons.X24.Search, contentDescription = null)
                    }
                },
                showExtension = uiState.value.isSearchActive,
                extension = {
                    HaloTopBarSearchExtension(
                        input = uiState.value.searchQuery,
                        onInputChange = { component.postIntent(StoreTeamComponent.Intent.SearchQueryChange(it)) },
                        onClose = { component.postIntent(StoreTeamComponent.Intent.SearchActiveChange(false)) },
                        placeholder = { Text(stringResource(Res.string.features_employees_store_team__search_placeholder)) },
                    )
                }
            )
        }
    ) { paddingValues ->
        val density = LocalDensity.current
        val pullToRefreshState = rememberPullToRefreshState()
        // The keyboard counts as shown when its bottom inset is above zero pixels; this flag
        // drives the Box padding and both bottom paddings further down.
        val isImeVisible = WindowInsets.ime.getBottom(density) > 0

        // Keep the content above the keyboard while it is shown
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = if (isImeVisible) {
                        WindowInsets.ime.asPaddingValues().calculateBottomPadding()
                    } else {
                        0.dp
                    }
                )
        ) {
            // Height of the chip row in dp, written by onSizeChanged inside the list and read by
            // the empty and error padding; it is 0.dp until the row is first measured and survives
            // recomposition through remember.
            val filterChipsHeight = remember { mutableStateOf(0.dp) }

            // Keyed on isRefreshing, so the effect restarts each time the flag flips, moving the
            // indicator to its threshold while refreshing and hiding it otherwise; the indicator
            // follows the state value, not only the pull gesture.
            LaunchedEffect(uiState.value.isRefreshing) {
                if (uiState.value.isRefreshing) {
                    pullToRefreshState.animateToThreshold()
                } else {
                    pullToRefreshState.animateToHidden()
                }
            }

            // A pull only posts RefreshStateChange(true); the indicator stays shown for as long as
            // uiState reports isRefreshing.
            LegacyPullToRefreshBox(
                isRefreshing = uiState.value.isRefreshing,
                onRefresh = { component.postIntent(StoreTeamComponent.Intent.RefreshStateChange(true)) },
                modifier = Modifier.fillMaxSize(),
                state = pullToRefreshState,
                topPadding = paddingValues.calculateTopPadding(),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
                        bottom = if (isImeVisible) {
                            // With the keyboard up, the Box is already lifted by the keyboard
                            // inset, so only the m8 gap is kept instead of also adding the
                            // scaffold's bottom padding.
                            HaloTheme.spacings.m8
                        } else {
                            paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
                        }
                    )
                ) {

                    // The filter row is the first lazy item, so it scrolls with the list. Its
                    // string key cannot clash with the numeric id keys of the member rows.
                    item(key = KEY_FILTER_ROW) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    // Remember the row height to place empty and error states below it
                                    .onSizeChanged { size ->
                                        filterChipsHeight.value = with(density) { size.height.toDp() }
                                    },
                                contentPadding = PaddingValues(
                                    horizontal = HaloTheme.spacings.m8,
                                    vertical = 0.dp,
                                ),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
                            ) {
                                // Chips are keyed by their filter type name, so each type may
                                // appear only once in filters; a click posts FilterChange with
                                // that chip's type.
                                items(
                                    items = uiState.value.filters,
                                    key = { it.type.name },
                                ) { filter ->
                                    StoreTeamFilterChip(
                                        filter = filter,
                                        onClick = {
                                            component.postIntent(StoreTeamComponent.Intent.FilterChange(filter.type))
                                        },
                                    )
                                }
                            }
                            // The gap under the chips is added only when there is at least one
                            // filter, so an empty filter list leaves no extra space above the
                            // first member.
                            if (uiState.value.filters.isNotEmpty()) Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                        }
                    }

                    // A null member list is shown as no rows. Loading placeholders get string keys
                    // built from their index, while loaded members use their Long id, so a
                    // placeholder never shares a key with a real member; loaded ids must still be
                    // unique, because LazyColumn rejects duplicate keys.
                    itemsIndexed(
                        items = uiState.value.members ?: emptyList(),
                        key = { index, member -> if (member.isLoadingData) "loading_$index" else member.id },
                    ) { index, it ->
                        StoreTeamListItem(
                            { memberId ->
                                component.postIntent(
                                    StoreTeamComponent.Intent.MemberClick(
                                        memberId = memberId
                                    )
                                )
                            },
                            it,
                            uiState.value.areShiftsEnabled,
                            uiState.value.searchQuery,
                            index,
                            uiState.value.members?.size ?: 0
                        )
                    }
                }
            }
            // Shared by the empty and error states: it starts them below the top bar, the m8 list
            // gap and the measured chip row, so a 64dp bar and a 40dp chip row put them 104dp plus
            // m8 from the top; the bottom uses the same keyboard-aware rule as the list.
            val paddingEmpltyEdrror = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8 + filterChipsHeight.value,
                    bottom = if (isImeVisible) {
                        HaloTheme.spacings.m8
                    } else {
                        paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
                    }
                )
            // Elvis binds tighter than &&, so this reads as (members is empty, with null counted
            // as false) and no error: a null list shows no empty state. While search is active the
            // text and icon switch to the not-found pair.
            if (uiState.value.members?.isEmpty() ?: false && uiState.value.error == null) {
                HaloEmptyState(
                    text = stringResource(
                        if (uiState.value.isSearchActive) {
                            Res.string.features_employees_store_team__not_found_employees
                        } else {
                            Res.string.features_employees_store_team__no_employees
                        }
                    ),
                    modifier = paddingEmpltyEdrror,
                    icon = if (uiState.value.isSearchActive) HaloIcons.X24.SearchCrossed else HaloIcons.X24.Persons
                )
            }
            // Any non-null error is drawn after the list, and so on top of it, even when members
            // are present; a null title is passed as an empty string, and the action posts
            // RetryLoad.
            uiState.value.error?.let { error ->
                HaloErrorState(
                    title = error.title ?: "",
                    description = error.description,
                    onActionClick = {
                        component.postIntent(StoreTeamComponent.Intent.RetryLoad)
                    },
                    modifier = paddingEmpltyEdrror
                )
            }
        }
    }
}

/**
 * Draws one member card as part of a grouped block: the card shape and the divider depend on the
 * row's index within totalSize, and a click reports the member's id through onMemberClick.
 */
@Composable
private fun LazyItemScope.StoreTeamListItem(
    onMemberClick: (Long) -> Unit,
    item: UiStoreTeamMember,
    areShiftsEnabled: Boolean,
    searchQuery: String,
    index: Int,
    totalSize: Int
) {
    // animateItem lets the row animate when it is inserted, removed or moved, and this relies on
    // the stable keys given in itemsIndexed.
    Column(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the ends of the block are rounded: with three members, index 0 gets rounded top
        // corners, index 1 a plain rectangle and index 2 rounded bottom corners; a single member
        // gets all four corners rounded.
        val shape = when {
            totalSize == 1 -> HaloTheme.shapes.large
            index == 0 -> HaloTheme.shapes.large.onlyTop()
            index == totalSize - 1 -> HaloTheme.shapes.large.onlyBottom()
            else -> RectangleShape
        }

        StoreTeamMemberCard(
            data = item,
            areShiftsEnabled = areShiftsEnabled,
            onClick = { onMemberClick(item.id) },
            modifier = Modifier.fillMaxWidth(),
            searchQuery = searchQuery,
            shape = shape,
        )

        // Every row except the last gets a divider, so three members produce two dividers, under
        // rows 0 and 1.
        if (index != totalSize - 1) {
            // The Box paints the surface colour behind the divider, including the inset strip to
            // its left, so the gap between cards is filled instead of showing the list background.
            Box(
                modifier = Modifier
                    .background(
                        color = HaloTheme.colors.surface,
                    )
            ) {
                // The divider is inset from the start by twice EmployeeContentPadding plus
                // PhotoSizeMedium, so it begins after the photo area instead of running the full
                // card width.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(
                            start = (2 * EmployeeContentPadding) + PhotoSizeMedium
                        ),
                    color = HaloTheme.colors.outlineVariant,
                )
            }
        }
    }
}

/**
 * Lazy key of the chip-row item; a fixed key lets the row keep its own scroll position and item
 * state when the member list changes.
 */
private const val KEY_FILTER_ROW = "FILTER_ROW"
