/*
 * Drives a detail screen with a header and an expandable table, both loaded for an optional sap.
 * Construction, retry and pull-to-refresh each start two independent coroutines, one per section,
 * and each sets its own section to Loading first. The section then ends as Content, Error or, for
 * the table only, Empty. Row taps rewrite the table content in place through the immutable state
 * copy.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.usecase.LoadEbitdarPreviousMonthDetailTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.LoadEbitdarPreviousMonthTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.analytics.EbitdarPreviousMonthDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthCategoryUi

public class DefaultEbitdarPreviousMonthDetailTS5Component(
	componentContext: ComponentContext,
	private val sap: String? = null,
	public val onBack: () -> Unit = {},
) : EbitdarPreviousMonthDetailTS5Component,
	DefaultBaseComponent<EbitdarPreviousMonthDetailIntent, EbitdarPreviousMonthDetailState, EbitdarPreviousMonthDetailEffect>(
		componentContext,
		EbitdarPreviousMonthDetailState()
	) {

	// Resolved lazily from the component scope on first use.
	private val loadHeaderInfoUseCase: LoadEbitdarPreviousMonthTS5UseCase by scope.inject()
	private val loadTableInfoUseCase: LoadEbitdarPreviousMonthDetailTS5UseCase by scope.inject()
	private val analytics: EbitdarPreviousMonthDetailComponentAnalytics by scope.inject()

	init {
		allDetailLoading()
	}

	override fun handleIntent(intent: EbitdarPreviousMonthDetailIntent) {
		when (intent) {
			is EbitdarPreviousMonthDetailIntent.OpenOrCloseRow -> openOrCloseRow(intent.id)
			EbitdarPreviousMonthDetailIntent.RetryClicked -> {
				// Retry and pull-to-refresh both send the contentReady event before reloading.
				analytics.contentReady()
				allDetailLoading()
			}

			EbitdarPreviousMonthDetailIntent.BackClicked -> {
				analytics.back()
				postEffect(
					EbitdarPreviousMonthDetailEffect.NavigateToBackScreen
				)
			}

			EbitdarPreviousMonthDetailIntent.PullToRefresh -> {
				analytics.contentReady()
				pullToRefresh()
			}
		}
	}

	// Unlike the BackClicked intent, which posts a navigation effect, this calls the constructor
	// callback directly.
	override fun onBackClick() {
		analytics.back()
		onBack()
	}

	// Only logs. State is left unchanged.
	override fun onException(exception: Exception) {
		Logger.e(
			throwable = exception,
			tag = "DefaultEbitdarPreviousMonthDetailTS5Component",
			messageString = "onException"
		)
	}

	private fun loadHeaderInfo() {
		updateState {
			it.copy(headerState = EbitdarPreviousMonthHeaderState.Loading)
		}

		launch {
			// runCatching turns any thrown exception into a failure, so every header failure maps
			// to Error, with no Empty case.
			val continueFrom = runCatching {
				loadHeaderInfoUseCase(sap = sap)
			}
			continueFrom.onFailure {
				updateState {
					it.copy(headerState = EbitdarPreviousMonthHeaderState.Error)
				}
			}


			continueFrom.onSuccess { data ->
				updateState {
					it.copy(headerState = EbitdarPreviousMonthHeaderState.Content(data.toHeaderUi()))
				}
			}
		}
	}

	private fun loadTableInfo() {
		updateState {
			it.copy(tableState = EbitdarPreviousMonthTableState.Loading)
		}

		launch {
			// This use case already returns a Result, so no runCatching is needed. A failure that
			// isEmptyDataError recognises shows Empty, and any other failure shows Error.
			val continueFrom = loadTableInfoUseCase(sap).onFailure { e ->
				updateState {
					it.copy(
						tableState = if (e.isEmptyDataError()) {
							EbitdarPreviousMonthTableState.Empty
						} else {
							EbitdarPreviousMonthTableState.Error
						}
					)
				}
			}

			continueFrom.onSuccess { data ->
				updateState {
					it.copy(tableState = EbitdarPreviousMonthTableState.Content(data.items.toTableUi()))
				}
			}
		}
	}

	private fun openOrCloseRow(id: String) {
		updateState {
			// Toggles that arrive while the table is loading, empty or in error leave the state
			// unchanged.
			val content = it.tableState as? EbitdarPreviousMonthTableState.Content ?: return@updateState it

			val transform = toggleRow(
				items = content.items,
				id = id
			)
			it.copy(tableState = content.copy(items = transform))
		}
	}

	// Only the matched row flips. Every other row at any depth, except the ancestors of the matched
	// row, is forced closed while its children are still searched, and the matched row's own
	// children are left as they were.
	private fun toggleRow(
		items: List<EbitdarPreviousMonthCategoryUi>,
		id: String,
	): List<EbitdarPreviousMonthCategoryUi> {
		return items.map { item ->
			if (item.id == id) {
				item.copy(isRowOpen = !item.isRowOpen)
			} else {
				// Example: A (open) holds B (open), which holds C, and D (open) is a sibling of A.
				// Toggling C keeps A and B open because their subtrees contain C, flips C, and
				// closes D.
				item.copy(
					isRowOpen = item.isRowOpen && containsRow(item.children, id),
					children = toggleRow(item.children, id)
				)
			}
		}
	}

	// Depth-first search that stops at the first match.
	private fun containsRow(items: List<EbitdarPreviousMonthCategoryUi>, id: String): Boolean =
		items.any { it.id == id || containsRow(it.children, id) }

	// Both calls only launch coroutines, so this returns before either load finishes.
	private fun allDetailLoading() {
		loadHeaderInfo()
		loadTableInfo()
	}

	private fun pullToRefresh() {
		launch {
			// The refresh helper controls the pullRefreshing flag through setRefreshing. The
			// loadingData lambda returns as soon as the two loads are launched.
			refresh(
				setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
				loadingData = { allDetailLoading() }
			)
		}
	}
}
