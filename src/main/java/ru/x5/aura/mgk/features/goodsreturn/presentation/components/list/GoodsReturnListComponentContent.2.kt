package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Экран списка заявок возврата (контент для [GoodsReturnListComponent]).
 *
 * Содержит TopBar, чипы фильтра, вкладки и пейджер со списками заявок;
 * нижняя панель показывается только вне архива.
 */
@Composable
private fun GoodsReturnListContent(
    state: GoodsReturnListComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onClearFilterField: (GoodsReturnListComponent.FilterFieldName) -> Unit,
    onTabSelected: (GoodsReturnListComponent.GoodsReturnListTab) -> Unit,
    onArchiveClick: () -> Unit,
    onCreateClick: () -> Unit,
    onRefresh: () -> Unit,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                isArchive = state.isArchive,
                isFilterActive = state.isFilterActive,
                onBackClick = onBackClick,
                onSortClick = onSortClick,
                onFilterClick = onFilterClick,
            )
        },
        bottomBar = {
            if (state.isArchive.not()) {
                BottomBar(
                    onArchiveClick = onArchiveClick,
                    onCreateClick = onCreateClick,
                )
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        val pagerState = rememberPagerState(
            initialPage = state.selectedTab.ordinal,
            pageCount = { GoodsReturnListComponent.GoodsReturnListTab.entries.size },
        )

        // Runs on each selectedTab change, such as a tab click, to move the pager to match. The
        // guard skips the scroll when the pager already shows that page, for example after a swipe
        // reported the change.
        LaunchedEffect(state.selectedTab) {
            if (pagerState.currentPage != state.selectedTab.ordinal) {
                pagerState.scrollToPage(state.selectedTab.ordinal)
            }
        }

        // Сообщаем о смене вкладки при перелистывании пейджера
        LaunchedEffect(pagerState) {
            // snapshotFlow also emits the current page when collection starts, so onTabSelected
            // fires once with the initial page. Each page the scroll at 69 moves to is reported
            // back as well. getOrNull drops a page index with no tab.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                GoodsReturnListComponent.GoodsReturnListTab.entries.getOrNull(page)
                    ?.let(onTabSelected)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            FilterChips(
                filter = state.filter,
                onClearFilterField = onClearFilterField,
            )

            Tabs(
                selectedTab = state.selectedTab,
                onTabSelect = onTabSelected,
            )

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) { page ->
                val tab = GoodsReturnListComponent.GoodsReturnListTab.entries[page]

                // All pages share one isLoading flag and one onRefresh, so a refresh covers every
                // tab, not just the visible one.
                ListContent(
                    modifier = Modifier.fillMaxSize(),
                    claims = state.sortedClaimsForTab(tab),
                    isArchive = state.isArchive,
                    isLoading = state.isLoading,
                    onRefresh = onRefresh,
                    onApply = onApply,
                    onDelete = onDelete,
                    onOpen = onOpen,
                )
            }
        }
    }
}
