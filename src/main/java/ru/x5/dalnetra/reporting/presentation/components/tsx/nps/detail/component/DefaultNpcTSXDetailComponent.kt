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
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper.npcTSXTablePeriods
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

    val loadHeaderUseCase: LoadNpcUseCase by scope.inject()
    val loadTableUseCase: LoadNpcTSXDetailUseCase by scope.inject()
    val analytics: NpcTSXDetailComponentAnalytics by scope.inject()
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // A picked title is turned back into its position in npcTSXTablePeriods, and selectItem works
    // from that index.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        sourceScreen = ReportingScreen.TSXNpcDetail,
        onSelected = { selectionItem: SelectionItem ->
            selectItem(npcTSXTablePeriods.indexOf(selectionItem.title))
        }
    )

    // Loading starts as soon as the component is built, using the default period from
    // NpcTSXDetailState().
    init {
        loadDetailPage()
        isOrientationUnlocked()
    }

    // Header and table load independently, so either can fail or finish while the other is still
    // loading.
    fun loadDetailPage() {
        loadHeader()
        loadTable(state.value.selectedPeriod)
        analytics.contentReady()
    }

    fun isOrientationUnlocked() {
        launch {
            val orientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { copy(isOrientationUnlocked = orientationUnlocked) }
        }
    }

    fun loadHeader() {
        updateState { copy(header = NpcTSXHeaderState.Loading) }
        launch {
            runCatching {
                loadHeaderUseCase()
            }.onFailure {
                Logger.e("DefaultNpcTSXDetailComponent $it")
                updateState {
                    // An empty-data error also sets the table to Empty, because there is nothing
                    // to show. The separate table load can still replace that table state later.
                    if (isEmptyDataError(it)) {
                        copy(header = NpcTSXHeaderState.Error, table = NpcTSXTableState.Empty)
                    } else {
                        copy(header = NpcTSXHeaderState.Error)
                    }
                }
            }.onSuccess { widget ->
                updateState { copy(header = NpcTSXHeaderState.Content(NpcTSXWidgetToHeaderUI(widget))) }
            }
        }
    }

    // A null period passes null to the use case, which then runs without a period.
    private fun loadTable(period: LocalDate? = null) {
        updateState { copy(table = NpcTSXTableState.Loading) }
        launch {
            val result = loadTableUseCase(period?.toString())
            result.onFailure {
                updateState {
                    Logger.e("DefaultLossesMonthDetailComponent $it")
                    // Empty data gets its own Empty state, kept apart from a real Error.
                    copy(table = if (isEmptyDataError(it)) NpcTSXTableState.Empty else NpcTSXTableState.Error)
                }
            }
            result.onSuccess {
                updateState { copy(table = NpcTSXTableState.Content(it.toUi())) }
            }
        }
    }

    override fun handleIntent(intent: NpcTSXDetailIntent) {
        when (intent) {
            NpcTSXDetailIntent.BackClicked -> postEffect(NpcTSXDetailEffect.NavigateBack)
            // Retry reloads both header and table, not just the part that failed.
            NpcTSXDetailIntent.RetryClicked -> {
                loadDetailPage()
                analytics.refresh()
            }

            is NpcTSXDetailIntent.OnOpenSelectionList -> openSelection()
            NpcTSXDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { updateState { copy(isRefreshing = it) } },
                loadingData = { loadDetailPage() }
            )
        }
    }

    private fun openSelection() {
        // The current period is found by its display name. If that name is not in the list,
        // indexOf gives -1.
        val selectedPeriod = state.value.selectedPeriodName
        val periodIndex = npcTSXTablePeriods.indexOf(selectedPeriod)
        sheetHost.show(
            SheetConfig.SelectionList(
                items = npcTSXTablePeriods,
                selectedItemIndex = periodIndex,
                widgetType = WidgetType.NPS_TSX
            )
        )
    }

    // A null index falls back to 0 for both the month and its name, so the two stay in step.
    private fun selectItem(item: Int?) {
        val selected = (item ?: 0).toNpcTableMonth()
        updateState {
            copy(
                selectedPeriod = selected,
                selectedPeriodName = getMonthString(item ?: 0)
            )
        }
        // The table is reloaded alone for the new period; the header does not depend on it.
        loadTable(selected)
    }

    override fun onBackClicked() {
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultNpcTSXDetailComponent"
        )
    }
}
