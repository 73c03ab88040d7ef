/*
 * Drives an NPS detail screen that shows a header widget and a period table, both held in one
 * shared NpcTSXDetailState. Loading the page starts the header and table loads as separate
 * coroutines, and each one writes its own Loading, Error, Empty or Content slot as it finishes.
 * User intents either post a back effect, rerun the full page load (retry and pull-to-refresh) or
 * open a period bottom sheet. When a period is picked in the sheet, its index goes through
 * selectItem, which stores the month value and its name in state and then reloads only the table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.npc.LoadNpcUseCase
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.usecase.LoadNpcTSXDetailUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.analytics.NpcTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.getMonthString
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.getNpcTSXTablePeriods
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.toNpcTableMonth
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.NpcTSXWidgetToHeaderUI

class DefaultNpcTSXDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<NpcTSXDetailIntent, NpcTSXDetailState, NpcTSXDetailEffect>(
    componentContext,
    NpcTSXDetailState()
), NpcTSXDetailComponent {

    // These delegates resolve lazily from the component's Koin scope on first access, while
    // featureFlags below uses the plain Koin inject rather than the scope.
    val loadHeaderUseCase: LoadNpcUseCase by scope.inject()
    val loadTableUseCase: LoadNpcTSXDetailUseCase by scope.inject()
    val analytics: NpcTSXDetailComponentAnalytics by scope.inject()
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // The sheet returns the chosen title, which is mapped back to its position in the period list;
    // a title that is not in the list yields -1 from indexOf.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = ReportingScreen.TSXNpcDetail,
        onSelectionApplied = { selectionItem: SelectionItem ->
            selectItem(getNpcTSXTablePeriods().indexOf(selectionItem.title))
        }
    )

    // Loading starts before the orientation check, and the table uses whatever selectedPeriod the
    // initial NpcTSXDetailState holds.
    init {
        loadDetailPage()
        isOrientationUnlocked()
    }

    // Init, retry and pull-to-refresh all share this method; contentReady fires right after both
    // loads are launched, before either result arrives.
    fun loadDetailPage() {
        loadHeader()
        loadTable(state.value.selectedPeriod)
        analytics.contentReady()
    }

    // The flag is computed inside a coroutine, so isOrientationUnlocked keeps its initial state
    // value until this update runs.
    fun isOrientationUnlocked() {
        launch {
            val orientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = orientationUnlocked) }
        }
    }

    fun loadHeader() {
        // Loading is set synchronously, before the launch, so the UI switches to it right away.
        updateState { it.copy(headerState = NpcTSXHeaderState.Loading) }
        launch {
            runCatching {
                loadHeaderUseCase()
            }.onFailure { error ->
                Logger.e("DefaultNpcTSXDetailComponent $error")
                updateState {
                    // An empty-data error on the header also marks the table Empty, so the table
                    // slot can be written from here as well as from loadTable.
                    if (error.isEmptyDataError()) {
                        it.copy(headerState = NpcTSXHeaderState.Error, tableState = NpcTSXTableState.Empty)
                    } else {
                        it.copy(headerState = NpcTSXHeaderState.Error)
                    }
                }
            }.onSuccess { widget ->
                updateState { it.copy(headerState = NpcTSXHeaderState.Content(NpcTSXWidgetToHeaderUI(widget))) }
            }
        }
    }

    // A null period is passed to the use case as null; otherwise LocalDate.toString gives the ISO
    // yyyy-MM-dd form.
    private fun loadTable(period: LocalDate? = null) {
        updateState { it.copy(tableState = NpcTSXTableState.Loading) }
        launch {
            // This use case reports failure through a returned Result, so no runCatching is needed
            // here, unlike in loadHeader.
            val result = loadTableUseCase(period?.toString())
            result.onFailure { error ->
                updateState {
                    Logger.e("DefaultLossesMonthDetailComponent $error")
                    // Empty-data errors show the Empty state, and every other failure shows Error.
                    it.copy(tableState = if (error.isEmptyDataError()) NpcTSXTableState.Empty else NpcTSXTableState.Error)
                }
            }
            result.onSuccess { table ->
                updateState { it.copy(tableState = NpcTSXTableState.Content(table.toUi())) }
            }
        }
    }

    // The when covers every intent case; retry also records a refresh in analytics.
    override fun handleIntent(intent: NpcTSXDetailIntent) {
        when (intent) {
            NpcTSXDetailIntent.BackClicked -> postEffect(NpcTSXDetailEffect.NavigateBack)
            NpcTSXDetailIntent.RetryClicked -> {
                loadDetailPage()
                analytics.refresh()
            }

            is NpcTSXDetailIntent.OnOpenSelectionList -> openSelection()
            NpcTSXDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // refresh receives a setter that toggles pullRefreshing and a loader that reruns the full page
    // load.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = { loadDetailPage() }
            )
        }
    }

    private fun openSelection() {
        // The stored name is looked up in the period list to find which row the sheet highlights
        // as selected.
        val selectedPeriod = state.value.selectedPeriodName
        val periodIndex = getNpcTSXTablePeriods().indexOf(selectedPeriod)
        sheetHost.show(
            SheetConfig.SelectionList(
                items = getNpcTSXTablePeriods(),
                selectedItemIndex = periodIndex,
                widgetType = WidgetType.NPS_TSX
            )
        )
    }

    // A null index falls back to 0, and that same index is used for both the month value and its
    // name, so the two stay in step.
    private fun selectItem(item: Int?) {
        val selected = toNpcTableMonth(item ?: 0)
        updateState {
            it.copy(
                selectedPeriod = selected,
                selectedPeriodName = getMonthString(item ?: 0)
            )
        }
        // Only the table reloads for a new period; the header keeps its current state.
        loadTable(selected)
    }

    override fun onBackClicked() {
        // Analytics are recorded before the caller's onBack callback runs.
        analytics.back()
        onBack()
    }

    // Exceptions are only logged under the component tag; state is left as it was.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultNpcTSXDetailComponent"
        )
    }
}
