/*
 * Drives a virtual-stock detail screen: it keeps separate header and table states, loads both on
 * creation and on refresh, and reloads only the table when the sort or the product group changes.
 * Intents reach handleIntent and are dispatched to private handlers. Each load first sets a
 * Loading state, then launches a coroutine that replaces it with Content, Error or Empty. Sort and
 * selected group live in the component state and are read when a table request is built, so
 * handlers update state before calling loadTable. Group choice goes through a bottom-sheet host
 * whose callback ends in selectItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.usecase.LoadVirtualStockTableInfo
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.usecase.LoadVirtualStockWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.ProductCategory
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.analytics.VirtualStockDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockSortUi

class DefaultVirtualStockDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<VirtualStockDetailIntent, VirtualStockDetailState, VirtualStockDetailEffect>(
    componentContext = componentContext,
    initialState = VirtualStockDetailState()
), VirtualStockDetailComponent {

    // Use cases and services are resolved lazily from the component's Koin scope with synchronized
    // initialization, so concurrent first access yields a single instance.
    private val loadTableInfo: LoadVirtualStockTableInfo by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadHeaderUseCase: LoadVirtualStockWidgetUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analytics: VirtualStockDetailComponentAnalytics by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val auraDevice: AuraDevice by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // Unlike the fields above, this one is injected through the plain inject() delegate rather
    // than from scope.
    private val featureFlags: FeatureFlags by inject()
    override val sheetHost: BottomSheetHostComponent

    // loadContent and the orientation check start before sheetHost is assigned; neither of them
    // reads sheetHost.
    init {
        loadContent()
        isOrientationUnlocked()
        // The sheet reports the chosen item's title, which selectItem maps back to a
        // ProductCategory.
        sheetHost = DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = ReportingScreen.VirtualStockDetailTSX,
            onSelectionApplied = { selectItem(it.title) },
        )
    }
            
    // The result is computed in a coroutine, so isOrientationUnlocked keeps its initial state
    // value until computeOrientationUnlocked returns.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }


    // runCatching turns any exception from the use case into the Error header state instead of
    // letting it escape the coroutine.
    private fun loadHeader() {
        updateState { it.updateHeader { VirtualStockHeaderState.Loading } }

        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure { updateState { it.updateHeader { VirtualStockHeaderState.Error } } }
                .onSuccess { result ->
                    updateState { it.updateHeader { VirtualStockHeaderState.Content(result.toHeaderUi()) } }
                }
        }
    }

    // Example: with selectedGroup ALL the filter is null, so no group filter is sent; with any
    // other category the enum name is sent.
    private fun loadTable() {
        updateState { it.updateTable { VirtualStockTableState.Loading } }
        val groupName = when (state.value.selectedGroup) {
            ProductCategory.ALL -> null
            else -> state.value.selectedGroup.name
        }

        // The group name is captured before launch, but toLoadParams reads state.value inside the
        // coroutine, so the sort is whatever the state holds when the coroutine runs.
        launch {
            loadTableInfo(
                params = state.value.toLoadParams(),
                filterParam = groupName
            ).onFailure { throwable ->
                updateState { it.updateTable { if (throwable.isEmptyDataError()) VirtualStockTableState.Empty else  VirtualStockTableState.Error } }
            }.onSuccess { page ->
                updateState {
                    it.updateTable {
                        // A null items list becomes an empty list, so a successful load shows
                        // Content with zero rows rather than Empty.
                        VirtualStockTableState.Content(
                            VirtualStockListTableModelUi(
                                items = page.items?.toTableUi().orEmpty()
                            )
                        )
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: VirtualStockDetailIntent) {
        when (intent) {
            VirtualStockDetailIntent.Refresh -> refresh()
            is VirtualStockDetailIntent.SetFilters -> setFilters(intent)
            is VirtualStockDetailIntent.ToggleSort -> toggleSort(intent)
            VirtualStockDetailIntent.PullToRefresh -> pullToRefresh()
            VirtualStockDetailIntent.ShowVirtualStockSelection -> showVirtualStockSelection()
        }
    }

    // The refresh helper receives a setter for pullRefreshing and calls refresh() as its loading
    // step; refresh() only launches the loads and returns before they finish.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState {
                        it.copy(pullRefreshing = refreshing)
                    }
                },
                loadingData = { refresh() }
            )
        }
    }

    // Logs the refresh to analytics, then reloads both header and table.
    private fun refresh() {
        analytics.refresh()
        loadContent()
    }

    private fun loadContent() {
        loadHeader()
        loadTable()
        // contentReady is reported right after the loads are launched, not after they complete.
        analytics.contentReady()
    }

    // A null sort in the intent clears the current sort; only the table is reloaded.
    private fun setFilters(intent: VirtualStockDetailIntent.SetFilters) {
        updateState { state ->
            state.updateFilters {
                it.copy(
                    sort = intent.sort?.toUi()
                )
            }
        }

        loadTable()
    }

    // Example cycle on one field: no sort → ascending → descending → cleared. Choosing a different
    // field restarts at ascending. When the sort is cleared, analytics receives DEFAULT.
    private fun toggleSort(intent: VirtualStockDetailIntent.ToggleSort) {
        val current = state.value.filterState.sort
        val next = nextSort(current, intent.field)

        analytics.clickSort(parameter = intent.field, order = next?.direction ?: UISortOrder.DEFAULT)
        updateState { it.updateFilters { it.copy(sort = next) } }
        loadTable()
    }

    // pageSize is taken from the receiver state's filterState, the same state that supplies the
    // sort.
    private fun VirtualStockDetailState.toLoadParams(): VirtualStockLoadParams {
        val sort = filterState.sort

        return VirtualStockLoadParams(
            sort = sort?.toDomain(),
            pageSize = this@toLoadParams.filterState.pageSize
        )
    }

    private fun nextSort(
        current: VirtualStockSortUi?,
        field: VirtualStockOrderFieldUi
    ): VirtualStockSortUi? {
        return when {
            // When current is null, current?.field is null and never equals field, so the first
            // toggle always yields ascending.
            current?.field != field -> VirtualStockSortUi(
                field = field,
                direction = UISortOrder.ASCENDING
            )

            // Here current is known to be non-null with the same field, so only its direction
            // changes.
            current.direction == UISortOrder.ASCENDING -> {
                current.copy(direction = UISortOrder.DESCENDING)
            }

            else -> null
        }
    }

    private fun showVirtualStockSelection() {
        // Maps each category's code to its name in declaration order. If two categories share a
        // code, associate keeps the last one. selectedIndex is the current group's position in
        // that same order.
        val groupsMap = ProductCategory.entries.associate { it.code to it.name }
        val selectedIndex = ProductCategory.entries.indexOf(state.value.selectedGroup)

        sheetHost.show(
            config = SheetConfig.GroupsSelectionList(
                itemsMap = groupsMap,
                selectedItemIndex = selectedIndex,
                widgetType = WidgetType.VIRTUAL_STOCK_TSX
            )
        )
    }

    private fun selectItem(groupName: String) {
        updateState {
            // A title that fromCode does not recognise falls back to ALL, which removes the group
            // filter on the next load.
            val category = ProductCategory.fromCode(groupName)
            it.copy(selectedGroup = category ?: ProductCategory.ALL)
        }
        loadTable()
    }

    // The analytics event is sent before the onBack callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions are only logged here; the header and table states are left unchanged.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultVirtualStockDetailComponent")
    }
}
