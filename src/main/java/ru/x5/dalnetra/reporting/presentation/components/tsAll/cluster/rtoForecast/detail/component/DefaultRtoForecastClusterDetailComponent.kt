/*
 * Drives the cluster RTO forecast detail screen as an MVI component. UI intents reach
 * handleIntent, which starts header and table loads, sorting, paging, pull-to-refresh or
 * navigation effects. Header and table come from two separate use cases, each launched as a
 * coroutine that writes its result into one uiModel through updateState. Sorting and page size
 * live in sortingState, which buildParams reads to form each table request. First-page table loads
 * replace the rows, while later pages are appended to the rows already in Content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.LoadRtoForecastClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.LoadRtoForecastClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.analytics.RtoForecastClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.toUi

/**
 * isTsx is passed to both use cases, to the analytics binding and to toApiOrderParam. onBack runs
 * only from onBackClicked, while Intent.OnBack only posts an effect.
 */
class DefaultRtoForecastClusterDetailComponent(
    componentContext: ComponentContext,
    private val isTsx: Boolean = false,
    private val onBack: () -> Unit = {}
) : DefaultMviComponent<
        RtoForecastClusterDetailComponent.Intent,
        RtoForecastClusterDetailComponent.State,
        RtoForecastClusterDetailComponent.Effect>(
    componentContext = componentContext,
    initialState = RtoForecastClusterDetailComponent.State()
), RtoForecastClusterDetailComponent {

    private val loadUseCase: LoadRtoForecastClusterDetailUseCase by scope.inject()
    private val loadWidgetUseCase: LoadRtoForecastClusterUseCase by scope.inject()
    // isTsx is supplied to the injected analytics as a Koin parameter.
    private val analytics: RtoForecastClusterDetailAnalytics by scope.inject {
        parametersOf(isTsx)
    }

    // Bumped on every first-page load, so responses to earlier table requests are dropped.
    private var tableGeneration = 0

    init {
        // Первичная загрузка и логирование первичного показа данных в таблице
        loadDetailPage()
        // contentReady is logged right after the loads are launched, before any data has arrived.
        analytics.contentReady()
    }

    /** Загрузка шапки и первой страницы таблицы. */
    private fun loadDetailPage() {
        loadHeader()
        loadTable(page = 1, replaceExisting = true)
    }

    /** Загрузка карточки-шапки по кластеру. */
    private fun loadHeader() {
        // Any exception from the header use case ends in Error; the table state is not touched
        // here.
        updateState { it.copy(uiModel = it.uiModel.copy(headerState = RtoForecastClusterHeaderState.Loading)) }
        launch {
            runCatching { loadWidgetUseCase(isTsx) }.fold(
                onSuccess = { data ->
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                headerState = RtoForecastClusterHeaderState.Content(data.toHeaderUi())
                            )
                        )
                    }
                },
                onFailure = { _ ->
                    updateState { it.copy(uiModel = it.uiModel.copy(headerState = RtoForecastClusterHeaderState.Error)) }
                }
            )
        }
    }

    /** Загрузка или добавление новой "пачки" данных в список. */
    private fun loadTable(page: Int, replaceExisting: Boolean = false, setLoading: Boolean = replaceExisting) {
        // setLoading defaults to replaceExisting. Sorting passes false, so the old rows stay on
        // screen until the new sort arrives.
        if (setLoading) {
            updateState { it.copy(uiModel = it.uiModel.copy(tableState = RtoForecastClusterTableState.Loading)) }
        }
        // Example: the initial load takes generation 1, then a sort takes 2. A late response
        // tagged 1 fails the check against 2 and is dropped. Appended pages reuse the current
        // generation, so a sort also discards a pending next page.
        val generation = if (replaceExisting) ++tableGeneration else tableGeneration
        launch {
            // buildParams runs inside the coroutine, so it reads the sortingState already updated
            // by handleIntent.
            val params = buildParams(page)
            loadUseCase(params, isTsx).fold(
                onSuccess = { data ->
                    if (generation != tableGeneration) return@fold
                    val dataUi = data.toUi()
                    val endReached = data.pagination?.isLast ?: true

                    updateState { state ->
                        val previousTableState = state.uiModel.tableState
                        // Rows are merged only when appending onto Content; nulls are filtered out
                        // and a model holding only stores is built. Example: 20 old rows and 20
                        // new rows give 40. If the previous state is not Content, the new page is
                        // shown alone.
                        val data = if (!replaceExisting && previousTableState is RtoForecastClusterTableState.Content) {
                            val old = previousTableState.data.stores?.filterNotNull() ?: emptyList()
                            val new = dataUi.stores?.filterNotNull() ?: emptyList()
                            RtoForecastClusterDetailTableModel(stores = old + new)
                        } else {
                            dataUi
                        }

                        // page is stored only on success and isPaging is cleared here, so after a
                        // failure loadMore asks for the same page again.
                        state.copy(
                            uiModel = state.uiModel.copy(
                                sortingState = state.uiModel.sortingState.copy(
                                    page = page
                                ),
                                tableState = RtoForecastClusterTableState.Content(
                                    data = data,
                                    isPaging = false,
                                    endReached = endReached
                                )
                            )
                        )
                    }
                },
                onFailure = { throwable ->
                    if (generation != tableGeneration) return@fold
                    val errorState = if (throwable.isEmptyDataError()) {
                        // isEmptyDataError decides between Empty and Error; the result replaces
                        // the whole table state.
                        RtoForecastClusterTableState.Empty
                    } else {
                        RtoForecastClusterTableState.Error
                    }

                    updateState {
                        it.copy(uiModel = it.uiModel.copy(tableState = errorState))
                    }

                }
            )
        }
    }

    /** Сбор параметров запроса из State. */
    private fun buildParams(page: Int): RtoForecastClusterReqParams {
        val sortingState = state.value.uiModel.sortingState
        return RtoForecastClusterReqParams(
            paginationParams = PagingParams(page, sortingState.pageSize),
            orderParams = sortingState.sort?.let { listOf(it.toApiOrderParam(isTsx = isTsx)) } ?: emptyList()
        )
    }


    /** Следующая сортировка по колонке: по возрастанию, затем по убыванию, затем без сортировки. */
    private fun sortBy(
        current: RtoForecastClusterSortModel?,
        field: RtoForecastClusterSortField
    ): RtoForecastClusterSortModel? {
        // The first branch also holds when current is null, so the later branches can read
        // current.direction without a null check. Example: a table sorted ascending by column A,
        // clicked on column B, becomes B ascending.
        val newSort: RtoForecastClusterSortModel? = when {
            current?.field != field ->
                RtoForecastClusterSortModel(field, UISortOrder.ASCENDING)

            current.direction == UISortOrder.ASCENDING ->
                RtoForecastClusterSortModel(field, UISortOrder.DESCENDING)

            else -> null
        }
        return newSort
    }

    /** Обновление состояния pull-to-refresh. */
    private fun pullToRefresh() {
        launch {
            // loadDetailPage returns as soon as its coroutines are launched, not when the data
            // arrives.
            refresh(
                setRefreshing = { refreshing ->
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                isRefreshing = refreshing
                            )
                        )
                    }
                },
                loadingData = { loadDetailPage() }
            )
        }
    }

    private fun loadMore() {
        // Paging is only possible from Content; loading, error and empty states ignore LoadMore.
        val tableState = state.value.uiModel.tableState as? RtoForecastClusterTableState.Content
            ?: return
        // isPaging blocks a second request while one is in flight; endReached blocks requests past
        // the last page.
        if (tableState.isPaging || tableState.endReached) return

        updateState {
            // Only isPaging changes here; rows and endReached come from the captured Content.
            it.copy(uiModel = it.uiModel.copy(tableState = tableState.copy(isPaging = true)))
        }

        // page is the last page loaded successfully, so after pages 1 and 2 this requests 3.
        val nextPage = state.value.uiModel.sortingState.page + 1
        loadTable(
            page = nextPage,
            replaceExisting = false
        )
    }

    /** Обработчик кнопки "Назад". */
    override fun onBackClicked() {
        // This path calls the callback directly and logs back. Intent.OnBack only posts
        // NavigateBack.
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: RtoForecastClusterDetailComponent.Intent) {
        when (intent) {
            RtoForecastClusterDetailComponent.Intent.OnBack -> {
                postEffect(RtoForecastClusterDetailComponent.Effect.NavigateBack)
            }

            RtoForecastClusterDetailComponent.Intent.OnRetry -> {
                loadDetailPage()
                analytics.refresh()
            }

            RtoForecastClusterDetailComponent.Intent.PullToRefresh -> {
                // contentReady is logged before the refresh starts.
                analytics.contentReady()
                pullToRefresh()
            }

            RtoForecastClusterDetailComponent.Intent.LoadMore -> {
                analytics.loadMore()
                loadMore()
            }

            is RtoForecastClusterDetailComponent.Intent.OnSortBy -> {
                val current = state.value.uiModel.sortingState.sort
                val newSort = sortBy(current, intent.field)
                // When the sort is cleared, DEFAULT is logged as the direction.
                analytics.clickSort(intent.field.name, newSort?.direction ?: UISortOrder.DEFAULT)
                updateState {
                    // The sort and the reset to page 1 are written before loadTable, so the new
                    // request carries both.
                    it.copy(
                        uiModel = it.uiModel.copy(
                            sortingState = it.uiModel.sortingState.copy(
                                sort = newSort,
                                page = 1
                            )
                        )
                    )
                }
                // replaceExisting bumps the generation, so responses from any earlier table
                // request are ignored.
                loadTable(page = 1, replaceExisting = true, setLoading = false)
            }

            is RtoForecastClusterDetailComponent.Intent.OnNextDetail -> {
                // The SAP code is logged first and then passed unchanged to the navigation effect.
                analytics.clickStore(sap = intent.sapCode)
                postEffect(
                    RtoForecastClusterDetailComponent.Effect.NavigateToStoreDetail(intent.sapCode)
                )
            }
        }
    }
}
