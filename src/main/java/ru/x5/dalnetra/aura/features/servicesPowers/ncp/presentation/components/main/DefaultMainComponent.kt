/*
 * Drives the main consumables-ordering screen: on each start it loads budgets together with the
 * current user's permissions and moves the state through Loading, Content or Error. User intents
 * become routes, analytics events or an info-center effect. Loaded budgets are cached in a field
 * so that a budget click can find the clicked budget by id and choose the Coordination, Catalog or
 * OrderUnavailable route. Repositories, storage, the use case and analytics are injected through
 * Koin. Load failures go to errorHandler, and onException also shows an error snackbar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.InfoCenterRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase.FetchBudgetsUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent.Effect
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent.Route
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.mapper.UiBudgetMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.model.UiBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as launchEagerly

class DefaultMainComponent(
    componentContext: ComponentContext,
    handleRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State.Loading,
    onRoute = handleRoute,
), MainComponent {

    private val infoCenterRepository: InfoCenterRepository by inject()
    private val userInfoStorage: UserInfoStorage by inject()
    private val fetchBudgetsUseCase: FetchBudgetsUseCase by inject()
    private val analytics: MainComponentAnalytics by inject()

    /**
     * Last successfully loaded budgets, empty until the first load succeeds; a failed load leaves
     * the previous list in place because onFailure does not reset it.
     */
    private var budgets: List<UiBudget> = emptyList()

    /**
     * Shared by every fetchBudgets call, whether it comes from start or from retry, so
     * eagerlyExclusive can see the load already in flight.
     */
    private var loadBudgetsJob: JobReference<Job> = jobReference()

    init {
        connectConsumablesScope()
        setupLifecycleAnalyticEvents(analytics)

        // With isOneTime = false the block runs on every start, not just the first, so returning
        // to the screen reloads budgets.
        doOnStart(isOneTime = false) {
            fetchBudgets()
        }
    }

    /**
     * Every message is shown as a SUCCESS snackbar; a message that is not a SnackbarMessage gives
     * a snackbar with null title and description.
     */
    override fun showMessage(message: BaseMessage) {
        val snackBarMessage = message as? SnackbarMessage
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = snackBarMessage?.title,
                description = snackBarMessage?.message
            )
        )
    }

    /**
     * RetryClick reuses the same load path as the start callback, including the switch to Loading.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.MyOrdersClick -> handleClickMyOrder(intent)
            is Intent.BudgetClick -> handleBudgetClick(intent)
            is Intent.Back -> route(Route.Back)
            is Intent.RetryClick -> fetchBudgets()
            is Intent.InfoCenterClick -> onInfoCenterClick()
        }
    }

    private fun handleClickMyOrder(intent: Intent.MyOrdersClick) {
        analytics.ordersClick()

        route(Route.Orders(title = intent.title))
    }

    private fun handleBudgetClick(intent: Intent.BudgetClick) {
        launch {
            // first throws if no cached budget has this id, so the clicked id must come from the
            // list shown in Content.
            val budget = budgets.first { it.id == intent.id }

            // Permissions are read from storage at click time rather than taken from the Content
            // state.
            val hasManagerPermission = userInfoStorage.get().hasPermission(
                ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM
            )
            val hasInfoCenterPermission = userInfoStorage.get().hasPermission(
                ConsumablesPermission.AURA_ORDERING_SUPPLIES_INFOCENTER
            )

            analytics.categoryItemClick(budget.category.name)

            // Example: an available budget of type ManualRequestWithCheckTm goes to Coordination
            // for a user with the manager permission, and to Catalog for a user without it. Any
            // unavailable budget goes to OrderUnavailable, and the info-center permission decides
            // whether that screen offers the info center.
            val route = when {
                budget.isOrderAvailable -> {
                    if (budget.orderType == UiOrderType.ManualRequestWithCheckTm &&
                        hasManagerPermission
                    ) {
                        Route.Coordination(budgetId = budget.id, budgetCategoryName = budget.title)
                    } else {
                        Route.Catalog(
                            budgetId = budget.id,
                            budgetCategoryName = budget.title,
                            budgetCategory = budget.category,
                            orderType = budget.orderType,
                            periodState = budget.periodState
                        )
                    }
                }

                else -> {
                    Route.OrderUnavailable(
                        budgetCategoryName = budget.title,
                        budgetCategory = budget.category,
                        orderType = budget.orderType,
                        periodState = budget.periodState,
                        showInfoCenter = hasInfoCenterPermission
                    )
                }
            }
            route(route)
        }
    }

    private fun onInfoCenterClick() {
        launch {
            analytics.infoCenterClick()
            // When the repository returns no URL, no effect is posted, so the click only records
            // analytics.
            val url = infoCenterRepository.getUrl()
            if (url != null) {
                postEffect(Effect.InfoCenter(url))
            }
        }
    }

    private fun fetchBudgets() {
        // A new load replaces any load that is still running
        launchEagerly(
            eagerlyExclusive(loadBudgetsJob)
        ) {
            // Permissions are read before runCatching, so an exception here is not turned into the
            // Error state by the handlers below.
            val hasManagerPermission = userInfoStorage.get().hasPermission(
                ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM
            )
            val hasInfoCenterPermission = userInfoStorage.get().hasPermission(
                ConsumablesPermission.AURA_ORDERING_SUPPLIES_INFOCENTER
            )

            // Loading is set inside runCatching, so a load started from Error or Content shows the
            // spinner again, and any exception from the state update is handled like a load
            // failure.
            kotlin.runCatching {
                updateStateBy { State.Loading }
                fetchBudgetsUseCase()
            }.map { response -> response.map { UiBudgetMapper(it) } }
                .onSuccess { uiBudgets: List<UiBudget> ->
                    budgets = uiBudgets
                    updateStateBy {
                        State.Content(
                            budgets = uiBudgets,
                            isCoordinator = hasManagerPermission,
                            showInfoCenter = hasInfoCenterPermission
                        )
                    }
                }.onFailure { throwable ->
                    updateStateBy { State.Error }
                    // Only Exception subclasses reach errorHandler; other Throwables still set
                    // Error but get no further handling. The returned error data is discarded
                    // here, so no snackbar appears, unlike in onException.
                    if (throwable is Exception) {
                        errorHandler(throwable)
                    }
                }
        }
    }

    /**
     * Runs errorHandler in a coroutine and shows the resulting error snackbar; dismissing it calls
     * hideSnackbar.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(
                onDismiss = ::hideSnackbar
            )
        }
    }
}
