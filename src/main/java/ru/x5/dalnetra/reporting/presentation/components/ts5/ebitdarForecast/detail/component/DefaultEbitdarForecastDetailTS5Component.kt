/*
 * Runs a detail screen with a header summary and an expandable category table, each loaded
 * separately through injected use cases and kept as its own sub-state inside one immutable state
 * object. Both loads start when the component is created, and the retry and pull-to-refresh
 * intents start them again. handleIntent sends each user intent to one of three actions: a
 * back-navigation effect, a row toggle on loaded table content, or a reload. Each load first
 * writes Loading and later replaces it with Content or Error, and the table can also become Empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.usecase.LoadEbitdarForecastDetailTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.LoadEbitdarForecastTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.analytics.EbitdarForecastDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastCategoryUi

internal class DefaultEbitdarForecastDetailTS5Component(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<
        EbitdarForecastDetailIntent,
        EbitdarForecastDetailState,
        EbitdarForecastDetailEffect
        >(
    componentContext, EbitdarForecastDetailState()
), EbitdarForecastDetailTS5Component {

    // Resolved by delegation from the component scope instead of being passed to the constructor.
    private val loadHeaderInfoUseCase: LoadEbitdarForecastTS5UseCase by scope.inject()
    private val loadTableInfoUseCase: LoadEbitdarForecastDetailTS5UseCase by scope.inject()
    private val analytics: EbitdarForecastDetailComponentAnalytics by scope.inject()

    // Starts loading during construction, so the first rendered state already shows both parts as
    // Loading.
    init {
        allDetailLoading()
    }

    private fun loadHeaderInfo() {
        updateState { it.copy(headerState = EbitdarForecastHeaderState.Loading) }

        launch {
            // The header use case signals failure by throwing, so runCatching turns any exception
            // into the Error state; the table use case below returns a Result and needs no
            // wrapper.
            runCatching {
                loadHeaderInfoUseCase()
            }.onFailure {
                updateState { it.copy(headerState = EbitdarForecastHeaderState.Error) }
            }.onSuccess { data ->
                updateState { state ->
                    state.copy(
                        headerState = data.toHeaderUi()
                            .let { EbitdarForecastHeaderState.Content(it) }
                    )
                }
            }
        }
    }

    private fun loadTableInfo() {
        updateState { it.copy(tableState = EbitdarForecastTableState.Loading) }

        launch {
            loadTableInfoUseCase()
                .onFailure { throwable ->
                    updateState {
                        it.copy(
                            tableState = when (throwable.isEmptyDataError()) {
                                true -> EbitdarForecastTableState.Empty
                                else -> EbitdarForecastTableState.Error
                            }
                        )
                    }
                }.onSuccess { page ->
                    updateState { state ->
                        state.copy(
                            tableState = page.items
                                .toTableUi()
                                .let { EbitdarForecastTableState.Content(it) }
                        )
                    }
                }
        }
    }

    override fun handleIntent(intent: EbitdarForecastDetailIntent) {
        when (intent) {
            EbitdarForecastDetailIntent.BackClicked -> {
                analytics.back()
                postEffect(EbitdarForecastDetailEffect.NavigateToBackScreen)
            }

            is EbitdarForecastDetailIntent.OpenOrCloseRow -> openOrCloseRow(intent.id)
            // Both the retry and refresh paths reload the header and the table together, never
            // only one of them.
            EbitdarForecastDetailIntent.PullToRefresh -> pullToRefresh()
            EbitdarForecastDetailIntent.RetryClicked -> {
                analytics.contentReady()
                allDetailLoading()
            }
        }
    }

    private fun openOrCloseRow(id: String) {
        // Only loaded Content can be toggled; in Loading, Error or Empty the state is returned
        // unchanged and the intent has no effect.
        updateState { state ->
            when (val tableState = state.tableState) {
                is EbitdarForecastTableState.Content -> {
                    state.copy(
                        tableState = tableState.copy(
                            items = tableState.items.toggleRow(id)
                        )
                    )
                }

                else -> state
            }
        }
    }

    // Flips the matching row; other rows keep their state and are searched recursively
    private fun List<EbitdarForecastCategoryUi>.toggleRow(id: String): List<EbitdarForecastCategoryUi> {
        // A matching row is flipped without descending into its own children. For example, with
        // row A holding child B, toggling "B" leaves A's flag as it is and flips B. Matching rows
        // with the same id are all flipped.
        return map { item ->
            when {
                item.id == id -> item.copy(isRowOpen = !item.isRowOpen)
                else -> item.copy(
                    children = item.children.toggleRow(id),
                )
            }
        }
    }

    private fun pullToRefresh() {
        launch {
            // refresh gets a setter for the pullRefreshing flag and the reload block.
            // allDetailLoading only launches the two loads and returns, so that block finishes
            // before the data arrives.
            refresh(
                setRefreshing = {
                    updateState { state -> state.copy(pullRefreshing = it) }
                },
                loadingData = {
                    allDetailLoading()
                    analytics.contentReady()
                }
            )
        }
    }

    // The two loads run as separate coroutines and neither waits for the other, so the header and
    // the table can finish in either order.
    private fun allDetailLoading() {
        loadHeaderInfo()
        loadTableInfo()
    }

    // Calls the constructor callback directly, while the BackClicked intent posts a navigation
    // effect instead; both record the same analytics event.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // Exceptions that reach this handler are only logged under a fixed tag, and the screen
        // state does not change.
        Logger.e("onException", exception, tag = "DefaultEbitdarForecastDetailTS5Component")
    }
}
