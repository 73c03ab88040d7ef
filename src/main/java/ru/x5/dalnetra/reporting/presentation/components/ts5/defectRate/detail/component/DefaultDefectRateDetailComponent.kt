/*
 * Drives a defect-rate detail screen by loading a summary header and a sortable table, each with
 * its own loading, error and content state. Intents from the UI arrive through handleIntent and
 * change the sort or the selected period, or trigger a reload. Sort changes and period changes
 * reload only the table, while refresh reloads the header and the table. A per-request counter
 * lets only the newest table load write its result. The period picker runs in a bottom sheet, and
 * the item chosen there comes back through selectItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.usecase.LoadDefectRateTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.usecase.LoadDefectRateUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.analytics.DefectRateDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateSortUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.TableFilterPeriod

class DefaultDefectRateDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<DefectRateDetailIntent, DefectRateDetailState, DefectRateDetailEffect>(
    componentContext,
    DefectRateDetailState(),
), DefectRateDetailComponent {

    // Resolved from scope on first access. Synchronized lazy gives one instance even if several
    // coroutines touch it first at the same time.
    private val loadTableInfo: LoadDefectRateTableUseCase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val loadHeaderUseCase: LoadDefectRateUseCase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val analytics: DefectRateDetailComponentAnalytics by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    private val auraDevice: AuraDevice by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    // Read only by isOrientationUnlocked.
    private val featureFlags: FeatureFlags by inject()

    // Bumped by each loadTable call, and each table response is compared against it. It must stay
    // declared above init, because its initializer runs in textual order. Placed below init, it
    // would be reset to 0 after the first loadTable had already bumped it to 1.
    private var tableRequestId = 0

    // Runs at construction, so both loads and the orientation check start as soon as the component
    // exists.
    init {
        loadContent()
        isOrientationUnlocked()
    }

    // =============== UI state actions ===============
    override fun handleIntent(intent: DefectRateDetailIntent) {
        when (intent) {
            DefectRateDetailIntent.Refresh -> refresh()
            is DefectRateDetailIntent.SetFilters -> setFilters(intent)
            is DefectRateDetailIntent.ToggleSort -> toggleSort(intent)
            DefectRateDetailIntent.PullToRefresh -> pullToRefresh()
            DefectRateDetailIntent.ShowDefectRateSelection -> showDefectRateSelection()
        }
    }

    // Records analytics before handing navigation to the caller's onBack.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Only logs the exception and leaves the state untouched.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultDefectRateDetailComponent")
    }

    //  =============== Bottom sheet support ===============
    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = ReportingScreen.DefectRateDetailTS5,
            onSelectionApplied = { selectItem(it.title) }
        )

    private fun pullToRefresh() {
        // Wraps the same refresh as the Refresh intent, but hands the helper a setter that toggles
        // pullRefreshing. The plain Refresh intent never sets that flag.
        launch {
            refresh(setRefreshing = { refreshing ->
                updateState { it.copy(pullRefreshing = refreshing) }
            }) {
                refresh()
            }
        }
    }

    private fun refresh() {
        analytics.refresh()
        loadContent()
    }

    @Suppress("DuplicatedCode")
    private fun loadHeader() {
        // Loading is published before the coroutine starts, so the UI shows it immediately. Any
        // exception thrown by the use case is caught by runCatching and becomes Error. Header
        // results carry no request-id guard.
        updateState {
            it.updateHeader { DefectRateHeaderState.Loading }
        }
        launch {
            runCatching { loadHeaderUseCase.invoke() }
                .onFailure {
                    updateState {
                        it.updateHeader { DefectRateHeaderState.Error }
                    }
                }
                .onSuccess { data ->
                    val uiModel = data.toHeaderUi()
                    updateState {
                        it.updateHeader { DefectRateHeaderState.Content(uiModel) }
                    }
                }
        }
    }

    @Suppress("DuplicatedCode")
    private fun loadTable() {
        updateState {
            it.updateTable { DefectRateTableState.Loading }
        }
        // Captures this call's id. If two loads overlap, for example ids 3 and 4, only the one
        // with id 4 may write the table state.
        val requestId = ++tableRequestId
        // The code comes from the period enum name in lowercase, so CURRENT_WEEK becomes
        // "current_week". It is read before launch, so a later period change cannot alter this
        // request.
        val defectCode = state.value.selectedGroup.name.lowercase()
        launch {
            // The sort parameters are read when the coroutine runs, not when loadTable was called.
            loadTableInfo(state.value.toLoadParams(), defectCode)
                .onFailure { t ->
                    if (requestId != tableRequestId) return@onFailure
                    Logger.e("DefaultDefectRateDetailComponent $t")
                    updateState { state ->
                        state.copy(
                            tableState = when {
                                // An empty-data failure is shown as Empty rather than Error.
                                t.isEmptyDataError() -> DefectRateTableState.Empty
                                else -> DefectRateTableState.Error
                            }
                        )
                    }
                }
                .onSuccess { data ->
                    if (requestId != tableRequestId) return@onSuccess
                    val tableModel = DefectRateListTableModelUi(data.toTableUi())
                    updateState {
                        it.updateTable { DefectRateTableState.Content(tableModel) }
                    }
                }
        }
    }

    private fun loadContent() {
        loadHeader()
        loadTable()
        // Called right after both loads are started, and not tied to whether they succeed.
        analytics.contentReady()
    }

    // Replaces the sort wholesale, so a null sort in the intent clears sorting. Only the table is
    // reloaded.
    private fun setFilters(intent: DefectRateDetailIntent.SetFilters) {
        updateState {
            it.updateFilters {
                it.copy(
                    sort = intent.sort?.toUi()
                )
            }
        }
        loadTable()
    }

    private fun toggleSort(intent: DefectRateDetailIntent.ToggleSort) {
        val st = state.value
        val currentSort = st.filterState.sort
        // Computed from the current state before the update, so the analytics event below and the
        // stored sort agree.
        val newSort = nextSort(currentSort, intent.field)
        // A cleared sort is reported as DEFAULT.
        analytics.clickSort(intent.field, newSort?.direction ?: UISortOrder.DEFAULT)
        updateState {
            it.updateFilters {
                it.copy(
                    sort = newSort
                )
            }
        }
        loadTable()
    }

    // =============== Mapping UI → Domain ===============
    private fun DefectRateDetailState.toLoadParams(): DefectRateLoadParams =
        DefectRateLoadParams(
            sort = filterState.sort?.toDomain()
        )

    // Cycles the sort on a field. None or another field gives ascending on the new field.
    // Ascending on the same field gives descending. Descending on the same field gives null, which
    // clears the sort.
    private fun nextSort(
        current: DefectRateSortUi?,
        field: DefectRateOrderFieldUi
    ): DefectRateSortUi? {
        return when {
            current == null || current.field != field ->
                DefectRateSortUi(field, UISortOrder.ASCENDING)

            current.direction == UISortOrder.ASCENDING ->
                current.copy(direction = UISortOrder.DESCENDING)

            else -> null
        }
    }

    // The flag is computed inside a coroutine, so it reaches the state asynchronously after
    // construction.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState {
                it.copy(isOrientationUnlocked = isOrientationUnlocked)
            }
        }
    }

    private fun showDefectRateSelection() {
        // Maps each period code to its enum name, in enum declaration order.
        val items = TableFilterPeriod.entries.associate { it.code to it.name }
        // Uses the same entries order as the map, so the index points at the current period in the
        // list.
        val selectedPosition = TableFilterPeriod.entries.indexOf(state.value.selectedGroup)
        sheetHost.show(
            SheetConfig.GroupsSelectionList(
                title = "Период",
                itemsMap = items,
                selectedItemIndex = selectedPosition,
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
        )
    }

    // A value that fromCode does not recognise falls back to CURRENT_WEEK. Only the table reloads,
    // because the period feeds the table's defect code.
    private fun selectItem(groupName: String) {
        updateState {
            it.copy(
                selectedGroup = TableFilterPeriod.fromCode(groupName)
                    ?: TableFilterPeriod.CURRENT_WEEK
            )
        }
        loadTable()
    }
}
