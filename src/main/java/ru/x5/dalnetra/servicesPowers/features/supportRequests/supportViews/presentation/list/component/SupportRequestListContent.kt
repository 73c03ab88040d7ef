/*
 * Builds the support-request list screen in Compose from the state of an MVI component.
 * SupportRequestsListContent reads the component's state and turns each user action into a
 * remembered lambda that posts an Intent. It passes both to ScreenContent, which lays out the app
 * bars, banners, header and a body chosen from the data state and the paging event. For the paged
 * list, RequestListPaged gives one LazyListState to both PagingAppendList and the LazyColumn, and
 * onAppend posts LoadNextPage back to the component. The previews at the end build fixed states
 * that route ScreenContent to the list, loading and empty cases.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.supportviews.presentation.generated.resources.Res
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__list_header_title
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__list_no_items
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__request_status_all
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__request_status_waiting
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__request_status_work_in_progress

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.Content
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.bottom.LegacyBottomAppBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilterByStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.UiSupportRequestItem

/**
 * Height in dp of the trailing spacer that RequestList adds after the last item; it is an Int and
 * is converted with .dp where it is used.
 */
const val LAST_ITEM_BOTTOM_PADDING = 100
const val PLACEHOLDER_PAGE_SIZE = 20

/**
 * Top padding shared by the placeholder list and the real list, so switching between them does not
 * shift the content vertically.
 */
val padding14 = 14.dp
/**
 * Horizontal gap between the filter chips in RequestListHeader.
 */
val headerRowSpacing4 = 4.dp

@Composable
fun SupportRequestsListContent(
    component: SupportRequestsListComponent,
    modifier: Modifier = Modifier,
) {
    // The content lambda runs with the component's screen scope as receiver, which is where
    // uiState comes from. Reading uiState.value here makes this block recompose whenever the
    // component emits a new State.
    ScreenMviComponentContent(component = component) {
        val screenState = uiState.value

        // Each callback is remembered with component as the key, so the same lambda instance is
        // handed down across recompositions and is rebuilt only if a different component is passed
        // in.
        val onFilterChipClick = remember(component) {
            { status: SupportRequestFilterByStatus ->
                component.postIntent(SupportRequestsListComponent.Intent.StatusFilterChipClick(status))
            }
        }

        // Maps the row's id and source onto the SupportRequestClick intent, where the id travels
        // as entityId.
        val onSupportRequestClick = remember(component) {
            { requestId: Long, source: SupportRequestSource ->
                component.postIntent(
                    SupportRequestsListComponent.Intent.SupportRequestClick(
                        entityId = requestId,
                        source = source,
                    ),
                )
            }
        }

        // Posts LoadNextPage with a SupportRequestFilter built from its default values on every
        // call; screenState.filter is not read here.
        val onAppend: () -> Unit = remember(component) {
            { component.postIntent(SupportRequestsListComponent.Intent.LoadNextPage(filter = SupportRequestFilter())) }
        }

        val onBackClick = remember(component) { { component.postIntent(SupportRequestsListComponent.Intent.Back) } }
        val onCreateSupportRequestClick = remember(component) {
            { component.postIntent(SupportRequestsListComponent.Intent.CreateSupportRequestClick) }
        }

        // The banners lambda defers rendering of the banners component to ScreenContent, which
        // decides where it goes and supplies its modifier.
        ScreenContent(
            screenState = screenState,
            bannersContent = { modifier -> component.bannersComponent.Content(modifier) },
            onFilterChipClick = onFilterChipClick,
            onSupportRequestClick = onSupportRequestClick,
            onAppend = onAppend,
            modifier = modifier,
            onBackClick = onBackClick,
            onCreateSupportRequestClick = onCreateSupportRequestClick,
        )
    }
}

/**
 * Stateless body of the screen: everything it shows comes from screenState, and every action
 * leaves through the callback parameters. That is what lets the previews below call it directly
 * with hand-built states.
 */
@Composable
private fun ScreenContent(
    screenState: SupportRequestsListComponent.State,
    onFilterChipClick: (SupportRequestFilterByStatus) -> Unit,
    onSupportRequestClick: (Long, SupportRequestSource) -> Unit,
    onAppend: () -> Unit,
    bannersContent: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onCreateSupportRequestClick: () -> Unit = {},
) {
    val dateFilterEnabled = remember {
        screenState.dataState is SupportRequestsListComponent.State.DataState.Success &&
                screenState.filter.dateFilter != null
    }

    val isLoading = screenState.isLoading

    // The loader wraps the whole Scaffold and is driven by screenState.isLoading alone,
    // independently of which body the data state selects below.
    LegacyFullScreenLoader(
        visible = isLoading,
    ) {
        // Every test tag in this file uses the SupportRequestListContent_ prefix, with one tag per
        // visible region: screen, header, list, loading list, empty state, FAB and back button.
        Scaffold(
            modifier = modifier.testTag("SupportRequestListContent_Screen"),
            topBar = {
                TopBar(
                    dateFilterEnabled = dateFilterEnabled,
                    onBackClick = onBackClick,
                )
            },
            bottomBar = {
                BottomBar(
                    onCreateSupportRequestClick = onCreateSupportRequestClick,
                )
            },
            containerColor = HaloTheme.colors.surface,
            content = { paddings ->
                val spacings = HaloTheme.spacings
                Column(
                    modifier = Modifier
                        .padding(top = paddings.calculateTopPadding())
                        .padding(horizontal = spacings.m8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The column above takes only the Scaffold's top padding, so the body can
                    // extend under the bottom bar; the spacer at the end of RequestList provides
                    // room there. Banners come first, above the header, with their vertical
                    // padding supplied here.
                    bannersContent(Modifier.padding(vertical = HaloTheme.spacings.m8))
                    val colors = HaloTheme.colors
                    val typography = HaloTheme.typography
                    // Header title is limited to one line and truncated with an ellipsis.
                    Text(
                        text = stringResource(Res.string.feature_support_views__list_header_title),
                        modifier = Modifier.testTag("SupportRequestListContent_ListHeader"),
                        color = colors.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = typography.titleLarge,
                    )
                    // Selects the body: Loading shows placeholder rows, Error shows the same empty
                    // state as an empty result, and Success defers to its paging state.
                    when (val data = screenState.dataState) {
                        SupportRequestsListComponent.State.DataState.Loading ->
                            RequestListPlaceholder()

                        is SupportRequestsListComponent.State.DataState.Success -> {
                            val pagingState = data.pagingState

                            // A Success whose pagingState is null renders nothing beneath the
                            // header.
                            if (pagingState != null) {
                                // Branch order matters. Empty items after a Refresh that succeeded
                                // or failed show EmptyList. Any non-empty items show the list
                                // whatever the event is, so rows already loaded stay visible.
                                // Empty items with any other event, such as an Append, fall
                                // through to the placeholder.
                                when {
                                    // Если список пустой после обновления - показываем пустое состояние
                                    pagingState.items.isEmpty() &&
                                            (pagingState.event.isRefreshSuccess || pagingState.event.isRefreshError) -> {
                                        EmptyList()
                                    }

                                    pagingState.items.isNotEmpty() -> {
                                        RequestListPaged(
                                            pagingState = pagingState,
                                            onClick = onSupportRequestClick,
                                            onAppend = onAppend,
                                        )
                                    }

                                    else -> {
                                        // В других случаях показываем placeholder загрузки
                                        RequestListPlaceholder()
                                    }
                                }
                            }
                        }

                        is SupportRequestsListComponent.State.DataState.Error -> {
                            // В случае ошибки показываем пустое состояние
                            EmptyList()
                        }
                    }
                }
            },
        )
    }
}

/**
 * Top app bar with an empty title and empty actions. The back button is composed only when
 * onBackClick is non-null, so passing null removes it entirely.
 */
@Composable
fun TopBar(
    dateFilterEnabled: Boolean,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            onBackClick?.let {
                IconButton(
                    onClick = it,
                    modifier = Modifier.testTag("SupportRequestListContent_BackButton"),
                ) {}
            }
        },
        actions = {
            Row {}
        },
    )
}

/**
 * Bottom bar whose only content is the create-request FAB, aligned to the bottom end of a
 * full-width box inside the legacy bottom app bar.
 */
@Composable
private fun BottomBar(
    onCreateSupportRequestClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LegacyBottomAppBar {
        Box(
            modifier = modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            LegacyFloatingActionButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .testTag("SupportRequestListContent_CreateFab"),
                icon = HaloIcons.X24.plus,
                onClick = onCreateSupportRequestClick,
            )
        }
    }
}

/**
 * Shared empty-state view, used both for an empty result after a refresh and for DataState.Error,
 * so the two cases look the same on screen.
 */
@Composable
fun EmptyList(
    modifier: Modifier = Modifier,
) {
    LegacyListEmptyState(
        text = stringResource(Res.string.feature_support_views__list_no_items),
        modifier = modifier.testTag("SupportRequestListContent_EmptyState"),
        icon = HaloIcons.X24.document,
    )
}

/**
 * The loading placeholder is itself a LazyColumn with the same top padding as the real list; its
 * rows come from supportRequestPlaceholderItems.
 */
@Composable
private fun RequestListPlaceholder(
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        modifier = modifier
            .testTag("SupportRequestListContent_Loading")
            .padding(top = padding14),
    ) {
        supportRequestPlaceholderItems()
    }
}

@Composable
private fun RequestListPaged(
    pagingState: PagingUiState<UiSupportRequestItem>,
    onClick: (Long, SupportRequestSource) -> Unit,
    onAppend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One remembered instance is passed both to PagingAppendList and to the LazyColumn inside
    // RequestList, so PagingAppendList is given the state of the list that is actually on screen.
    // RequestListPaged is composed only while items are non-empty. When the body switches to the
    // placeholder or the empty state, this state is dropped, and the list starts again at the top.
    val listState = rememberLazyListState()

    // The first argument of the content lambda is ignored; only the items list that
    // PagingAppendList supplies is rendered.
    PagingAppendList(
        pagingUiState = pagingState,
        lazyListState = listState,
        onAppend = onAppend,
    ) { _, items ->
        RequestList(
            items = items,
            onClick = onClick,
            lazyListState = listState,
            modifier = modifier,
        )
    }
}

@Composable
private fun RequestList(
    items: List<UiSupportRequestItem>,
    onClick: (Long, SupportRequestSource) -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // Captured once when RequestList enters composition and passed to every row, so all rows are
    // compared against the same moment until RequestList leaves composition.
    val now = remember { LocalDateTime.now() }
    // The item-building lambda is remembered on items, onClick and now, so the LazyColumn gets a
    // new content block only when one of these changes.
    val listContent: LazyListScope.() -> Unit = remember(items, onClick, now) {
        {
            supportRequestItems(
                supportRequests = items,
                onClick = onClick,
                modifier = Modifier.padding(vertical = 2.dp),
                now = now,
            )

            item {
                // Добавляем отступ снизу, чтобы последний элемент списка не попадал под CreateFab
                Spacer(modifier = Modifier.padding(bottom = LAST_ITEM_BOTTOM_PADDING.dp))
            }
        }
    }

    // Uses the externally supplied LazyListState rather than creating its own, which keeps the
    // scroll position shared with PagingAppendList.
    LazyColumn(
        state = lazyListState,
        modifier = modifier
            .testTag("SupportRequestListContent_List")
            .padding(top = padding14),
        content = listContent,
    )
}

/**
 * Row of status filter chips for ALL, WAITING and WORK_IN_PROGRESS, in that order; the chip equal
 * to selectedStatus is marked selected.
 */
@Composable
private fun RequestListHeader(
    selectedStatus: SupportRequestFilterByStatus,
    isLoading: Boolean,
    onFilterChipClick: (SupportRequestFilterByStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacings = HaloTheme.spacings
    // The status list is remembered without keys because it is a fixed list.
    val filterChipStatuses = remember {
        listOf(
            SupportRequestFilterByStatus.ALL,
            SupportRequestFilterByStatus.WAITING,
            SupportRequestFilterByStatus.WORK_IN_PROGRESS,
        )
    }
    Row(
        modifier = modifier
            .padding(top = spacings.m8)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(headerRowSpacing4),
        verticalAlignment = Alignment.Top,
    ) {
        // Chip enablement: while isLoading is true, ALL stays enabled and WAITING and
        // WORK_IN_PROGRESS are disabled; when not loading, all three are enabled.
        filterChipStatuses.forEach { status ->
            // При загрузке заблокированы все активные статусы фильтра
            val isEnabled = status == SupportRequestFilterByStatus.ALL || !isLoading

            // The click handler adds a second guard: a click is forwarded only if the chip differs
            // from selectedStatus and nothing is loading. For example, tapping the already
            // selected chip, or tapping ALL during loading, does nothing.
            FilterChip(
                status = status,
                isSelected = status == selectedStatus,
                isEnabled = isEnabled,
                onClick = remember(isLoading, selectedStatus, onFilterChipClick) {
                    { filterStatus ->
                        if (filterStatus != selectedStatus && !isLoading) {
                            onFilterChipClick(filterStatus)
                        }
                    }
                },
            )
        }
    }
}

/**
 * Single chip whose label comes from the status's text extension; the remembered onClick passes
 * the chip's own status back to the caller.
 */
@Composable
private fun FilterChip(
    status: SupportRequestFilterByStatus,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: (SupportRequestFilterByStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    LegacyChipButton(
        label = {
            val typography = HaloTheme.typography
            Text(
                text = status.text,
                style = typography.labelMedium,
            )
        },
        enabled = isEnabled,
        selected = isSelected,
        onClick = remember(status, onClick) {
            { onClick(status) }
        },
        modifier = modifier,
    )
}

/**
 * The getter is composable because stringResource must be called during composition. The when has
 * no else branch, so adding a value to SupportRequestFilterByStatus stops this from compiling
 * until a matching branch is added.
 */
internal val SupportRequestFilterByStatus.text: String
    @Composable get() = when (this) {
        SupportRequestFilterByStatus.ALL -> stringResource(Res.string.feature_support_views__request_status_all)
        SupportRequestFilterByStatus.WAITING -> stringResource(Res.string.feature_support_views__request_status_waiting)
        SupportRequestFilterByStatus.WORK_IN_PROGRESS -> stringResource(Res.string.feature_support_views__request_status_work_in_progress)
    }

/**
 * Preview of a loaded list: three items and an Append event that succeeded with hasNextPage false.
 * Because the items are non-empty, ScreenContent routes to RequestListPaged.
 */
@Composable
@Preview
private fun ScreenPreview() {
    val testRequests = listOf(
        UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2024, 2, 24, 15, 56, 55),
            sla = LocalDateTime(2025, 2, 24, 15, 56, 55),
            status = SupportRequestStatus.New,
            subject = "Тема заявки",
            closureCode = "",
            answerRequired = false,
            suspendReason = null,
        ),
        UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2023, 2, 24, 15, 56, 55),
            sla = LocalDateTime(2023, 2, 24, 15, 56, 55),
            status = SupportRequestStatus.Waiting,
            subject = "Тема заявки",
            closureCode = "код закрытия может быть длиннее",
            answerRequired = true,
            suspendReason = null,
        ),
        UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2023, 2, 24, 15, 56, 55),
            sla = LocalDateTime(2023, 2, 24, 15, 56, 55),
            status = SupportRequestStatus.New,
            subject = "Тема заявки",
            closureCode = "",
            answerRequired = false,
            suspendReason = null,
        ),
    )

    // The preview items are copied into a SnapshotStateList, which is the collection type given to
    // PagingUiState's items here.
    val pagingState = PagingUiState(
        event = PagingEvent.Append(PagingLoadState.Success(hasPreviousPage = false, hasNextPage = false)),
        items = SnapshotStateList<UiSupportRequestItem>().apply { addAll(testRequests) },
    )

    ScreenContent(
        screenState = SupportRequestsListComponent.State(
            dataState = SupportRequestsListComponent.State.DataState.Success(
                pagingState = pagingState,
            ),
        ),
        onFilterChipClick = {},
        onSupportRequestClick = { _, _ -> },
        onAppend = {},
        bannersContent = {},
    )
}

/**
 * Preview built from State's default values, so it shows whichever body and loader visibility
 * those defaults select.
 */
@Composable
@Preview
private fun ScreenLoadingPreview() {
    ScreenContent(
        screenState = SupportRequestsListComponent.State(),
        onFilterChipClick = {},
        onSupportRequestClick = { _, _ -> },
        onAppend = {},
        bannersContent = { },
    )
}

/**
 * Preview of a Refresh that succeeded with no items, so ScreenContent takes its first paging
 * branch and shows EmptyList.
 */
@Composable
@Preview
private fun ScreenEmptyListPreview() {
    ScreenContent(
        screenState = SupportRequestsListComponent.State(
            dataState = SupportRequestsListComponent.State.DataState.Success(
                pagingState = PagingUiState<UiSupportRequestItem>(
                    event = PagingEvent.Refresh(
                        loadState = PagingLoadState.Success(
                            hasPreviousPage = false,
                            hasNextPage = false,
                        ),
                    ),
                ),
            ),
        ),
        onFilterChipClick = {},
        onSupportRequestClick = { _, _ -> },
        onAppend = {},
        bannersContent = { },
    )
}
