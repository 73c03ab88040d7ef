package ru.x5.una.features.processes.home.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.processes.common.ui.ProcessListCell
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.home.presentation.R
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiState
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.shape.onlyBottom
import ru.x5.una.ui.utils.shape.onlyTop

fun screenProcessesHome(canGoBack: Boolean = false): NavigationNode {
    return ProcessesHomeScreen(canGoBack = canGoBack)
}

@Composable
private fun ScreenContent(
    canGoBack: Boolean,
    state: State<ProcessesHomeUiState>,
    onProcessClick: (type: UiProcessType) -> Unit,
    onRefreshStateChange: (refreshing: Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    val uiState by state

    // One pinned scroll behavior is shared by both app bar variants and is connected to the list
    // through nestedScroll.
    val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

    val pullToRefreshState = rememberPullToRefreshState()

    UnaScaffold(
        topBar = {
            if (canGoBack) {
                UnaTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_processes_home__screen_title)),
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            processesHomeBackIcon()
                        }
                    },
                    scrollBehavior = topAppBarScrollBehavior,
                )
            } else {
                UnaCenterAlignedTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_processes_home__screen_title)),
                    scrollBehavior = topAppBarScrollBehavior,
                )
            }
        },
        bottomBar = {
            if (canGoBack) {
                UnaStubBottomBar()
            }
        }
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Keyed on isRefreshing so the indicator follows the state even when a refresh starts
            // without a pull gesture. It moves to the threshold while refreshing and is hidden
            // again on the main dispatcher once refreshing ends.
            LaunchedEffect(uiState.isRefreshing) {
                if (uiState.isRefreshing) pullToRefreshState.animateToThreshold()
                else withContext(Dispatchers.Main) { pullToRefreshState.animateToHidden() }
            }

            UnaPullToRefreshBox(
                isRefreshing = uiState.isRefreshing,
                onRefresh = { onRefreshStateChange(true) },
                modifier = Modifier.fillMaxSize(),
                state = pullToRefreshState,
                indicatorPadding = it.calculateTopPadding()
            ) {
                // Scaffold insets plus a 16 dp gap at both ends. Space for the navigation bar is
                // added only when canGoBack is false, because the stub bottom bar is passed to the
                // scaffold only when canGoBack is true.
                val contentPadding = PaddingValues(
                    top = it.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                    start = it.calculateStartPadding(LocalLayoutDirection.current),
                    end = it.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = it.calculateBottomPadding() +
                        UnaTheme.dimens.offset.dp16 +
                        if (canGoBack) 0.dp else UnaTheme.dimens.size.navigationBarHeight
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    contentPadding = contentPadding
                ) {
                    // A null list renders no rows. The empty state below is shown only for a
                    // non-null empty list, so null shows neither the list nor the empty state.
                    val items = uiState.processes.orEmpty()

                    itemsIndexed(
                        items = items,
                        key = { _, item -> item.type.name }
                    ) { index, item ->
                        ProcessListItem(
                            item = item,
                            index = index,
                            totalSize = items.size,
                            onClick = { process -> onProcessClick(process) }
                        )
                    }
                }
            }

            UnaEmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        paddingValues = PaddingValues(
                            start = it.calculateStartPadding(LocalLayoutDirection.current),
                            top = it.calculateTopPadding(),
                            end = it.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = it.calculateBottomPadding() + UnaTheme.dimens.size.navigationBarHeight
                        )
                    ),
                visible = uiState.processes?.isEmpty() == true,
                text = AnnotatedString(stringResource(R.string.features_processes_home__no_available_processes)),
                icon = UnaTheme.icons.x24.boxArrows,
            )
        }
    }
}

@Composable
private fun LazyItemScope.ProcessListItem(
    onClick: (process: UiProcessType) -> Unit,
    item: UiProcess,
    index: Int,
    totalSize: Int,
) {
    // animateItem is available only in LazyItemScope, which is why this is an extension on it.
    Column(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val type = item.type

        // The single-item case must be checked first, because a lone item is both first and last
        // and would otherwise get only top corners. For 3 items: index 0 gets rounded top corners,
        // index 1 is rectangular and index 2 gets rounded bottom corners.
        val shape = when {
            totalSize == 1 -> UnaTheme.shapes.medium
            index == 0 -> UnaTheme.shapes.medium.onlyTop()
            index == totalSize - 1 -> UnaTheme.shapes.medium.onlyBottom()
            else -> RectangleShape
        }

        ProcessListCell(
            text = AnnotatedString(item.name),
            type = type,
            shape = shape,
            onClick = { onClick(item.type) }
        )

        // No divider is drawn after the last item. The surface-coloured box fills the inset to the
        // left of the divider so the cards read as one block.
        if (index != totalSize - 1) {
            Box(Modifier.background(UnaTheme.colors.surface)) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = UnaTheme.dimens.offset.listCellContentPadding * 2 +
                            UnaTheme.dimens.size.icon
                    ),
                    color = UnaTheme.colors.divider
                )
            }
        }
    }
}
