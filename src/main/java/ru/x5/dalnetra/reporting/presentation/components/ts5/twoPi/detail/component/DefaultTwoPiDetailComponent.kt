/*
 * Drives a detail screen that loads a header and a table in separate coroutines. Each load writes
 * its own Loading, Error or Empty, or Content slot into the shared state, and one content-ready
 * analytics event goes out per loadData call. Loading starts at construction. Refresh reloads both
 * sections, and pull-to-refresh goes through the shared refresh helper. Back clicks log analytics
 * before calling onBack.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.usecase.LoadTwoPiTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.usecase.LoadTwoPiTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.refresh
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.analytics.TwoPiDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.mapper.toTableUi

class DefaultTwoPiDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<TwoPiDetailIntent, TwoPiDetailState, TwoPiDetailEffect>(
    componentContext = componentContext,
    initialState = TwoPiDetailState(),
),
    TwoPiDetailComponent {

    // Dependencies are resolved from scope on first access, not when the component is built.
    private val loadWidgetUseCase by lazy { scope.get<LoadTwoPiTS5UseCase>() }
    private val loadTable by lazy { scope.get<LoadTwoPiTableUseCase>() }
    private val analytics by lazy { scope.get<TwoPiDetailComponentAnalytics>() }

    // Set by loadData; the content-ready event goes out when the first section shows content.
    private var contentReadyPending = false

    init {
        loadData()
    }

    private fun loadHeaderInfo() {
        updateState { it.copy(headerState = TwoPiHeaderState.Loading) }
        launch {
            // runCatching turns any exception thrown by the use case into a failed Result, so
            // every header failure ends in Error.
            val result = runCatching { loadWidgetUseCase() }
            if (result.isFailure) updateState { it.copy(headerState = TwoPiHeaderState.Error) }
            result.onSuccess { data ->
                updateState { it.copy(headerState = TwoPiHeaderState.Content(data.toHeaderUi())) }
                reportContentReady()
            }
        }
    }

    private fun loadTableInfo() {
        updateState { it.copy(tableState = TwoPiTableState.Loading) }
        launch {
            // The table use case already returns a Result. An error that isEmptyDataError
            // recognises becomes Empty, and any other error becomes Error.
            val result = loadTable()
            result.exceptionOrNull()?.also { exception ->
                updateState {
                    it.copy(tableState = if(exception.isEmptyDataError()) TwoPiTableState.Empty else TwoPiTableState.Error)
                }
            }
            result.onSuccess { data ->
                updateState { it.copy(tableState = TwoPiTableState.Content(data.toTableUi())) }
                // Whichever section succeeds first sends contentReady. For example, if the header
                // fails and the table loads, the table's success fires it once.
                reportContentReady()
            }
        }
    }

    override fun handleIntent(intent: TwoPiDetailIntent) {
        when (intent) {
            // Refresh does not re-arm contentReadyPending, so contentReady fires again only if no
            // section has succeeded since the last loadData.
            TwoPiDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTableInfo()
            }

            TwoPiDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    private fun pullToRefresh() {
        launch {
            // The setRefreshing callback drives pullRefreshing, and the reload is loadData, which
            // re-arms the content-ready event.
            refresh(
                setRefreshing = { value -> updateState { it.copy(pullRefreshing = value) } },
                loadingData = { loadData() },
            )
        }
    }

    private fun loadData() {
        // The flag is set before either load starts so that the first success sees it. The table
        // is requested first, but either load may finish first.
        contentReadyPending = true
        loadTableInfo()
        loadHeaderInfo()
    }

    private fun reportContentReady() {
        if (!contentReadyPending) return
        // The flag is cleared before sending, so there is at most one contentReady per loadData
        // even when both sections succeed.
        contentReadyPending = false
        analytics.contentReady()
    }

    override fun onBackClick() {
        // Analytics is sent before the onBack callback, which does nothing by default.
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // The exception is only logged at error level under this class's tag, and the state stays
        // as it was.
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultTwoPiDetailComponent",
        )
    }
}
