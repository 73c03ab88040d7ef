/*
 * Turns home list tab UI events into UI states, route events and analytics. An Init event has the
 * state manager build the section state. For the task list, state is rebuilt on every task counter
 * emission; other list types get one update. Item clicks map one-to-one onto route events, and the
 * statistics route depends on a permission check. The WRS site route is built from the portals
 * list. The Una and WRS app paths record analytics before posting their route.
 */
package ru.x5.mrm.home.ui.list

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.home.domain.SubscribeTaskCountersUseCase
import ru.x5.mrm.home.ui.HomeAnalyticEvents
import ru.x5.mrm.home.ui.components.ActionType
import ru.x5.mrm.home.ui.components.HomeListType
import ru.x5.mrm.portals.domain.PortalsInteractor
import ru.x5.mrm.supermarket.pageadapter.FragmentPageType
import ru.x5.mrm.userPermission.permissions.statistics.StatisticsPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.loggers.homeEnter.logger.HomeEnterLogger
import ru.x5.una.loggers.homeEnter.logger.model.EventType

private const val SEARCH_PORTAL_NAME = "АСКО"

private const val WRS_REQUEST = "repair-requests/list"

/**
 * Passes "HOME_LIST" to the base screen view model and gets its AnalyticsDelegate members from an
 * AnalyticsDelegateImpl built for the MRM_HOME category.
 */
class HomeListTabViewModel :
    BaseScreenViewModel<HomeListTabUIEvent, HomeListTabUIState, HomeListTabRouteEvent, HomeListTabStateManager>(
        "HOME_LIST"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MRM_HOME) {

    /**
     * Dependencies are pulled lazily from scope via inject, so each is resolved on first use
     * rather than when the view model is constructed.
     */
    private val subscribeTaskCountersUseCase: SubscribeTaskCountersUseCase by scope.inject()

    private val userPermissionProvider: UserPermissionProvider by scope.inject()

    private val portalsInteractor: PortalsInteractor by scope.inject()

    private val homeEnterLogger: HomeEnterLogger by scope.inject()

    /**
     * The state manager comes from the same scope, and handleInit relies on it to build every
     * posted state.
     */
    override fun initStateManager(): HomeListTabStateManager = scope.get()

    override fun handleUIEvent(event: HomeListTabUIEvent) {
        // The two WRS events differ in that the app route needs no portal lookup, while the site
        // route must first find a url.
        when (event) {
            is HomeListTabUIEvent.Init -> handleInit(event.homeListType, event.isBlockingFunctionality)
            is HomeListTabUIEvent.ItemActionClick -> handleItemActionClick(event.type)
            is HomeListTabUIEvent.MoveToUna -> handleMoveToUna()
            is HomeListTabUIEvent.OpenWrsSite -> handleOpenWrsSite()
            is HomeListTabUIEvent.OpenWrsApp -> {
                // Analytics is posted before the route, using the same event name as the WRS site
                // path.
                postAnalyticsEvent(HomeAnalyticEvents.HomeScreenEvent.MOVE_TO_WRS_EXPLOITATION.eventName)
                postRouteEvent(HomeListTabRouteEvent.OpenWrsApp)
            }
        }
    }

    private fun handleOpenWrsSite() {
        // On failure the error is rethrown with an action attached that calls handleOpenWrsSite
        // again, so the whole portal lookup can be retried.
        launchWithError(
            onError = {
                throw it.addAction {
                    handleOpenWrsSite()
                }
            }
        ) {
            // Every emission of the portals flow is handled, so each list containing the matching
            // portal posts another analytics event and route; with duplicates, the first match
            // wins.
            portalsInteractor.getPortals().collect {
                // The WRS site address is taken from the portal with this name
                val wrsUrl = it.firstOrNull { it.name == "АСКО" }?.url
                // A missing portal or a null url posts nothing, neither analytics nor a route.
                wrsUrl?.let {
                    postAnalyticsEvent(HomeAnalyticEvents.HomeScreenEvent.MOVE_TO_WRS_EXPLOITATION.eventName)
                    // The path is appended as is, with no separator, so a portal url ending in
                    // base/ becomes base/repair-requests/list.
                    postRouteEvent(HomeListTabRouteEvent.OpenWrsSite(wrsUrl + "repair-requests/list"))
                }
            }
        }
    }

    private fun handleInit(homeListType: HomeListType, isBlockingFunctionality: Boolean) {
        when (homeListType) {
            HomeListType.TASKS -> {
                // The task list republishes state on every counters emission, and each Init with
                // TASKS starts another collection.
                launchWithError {
                    subscribeTaskCountersUseCase.collect {
                        postUiState(stateManager.update(it, isBlockingFunctionality))
                    }
                }
            }

            else -> postUiState(stateManager.update(homeListType, isBlockingFunctionality))
        }
    }

    private fun handleItemActionClick(type: ActionType) {
        // The when is used as an expression with no else branch, so every ActionType must map to a
        // route or the code will not compile.
        postRouteEvent(
            when (type) {
                ActionType.SHOP_EQUIPMENT -> HomeListTabRouteEvent.ShopEquipment
                ActionType.PROMO_CALENDAR -> HomeListTabRouteEvent.PromoCalendar
                // Supermarket routes carry the page to open: the department list, the employee
                // list section, or the general page for INFO.
                ActionType.DEPARTMENTS -> HomeListTabRouteEvent.Supermarket(FragmentPageType.DEPARTMENT_LIST)
                ActionType.EMPLOYEES -> HomeListTabRouteEvent.Supermarket(FragmentPageType.EMPLOYEE_LIST_SECTION)
                ActionType.PLANOGRAM_LIST -> HomeListTabRouteEvent.PlanogramList
                // The permission is checked on each click rather than cached. A granted
                // STATISTIC_V2 opens Statistic_V2, and otherwise the plain Statistic route is
                // used.
                ActionType.STATISTIC -> if (userPermissionProvider
                        .isUserPermissionGranted(StatisticsPermissionType.STATISTIC_V2)
                ) {
                    HomeListTabRouteEvent.Statistic_V2
                } else {
                    HomeListTabRouteEvent.Statistic
                }

                ActionType.INFO -> HomeListTabRouteEvent.Supermarket(FragmentPageType.GENERAL)
                // Task actions open the task list filtered by an id. Some action names differ from
                // their filter: SHELF_LIFE maps to EXPIRATION_DATE, AVAILABILITY to TOP, and OTHER
                // to SUPERMARKET.
                ActionType.ALL_TASK -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.ALL.id)
                ActionType.ADMINISTRATION -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.ADMIN.id)
                ActionType.OLD_PRICE -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.OLD_PRICE.id)
                ActionType.SHELF_LIFE -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.EXPIRATION_DATE.id)
                ActionType.AVAILABILITY -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.TOP.id)
                ActionType.OTHER -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.SUPERMARKET.id)
                ActionType.STAFF -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.STAFF.id)
                ActionType.DTO -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.DTO.id)
                ActionType.MAIN_CASH_BOX -> HomeListTabRouteEvent.MainCashBox
                ActionType.PLANOGRAM -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.PLANOGRAM.id)
                ActionType.SIMPLE -> HomeListTabRouteEvent.Tasks(TaskFilterButtonType.SIMPLE_TASK.id)
                ActionType.MANAGER_TASKS_GK -> HomeListTabRouteEvent.ManagerTaskListGk
                ActionType.PLANNING_TASKS -> HomeListTabRouteEvent.PlanningTasks
                ActionType.QUALITY_HOUR -> HomeListTabRouteEvent.QualityHour
                ActionType.MARKDOWN -> HomeListTabRouteEvent.Markdown
                ActionType.WRITE_OFF -> HomeListTabRouteEvent.WriteOff
                ActionType.WRITE_OFF_GK -> HomeListTabRouteEvent.WriteOffGk
                ActionType.LAYOUT -> HomeListTabRouteEvent.Layout
                ActionType.MARKDOWN_INDIGO -> HomeListTabRouteEvent.MarkdownIndigo
                ActionType.INVENTORY -> HomeListTabRouteEvent.InventoryLocal

                ActionType.ACTS_DISAGREEMENT -> HomeListTabRouteEvent.ActsDisagreement
                ActionType.SEAL_CONTROL -> HomeListTabRouteEvent.SealControl
                ActionType.PALLET_ACCEPTANCE -> HomeListTabRouteEvent.PalletAcceptance

                ActionType.MANUFACTURE -> HomeListTabRouteEvent.Manufacture
                ActionType.FIVE_POST -> HomeListTabRouteEvent.FivePost
                ActionType.PALLET_SORTING_RC -> HomeListTabRouteEvent.PalletSortingRc
                ActionType.LAYOUT_RC -> HomeListTabRouteEvent.LayoutRc
                ActionType.MANAGE_RC -> HomeListTabRouteEvent.ManageRc
                ActionType.INNER_MARKING -> HomeListTabRouteEvent.InnerMarking
                ActionType.RETURN_AND_RELOCATION -> HomeListTabRouteEvent.ReturnAndRelocation
                ActionType.EXPLOITATION -> HomeListTabRouteEvent.Exploitation
                ActionType.BASKET_PRODUCTS -> HomeListTabRouteEvent.BasketProducts
            }
        )
    }

    private fun handleMoveToUna() {
        // The analytics event and the TO_UNA enter log are both sent before the route is posted.
        postAnalyticsEvent(HomeAnalyticEvents.HomeScreenEvent.MOVE_TO_UNA.eventName)
        homeEnterLogger.send(EventType.TO_UNA)
        postRouteEvent(HomeListTabRouteEvent.Una)
    }
}
