/*
 * Shows the user's support request list and turns user actions into events for a view model, whose
 * effects come back to drive navigation and app or browser launches. SupportRequestListScreen is
 * the navigation node: it posts events through postUiEvent, handles effects in UiEffect and hands
 * the current state to ScreenContent, which holds no state of its own and only calls back through
 * its lambdas. Creating a request takes two steps. The OpenCreateSupportRequestScreen effect opens
 * the catalog bottom sheet, and the sheet's result is read from the stack navigator and posted
 * again as an event. The SupportRequestsCreation effect then pushes the creation screen. The list
 * body is chosen first from the data state and, on success, from the paging state, so loading,
 * empty and filled lists each get their own view.
 */
package ru.x5.una.features.supportrequestsview.presentation

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.ui.PagingAppendList
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.supportRequestsCatalogBottomSheet
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.creation.presentation.screen.supportRequestCreationScreen
import ru.x5.una.features.supportRequests.detailed.presentation.screen.supportRequestDetailedScreen
import ru.x5.una.features.supportRequestsView.presentation.R
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilterByStatus
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEffect
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEvent
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiState
import ru.x5.una.features.supportrequestsview.presentation.model.UiSupportRequestItem
import ru.x5.una.features.supportrequestsview.presentation.model.components.SupportRequestItemContent
import ru.x5.una.features.supportrequestsview.presentation.model.components.SupportRequestItemContentPlaceholder
import ru.x5.una.ui.components.v2.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.v2.appBar.UnaTopAppBar
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButton
import ru.x5.una.ui.components.v2.chips.UnaChipButton
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.x24.ArrowLeft
import ru.x5.una.ui.icons.x24.Chevron1Right
import ru.x5.una.ui.icons.x24.Document
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Parcelize
class SupportRequestListScreen() :
    ScreenMVI<SupportRequestListUiState, SupportRequestListUiEvent, SupportRequestListUiEffect>() {

    /**
     * Connects the screen to its view model in one pass: init and back events go up, the catalog
     * sheet's result is forwarded, effects become navigation or activity launches, and the current
     * state value is rendered by ScreenContent.
     */
    @Composable
    override fun Content(uiState: State<SupportRequestListUiState>) {

        InitEffect {
            postUiEvent(SupportRequestListUiEvent.Init)
        }

        val context = LocalContext.current
        // The activity is looked up here and captured by both the effect handler and the WRS click
        // lambda, which need its package manager and startActivity.
        val activity = context.getActivity()
        val navigator = LocalStackNavigator.currentOrThrow

        // System back posts the same Back event as the toolbar arrow instead of popping directly,
        // so in both cases the screen leaves only through the Back effect.
        BackHandler {
            postUiEvent(SupportRequestListUiEvent.Back)
        }

        // Result delivered by the support request catalog bottom sheet
        val resultManager = LocalStackNavigator.currentOrThrow
        // The result is stored under the result class's canonical name; the `!!` holds because a
        // named top-level class always has one.
        val resultKey = SupportRequestsCatalogBottomSheetResult::class.java.canonicalName!!
        // The safe cast yields null both when nothing is stored under the key and when the stored
        // value is of another type.
        val data = resultManager.getResult(resultKey) as? SupportRequestsCatalogBottomSheetResult
        // Keyed on the result object, so the block runs again whenever a different result appears,
        // and also once with null on first composition.
        LaunchedEffect(data) {
            if (data != null) {
                // Only the Result subtype is forwarded, with its theme and catalog levels; any
                // other subtype is dropped without an event.
                if (data is SupportRequestsCatalogBottomSheetResult.Result) {
                    postUiEvent(
                        SupportRequestListUiEvent.SupportRequestsCatalogResult(
                            data.theme,
                            data.catalogLevels
                        )
                    )
                }
            }
            // Runs on every pass, including when data is null or not a Result, so a value read
            // here is consumed and is not delivered again.
            resultManager.clearResult(resultKey)
        }

        UiEffect { uiEffect ->
            when (uiEffect) {
                // Back effect removes this screen from the stack.
                SupportRequestListUiEffect.Back -> navigator.pop()

                // Creation starts with the catalog sheet, whose choice comes back through the
                // result read above.
                SupportRequestListUiEffect.OpenCreateSupportRequestScreen -> navigator.showBottomSheetM3(
                    supportRequestsCatalogBottomSheet(BottomSheetM3Options())
                )

                is SupportRequestListUiEffect.OpenSupportRequestDetailed -> navigator.push(
                    supportRequestDetailedScreen(uiEffect.supportRequestId)
                )

                is SupportRequestListUiEffect.SupportRequestsCreation -> navigator.push(
                    supportRequestCreationScreen(uiEffect.theme, uiEffect.catalogLevels)
                )

                // Reached after onGoToWrsClick has confirmed that a launch intent exists for this
                // package; the intent is looked up again here and started as is.
                SupportRequestListUiEffect.OpenWrsApp -> {
                    val intent = activity.packageManager
                        .getLaunchIntentForPackage("ru.x5.wrs2")
                    activity.startActivity(intent)
                }

                is SupportRequestListUiEffect.OpenWrsSite -> {
                    // The link comes from the effect's path, because the OpenWrsSite event carries
                    // no URL; ACTION_VIEW leaves the choice of handler to the system.
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply { setData(Uri.parse(uiEffect.path)) }
                    activity.startActivity(intent)
                }
            }
        }

        ScreenContent(
            screenState = uiState.value,
            onFilterChipClick = ::onFilterChipClick,
            onSupportRequestClick = ::onSupportRequestClick,
            onAppend = ::onAppend,
            onBackClick = ::onBackClick,
            onCreateSupportRequestClick = ::onCreateSupportRequestClick,
            onGoToWrsClick = {
                val wrsPackageName = "ru.x5.wrs2"
                if (activity.packageManager.getLaunchIntentForPackage(wrsPackageName) != null) {
                    // The choice between app and site is made before any event is posted: a
                    // non-null launch intent for the package means it is installed and launchable,
                    // otherwise the site event is sent.
                    postUiEvent(SupportRequestListUiEvent.OpenWrsApp)
                } else {
                    postUiEvent(SupportRequestListUiEvent.OpenWrsSite)
                }
            }
        )
    }

    private fun onFilterChipClick(filterByStatus: SupportRequestFilterByStatus) {
        postUiEvent(SupportRequestListUiEvent.StatusFilterChipClick(filterByStatus))
    }

    private fun onSupportRequestClick(entityId: Long) {
        postUiEvent(SupportRequestListUiEvent.SupportRequestClick(entityId))
    }

    private fun onAppend() {
        // Called by PagingAppendList through RequestListPaged; each call posts LoadNextPage with a
        // newly built default SupportRequestFilter.
        postUiEvent(SupportRequestListUiEvent.LoadNextPage(SupportRequestFilter()))
    }

    private fun onBackClick() {
        postUiEvent(SupportRequestListUiEvent.Back)
    }

    private fun onCreateSupportRequestClick() {
        postUiEvent(SupportRequestListUiEvent.CreateSupportRequestClick)
    }

    /**
     * The view model is resolved through Koin and exposed as the base type, so ScreenMVI can route
     * events and effects through it.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SupportRequestListUiState, SupportRequestListUiEvent, SupportRequestListUiEffect> =
        koinViewModel<SupportRequestListViewModel>()
}

/**
 * Public factory that returns the screen typed as a NavigationNode, for pushing onto the stack.
 */
fun mySupportRequestsListScreen(): NavigationNode {
    return SupportRequestListScreen()
}

/**
 * Builds the screen from a state snapshot alone: the scaffold with top and bottom bars, the WRS
 * link row, the list header, and one body chosen from dataState. Callbacks for the bars default to
 * no-ops so previews can leave them out.
 */
@Composable
internal fun ScreenContent(
    screenState: SupportRequestListUiState,
    onFilterChipClick: (filter: SupportRequestFilterByStatus) -> Unit,
    onSupportRequestClick: (requestId: Long) -> Unit,
    onAppend: () -> Unit,
    onGoToWrsClick: () -> Unit,
    onBackClick: () -> Unit = {},
    onCreateSupportRequestClick: () -> Unit = {}
) {
    val dateFilterEnabled = remember {
        screenState.dataState is SupportRequestListUiState.DataState.Success
                && screenState.filter.dateFilter != null
    }
    UnaThemeV2 {
        UnaScaffold(
            topBar = {
                TopBar(
                    dateFilterEnabled = dateFilterEnabled,
                    onBackClick = onBackClick
                )
            },
            bottomBar = {
                BottomBar(
                    onCreateSupportRequestClick = onCreateSupportRequestClick
                )
            },
        ) {
            // Only the scaffold's top inset is applied here; horizontal padding uses the theme's
            // side dimension.
            Column(
                modifier = Modifier
                    .padding(top = it.calculateTopPadding())
                    .padding(horizontal = UnaThemeV2.dimens.side)
            ) {
                // Кнопка перехода в мой WRS
                UnaListItem(
                    modifier = Modifier.padding(top = UnaThemeV2.dimens.dp16),
                    title = AnnotatedString(stringResource(R.string.feature_support_requests_view__go_to_wrs_button_title)),
                    trailingContent = { UnaIcons.x24.Chevron1Right.Icon() },
                    onClick = onGoToWrsClick
                )
                // Заголовок списка
                Text(
                    text = stringResource(R.string.feature_support_requests_view__list_header_title),
                    style = UnaThemeV2.typography.titleLarge,
                    color = UnaThemeV2.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(top = UnaThemeV2.dimens.dp24)
                )

                // Loading shows placeholder cards and Error shows the empty state. Success is
                // decided by the paging state below.
                when (val dataState = screenState.dataState) {
                    SupportRequestListUiState.DataState.Loading -> {
                        RequestListPlaceholder()
                    }

                    is SupportRequestListUiState.DataState.Error -> {
                        // An error looks the same to the user as a successful load with no
                        // requests.
                        EmptyList()
                    }

                    is SupportRequestListUiState.DataState.Success -> {
                        when {
                            // With a null paging state no branch matches, so nothing is drawn
                            // under the header.
                            dataState.pagingState != null -> {
                                with(dataState.pagingState) {
                                    when {
                                        // Empty items show the empty state only once a refresh has
                                        // finished, with success or error. For example, the empty
                                        // preview's Refresh(Success) with no items lands here.
                                        items.isEmpty() && (event.isRefreshSuccess() || event.isRefreshError()) -> {
                                            EmptyList()
                                        }
                                        // Any loaded item switches to the paged list, whatever the
                                        // current paging event is.
                                        items.isNotEmpty() -> {
                                            RequestListPaged(
                                                pagingState = this,
                                                onClick = onSupportRequestClick,
                                                onAppend = onAppend
                                            )
                                        }
                                        else -> {
                                            // Empty items while no refresh has finished, such as a
                                            // refresh still running or an append event, keep the
                                            // placeholder cards on screen.
                                            RequestListPlaceholder()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Top bar with the list title and a back arrow that calls onBackClick.
 */
@Composable
private fun TopBar(
    dateFilterEnabled: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    UnaTopAppBar(
        modifier = modifier,
        title = AnnotatedString(stringResource(R.string.feature_support_requests_view__list_screen_title)),
        navigationIcon = {
            IconButton(
                onClick = onBackClick
            ) {
                UnaIcons.x24.ArrowLeft.Icon()
            }
        }
    )
}

@Composable
private fun BottomBar(
    onCreateSupportRequestClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The full-width box lets the floating create button sit at the bar's bottom-end corner.
    UnaBottomAppBar {
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            UnaFloatingActionButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                icon = UnaIcons.x24.Plus,
                onClick = onCreateSupportRequestClick
            )
        }
    }
}

@Composable
private fun RequestListHeader(
    selectedStatus: SupportRequestFilterByStatus,
    loading: Boolean,
    onFilterChipClick: (SupportRequestFilterByStatus) -> Unit,
    modifier: Modifier = Modifier
) {
    val availableFilterChipStatuses = remember {
        listOf(
            SupportRequestFilterByStatus.ALL,
            SupportRequestFilterByStatus.WAITING,
            SupportRequestFilterByStatus.WORK_IN_PROGRESS
        )
    }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
        modifier = modifier
            .padding(top = UnaThemeV2.dimens.dp16)
            .fillMaxWidth()
    ) {
        availableFilterChipStatuses.forEach { chipStatus ->
            FilterChip(
                chipStatus,
                chipStatus == selectedStatus,
                chipStatus == SupportRequestFilterByStatus.ALL || !loading,
                onClick = { newStatus ->
                    if (newStatus != selectedStatus && !loading)
                        onFilterChipClick(newStatus)
                }
            )
        }
    }
}

@Composable
private fun FilterChip(
    status: SupportRequestFilterByStatus,
    selected: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: (SupportRequestFilterByStatus) -> Unit
) {
    UnaChipButton(
        modifier = modifier,
        label = {
            Text(
                text = status.text,
                style = UnaThemeV2.typography.labelMedium
            )
        },
        enabled = enabled,
        selected = selected,
        onClick = { onClick(status) }
    )
}

val SupportRequestFilterByStatus.text: String
    @Composable
    get() = when (this) {
        SupportRequestFilterByStatus.ALL -> stringResource(id = R.string.feature_support_requests_view__request_status_all)
        SupportRequestFilterByStatus.WAITING -> stringResource(id = R.string.feature_support_requests_view__request_status_waiting)
        SupportRequestFilterByStatus.WORK_IN_PROGRESS -> stringResource(id = R.string.feature_support_requests_view__request_status_work_in_progress)
    }

@Composable
private fun ListComponent(
    pagingState: PagingUiState<UiSupportRequestItem>,
    onClick: (requestId: Long) -> Unit,
    onAppend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (pagingState.items.isNotEmpty()) {
        RequestListPaged(
            pagingState = pagingState,
            onClick = onClick,
            onAppend = onAppend
        )
    } else {
        EmptyList()
    }
}

/**
 * Paged list: the same LazyListState is given to PagingAppendList and to the LazyColumn in
 * RequestList, so both use one scroll position. The items list that PagingAppendList passes back
 * may hold nulls for rows not yet loaded.
 */
@Composable
private fun RequestListPaged(
    pagingState: PagingUiState<UiSupportRequestItem>,
    onClick: (requestId: Long) -> Unit,
    onAppend: () -> Unit,
    modifier: Modifier = Modifier
) {
    val lazyListState = rememberLazyListState()
    PagingAppendList(
        pagingUiState = pagingState,
        lazyListState = lazyListState,
        onAppend = onAppend
    ) { _, items ->
        RequestList(
            items = items,
            lazyListState = lazyListState,
            onClick = onClick,
            modifier = modifier
        )
    }
}

@Composable
private fun RequestList(
    items: List<UiSupportRequestItem?>,
    onClick: (requestId: Long) -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier
) {
    // Remembered once, so expiry is judged against the moment the list entered composition, not
    // re-read on every recomposition or scroll.
    val currentDateTime = remember {
        LocalDateTime.now()
    }
    LazyColumn(
        modifier = modifier
            .padding(top = UnaThemeV2.dimens.dp14),
        state = lazyListState
    ) {
        // Loaded rows are keyed by entityId, and a null row takes Int.MAX_VALUE as its key. The
        // full list goes to every row so each can tell whether it is the last.
        itemsIndexed(
            items,
            key = { _, item -> item?.entityId ?: Int.MAX_VALUE }) { index, item ->
            RequestListItem(
                index = index,
                item = item,
                currentDateTime = currentDateTime,
                items = items,
                onClick = onClick
            )
        }
    }
}

/**
 * Shared by the error branch and the empty-success branch, with the "no items" text and a document
 * icon.
 */
@Composable
private fun EmptyList(modifier: Modifier = Modifier) {
    UnaEmptyState(
        true,
        modifier = modifier,
        description = AnnotatedString(stringResource(R.string.feature_support_requests_view__list_no_items)),
        icon = UnaIcons.x24.Document
    )
}

@Composable
private fun RequestListPlaceholder(
    modifier: Modifier = Modifier
) {
    // Loading skeleton made of placeholder cards spaced 4 dp apart, with the same top padding as
    // the real list so the layout does not jump when data arrives.
    LazyColumn(
        modifier = modifier
            .padding(top = UnaThemeV2.dimens.dp14),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4)
    ) {
        // The inclusive range gives PLACEHOLDER_PAGE_SIZE + 1 entries, so 20 yields 21 placeholder
        // cards.
        val placeholders = (0..PLACEHOLDER_PAGE_SIZE).toList()
        items(placeholders) {
            RequestListPlaceholderItem()
        }
    }
}

@Preview(
    showSystemUi = false,
)
@Composable
private fun ScreenPreview() {
    // Three sample requests, one of them with a longer second text, for the filled-list preview.
    val items = listOf(
        UiSupportRequestItem(
            3882662,
            LocalDateTime.of(2024, 2, 24, 15, 56, 55),
            LocalDateTime.of(2025, 2, 24, 15, 56, 55),
            SupportRequestStatus.New,
            "Тема заявки",
            "",
            false,
            null
        ),
        UiSupportRequestItem(
            3882663,
            LocalDateTime.of(2023, 2, 24, 15, 56, 55),
            LocalDateTime.of(2023, 2, 24, 15, 56, 55),
            SupportRequestStatus.Waiting,
            "Тема заявки",
            "код закрытия может быть длиннее",
            true,
            null
        ),
        UiSupportRequestItem(
            3882664,
            LocalDateTime.of(2023, 2, 24, 15, 56, 55),
            LocalDateTime.of(2023, 2, 24, 15, 56, 55),
            SupportRequestStatus.New,
            "Тема заявки",
            "",
            false,
            null
        )
    )
    // Append(Success) with three items takes the items.isNotEmpty branch, so this preview shows
    // the paged list.
    ScreenContent(
        screenState = SupportRequestListUiState(
            dataState = SupportRequestListUiState.DataState.Success(
                PagingUiState(
                    event = PagingEvent.Append(
                        PagingLoadState.Success(
                            hasPreviousPage = false,
                            hasNextPage = false
                        )
                    ),
                    items = SnapshotStateList<UiSupportRequestItem>().apply {
                        // The sample items are copied into a SnapshotStateList, the collection
                        // this PagingUiState receives its items in.
                        addAll(items)
                    }
                )
            )
        ),
        onFilterChipClick = {},
        onSupportRequestClick = {},
        onAppend = {},
        onGoToWrsClick = {}
    )
}

@Preview(
    showSystemUi = false,
)
@Composable
private fun ScreenLoadingPreview() {
    // Renders whatever branch the default-constructed SupportRequestListUiState selects.
    ScreenContent(
        screenState = SupportRequestListUiState(),
        onFilterChipClick = {},
        onSupportRequestClick = {},
        onAppend = {},
        onGoToWrsClick = {}
    )
}

@Preview(
    showSystemUi = false,
)
@Composable
private fun ScreenEmptyListPreview() {
    // A finished refresh with no items reaches the EmptyList branch of the success case.
    ScreenContent(
        screenState = SupportRequestListUiState(
            dataState = SupportRequestListUiState.DataState.Success(
                pagingState = PagingUiState(
                    event = PagingEvent.Refresh(
                        PagingLoadState.Success(
                            hasPreviousPage = false,
                            hasNextPage = false
                        )
                    )
                )
            )
        ),
        onFilterChipClick = {},
        onSupportRequestClick = {},
        onAppend = {},
        onGoToWrsClick = {}
    )
}

/**
 * One row of the list: the request's card (expired once its SLA lies before [currentDateTime]), or
 * the loading card for a paging placeholder; the last row leaves room under the action button.
 */
@Composable
private fun RequestListItem(
    index: Int,
    item: UiSupportRequestItem?,
    currentDateTime: LocalDateTime,
    items: List<UiSupportRequestItem?>,
    onClick: (requestId: Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Every row gets 4 dp above and below, and the last index gets 100 dp extra at the bottom.
    // With three items, only index 2 receives the extra 100 dp.
    val rowModifier = modifier
        .padding(vertical = UnaThemeV2.dimens.dp4)
        .padding(bottom = if (index == items.lastIndex) LAST_ITEM_BOTTOM_PADDING.dp else 0.dp)
    // A null entry is a row the pager has not loaded yet, drawn as a loading card at the same
    // position.
    if (item == null) {
        SupportRequestItemContentPlaceholder(modifier = rowModifier)
    } else {
        SupportRequestItemContent(
            searchQuery = "",
            uiSupportRequestItem = item,
            expired = item.sla?.let { currentDateTime > it } ?: false,
            onClick = onClick,
            modifier = rowModifier
        )
    }
}

/**
 * Loading card used by RequestListPlaceholder; it forwards only the modifier.
 */
@Composable
private fun RequestListPlaceholderItem(modifier: Modifier = Modifier) {
    SupportRequestItemContentPlaceholder(modifier = modifier)
}

/**
 * Sets the number of placeholder cards; the inclusive range in RequestListPlaceholder draws one
 * more than this value.
 */
private const val PLACEHOLDER_PAGE_SIZE = 20
/**
 * Extra bottom padding in dp on the last row, so the last card is not left under the floating
 * create button.
 */
private const val LAST_ITEM_BOTTOM_PADDING = 100
private const val WRS_PACKAGE_NAME = "ru.x5.wrs2"
