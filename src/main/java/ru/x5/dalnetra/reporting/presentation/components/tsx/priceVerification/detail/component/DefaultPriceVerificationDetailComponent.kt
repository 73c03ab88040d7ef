/*
 * Drives a price verification detail screen made of a header, a list of weeks and a sortable table
 * for the selected week, all held in one shared state that is changed only through updateState. UI
 * intents arrive in handleIntent and either post an effect, report analytics or start loads. Each
 * load runs in a launched coroutine and writes Loading, Content, Empty or Error into its part of
 * the state. A full page load fetches the header and the weeks. The weeks result then picks the
 * first week and loads its table, while later week picks from the bottom sheet or sort toggles
 * reload only the table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.usecase.LoadPriceVerificationDetailCategoriesUseCase
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.usecase.LoadPriceVerificationDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.LoadPriceVerificationUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.analytics.PriceVerificationDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper.PriceVerificationDetailToHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper.PriceVerificationDetailToTableUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailSortUI

class DefaultPriceVerificationDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<PriceVerificationDetailIntent, PriceVerificationDetailState, PriceVerificationDetailEffect>(
    componentContext = componentContext,
    initialState = PriceVerificationDetailState(),
), PriceVerificationDetailComponent {

    // These delegates resolve through the component's Koin scope on first access, not at
    // construction.
    val loadHeaderUseCase: LoadPriceVerificationUseCase by scope.inject()
    val loadWeeksUseCase: LoadPriceVerificationDetailUseCase by scope.inject()
    val loadTableUseCase: LoadPriceVerificationDetailCategoriesUseCase by scope.inject()
    // The analytics instance is created with this component's screen as its Koin parameter.
    private val analytics: PriceVerificationDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    // Unlike the other dependencies, this one is resolved through the global Koin context rather
    // than the scope.
    private val featureFlags: FeatureFlags by inject()

    // When the user applies a selection in the week sheet, the applied index goes to selectItem,
    // which switches the week and reloads the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = ReportingScreen.PriceVerificationDetailTCX,
        onSelectionApplied = { item ->
            selectItem(item.index)
        }
    )

    // Both loads only launch coroutines, so contentReady is reported as soon as they start, not
    // after their data arrives; init, retry and pull-to-refresh all reuse this.
    private fun loadDetailPage() {
        loadHeader()
        loadWeeks()
        analytics.contentReady()
    }
    // Returns nothing; it computes the flag in a coroutine and stores it in state.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    init {
        loadDetailPage()
        isOrientationUnlocked()
    }

    // The callback runs before analytics; the BackClicked intent takes a different path and posts
    // a NavigateBack effect instead.
    override fun onBackClick() {
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: PriceVerificationDetailIntent) {
        when (intent) {
            PriceVerificationDetailIntent.BackClicked -> postEffect(PriceVerificationDetailEffect.NavigateBack)

            PriceVerificationDetailIntent.RetryClicked -> {
                loadDetailPage()
            }

            PriceVerificationDetailIntent.DownScroll -> {
                analytics.scrollList()
            }

            PriceVerificationDetailIntent.ReachedEndList -> {
                analytics.trackEndList()
            }

            is PriceVerificationDetailIntent.OnOpenSelectionList -> {
                openSelection(intent.selectionItem)
            }

            PriceVerificationDetailIntent.PullToRefresh -> pullToRefresh()

            is PriceVerificationDetailIntent.ToggleSort -> {
                val current = state.value.filterState.sort
                val next = nextSort(current, intent.field)
                // A null next sort means sorting was cleared, which analytics receives as DEFAULT.
                analytics.clickSort(intent.field, next?.direction ?: UISortOrder.DEFAULT)
                updateState {
                    it.updateFilters {
                        copy(sort = next)
                    }
                }
                // With no selected week the new sort is only stored, and the next table load will
                // pick it up.
                state.value.selectedWeek?.let { loadTable(it) }
            }
        }
    }

    private fun loadHeader() {
        // Any failure maps to Error here, unlike the weeks load, which treats an empty-data error
        // as displayable content.
        updateState { it.updateHeader { PriceVerificationHeaderState.Loading } }

        launch {
            runCatching { loadHeaderUseCase() }
                .onSuccess { result ->
                    updateState {
                        it.updateHeader {
                            PriceVerificationHeaderState.Content(PriceVerificationDetailToHeaderUI(result))
                        }
                    }
                }
                .onFailure {
                    updateState { it.updateHeader { PriceVerificationHeaderState.Error } }
                }
        }
    }

    private fun loadWeeks() {
        // The table is also put into Loading, because which table to show depends on the week
        // chosen from this result.
        updateState {
            it.updateWeeks { PriceVerificationWeeksState.Loading }
                .updateTable { PriceVerificationTableState.Loading }
        }
        launch {
            runCatching { loadWeeksUseCase() }
                .onSuccess { result ->
                    updateState { it.updateWeeks { PriceVerificationWeeksState.Content } }

                    // A missing list becomes empty and null entries are dropped; for example [3,
                    // null, 5] becomes [3, 5] and week 3 is selected.
                    val filtered = result.weeks?.filterNotNull() ?: listOf()

                    updateState {
                        it.copy(
                            selectedWeek = filtered.firstOrNull(),
                            weeks = filtered
                        )
                    }

                    // The week is read back from state after the update above, and the table loads
                    // only when it is non-null; otherwise the table shows its empty state.
                    val id = state.value.selectedWeek
                    if (id != null) {
                        loadTable(id)
                    } else {
                        updateState { it.updateTable { PriceVerificationTableState.Empty } }
                    }
                }
                .onFailure { e ->
                    updateState {
                        // An empty-data error leaves the weeks shown as Content with the table
                        // Empty; any other error marks both as Error.
                        it.updateWeeks {
                            if (e.isEmptyDataError()) PriceVerificationWeeksState.Content else PriceVerificationWeeksState.Error
                        }.updateTable {
                            if (e.isEmptyDataError()) PriceVerificationTableState.Empty else PriceVerificationTableState.Error
                        }
                    }
                }
        }
    }
    // Incremented on every table request; a response is applied only if its captured id still
    // equals this counter. If a sort toggle starts request 2 while request 1 is running, request
    // 1's result is ignored when it arrives.
    private var tableRequestId = 0

    private fun loadTable(weekId: Int) {
        val requestId = ++tableRequestId
        launch {
            runCatching {
                // The sort is read when the coroutine runs, so the request uses whatever sort is
                // in state at that moment.
                val sort = state.value.filterState.sort
                loadTableUseCase(weekNumber = weekId, sort = sort?.toDomain())
            }
                .onSuccess { result ->
                    if (requestId != tableRequestId) return@onSuccess
                    updateState {
                        it.updateTable { PriceVerificationTableState.Content(PriceVerificationDetailToTableUI(result)) }
                    }
                }
                .onFailure { error ->
                    if (requestId != tableRequestId) return@onFailure
                    val next = if (error.isEmptyDataError()) {
                        PriceVerificationTableState.Empty
                    } else {
                        PriceVerificationTableState.Error
                    }
                    updateState { it.updateTable { next } }
                }
        }
    }

    private fun selectItem(item: Int?) {
        // A null index falls back to the first week in the list.
        val week = state.value.weeks[item ?: 0]
        updateState {
            it.copy(
                selectedWeek = week,
            )
        }
        loadTable(week)
    }

    // The argument is a week value, not a position, so indexOf turns it into the index the sheet
    // should highlight.
    private fun openSelection(item: Int) {
        sheetHost.show(
            SheetConfig.WeekSelectionList(
                items = state.value.weeks,
                selectedItemIndex = state.value.weeks.indexOf(item),
                widgetType = WidgetType.PRICE_VERIFICATION_TSX
            )
        )
    }

    // Exceptions are logged through Kermit with the class name as the tag.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultPriceVerificationDetailComponent")
    }

    private fun pullToRefresh() {
        launch {
            // refresh gets a setter for the pullRefreshing flag and the full page reload to run.
            refresh(
                setRefreshing = { value -> updateState { it.copy(pullRefreshing = value) } },
                loadingData = { loadDetailPage() }
            )
        }
    }

    // Cycles one column through three steps: another field or no sort goes to ascending, then the
    // same field goes to descending, then the sort is cleared. For example, clicking a column
    // three times gives ASCENDING, then DESCENDING, then null.
    private fun nextSort(
        current: PriceVerificationDetailSortUI?,
        field: PriceVerificationDetailOrderFieldUI
    ): PriceVerificationDetailSortUI? {
        return when {
            // A null current makes current?.field null, which differs from field, so this branch
            // also covers "no sort". Later branches therefore see a non-null current.
            current?.field != field -> PriceVerificationDetailSortUI(field, UISortOrder.ASCENDING)
            current.direction == UISortOrder.ASCENDING -> PriceVerificationDetailSortUI(field, UISortOrder.DESCENDING)
            else -> null
        }
    }
}
