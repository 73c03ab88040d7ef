/*
 * Drives a detail screen that shows a meat widget header above a paged, sortable table filtered by
 * a chosen day. UI intents go through handleIntent to loaders. Each loader first writes a loading
 * state, then launches a coroutine that calls a use case and folds the result into the shared
 * MeatDetailState through updateState. The header and the table load independently. The table's
 * filters (page, period, sort) live in state and are read by toLoadParams inside the coroutine, so
 * every filter change must be written before loadTable launches. A request counter discards table
 * responses that a newer request has overtaken.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.isOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.usecase.LoadMeatDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.usecase.LoadMeatTsxWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.analytics.MeatDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.mapper.toUI

/**
 * Реализация [MeatDetailComponent]: шапка с данными виджета и таблица
 * с пейджингом, сортировкой и выбором дня.
 *
 * @property screen экран для аналитики.
 * @property onBack коллбек возврата назад.
 */
class DefaultMeatDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    private val onBack: () -> Unit = {},
) : DefaultBaseComponent<MeatDetailIntent, MeatDetailState, MeatDetailEffect>(
    componentContext,
    MeatDetailState(),
), MeatDetailComponent {

    // Use cases and helpers below are resolved from scope lazily, on first access rather than at
    // construction.
    val loadHeaderUseCase by lazy { scope.get<LoadMeatTsxWidgetUseCase>() }
    val loadDetailUseCase by lazy { scope.get<LoadMeatDetailUseCase>() }
    private val loadCalendarUseCase by lazy { scope.get<LoadCalendarUseCase>() }
    // The analytics helper is resolved with the screen passed as a parameter.
    private val analytics by lazy { scope.get<MeatDetailComponentAnalytics>{ parametersOf(screen)} }
    private val auraDevice by lazy { scope.get<AuraDevice>() }
    private val featureFlags : FeatureFlags by inject()
    // Stays false until the flag coroutine in isOrientationUnlocked completes.
    private var isFeatureFlagEnabled: Boolean = false

    // Identifies the latest table request, so responses to older requests are dropped.
    private var tableRequestId = 0

    /** Подтягивает флаг разблокировки ориентации экрана. */
    init {
        isOrientationUnlocked()
    }

    /**
     * Контроллер bottom sheet выбора дня.
     */
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        this,
        screen,
        onPeriodSelected = { selectItem(it) },
    )

    // Reads the orientation flag, passing true as the second argument. It then stores the result
    // of the imported two-argument isOrientationUnlocked, combining that flag with whether the
    // device is iOS.
    fun isOrientationUnlocked() {
        launch {
            isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.OrientationFeature, true)
            updateState { state -> state.copy(isOrientationUnlocked = isOrientationUnlocked(isFeatureFlagEnabled, auraDevice.isIOSDevice())) }
        }
    }

    // Loading is written synchronously, before the coroutine starts. The use case's result then
    // becomes Error on any exception, or Content mapped to UI.
    private fun loadHeader() {
        updateState { it.copy(headerState = MeatHeaderState.Loading) }
        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState { it.copy(headerState = MeatHeaderState.Error) }
                }
                .onSuccess { tsx ->
                    updateState { it.copy(headerState = MeatHeaderState.Content(tsx.toUI())) }
                }
        }
    }

    /**
     * Грузит следующую либо стартовую страницу.
     *
     * @param isFirstPage `true` — стартовая; `false` — догрузка (page++).
     */
    private fun loadTable(isFirstPage: Boolean = true) {
        // This snapshot is taken before any update. It serves both the load-more guard and the
        // rows to append to.
        val currentContent = state.value.tableState as? MeatTableState.Content

        // A first-page load resets page to 1 and replaces the table with Loading, discarding rows
        // already shown.
        if (isFirstPage) {
            updateState {
                it.updateFilters { copy(page = 1) }
                    .updateTable { MeatTableState.Loading }
            }
        } else {
            // Load-more is ignored when there is no content (loading, error or empty), when a page
            // is already in flight, or when the end is reached. Only the end-reached case is
            // tracked. Two quick LoadMore intents thus send one request, because the second sees
            // isPaging = true.
            if (currentContent == null || currentContent.data.isPaging || currentContent.data.endReached) {
                if (currentContent?.data?.endReached == true) analytics.trackEndList()
                return
            }
            // The page is incremented before the request, so that toLoadParams sends the new page
            // number.
            updateState { s ->
                s.updateFilters { copy(page = page + 1) }
                    .updateTableContent { copy(isPaging = true) }
            }
        }

        // Load-more appends to the rows shown before this call. A first page starts from nothing.
        val currentItems = if (!isFirstPage) currentContent?.data?.data.orEmpty() else emptyList()
        // Every call takes a new id. For example, a page request gets 3, then a sort tap sends 4.
        // When the page response arrives, 3 != 4, so it is dropped and cannot overwrite the sorted
        // table.
        val requestId = ++tableRequestId

        launch {
            runCatching {
                // Parameters are read inside the coroutine, after the state updates above have
                // been applied.
                val load = toLoadParams(this@DefaultMeatDetailComponent.state.value)
                loadDetailUseCase(load)
            }.onFailure { ex ->
                if (requestId != tableRequestId) return@onFailure
                // A failed first page becomes Empty when the error is an empty-data error, and
                // Error otherwise. A failed load-more keeps its rows but rolls the page back, for
                // example from 3 to 2, and clears isPaging, so the next LoadMore retries the same
                // page.
                updateState { s ->
                    if (isFirstPage) {
                        s.updateTable {
                            if (ex.isEmptyDataError()) MeatTableState.Empty else MeatTableState.Error
                        }
                    } else {
                        s.updateFilters { copy(page = page - 1) }
                            .updateTableContent { copy(isPaging = false) }
                    }
                }
            }.onSuccess { data ->
                if (requestId != tableRequestId) return@onSuccess
                // The paging event fires only for successful load-more responses that were not
                // discarded.
                if (!isFirstPage) analytics.pagingScroll()
                updateState { s ->
                    s.updateTable {
                        // New rows are appended with null entries skipped. A null isLast counts as
                        // not last, so paging stays possible. totalKg is taken from the latest
                        // response only.
                        MeatTableState.Content(
                            MeatDetailUI(
                                data = currentItems + (data.data?.mapNotNull { it?.toUI() } ?: emptyList()),
                                endReached = data.isLast ?: false,
                                isPaging = false,
                                totalKg = data.totalKg?.toUI(),
                            )
                        )
                    }
                }
            }
        }
    }

    // Called from the day sheet. It stores the period and reloads the table from page 1, without
    // reloading the header.
    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod(selectedPeriod)
        updateState { state -> state.updateFilters { copy(selectedPeriod = selectedPeriod) } }
        loadTable()
    }

    // Init and Refresh share one path, and refresh tells them apart by the intent.
    override fun handleIntent(intent: MeatDetailIntent) = when (intent) {
        MeatDetailIntent.BackClicked -> onBackClick()
        MeatDetailIntent.PullToRefresh -> pullToRefresh()
        MeatDetailIntent.OpenDaySheet -> showDaySelection()
        MeatDetailIntent.LoadMore -> loadTable(isFirstPage = false)
        is MeatDetailIntent.ToggleSort -> toggleSort(intent.field)
        is MeatDetailIntent.Init, MeatDetailIntent.Refresh -> refresh(intent)
    }

    // Passes a setter that toggles pullRefreshing. The block reloads the header and table, which
    // launch their own coroutines, so it returns once both are started.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { isRefreshing -> updateState { it.copy(pullRefreshing = isRefreshing) } },
            ) {
                loadHeader()
                loadTable()
                analytics.refresh()
            }
        }
    }

    // On Init, initialPeriod is awaited before loading, so the first table request already carries
    // the default day. Refresh only tracks the event.
    private fun refresh(intent: MeatDetailIntent) {
        launch {
            if (intent is MeatDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }
            loadHeader()
            loadTable()
        }
    }

    /**
     * Подставляет первый доступный день, если период ещё не выбран.
     * При ошибке загрузки календаря период остаётся пустым.
     */
    private suspend fun initialPeriod() {
        // A day already chosen is kept.
        if (state.value.filterState.selectedPeriod != null) return
        // Requests the day calendar with depth 1. If this fails, the period stays null and the
        // table loads with null startDt and endDt.
        loadCalendarUseCase(
            slice = CalendarSlice.DAY,
            depth = 1,
        ).onSuccess {
            // An empty calendar also leaves the period unset.
            val firstPeriod = it.toUiModel().firstOrNull() ?: return
            updateState { state -> state.updateFilters { copy(selectedPeriod = firstPeriod) } }
        }
    }

    // Opens a day-only picker seeded with the current selection. The picked item comes back
    // through onPeriodSelected into selectItem.
    private fun showDaySelection() = sheetHost.show(
        SheetConfig.MonthWeekSelection(
            null,
            state.value.filterState.selectedPeriod,
            mode = CalendarMode.DAY_ONLY,
            widgetType = WidgetType.MEAT_TSX,
            daysDepth = 6,
            skip = -4,
            reversed = true,
        )
    )

    // Maps filter state to request parameters. A missing period gives null dates, and a null sort
    // means the default order.
    private fun toLoadParams(detailState: MeatDetailState) = detailState.filterState.run {
        MeatLoadParams(
            page = page,
            isDone = isDone,
            pageSize = pageSize,
            startDt = selectedPeriod?.startDt,
            endDt = selectedPeriod?.endDt,
            sort = sort?.toDomain(),
        )
    }

    /**
     * Цепочка `ASC → DESC → DEFAULT → ASC` для тапа по текущему sort'у, иначе `ASC` для нового поля.
     */
    private fun toggleSort(field: MeatOrderFieldUI) {
        // For example, with no sort, tapping a column gives ASC, a second tap gives DESC, and a
        // third gives null. Tapping another column always starts that column at ASC.
        val next = nextSort(state.value.filterState.sort, field)
        // A null next sort is reported as DEFAULT.
        analytics.clickSort(field, next?.direction ?: UISortOrder.DEFAULT)
        updateState { state -> state.updateFilters { copy(sort = next) } }
        // Any sort change reloads from page 1.
        loadTable()
    }

    // The else branch covers the same field with any direction other than ascending, which clears
    // the sort.
    private fun nextSort(current: MeatSortUI?, field: MeatOrderFieldUI) = when {
        current?.field != field -> MeatSortUI(field, UISortOrder.ASCENDING)
        current?.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
        else -> null
    }

    // The back event is tracked before control leaves through the navigation callback.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    /** Логирует исключения компонента. */
    override fun onException(exception: Exception) {
        // Exceptions are only logged here and leave the state unchanged.
        Logger.e("onException", exception, "DefaultMeatDetailComponent")
    }
}
