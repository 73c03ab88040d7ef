/*
 * Drives a bakery detail screen that shows a header and a sortable table. On creation it resolves
 * orientation locking, starts the header and table loads in separate coroutines, and reports
 * content-ready to analytics. UI intents arrive through handleIntent and lead to a retry, a
 * re-sort, a pull refresh or an info bottom sheet. All screen data lives in one BakeryDetailState
 * changed through updateState. The table load reads its sort and page size from that state, so the
 * sort must be stored before loadTable runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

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
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.usecase.LoadBakeryDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.usecase.LoadBakeryWeekUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.analytics.BakeryDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.bottomSheet.OpenBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailHeader
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model.toUI

/**
 * onBack defaults to a no-op, so onBackClick does nothing unless the caller passes a handler.
 */
class DefaultBakeryDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<BakeryDetailIntent, BakeryDetailState, BakeryDetailEffect>(
    componentContext = componentContext,
    initialState = BakeryDetailState(),
),
    BakeryDetailComponent {

    val loadHeaderUseCase: LoadBakeryWeekUseCase by scope.inject()
    val loadTableUseCase: LoadBakeryDetailUseCase by scope.inject()

    // The screen is passed as a parameter, so analytics events are tied to the screen this
    // component was built with.
    private val analytics: BakeryDetailComponentAnalytics by scope.inject { parametersOf(screen) }

    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // Identifies the latest table request; results of earlier requests are dropped.
    private var tableRequestId = 0

    // Initializers run in declaration order, so sheetHost, declared below, is still unset while
    // this block runs and nothing called here may use it.
    init {
        isOrientationUnlocked()
        loadDetailPage()

        analytics.contentReady()
    }

    override fun onBackClick() = onBack()

    // Despite its name it returns nothing: the coroutine computes the flag and writes it into
    // state, which keeps its initial value until then.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)

            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
    )

    override fun handleIntent(intent: BakeryDetailIntent) {
        when (intent) {
            // This path posts an effect for the host to handle, while onBackClick calls onBack
            // directly.
            BakeryDetailIntent.BackClicked -> postEffect(BakeryDetailEffect.NavigateBack)
            BakeryDetailIntent.RetryClicked -> loadDetailPage()
            is BakeryDetailIntent.SortBy -> toggleSort(intent)
            BakeryDetailIntent.PullToRefresh -> {
                analytics.contentReady()
                pullToRefresh()
            }

            is BakeryDetailIntent.GetInfo -> showInfo(name = intent.info)
            is BakeryDetailIntent.GetProductInfo -> showInfo(product = intent.product)
        }
    }

    private fun loadDetailPage() {
        analytics.refresh()
        loadHeader()
        loadTable()
    }

    private fun loadHeader() {
        // Loading is set synchronously, before the coroutine starts, so the UI switches state at
        // once.
        updateState { it.copy(headerState = BakeryHeaderState.Loading) }

        launch {
            // The header use case is wrapped in runCatching, so any thrown failure becomes the
            // Error state.
            val result = runCatching { loadHeaderUseCase() }
            result.onFailure {
                updateState { it.copy(headerState = BakeryHeaderState.Error) }
            }
            result.onSuccess {
                updateState { current ->
                    current.copy(headerState = BakeryHeaderState.Content(BakeryDetailHeader(it.toUI())))
                }
            }
        }
    }

    private fun loadTable() {
        updateState { it.copy(tableState = BakeryTableState.Loading) }
        // The counter is incremented before launching. Example: two quick sorts give ids 1 and 2,
        // tableRequestId ends at 2, and only the second response is applied.
        val requestId = ++tableRequestId

        launch {
            // Params are read inside the coroutine from the current state, so a sort stored by
            // toggleSort just before this call is included.
            val params = state.value.toLoadParams()
            // Unlike the header load, this use case already returns a Result, so it is not wrapped
            // here.
            val result = loadTableUseCase(params)
            if (requestId != tableRequestId) return@launch
            result.onFailure {
                updateState { current ->
                    current.copy(
                        tableState = if (it.isEmptyDataError()) {
                            BakeryTableState.Empty
                        } else {
                            BakeryTableState.Error
                        }
                    )
                }
            }
            result.onSuccess {
                updateState { current -> current.copy(tableState = BakeryTableState.Content(it.toUi())) }
            }
        }
    }

    // The local sort shadows the property, so this.sort refers to the filter object that supplies
    // pageSize. A null sort sends no sort to the domain.
    private fun BakeryDetailState.toLoadParams(page: Int = 1): BakeryLoadParams {
        val sort = sort.sort
        val params = BakeryLoadParams(
            page = page,
            pageSize = this.sort.pageSize,
            sort = sort?.toDomain()
        )

        return params
    }

    private fun toggleSort(intent: BakeryDetailIntent.SortBy) {
        val currentSort = state.value.sort.sort
        val newSort = nextSort(currentSort, intent.sortBy)
        // When the cycle clears the sort, analytics receives UISortOrder.DEFAULT as the order.
        analytics.clickSort(
            parameterName = intent.sortBy,
            order = newSort?.direction ?: UISortOrder.DEFAULT
        )
        updateState {
            it.updateFilters {
                copy(sort = newSort)
            }
        }
        // The table is reloaded after the state update, so the request uses the new sort.
        loadTable()
    }

    // Cycles the sort of a column: ascending, then descending, then none.
    private fun nextSort(current: BakerySortUi?, field: BakeryOrderFieldUi): BakerySortUi? {
        return when {
            // A different column, or no current sort, starts at ascending. Example: on A
            // ascending, clicking B gives B ascending, then B descending, then null.
            current?.field != field -> BakerySortUi(field, UISortOrder.ASCENDING)
            current?.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
            else -> null
        }
    }

    // refresh receives a setter for pullRefreshing and the full page reload, so a refresh fetches
    // the header and the table again.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = { loadDetailPage() }
            )
        }
    }

    // handleIntent passes either name or product, and the other stays null.
    private fun showInfo(
        name: String? = null,
        product: BakeryDetailCategoryUI? = null
    ) {
        sheetHost.show(SheetConfig.Custom { onClose ->
            OpenBottomSheet(
                name = name,
                product = product,
                onClose = onClose
            )
        })
    }

    // Exceptions are only logged, and the screen state is left unchanged.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = TAG)
    }

    private companion object {
        const val TAG = "DefaultBakeryDetailComponent"
    }
}
