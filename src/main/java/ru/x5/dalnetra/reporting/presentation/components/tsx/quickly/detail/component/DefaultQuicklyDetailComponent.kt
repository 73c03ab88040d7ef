/*
 * Drives a detail screen that shows a header summary and a paged, sortable table, turning intents
 * into state updates and background loads. handleIntent routes each intent: init, refresh and
 * pull-to-refresh reload both the header and the first table page, while filter and sort changes
 * reload only the table. Each load first writes a Loading state, then launches a coroutine that
 * writes the final state. loadMore appends further pages using the nextUrl held in the table
 * content, and drops a page if the table was reloaded in the meantime. Analytics events are sent
 * alongside these steps.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.usecase.LoadQuicklyNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.usecase.LoadQuicklyPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.usecase.LoadQuicklyUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.refresh
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.analytics.QuicklyDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklySortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyTotalCategoryUi

class DefaultQuicklyDetailComponent(
	componentContext: ComponentContext,
	private val screen: ReportingScreen,
	val onBack: () -> Unit = {},
) : QuicklyDetailComponent,
	DefaultBaseComponent<QuicklyDetailIntent, QuicklyDetailState, QuicklyDetailEffect>(
		componentContext = componentContext,
		initialState = QuicklyDetailState()
	) {

	private val loadFirstPage: LoadQuicklyPageUseCase by inject()
	private val loadNextPage: LoadQuicklyNextPageUseCase by inject()
	private val loadHeaderUseCase: LoadQuicklyUseCase by inject()
	// The analytics instance is resolved with the screen passed as its injection parameter.
	private val analytics: QuicklyDetailComponentAnalytics by inject { parametersOf(screen) }

	override fun handleIntent(intent: QuicklyDetailIntent) {
		// Init and Refresh share one path, and only the analytics event they send differs.
		when (intent) {
			is QuicklyDetailIntent.Init,
			QuicklyDetailIntent.Refresh -> refresh(intent)

			QuicklyDetailIntent.PullToRefresh -> pullToRefresh()
			is QuicklyDetailIntent.SetFilters -> setFilters(intent)
			is QuicklyDetailIntent.ToggleSort -> toggleSort(intent)
			is QuicklyDetailIntent.LoadMore -> loadMore()
		}
	}

	private fun pullToRefresh() = launch {
		// The setter passed to the shared refresh helper writes its Boolean into pullRefreshing.
		refresh(setRefreshing = { updateState { s -> s.copy(pullRefreshing = it) } }) {
			loadHeader()
			loadTable()
			analytics.refresh()
		}
	}

	// Init reports contentReady and any other intent reports a refresh, then the header and table
	// load independently, each with its own loading state.
	private fun refresh(intent: QuicklyDetailIntent) {
		if (intent is QuicklyDetailIntent.Init) {
			analytics.contentReady()
		} else {
			analytics.refresh()
		}
		loadHeader()
		loadTable()
	}

	private fun setFilters(intent: QuicklyDetailIntent.SetFilters) {
		// The filters are replaced from the intent, and the table is reloaded from page one.
		updateState { it.updateFilters { copy(intent.sort?.toUi(), intent.pageSize) } }
		loadTable()
	}

	private fun toggleSort(intent: QuicklyDetailIntent.ToggleSort) {
		// The next sort comes from nextSort's cycle over the current sort and the clicked field.
		val next = nextSort(state.value.filterState.sort, intent.field)
		// A cleared sort (null) is reported to analytics as DEFAULT.
		analytics.clickSort(parameter = intent.field, order = next?.direction ?: UISortOrder.DEFAULT)

		updateState {
			it.updateFilters { copy(next) }
		}
		loadTable()
	}


	private fun loadHeader() {
		// Loading is set before the coroutine starts, so the header shows it at once.
		updateState { it.updateHeader { QuicklyHeaderState.Loading } }
		launch {
			val headerResult = runCatching { loadHeaderUseCase() }.onFailure {
				updateState { it.updateHeader { QuicklyHeaderState.Error } }
			}
			headerResult.onSuccess { result ->
				val header = QuicklyHeaderUi(
					updatedAt = result.updatedAt?.toUiWithTime(),
					month = result.month,
					ordersCount = result.ordersCount,
					pickingSpeed = result.pickingSpeed,
					stars = result.stars,
					defectRate = result.defectRate
				)
				updateState {
					it.updateHeader { QuicklyHeaderState.Content(header) }
				}
			}
		}
	}

	private fun loadTable() {
		updateState { it.updateTable { QuicklyTableState.Loading } }

		launch {
			// The request is built inside the coroutine from the state at that moment, with page
			// left at its default of 1.
			val request = toLoadParams(state.value)
			val tablePage = loadFirstPage(request)
				.onFailure { throwable ->
					updateState {
						it.updateTable {
							// An empty-data failure shows as Empty, and any other failure shows as
							// Error.
							if (throwable.isEmptyDataError()) QuicklyTableState.Empty else QuicklyTableState.Error
						}
					}
				}
			tablePage.onSuccess { result ->
				val totalItems = QuicklyTotalCategoryUi(
					rto = result.rtoTotal,
					pickingSpeed = result.pickingSpeedTotal,
					stars = result.starsTotal,
					pickingQuality = result.pickingQualityTotal
				)
				updateState {
					it.updateTable {
						val content =
							QuicklyTableUi(
								items = result.items.toUi(),
								totalItems = totalItems,
								nextUrl = result.next,
								endReached = result.next == null
							)
						QuicklyTableState.Content(
							content
						)
					}
				}
			}
		}
	}

	private fun loadMore() {
		// Paging is only possible while the table shows content.
		val tableState = state.value.tableState as? QuicklyTableState.Content ?: return
		val content = tableState.data
		if (content.endReached) {
			// The end-of-list event fires on each loadMore call made after the last page.
			analytics.trackEndList()
		}
		// Guards against a second page request while one is running, or after the end.
		if (content.isPaging || content.endReached) return
		// isPaging is set before launching, so repeated scroll calls return at the guard.
		updateState { it.updateTableContent { copy(isPaging = true) } }
		launch {
			val url = content.nextUrl ?: return@launch
			val nextPageResult = loadNextPage(url).onFailure {
				// The paging flag is cleared only if the table still holds the list this request
				// came from.
				updateState { it.updateTableContent { if (nextUrl != url) this else copy(isPaging = false) } }
			}
			nextPageResult.onSuccess { result ->
				analytics.pagingScroll()
				updateState {
					// A sort or filter reload that finished first has its own nextUrl; this page
					// belongs to the old list and is dropped.
					it.updateTableContent {
						if (nextUrl != url) this else copy(
							items = items + result.items.toUi(),
							nextUrl = result.next,
							isPaging = false,
							endReached = result.next == null,
						)
					}
				}
			}
		}
	}

	private fun toLoadParams(
		state: QuicklyDetailState,
		page: Int = 1,
	): QuicklyLoadParams = QuicklyLoadParams(
		page = page,
		pageSize = state.filterState.pageSize,
		sort = state.filterState.sort?.toDomain()
	)

	// Cycles the sort per click. If A has no sort it becomes A ascending, then A descending, then
	// null. A click on B while A is sorted gives B ascending.
	private fun nextSort(current: QuicklySortUi?, field: QuicklyOrderFieldUi): QuicklySortUi? {
		return when {
			current?.field != field -> QuicklySortUi(field, UISortOrder.ASCENDING)
			current?.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
			else -> {
				null
			}
		}
	}

	override fun onBackClick() {
		analytics.back()
		// Analytics is sent before the back callback runs.
		onBack()
	}

	override fun onException(exception: Exception) {
		// Exceptions are only logged, under this component's tag.
		Logger.e("onException", throwable = exception, tag = "DefaultQuicklyDetailComponent")
	}
}
