/*
 * Renders the store team screen on an MVI base: user actions become StoreTeamUiEvent values sent
 * through postUiEvent, StoreTeamUiState drives all drawing, and StoreTeamUiEffect values either
 * pop the stack navigator or open the employee profile activity. Content wires up effect
 * collection and lifecycle events, then hands layout to ScreenContent. ScreenContent builds a
 * search top bar and a pull-to-refresh list, with a filter chip row above the member cards and two
 * overlay empty states, one for an empty result and one for a load error. The chip row's measured
 * height is kept in local state and added to the overlays' top padding so they sit below the
 * chips. StoreTeamListItem shapes each card by its position, and StoreTeamFilterChip maps each
 * filter type to a label and a counter.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen

import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamFilterType
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.components.chip.UnaTextChip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.employee.ui.EmployeeActivity
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.employees.storeTeam.presentation.R
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamFilter
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.una.features.employees.storeTeam.presentation.screen.model.StoreTeamUiEffect
import ru.x5.una.features.employees.storeTeam.presentation.screen.model.StoreTeamUiEvent
import ru.x5.una.features.employees.storeTeam.presentation.screen.model.StoreTeamUiState
import ru.x5.una.ui.components.appBar.UnaSearchTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.UnaTopAppBarScrollBehavior
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.RectangleShape
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.ui.utils.shape.onlyBottom
import ru.x5.una.ui.utils.shape.onlyTop

/**
 * Parcelize generates the Parcelable implementation the navigation stack needs; the class has no
 * constructor properties, so nothing is written into the parcel.
 */
@Parcelize
internal class StoreTeamScreen : ScreenMVI<StoreTeamUiState, StoreTeamUiEvent, StoreTeamUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<StoreTeamUiState, StoreTeamUiEvent, StoreTeamUiEffect> {
        return viewModel<StoreTeamViewModel>()
    }

    /**
     * Hooks up effects and lifecycle events first, then draws ScreenContent inside UnaTheme,
     * passing it remembered callbacks that only post events.
     */
    @Composable
    override fun Content(uiState: State<StoreTeamUiState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // Remembered with navigator and activity as keys, so a new handler lambda is built only
        // when one of them changes and UiEffect keeps a stable collector across recompositions.
        val onUiEffect: (StoreTeamUiEffect) -> Unit = remember(navigator, activity) {
            { effect: StoreTeamUiEffect ->
                when (effect) {
                    is StoreTeamUiEffect.Back -> navigator.pop()
                    is StoreTeamUiEffect.MoveToProfile -> {
                        // The effect's memberId is narrowed with toInt() before it is passed to
                        // EmployeeActivity.getIntent together with the activity.
                        activity.startActivity(
                            EmployeeActivity.getIntent(
                                activity,
                                effect.memberId.toInt(),
                            ),
                        )
                    }
                }
            }
        }
        // Hands the handler to UiEffect, so every emitted effect reaches the when block above.
        UiEffect(collector = onUiEffect)

        // Resume and Init go into the same event stream as user actions, and the view model
        // decides what each one triggers.
        ResumeEffect { postUiEvent(StoreTeamUiEvent.Resume) }
        InitEffect { postUiEvent(StoreTeamUiEvent.Init) }

        UnaTheme(
        ) {
            // Remembered so that ScreenContent and the list items get the same lambda instance on
            // each recomposition and are not recomposed just because a new callback was created.
            val onMemberClick = remember(this) {
                { id: Long -> postUiEvent(StoreTeamUiEvent.MemberClick(id)) }
            }
            // Within ScreenContent this is called from a single place, the pull gesture's
            // onRefresh, which always passes true.
            val onRefreshStateChange = remember(this) {
                { it: Boolean -> postUiEvent(StoreTeamUiEvent.RefreshStateChange(it)) }
            }

            ScreenContent(
                state = uiState,
                onMemberClick = onMemberClick,
                onRefreshStateChange = onRefreshStateChange,
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(
        state: State<StoreTeamUiState>,
        onMemberClick: (Long) -> Unit,
        onRefreshStateChange: (state: Boolean) -> Unit,
    ) {
        // The by-delegate reads state.value on every access, so lambdas created once still see the
        // current state when they run later.
        val uiState by state
        // The pinned behaviour is also attached to the LazyColumn through its
        // nestedScrollConnection, so list scrolling reaches the top bar.
        val topAppBarScrollBehavior: UnaTopAppBarScrollBehavior =
            UnaTopAppBarDefaults.pinnedScrollBehavior()
        UnaScaffold(
            topBar = {
                UnaSearchTopAppBar(
                    query = uiState.searchQuery,
                    onQueryChange = remember(this) {
                        { query: String ->
                            postUiEvent(
                                StoreTeamUiEvent.SearchQueryChange(query),
                            )
                        }
                    },
                    onSearch = remember {
                        { _: String -> }
                    },
                    active = uiState.isSearchActive,
                    onActiveChange = remember(this) {
                        { isActive: Boolean ->
                            postUiEvent(
                                StoreTeamUiEvent.SearchActiveChange(
                                    isActive,
                                ),
                            )
                        }
                    },
                    title = AnnotatedString(stringResource(R.string.features_employees_store_team__store_team)),
                    searchPlaceholder = AnnotatedString(stringResource(R.string.features_employees_store_team__search_placeholder)),
                    navigationIcon = {
                        // Closes the search first, then leaves the screen
                        val onNavClick = remember(state, this) {
                            {
                                // The remembered lambda reads uiState at click time rather than at
                                // creation time. For example, if search became active after the
                                // lambda was made, the click still closes the search instead of
                                // posting BackClick.
                                if (uiState.isSearchActive) {
                                    postUiEvent(StoreTeamUiEvent.SearchActiveChange(false))
                                } else {
                                    postUiEvent(StoreTeamUiEvent.BackClick)
                                }
                            }
                        }
                        IconButton(onClick = onNavClick) {
                            UnaTheme.icons.x24.chevronLeft.Icon(
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        val onSearchClick = remember(this@StoreTeamScreen) {
                            { postUiEvent(StoreTeamUiEvent.SearchClick) }
                        }
                        IconButton(onClick = onSearchClick) {
                            UnaTheme.icons.x24.search.Icon(
                                contentDescription = null,
                            )
                        }
                    },
                    scrollBehavior = topAppBarScrollBehavior,
                )
            },
            bottomBar = { UnaStubBottomBar() },
        ) { padding ->
            val refreshState = rememberPullToRefreshState()
            // While the keyboard is shown, the Box is lifted by the IME height, for example 300dp.
            // The list and the overlays then drop the scaffold's bottom padding and keep only
            // 16dp, so the bottom bar's space is not added on top of the keyboard inset.
            val bottomPadding = if (WindowInsets.isImeVisible) {
                WindowInsets.ime.asPaddingValues().calculateBottomPadding()
            } else {
                0.dp
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = bottomPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                val density = LocalDensity.current
                // Starts at 0.dp and is overwritten by the chip row's onSizeChanged. Until the
                // first measurement, the overlays' top padding leaves no room for the chips.
                var filterChipsHeight by remember { mutableStateOf(0.dp) }

                // Keyed on isRefreshing, so it runs again on each change. The indicator follows
                // the state both ways: it appears for a refresh started elsewhere and hides when
                // the refresh ends.
                LaunchedEffect(uiState.isRefreshing) {
                    if (uiState.isRefreshing) refreshState.animateToThreshold() else refreshState.animateToHidden()
                }

                // Only the pull gesture reports a refresh, as RefreshStateChange(true). Showing
                // and hiding the indicator depends on isRefreshing coming back from the state.
                UnaPullToRefreshBox(
                    isRefreshing = uiState.isRefreshing,
                    onRefresh = remember(onRefreshStateChange) { { onRefreshStateChange(true) } },
                    modifier = Modifier.fillMaxSize(),
                    state = refreshState,
                    topPadding = padding.calculateTopPadding(),
                ) {
                    // The list fills the whole Box behind the top bar. Its top content padding of
                    // scaffold padding plus 16dp makes the first item start just below the bar,
                    // while content can still scroll under it.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            end = 0.dp,
                            top = padding.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                            bottom = if (WindowInsets.isImeVisible) {
                                UnaTheme.dimens.offset.dp16
                            } else {
                                padding.calculateBottomPadding() + UnaTheme.dimens.offset.dp16
                            },
                        ),
                    ) {
                        // A single item with a fixed key holds the chip row, so the lazy column
                        // keeps it identified while the member items below change.
                        item(key = "FILTER_ROW") {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                LazyRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .onSizeChanged {
                                            // Converts the measured pixel height to dp with the
                                            // current density; for example, 120px at density 3.0
                                            // gives 40dp.
                                            filterChipsHeight = density.run { it.height.toDp() }
                                        },
                                    contentPadding = PaddingValues(horizontal = UnaTheme.dimens.offset.side),
                                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
                                ) {
                                    // Chip keys are the filter type names, and lazy list keys must
                                    // be unique, so uiState.filters must hold each type at most
                                    // once.
                                    items(
                                        items = uiState.filters,
                                        key = { item: UiStoreTeamFilter -> item.type.name },
                                    ) { filter ->
                                        StoreTeamFilterChip(
                                            filter = filter,
                                            onClick = { postUiEvent(StoreTeamUiEvent.FilterChange(filter.type)) },
                                        )
                                    }
                                }

                                // The spacer is added only when chips exist, so an empty filter
                                // list leaves no gap above the cards.
                                if (uiState.filters.isNotEmpty()) {
                                    Spacer(
                                        Modifier.height(UnaTheme.dimens.offset.dp16),
                                    )
                                }
                            }
                        }

                        // A null member list renders no rows. Loading placeholders are keyed by
                        // position, for example the third one is "loading_2", so they need no real
                        // id, while loaded members are keyed by their id, which must be unique.
                        itemsIndexed(
                            items = uiState.members.orEmpty(),
                            key = { index: Int, member: UiStoreTeamMember -> if (member.isLoadingData) "loading_$index" else member.id },
                        ) { index, member ->
                            StoreTeamListItem(
                                onMemberClick = onMemberClick,
                                item = member,
                                areShiftsEnabled = uiState.areShiftsEnabled,
                                searchQuery = uiState.searchQuery,
                                index = index,
                                totalSize = uiState.members.orEmpty().size,
                            )
                        }
                    }
                }

                // Shown only for a non-null empty list: for null, let yields null and null == true
                // is false, so neither rows nor this message appear. During a search it uses the
                // search-off icon and the not-found text instead of the no-employees text.
                UnaEmptyState(
                    visible = uiState.members?.let { it.isEmpty() } == true,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                start = 0.dp,
                                end = 0.dp,
                                top = padding.calculateTopPadding() + UnaTheme.dimens.offset.dp16 + filterChipsHeight,
                                bottom = if (WindowInsets.isImeVisible) {
                                    UnaTheme.dimens.offset.dp16
                                } else {
                                    padding.calculateBottomPadding() + UnaTheme.dimens.offset.dp16
                                },
                            ),
                        ),
                    description = AnnotatedString(
                        stringResource(
                            if (uiState.isSearchActive) {
                                R.string.features_employees_store_team__not_found_employees
                            } else {
                                R.string.features_employees_store_team__no_employees
                            },
                        ),
                    ),
                    icon = if (uiState.isSearchActive) {
                        UnaTheme.icons.x24.searchOff
                    } else {
                        UnaTheme.icons.x24.persons
                    },
                )

                // Visibility depends only on loadingMembersError, not on the member list, so it is
                // decided separately from the empty-list overlay. A missing title, description or
                // id is passed as null, and the retry button posts RetryLoad.
                UnaEmptyState(
                    visible = uiState.loadingMembersError != null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                start = 0.dp,
                                end = 0.dp,
                                top = padding.calculateTopPadding() + UnaTheme.dimens.offset.dp16 + filterChipsHeight,
                                bottom = if (WindowInsets.isImeVisible) {
                                    UnaTheme.dimens.offset.dp16
                                } else {
                                    padding.calculateBottomPadding() + UnaTheme.dimens.offset.dp16
                                },
                            ),
                        ),
                    title = uiState.loadingMembersError?.title?.let { AnnotatedString(it) },
                    description = uiState.loadingMembersError?.description?.let { AnnotatedString(it) },
                    icon = UnaTheme.icons.x24.warningOutlined,
                    buttonText = AnnotatedString(stringResource(R.string.features_employees_store_team__retry)),
                    onButtonClick = remember(this@StoreTeamScreen) { { postUiEvent(StoreTeamUiEvent.RetryLoad) } },
                    additionalText = uiState.loadingMembersError?.id?.let { AnnotatedString(it) },
                    colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
                )
            }
        }
    }
}

private const val KEY_FILTER_ROW = "FILTER_ROW"

/**
 * Создает экран списка сотрудников магазина
 */
fun screenStoreTeam(): NavigationNode = StoreTeamScreen()

/**
 * The LazyItemScope receiver provides animateItem(), which animates the row when items are added,
 * removed or reordered. index and totalSize decide both the card shape and whether a divider
 * follows.
 */
@Composable
internal fun LazyItemScope.StoreTeamListItem(
    onMemberClick: (Long) -> Unit,
    item: UiStoreTeamMember,
    areShiftsEnabled: Boolean,
    searchQuery: String,
    index: Int,
    totalSize: Int
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side)
    ) {
        val modifier = Modifier
            .fillMaxWidth()

        // Rounded corners only at the outer edges of the group
        val shape = when {
            // The single-item case is checked first because index 0 would otherwise match the
            // top-only branch. With totalSize 3, index 0 gets top corners, index 1 a rectangle and
            // index 2 bottom corners.
            totalSize == 1 -> UnaTheme.shapes.large
            index == 0 -> UnaTheme.shapes.large.onlyTop()
            index == totalSize - 1 -> UnaTheme.shapes.large.onlyBottom()
            else -> RectangleShape
        }
        // Keyed on the callback and the item, so the lambda is rebuilt when the member changes and
        // always sends that member's id.
        val onClick = remember(onMemberClick, item) { { onMemberClick(item.id) } }
        StoreTeamMemberCard(
            data = item,
            areShiftsEnabled = areShiftsEnabled,
            onClick = onClick,
            modifier = modifier,
            searchQuery = searchQuery,
            shape = shape,
        )
        // A divider follows every card except the last. The Box paints the surface colour behind
        // it, so the inset area left of the line keeps the card background.
        if (index != totalSize - 1) {
            Box(
                modifier = Modifier
                    .background(UnaTheme.colors.surface),
                contentAlignment = Alignment.TopStart
            ) {
                // The inset is twice the content padding plus the photo size, which starts the
                // line after the photo. With a padding of 16dp and a photo of 40dp, the line would
                // start at 72dp.
                val offset = (UnaTheme.dimens.offset.employeeContentPadding * 2 +
                        UnaTheme.dimens.size.photoSizeMedium)
                HorizontalDivider(
                    color = UnaTheme.colors.divider,
                    modifier = Modifier.padding(start = offset)
                )
            }
        }
    }
}

@Composable
private fun StoreTeamFilterChip(
    filter: UiStoreTeamFilter,
    onClick: () -> Unit,
) {
    // The when has no else branch, so it must cover every UiStoreTeamFilterType value, and a new
    // value needs its own label here. The counter is shown as trailing text through toString().
    UnaTextChip(
        text = AnnotatedString(
            stringResource(
                when (filter.type) {
                    UiStoreTeamFilterType.ALL -> R.string.features_employees_store_team__all
                    UiStoreTeamFilterType.ON_SHIFT -> R.string.features_employees_store_team__on_shift
                    UiStoreTeamFilterType.NOT_ON_SHIFT -> R.string.features_employees_store_team__not_on_shift
                }
            )
        ),
        onClick = onClick,
        selected = filter.selected,
        trailingText = AnnotatedString(filter.counter.toString()),
    )
}
