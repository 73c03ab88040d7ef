/*
 * Drives the detail screen for goods without movement by turning intents into state updates and
 * asynchronous loads of a header summary and a paged table. Each load first marks its slice of
 * state as loading, then launches a coroutine that writes content, empty or error state back
 * through updateState. The table query is rebuilt from the current filter state (sort, page size)
 * and the selected goods group, so every change to those calls loadTable again. loadMore appends
 * later pages while guarding against overlapping requests. Group selection goes through a bottom
 * sheet whose callback feeds back into selectItem and reloads the table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.usecase.LoadGoodsWithoutMovementNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.usecase.LoadGoodsWithoutMovementPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.usecase.LoadGoodsWithoutMovementUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.analytics.GoodsWithoutMovementDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsGroup
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementTableUi

/**
 * Starts from a default GoodsWithoutMovementDetailState and reports back navigation through
 * onBack, which does nothing unless a caller supplies it.
 */
class DefaultGoodsWithoutMovementDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<
        GoodsWithoutMovementDetailIntent,
        GoodsWithoutMovementDetailState,
        GoodsWithoutMovementDetailEffect>(
    componentContext = componentContext,
    initialState = GoodsWithoutMovementDetailState(),
), GoodsWithoutMovementDetailComponent {

    // Koin's inject delegate resolves these lazily on first access, from the component scope, so
    // nothing is looked up until a load runs.
    private val loadFirstPage: LoadGoodsWithoutMovementPageUseCase by scope.inject()
    private val loadNextPage: LoadGoodsWithoutMovementNextPageUseCase by scope.inject()
    private val loadHeaderUseCase: LoadGoodsWithoutMovementUseCase by scope.inject()
    // The analytics instance is built with the screen passed to this component, so its events are
    // tied to that screen.
    private val analytics: GoodsWithoutMovementDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    // Unlike the others, this is resolved from the global Koin context rather than the component
    // scope.
    private val featureFlags: FeatureFlags by inject()


    // Runs during construction, before sheetHost is assigned; this is harmless because the
    // orientation work only touches the lazily injected flags and device.
    init {
        isOrientationUnlocked()
    }

    // The sheet hands back the chosen item's title, which selectItem looks up as a GoodsGroup
    // code.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = ReportingScreen.GoodsWithoutMovementDetailTSX,
        onSelectionApplied = { selectItem(it.title) }
    )

    // The unlock flag is computed in a coroutine, so the state starts with its default value and
    // is updated once the computation finishes.
    fun isOrientationUnlocked() {
        launch {
            val unlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = unlocked) }
        }
    }

    // Init and Refresh share one path and differ only in the analytics event sent.
    override fun handleIntent(intent: GoodsWithoutMovementDetailIntent) {
        when (intent) {
            is GoodsWithoutMovementDetailIntent.Init,
            GoodsWithoutMovementDetailIntent.Refresh -> refresh(intent)

            is GoodsWithoutMovementDetailIntent.SetFilters -> setFilters(intent)
            is GoodsWithoutMovementDetailIntent.ToggleSort -> toggleSort(intent)
            GoodsWithoutMovementDetailIntent.LoadMore -> loadMore()
            GoodsWithoutMovementDetailIntent.PullToRefresh -> pullToRefresh()
            GoodsWithoutMovementDetailIntent.ShowGoodsGroupSelection -> showGoodsGroupSelection()
        }
    }

    // loadHeader and loadTable return as soon as they have set Loading and launched their own
    // coroutines, so the loadingData block does not wait for the network results.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(pullRefreshing = refreshing) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    // Init reports contentReady, while every other intent routed here reports a refresh; both
    // cases then reload the header and the table.
    private fun refresh(intent: GoodsWithoutMovementDetailIntent) {
        if (intent is GoodsWithoutMovementDetailIntent.Init) {
            analytics.contentReady()
        } else {
            analytics.refresh()
        }
        loadHeader()
        loadTable()
    }

    // A null sort in the intent clears sorting. The table is then reloaded from page 1 with the
    // new page size.
    private fun setFilters(intent: GoodsWithoutMovementDetailIntent.SetFilters) {
        updateState {
            it.updateFilters {
                it.copy(
                    sort = intent.sort?.toUi(),
                    pageSize = intent.pageSize,
                )
            }
        }
        loadTable()
    }

    // Reads the current sort before updating it, so analytics gets the direction the click leads
    // to; when sorting is cleared, it sends DEFAULT instead.
    private fun toggleSort(intent: GoodsWithoutMovementDetailIntent.ToggleSort) {
        val next = state.value.filterState.sort.nextSort(intent.field)
        analytics.clickSort(intent.field, next?.direction ?: UISortOrder.DEFAULT)
        updateState {
            it.updateFilters { it.copy(sort = next) }
        }
        loadTable()
    }

    // The header is set to Loading synchronously, and the launched coroutine then replaces it with
    // Content or Error.
    private fun loadHeader() {
        updateState {
            it.updateHeader { GoodsWithoutMovementHeaderState.Loading }
        }
        launch {
            // runCatching turns any exception thrown by the use case into the Error header state
            // instead of letting it escape the coroutine.
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState {
                        it.updateHeader { GoodsWithoutMovementHeaderState.Error }
                    }
                }
                .onSuccess { data ->

                    val header =
                        GoodsWithoutMovementHeaderUi(
                            updatedAt = data.updatedAt.toUiWithTime(),
                            totalAll = data.totalAll.toUi(),
                            totalFresh = data.totalFresh.toUi(),
                            totalFood = data.totalFood.toUi(),
                            totalNonFood = data.totalNonFood.toUi(),
                        )

                    updateState {
                        it.updateHeader {
                            GoodsWithoutMovementHeaderState.Content(header)
                        }
                    }
                }
        }
    }

    // Always requests page 1 through toLoadParams' default. Any earlier pages and paging flags are
    // discarded because the table state is replaced.
    private fun loadTable() {
        updateState {
            it.updateTable { GoodsWithoutMovementTableState.Loading }
        }

        // ALL is sent as null, which means no group filter; any other group is sent as its enum
        // name.
        val selectedGroup = if(state.value.selectedGroup == GoodsGroup.ALL){
            null
        } else {
            state.value.selectedGroup.name
        }

        launch {
            // The use case returns a Result, so failures arrive through onFailure rather than as
            // thrown exceptions.
            loadFirstPage(state.value.toLoadParams(), selectedGroup)
                .onFailure { error ->
                    updateState {
                        it.updateTable {
                            // An error classified as empty data shows the Empty state rather than
                            // the generic Error.
                            if (error.isEmptyDataError()) {
                                GoodsWithoutMovementTableState.Empty
                            } else {
                                GoodsWithoutMovementTableState.Error
                            }
                        }
                    }
                }
                .onSuccess { page ->
                    updateState {
                        // endReached is derived from the page: a null next link means there is
                        // nothing more to load.
                        it.updateTable {
                            GoodsWithoutMovementTableState.Content(
                                GoodsWithoutMovementTableUi(
                                    items = page.items.toUi(),
                                    nextUrl = page.next,
                                    endReached = page.next == null,
                                )
                            )
                        }
                    }
                }
        }
    }

    private fun loadMore() {
        // Paging only applies while the table is showing content; in the Loading, Empty or Error
        // states the intent is ignored.
        val contentState = (state.value.tableState as? GoodsWithoutMovementTableState.Content) ?: return

        // Reaching the end is tracked on every LoadMore received after the last page, before the
        // guard below returns.
        if (contentState.data.endReached) analytics.trackEndList()

        // isPaging stops a second request while one is still in flight, and endReached stops
        // requests past the last page.
        if (contentState.data.isPaging || contentState.data.endReached) return

        updateState {
            it.updateTableContent {
                it.copy(isPaging = true)
            }
        }

        launch {
            // Captures the URL this request was made for, so the success handler can compare it
            // with the table's current nextUrl.
            val nextUrl = contentState.data.nextUrl ?: return@launch
            loadNextPage(nextUrl)
                .onFailure {
                    updateState {
                        it.updateTableContent {
                            it.copy(isPaging = false)
                        }
                    }
                }
                .onSuccess { page ->
                    analytics.pagingScroll()
                    updateState {
                        it.updateTableContent {
                            // A page requested for an earlier query is dropped once the table has
                            // been reloaded.
                            if (it.nextUrl != nextUrl) it else it.copy(
                                items = it.items + page.items.toUi(),
                                nextUrl = page.next,
                                endReached = page.next == null,
                                isPaging = false,
                            )
                        }
                    }
                }
        }
    }

    // Maps the UI filter state to domain load params. Page defaults to 1, and the only caller here
    // relies on that default.
    private fun GoodsWithoutMovementDetailState.toLoadParams(
        page: Int = 1
    ): GoodsWithoutMovementLoadParams {
        val sortUi = filterState.sort
        return GoodsWithoutMovementLoadParams(
            page = page,
            pageSize = filterState.pageSize,
            sort = sortUi?.toDomain()
        )
    }

    // Cycles the sort for a column. With no sort or a different column, it starts at ASCENDING; a
    // second click on the same column gives DESCENDING, and a third clears it to null.
    private fun GoodsWithoutMovementSortUi?.nextSort(
        field: GoodsWithoutMovementOrderFieldUi,
    ): GoodsWithoutMovementSortUi? {
        return when {
            this == null || this.field != field ->
                GoodsWithoutMovementSortUi(field, UISortOrder.ASCENDING)

            this.direction == UISortOrder.ASCENDING ->
                copy(direction = UISortOrder.DESCENDING)

            else -> null
        }
    }

    private fun showGoodsGroupSelection() {
        // Items map each group's code to its name, in declaration order. That order matches
        // selectedIndex, which is the position of the current group in GoodsGroup.entries.
        val listItems = GoodsGroup.entries.associate { it.code to it.name }
        val selectedIndex = GoodsGroup.entries.indexOf(state.value.selectedGroup)
        sheetHost.show(
            SheetConfig.GroupsSelectionList(
                itemsMap = listItems,
                selectedItemIndex = selectedIndex,
                widgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX
            )
        )
    }

    // If fromCode finds no group for the returned value, selection falls back to FRESH rather than
    // keeping the old group. The table is then reloaded for the new group.
    private fun selectItem(groupName: String) {
        updateState { oldState ->
            val enum = GoodsGroup.fromCode(groupName)
            oldState.copy(selectedGroup = enum ?: GoodsGroup.FRESH)
        }

        loadTable()
    }

    // Sends the back event to analytics before invoking the navigation callback.
    override fun onBackClick() {
        analytics.back()
        onBack.invoke()
    }

    // Exceptions passed here by the base component are only logged under this class's tag, and the
    // state is left unchanged.
    override fun onException(exception: Exception) {
        Logger.e(tag = "DefaultGoodsWithoutMovementDetailComponent", messageString = "onException", throwable = exception)
    }

}
