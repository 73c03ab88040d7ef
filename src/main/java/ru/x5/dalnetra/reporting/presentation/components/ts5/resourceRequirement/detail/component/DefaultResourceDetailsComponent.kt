/*
 * Loads the resource requirement and its parameters each time the screen resumes, maps them into
 * one details model, and publishes Loading, Empty, Error or Success as the detail part of the
 * state. Sorting happens locally on the loaded parameter list and needs no new request. Two caches
 * work together here: currentDetailsCache holds the list as last shown, and initialDetailsCache
 * holds the list as loaded, which the DEFAULT sort mode brings back. Pull-to-refresh and Retry
 * both rerun the same load.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase.GetResourceParametersUseCase
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.usecase.GetResourceRequirementUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.changeOnNextOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.analytics.ResourceDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper.UiResourceDetailsMapper
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.ColumnsName
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiColumnsSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceDetails

class DefaultResourceDetailsComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<ResourceDetailsComponent.Intent, ResourceDetailsState, ResourceDetailsComponent.Effect>(
    componentContext = componentContext,
    initialState = ResourceDetailsState()
), ResourceDetailsComponent {

    private val getResourceRequirementUseCase by inject<GetResourceRequirementUseCase>()
    private val getResourceParametersUseCase by inject<GetResourceParametersUseCase>()
    private val analytics: ResourceDetailComponentAnalytics by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)

        // Runs on every resume, so coming back to the screen reloads the data and resets any sort
        // order to the default.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    override fun handleIntent(intent: ResourceDetailsComponent.Intent) {
        when (intent) {
            is ResourceDetailsComponent.Intent.RetryClicked -> handleInit()
            is ResourceDetailsComponent.Intent.BackClicked -> {
                analytics.back()
                postEffect(ResourceDetailsComponent.Effect.NavigateToBackScreen)
            }

            is ResourceDetailsComponent.Intent.SortParametersClicked -> handleSort(ColumnsName.PARAMETERS) { sortParameters(it) }
            is ResourceDetailsComponent.Intent.SortValuesClicked -> handleSort(ColumnsName.VALUES) { sortValues(it) }
            ResourceDetailsComponent.Intent.PullToRefresh -> pullToRefresh()
        }
    }

    private fun handleInit() {
        // The outer update changes the component state, and the inner one replaces only its detail
        // part.
        updateState { it.updateState { AllDetailState.Loading } }
        launch {
            val result = runCatching {
                val (resourceCovering, manHours) = getResourceRequirementUseCase()
                // The parameter request gets its own runCatching so that an empty-data failure can
                // be told apart from other failures. A failure from the requirement use case goes
                // straight to the outer result.
                val resourceParameterData = runCatching { getResourceParametersUseCase() }
                // Missing parameters still show the requirement data as an empty state
                if (resourceParameterData.isFailure) {
                    val exception = resourceParameterData.exceptionOrNull()
                    if (exception != null && exception.isEmptyDataError()) {
                        // The Empty state still carries the requirement data, with an empty
                        // parameter list, so the screen can show it.
                        val details = UiResourceDetailsMapper(
                            resourceCovering,
                            manHours,
                            emptyList()
                        )
                        return@runCatching AllDetailState.Empty(details = details)
                    } else {
                        // Any other parameter failure is rethrown and ends up as Error in
                        // onFailure below.
                        throw exception!!
                    }
                }
                val resourceParameters = resourceParameterData.getOrThrow()
                val details = UiResourceDetailsMapper(
                    resourceCovering,
                    manHours,
                    resourceParameters
                )
                // A fresh load always starts from the default column sort order, whatever was
                // selected before.
                return@runCatching AllDetailState.Success(details, defaultResourceColumnsSortOrder())
            }

            result.onFailure { exception ->
                val newState = if (exception.isEmptyDataError()) {
                    AllDetailState.Empty()
                } else {
                    AllDetailState.Error
                }
                this@DefaultResourceDetailsComponent.updateState { it.updateState { newState } }
            }

            result.onSuccess { newState ->
                val newDetails = newState.getDetailOrNull()
                // Both caches are reset to the new data, including from an Empty result, so a
                // later DEFAULT sort brings back this loaded order.
                currentDetailsCache = newDetails
                initialDetailsCache = newDetails
                this@DefaultResourceDetailsComponent.updateState { it.updateState { newState } }
                analytics.contentReady()
            }
        }
    }

    private var currentDetailsCache: UiResourceDetails? = null
    private var initialDetailsCache: UiResourceDetails? = null

    private fun AllDetailState.getDetailOrNull() = when (this) {
        is AllDetailState.Empty -> details
        is AllDetailState.Success -> details
        else -> null
    }

    private fun handleSort(
        columnName: ColumnsName,
        sort: (UISortOrder) -> UiResourceDetails?
    ) {
        // Sorting requires the current state to be Success. The cast throws in any other state.
        val lastState = state.value.allState as AllDetailState.Success
        val newOrder = getNextOrder(lastState.columnsSortOrder, columnName)
        analytics.clickSort(columnName, newOrder)
        // Loading is shown while sorting. If the sort returns null because no cached parameters
        // exist, the previous Success state, with its old sort order, is put back.
        updateState { it.updateState { AllDetailState.Loading } }
        val newDetails = sort(newOrder) ?: run {
            updateState { it.updateState { lastState } }
            return
        }
        // The next sort starts from this list. sortedBy is stable, so an ascending or descending
        // sort by one column keeps equal keys in the order the other column left them.
        currentDetailsCache = newDetails
        emitSuccess(newDetails, columnName, newOrder)
    }

    private fun getNextOrder(
        columnsSortOrder: UiColumnsSortOrder,
        columnName: ColumnsName
    ) = when (columnName) {
        ColumnsName.PARAMETERS -> columnsSortOrder.parameterOrder.changeOnNextOrder()
        ColumnsName.VALUES -> columnsSortOrder.valueOrder.changeOnNextOrder()
    }

    private fun sortParameters(sortMode: UISortOrder): UiResourceDetails? {
        val details = currentDetailsCache ?: return null
        val list = details.parameters?.parameters ?: return null
        val sortedList = when (sortMode) {
            UISortOrder.ASCENDING -> list.sortedBy {
                it.name
            }

            UISortOrder.DESCENDING -> list.sortedByDescending { it.name }
            // DEFAULT brings back the order as loaded. It falls back to the current list when the
            // initial cache has no parameters.
            UISortOrder.DEFAULT -> initialDetailsCache?.parameters?.parameters ?: list
        }
        // Only the parameter list is replaced, and the other detail fields are copied as they are.
        return details.copy(parameters = details.parameters.copy(parameters = sortedList))
    }

    private fun sortValues(sortMode: UISortOrder): UiResourceDetails? {
        val details = currentDetailsCache ?: return null
        val list = details.parameters?.parameters ?: return null
        val sortedList = when (sortMode) {
            UISortOrder.ASCENDING -> list.sortedBy {
                // Values are compared by rawValue, not by their formatted text.
                it.rawValue
            }

            UISortOrder.DESCENDING -> list.sortedByDescending {
                it.rawValue
            }

            UISortOrder.DEFAULT -> initialDetailsCache?.parameters?.parameters ?: list
        }
        return details.copy(parameters = details.parameters.copy(parameters = sortedList))
    }

    private fun emitSuccess(
        details: UiResourceDetails,
        sortedColumn: ColumnsName,
        sortMode: UISortOrder
    ) {
        val newState = AllDetailState.Success(
            details = details,
            columnsSortOrder = currentSortOrder(sortedColumn, sortMode)
        )
        updateState { it.updateState { newState } }
    }

    /**
     * Only the sorted column keeps its mode, and the other is reset to DEFAULT. For example,
     * sorting VALUES with ASCENDING gives parameterOrder DEFAULT and valueOrder ASCENDING.
     */
    private fun currentSortOrder(sortedColumn: ColumnsName, sortMode: UISortOrder) =
        UiColumnsSortOrder(
            parameterOrder = if (sortedColumn == ColumnsName.PARAMETERS) sortMode else UISortOrder.DEFAULT,
            valueOrder = if (sortedColumn == ColumnsName.VALUES) sortMode else UISortOrder.DEFAULT
        )

    private fun pullToRefresh() {
        launch {
            // refresh drives the pullRefreshing flag through setRefreshing around the reload, and
            // the reload is handleInit, the same load used on resume.
            refresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(pullRefreshing = refreshing) }
                },
                loadingData = {
                    handleInit()
                },
            )
        }
    }

    /**
     * Exceptions passed to this handler are only logged under the component tag, and the state is
     * left as it was.
     */
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultResourceDetailsComponent")
    }

}
