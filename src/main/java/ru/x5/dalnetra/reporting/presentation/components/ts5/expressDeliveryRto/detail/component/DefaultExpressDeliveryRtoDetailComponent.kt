/*
 * Runs the detail screen for express delivery RTO. When it is created it loads a header and a
 * table through injected use cases, works out whether orientation is unlocked, and writes each
 * result into ExpressDeliveryRtoDetailState. Refresh intents reload both header and table. Sort,
 * filter and period-selection intents change the filter state or the selected group and then
 * reload only the table, whose request is built from the current state. A table request counter
 * lets only the newest table response write state. Period choice goes through a bottom sheet held
 * by sheetHost, whose applied item comes back to selectItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.usecase.LoadDeliveryExpressRtoTableTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.usecase.LoadExpressDeliveryRtoUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.analytics.ExpressDeliveryRtoDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSortUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.TableFilterPeriod

/**
 * Реализация детального компонента по скоростной доставке.
 *
 * - базовая таблица подгружается при открытии экрана
 * - запрос таблицы строится из текущего состояния фильтров
 */
class DefaultExpressDeliveryRtoDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<
        ExpressDeliveryRtoDetailIntent,
        ExpressDeliveryRtoDetailState,
        ExpressDeliveryRtoDetailEffect,
        >(componentContext, ExpressDeliveryRtoDetailState()),
    ExpressDeliveryRtoDetailComponent {

    // Koin Инжекты
    private val loadTableInfo: LoadDeliveryExpressRtoTableTS5UseCase by inject()
    private val loadHeaderUseCase: LoadExpressDeliveryRtoUseCase by inject()
    private val analytics: ExpressDeliveryRtoDetailComponentAnalytics by inject()
    private val auraDevice: AuraDevice by inject()

    // Берётся через KoinComponent, а не через скоуп компонента
    private val featureFlags: FeatureFlags by (this as KoinComponent).inject()

    // Each loadTable call increments this and captures the new value, and a response whose
    // captured id no longer matches is dropped. Example: two quick sort toggles take ids 1 and 2,
    // so if response 1 arrives after response 2 it changes nothing.
    private var tableRequestId = 0

    // This block runs before sheetHost below is assigned, because Kotlin initializes members in
    // declaration order. Nothing called from here may touch sheetHost.
    init {
        loadContent()
        isOrientationUnlocked()
    }

    // The applied item's title is passed to selectItem, which reads it as a TableFilterPeriod
    // code.
    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = ReportingScreen.ExpressDeliveryRtoDetailTS5,
            onSelectionApplied = { item -> selectItem(item.title) }
        )

    // Runs in the component's coroutine scope and stores the computed flag in state for the UI.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // Loading is set before the coroutine starts, so the header shows loading at once. runCatching
    // turns any exception from the use case into the Error state.
    private fun loadHeader() {
        updateState { it.updateHeader { ExpressDeliveryRtoHeaderState.Loading } }
        launch {
            loadHeaderUseCase.runCatching {
                invoke()
            }.onFailure {
                updateState {
                    it.updateHeader { ExpressDeliveryRtoHeaderState.Error }
                }
            }.onSuccess { result ->
                updateState {
                    it.updateHeader {
                        ExpressDeliveryRtoHeaderState.Content(result.toHeaderUi())
                    }
                }
            }
        }
    }

    // Loading state and the request id are both set synchronously, so a newer call always
    // supersedes an older one that is still in flight.
    private fun loadTable() {
        updateState { it.updateTable { ExpressDeliveryRtoTableState.Loading } }
        val requestId = ++tableRequestId
        // Locale.ROOT keeps the lowercased group name the same whatever the device locale is.
        val deliveryRtoGroupName =
            state.value.selectedGroup.name
                .lowercase(Locale.ROOT)
        launch {
            // Load parameters come from the state current at the moment the coroutine runs, so the
            // sort set just before loadTable is included.
            val loadparam = state.value.toLoadParams()
            loadTableInfo(
                params = loadparam,
                deliveryRtoGroupName,
            ).onFailure { error ->
                    if (requestId != tableRequestId) return@onFailure
                    // A failure that isEmptyDataError recognises is shown as Empty. Any other
                    // failure is shown as Error.
                    updateState {
                        it.copy(
                            tableState =
                                if (error.isEmptyDataError()) {
                                    ExpressDeliveryRtoTableState.Empty
                                } else {
                                    ExpressDeliveryRtoTableState.Error
                                },
                        )
                    }

                }.onSuccess { result ->
                    if (requestId != tableRequestId) return@onSuccess
                    // Success replaces the table with the rows mapped by toTableUi.
                    updateState {
                        it.updateTable {
                            ExpressDeliveryRtoTableState.Content(
                                ExpressDeliveryRtoListTableModelUi(
                                    items = result.toTableUi(),
                                ),
                            )
                        }
                    }
                }
        }
    }

    // Every intent is routed here. Only Refresh and PullToRefresh reload the header, while sort,
    // filter and period changes reload just the table.
    override fun handleIntent(intent: ExpressDeliveryRtoDetailIntent) {
        when (intent) {
            ExpressDeliveryRtoDetailIntent.Refresh -> refresh()
            is ExpressDeliveryRtoDetailIntent.SetFilters -> setFilters(intent)
            is ExpressDeliveryRtoDetailIntent.ToggleSort -> toggleSort(intent)
            ExpressDeliveryRtoDetailIntent.PullToRefresh -> pullToRefresh()
            ExpressDeliveryRtoDetailIntent.ShowExpressDeliveryRtoSelection ->
                showExpressDeliveryRtoSelection()
        }
    }

    // The shared helper receives a setter for pullRefreshing and this class's refresh as its
    // loader, which means pull-to-refresh also sends the refresh analytics event.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { isRefreshing -> updateState { it.copy(pullRefreshing = isRefreshing) } },
                loadingData = ::refresh,
            )
        }
    }

    private fun refresh() {
        analytics.refresh()
        loadContent()
    }

    // contentReady is reported right after both loads are launched, not after they finish, because
    // loadHeader and loadTable return as soon as their coroutines start.
    private fun loadContent() {
        loadHeader()
        loadTable()
        analytics.contentReady()
    }

    // A null sort in the intent clears sorting. Only the table is reloaded.
    private fun setFilters(intent: ExpressDeliveryRtoDetailIntent.SetFilters) {
        updateState {
            it.updateFilters {
                copy(
                    sort =
                        intent.sort?.toUi(),
                )
            }
        }
        loadTable()
    }

    // When the toggle cycles back to no sort, analytics receives UISortOrder.DEFAULT as the
    // direction.
    private fun toggleSort(intent: ExpressDeliveryRtoDetailIntent.ToggleSort) {
        val nextSort = state.value.filterState.sort.nextSort(intent.field)
        val direction = nextSort?.direction ?: UISortOrder.DEFAULT
        analytics.clickSort(intent.field, direction)
        updateState {
            it.updateFilters {
                copy(
                    sort = nextSort,
                )
            }
        }
        loadTable()
    }

    private fun ExpressDeliveryRtoDetailState.toLoadParams(): ExpressDeliveryRtoLoadParams =
        ExpressDeliveryRtoLoadParams(sort = filterState.sort?.toDomain())

    // Cycles the sort for a column. With no sort or a different field it gives ascending, the same
    // field that is ascending becomes descending, and anything else gives null. Example: tapping
    // field A three times gives ascending, then descending, then no sort.
    private fun ExpressDeliveryRtoSortUi?.nextSort(
        field: ExpressDeliveryRtoOrderFieldUi,
    ): ExpressDeliveryRtoSortUi? =
        when {
            this?.field != field ->
                ExpressDeliveryRtoSortUi(field = field, direction = UISortOrder.ASCENDING)

            direction == UISortOrder.ASCENDING ->
                copy(direction = UISortOrder.DESCENDING)

            else -> null
        }

    // Options map each period code to its name in enum order. associate keeps insertion order, so
    // selectedItemIndex lines up with the position of the current group.
    private fun showExpressDeliveryRtoSelection() {
        val list =
            TableFilterPeriod.entries
                .associate { it.code to it.name }
        val selectedItem = TableFilterPeriod.entries.indexOf(state.value.selectedGroup)
        sheetHost.show(
            SheetConfig.GroupsSelectionList(
                title = "Период",
                itemsMap = list,
                selectedItemIndex = selectedItem,
                widgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5,
            ),
        )
    }

    // A title that matches no period code falls back to CURRENT_WEEK.
    private fun selectItem(groupName: String) {
        updateState {
            it.copy(
                selectedGroup = TableFilterPeriod.fromCode(groupName) ?: TableFilterPeriod.CURRENT_WEEK,
            )
        }
        loadTable()
    }

    // The back analytics event is sent before the navigation callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions passed here are only logged, and state is left unchanged.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultExpressDeliveryRtoDetailComponent")
    }
}
