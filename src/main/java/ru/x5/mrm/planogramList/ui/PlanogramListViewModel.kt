/*
 * Drives the planogram list screen by turning UI events into route events or new UI states, while
 * caching the latest planograms and filter. On the first Init event it starts collecting the
 * interactor's planogram stream and then asks the interactor to load, so new data reaches the
 * screen through that stream rather than through the load call. Each stream emission and each
 * filter result runs the cached list through the current filter. It then posts the filtered list
 * together with the filter's isActive flag.
 */
package ru.x5.mrm.planogramList.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.planogramList.domain.Planogram
import ru.x5.mrm.planogramList.domain.PlanogramListInteractor
import ru.x5.mrm.planogramList.filter.Filter
import ru.x5.mrm.planogramList.filter.domain.PlanogramListFilter
import ru.x5.mrm.planogramList.ui.model.PlanogramListRouteEvent
import ru.x5.mrm.planogramList.ui.model.PlanogramListStateManager
import ru.x5.mrm.planogramList.ui.model.PlanogramListUIEvent
import ru.x5.mrm.planogramList.ui.model.PlanogramListUIState

internal class PlanogramListViewModel :
    BaseScreenViewModel<PlanogramListUIEvent, PlanogramListUIState, PlanogramListRouteEvent, PlanogramListStateManager>(
        screenName = "PLANOGRAM_LIST"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PLANOGRAM) {

    private val interactor: PlanogramListInteractor by scope.inject()
    private val planogramsFilter = PlanogramListFilter()

    override fun initStateManager(): PlanogramListStateManager = scope.get()

    /**
     * Guards handleInit so that repeated Init events neither add a second subscription nor start
     * another load.
     */
    private var isInitialized = false

    private var planograms = listOf<Planogram>()
    /**
     * Holds the category ids of all cached planograms, not only the filtered ones; it is passed to
     * the filter screen along with the current filter.
     */
    private var planogramCategoryIds = listOf<Int>()
    private var filter: Filter = Filter()

    override fun handleUIEvent(event: PlanogramListUIEvent) =
        when (event) {
            PlanogramListUIEvent.BackClick -> postRouteEvent(PlanogramListRouteEvent.Back)
            is PlanogramListUIEvent.PlanogramClick -> postRouteEvent(
                PlanogramListRouteEvent.DetailsScreen(
                    id = event.id
                )
            )
            PlanogramListUIEvent.FilterClick -> postRouteEvent(
                PlanogramListRouteEvent.FilterScreen(
                    filter = filter,
                    planogramCategoryIds = planogramCategoryIds
                )
            )
            is PlanogramListUIEvent.FilterResult -> {
                // The filter is stored before filtering, so later stream emissions keep applying
                // it to fresh data.
                filter = event.filter
                postUiState(
                    stateManager.updateList(
                        planogramList = planogramsFilter.invoke(
                            planograms = planograms,
                            filter = filter
                        ),
                        isFilterActive = filter.isActive()
                    )
                )
            }
            PlanogramListUIEvent.Init -> handleInit()
        }

    private fun handleInit() {
        if (!isInitialized) {
            subscribeOnPlanogramList()
            fetchPlanograms()
            isInitialized = true
        }
    }

    private fun fetchPlanograms() {
        // Errors are rethrown with a retry action attached
        launchWithError({ throw it.addAction { fetchPlanograms() } }) {
            // The retry action calls this whole method again, so a retry shows the loading state
            // anew.
            try {
                postLoadingState(true)
                interactor.load()
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun subscribeOnPlanogramList() {
        launch {
            interactor.subscribeOnPlanograms()
                .collect { map ->
                    planograms = map
                    // For example, planograms with categories [1, 2] and [2, 3] give [1, 2, 3],
                    // because distinct keeps the first occurrence of each id in order.
                    planogramCategoryIds = map
                        .flatMap { it.categoryIds }
                        .distinct()
                    // An active filter is reapplied to every new emission, so the screen never
                    // shows the unfiltered list while that filter is set.
                    postUiState(
                        stateManager.updateList(
                            planogramList = planogramsFilter.invoke(
                                planograms = planograms,
                                filter = filter
                            ),
                            isFilterActive = filter.isActive()
                        )
                    )
                }
        }
    }
}
