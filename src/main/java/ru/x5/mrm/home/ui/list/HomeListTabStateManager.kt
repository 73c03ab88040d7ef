/*
 * Builds the home tab's action lists as UiAction entries and keeps the latest result in state.
 * Entries come from ActionType lists, filtered by user permissions and, under one retail config
 * flag, by feature access while functionality is blocked. One update overload rebuilds only
 * thirdSection for a given list type. The other rebuilds all three sections from task counters,
 * adding counter descriptions and overdue flags. Every list is sorted by the text from title, and
 * getDescription turns counters into that text.
 */
package ru.x5.mrm.home.ui.list

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.provider.accessControlProvider.AccessControlProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.HomeConfig
import ru.x5.mrm.home.domain.model.TaskCounter
import ru.x5.mrm.home.ui.components.ActionType
import ru.x5.mrm.home.ui.components.HomeListType
import ru.x5.mrm.home.ui.model.UiAction
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class HomeListTabStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val userPermissionProvider: UserPermissionProvider,
    private val accessControlProvider: AccessControlProvider,
    private val retailConfigProvider: RetailConfigProvider,
) : BaseStateManager<HomeListTabUIState>() {

    /**
     * Starts as a default state. Each update that changes it builds a copy, stores it here and
     * returns that same instance, so the caller's value and the stored one match.
     */
    override var state = HomeListTabUIState()

    /**
     * Rebuilds only thirdSection, so firstSection and secondarySection keep whatever the previous
     * state held.
     */
    fun update(
        homeListType: HomeListType,
        isBlockingFunctionality: Boolean,
    ): HomeListTabUIState {
        // The HomeConfig flag chooses the builder. When the flag is false, isBlockingFunctionality
        // is ignored and the acceptance-related actions stay in the ITEMS tab.
        state = if (retailConfigProvider.getConfig(HomeConfig::class).isLockedCheckNeeded) {
            state.copy(
                thirdSection = createSimpleListHD(homeListType, isBlockingFunctionality),
                isInitialized = true,
            )
        } else {
            state.copy(
                thirdSection = createSimpleList(homeListType),
                isInitialized = true,
            )
        }
        return state
    }

    fun update(
        counters: List<TaskCounter>,
        isBlockingFunctionality: Boolean,
    ): HomeListTabUIState {
        // A blocked call returns a new default state and does not assign it, so the stored state
        // keeps its previous sections.
        if (isBlockingFunctionality) return HomeListTabUIState()
        // Only TASKS-section actions are considered here, whatever tab the first update last
        // built.
        val actionList = ActionType.ofSectionType(HomeListType.TASKS)
        val firstList = mutableListOf<UiAction>()
        val secondaryList = mutableListOf<UiAction>()
        val thirdList = mutableListOf<UiAction>()
        var managerGkUiAction: UiAction? = null

        actionList.forEach { type ->
            if (userPermissionProvider.isUserPermissionGranted(type.permissionType)) {
                // Matching compares the lowercased enum name with TaskCounter.type, and the first
                // match wins. With no match, counter is null, getDescription returns null and the
                // action lands in thirdSection.
                val counter = counters.find { type.name.toDefaultLowerCase() == it.type }
                when (type) {
                    // Totals sum over every counter, including counters for actions the user
                    // cannot see, and treat null as 0. For example, counters (2, store 1) and
                    // (null, store 3) give work 2 and store 4, which takes the combined string.
                    // Overdue is set if any counter is overdue.
                    ActionType.ALL_TASK -> {
                        firstList.add(
                            UiAction(
                                type = type,
                                name = title(type),
                                description = getDescription(
                                    workCounter = counters.sumOf { it.counter ?: 0 },
                                    storeCounter = counters.sumOf { it.storeCounter ?: 0 },
                                ),
                                isHasOverdue = counters.any { it.isHasOverdue },
                            )
                        )
                    }

                    // Kept aside rather than added to a list, so it can be appended after
                    // secondarySection is sorted.
                    ActionType.MANAGER_TASKS_GK -> {
                        managerGkUiAction = UiAction(
                            type = type,
                            name = title(type),
                            description = getDescription(counter?.counter, counter?.storeCounter),
                            isHasOverdue = counter?.isHasOverdue ?: false,
                        )
                    }

                    else -> {
                        val item = UiAction(
                            type = type,
                            name = title(type),
                            description = getDescription(counter?.counter, counter?.storeCounter),
                            isHasOverdue = counter?.isHasOverdue ?: false,
                        )
                        // Actions without a description have no nonzero work count to show, so
                        // they drop to thirdSection. The manager GK action never goes through this
                        // split.
                        if (item.description == null) thirdList.add(item) else secondaryList.add(item)
                    }
                }
            }
        }
        // sortedBy is stable, so actions with equal titles keep the order ActionType.ofSectionType
        // gave them.
        state = state.copy(
            firstSection = firstList.sortedBy { it.name }.toMutableList(),
            secondarySection = secondaryList
                .sortedBy { it.name }
                .toMutableList()
                .also { uiList ->
                    // The manager GK action always goes last, even without a matching counter
                    if (managerGkUiAction == null) {
                        // Reached when the loop produced no manager GK action, for example because
                        // it is not in the TASKS list. Permission is checked again, and only a
                        // granted user gets a placeholder with no description and no overdue flag.
                        if (userPermissionProvider.isUserPermissionGranted(ActionType.MANAGER_TASKS_GK.permissionType)) {
                            uiList.add(
                                UiAction(
                                    type = ActionType.MANAGER_TASKS_GK,
                                    name = title(ActionType.MANAGER_TASKS_GK),
                                    description = null,
                                    isHasOverdue = false,
                                )
                            )
                        }
                    } else uiList.add(requireNotNull(managerGkUiAction))
                },
            thirdSection = thirdList.sortedBy { it.name }.toMutableList(),
            isInitialized = true,
        )
        return state
    }

    /**
     * Cases in order: both counts present and a nonzero store count give the combined string, even
     * when the work count is 0. A nonzero store count with a null work count gives null. Otherwise
     * a nonzero work count gives the active-tasks string. Everything else gives null. For example,
     * (5, 2) is combined, (null, 2) is null, (5, 0) or (5, null) is active tasks, and (0, 0) is
     * null.
     */
    private fun getDescription(workCounter: Int?, storeCounter: Int?): String? = when {
        workCounter != null && storeCounter != null && storeCounter != 0 ->
            resourceDelegate.getString(R.string.counters_tasks, workCounter, storeCounter)
        storeCounter != null && storeCounter != 0 -> null
        workCounter != null && workCounter != 0 ->
            resourceDelegate.getString(R.string.counter_active_tasks, workCounter)
        else -> null
    }

    private fun createSimpleList(homeListType: HomeListType) = buildList {
        ActionType.ofSectionType(homeListType).forEach { type ->
            val isActionAvailable = when (type) {
                // BASKET_PRODUCTS is gated by a fixed main-screen permission instead of its own
                // permissionType. The HD builder uses permissionType for it.
                ActionType.BASKET_PRODUCTS -> userPermissionProvider
                    .isUserPermissionGranted(MainUserPermissionType.MAIN_ITEMS_BASKET_PRODUCTS)
                else -> userPermissionProvider.isUserPermissionGranted(type.permissionType)
            }
            if (isActionAvailable) {
                add(
                    UiAction(
                        type = type,
                        name = title(type),
                        description = null,
                        isHasOverdue = false,
                    )
                )
            }
        }
    }.sortedBy { it.name }

    /**
     * Returns only permitted actions, without descriptions or overdue flags. The result differs
     * from createSimpleList in two ways: blocking replaces the list, and three actions are moved
     * between tabs.
     */
    private fun createSimpleListHD(
        homeListType: HomeListType,
        isBlockingFunctionality: Boolean,
    ): List<UiAction> {
        // While functionality is blocked only features with explicit access are shown
        if (isBlockingFunctionality) return when (homeListType) {
            // The ITEMS tab shows only INVENTORY, and only when full_inventory access is granted.
            // No user permission check applies on this path.
            HomeListType.ITEMS -> {
                if (accessControlProvider.featureHasAccess("full_inventory")) {
                    listOf(
                        UiAction(
                            type = ActionType.INVENTORY,
                            name = title(ActionType.INVENTORY),
                            description = null,
                            isHasOverdue = false,
                        )
                    )
                } else emptyList()
            }
            // The ACCEPTANCE_AND_RETURN tab shows only PALLET_ACCEPTANCE, and only when acceptance
            // access is granted. Any other tab is empty while blocked.
            HomeListType.ACCEPTANCE_AND_RETURN -> {
                if (accessControlProvider.featureHasAccess("acceptance")) {
                    listOf(
                        UiAction(
                            type = ActionType.PALLET_ACCEPTANCE,
                            name = title(ActionType.PALLET_ACCEPTANCE),
                            description = null,
                            isHasOverdue = false,
                        )
                    )
                } else emptyList()
            }
            else -> emptyList()
        }
        // Acceptance-related actions move from the items tab to the acceptance tab
        val actionList = ActionType.ofSectionType(homeListType).toMutableList()
        // remove drops the first occurrence and does nothing if the action is absent, so the call
        // is harmless for lists without these types.
        if (homeListType == HomeListType.ITEMS) {
            actionList.remove(ActionType.ACTS_DISAGREEMENT)
            actionList.remove(ActionType.PALLET_ACCEPTANCE)
            actionList.remove(ActionType.RETURN_AND_RELOCATION)
        }
        // The three actions are appended to the end of the list, and the final sort places them
        // among the rest by title.
        if (homeListType == HomeListType.ACCEPTANCE_AND_RETURN) {
            actionList.add(ActionType.ACTS_DISAGREEMENT)
            actionList.add(ActionType.PALLET_ACCEPTANCE)
            actionList.add(ActionType.RETURN_AND_RELOCATION)
        }
        // Each action still needs its own permission after the move, so a moved action appears
        // only for users granted it.
        return buildList {
            actionList.forEach { type ->
                if (userPermissionProvider.isUserPermissionGranted(type.permissionType)) {
                    add(
                        UiAction(
                            type = type,
                            name = title(type),
                            description = null,
                            isHasOverdue = false,
                        )
                    )
                }
            }
        }.sortedBy { it.name }
    }

    /**
     * The when is exhaustive over ActionType, so a new enum value fails to compile until it gets a
     * title here. PLANOGRAM and PLANOGRAM_LIST share one string, so the stable sort keeps their
     * relative order.
     */
    private fun title(type: ActionType): String =
        when (type) {
            ActionType.ALL_TASK -> resourceDelegate.getString(R.string.title_all_supermarket_tasks)
            ActionType.MANAGER_TASKS_GK -> resourceDelegate.getString(R.string.manager_task_list_gk_title)
            ActionType.DEPARTMENTS -> resourceDelegate.getString(R.string.departments)
            ActionType.EMPLOYEES -> resourceDelegate.getString(R.string.employees)
            ActionType.INFO -> resourceDelegate.getString(R.string.info_title)
            ActionType.ADMINISTRATION -> resourceDelegate.getString(R.string.title_all_task_admin)
            ActionType.OLD_PRICE -> resourceDelegate.getString(R.string.title_all_task_old_price)
            ActionType.SHELF_LIFE -> resourceDelegate.getString(R.string.expiration_dates)
            ActionType.AVAILABILITY -> resourceDelegate.getString(R.string.availability)
            ActionType.OTHER -> resourceDelegate.getString(R.string.other)
            ActionType.STAFF -> resourceDelegate.getString(R.string.title_all_task_staff)
            ActionType.DTO -> resourceDelegate.getString(R.string.shop_equipment)
            ActionType.MAIN_CASH_BOX -> resourceDelegate.getString(R.string.main_cash_box)
            ActionType.PLANOGRAM -> resourceDelegate.getString(R.string.planogram_list_title)
            ActionType.SIMPLE -> resourceDelegate.getString(R.string.simple_task_title)
            ActionType.PLANNING_TASKS -> resourceDelegate.getString(R.string.planning)
            ActionType.QUALITY_HOUR -> resourceDelegate.getString(R.string.quality_hour)
            ActionType.PROMO_CALENDAR -> resourceDelegate.getString(R.string.promo_calendar)
            ActionType.LAYOUT -> resourceDelegate.getString(R.string.layout)
            ActionType.MARKDOWN -> resourceDelegate.getString(R.string.markdown)
            ActionType.WRITE_OFF -> resourceDelegate.getString(R.string.write_off)
            ActionType.SHOP_EQUIPMENT -> resourceDelegate.getString(R.string.registry_shop_equipment)
            ActionType.MANUFACTURE -> resourceDelegate.getString(R.string.manufacture)
            ActionType.WRITE_OFF_GK -> resourceDelegate.getString(R.string.write_off_gk)
            ActionType.MARKDOWN_INDIGO -> resourceDelegate.getString(R.string.markdown_ru)
            ActionType.INVENTORY -> resourceDelegate.getString(R.string.inventory)
            ActionType.STATISTIC -> resourceDelegate.getString(R.string.statistic)
            ActionType.ACTS_DISAGREEMENT -> resourceDelegate.getString(R.string.acts_disagreement_title)
            ActionType.SEAL_CONTROL -> resourceDelegate.getString(R.string.seal_control_title)
            ActionType.PLANOGRAM_LIST -> resourceDelegate.getString(R.string.planogram_list_title)
            ActionType.FIVE_POST -> resourceDelegate.getString(R.string.five_post_title)
            ActionType.PALLET_SORTING_RC -> resourceDelegate.getString(R.string.pallet_sorting_title)
            ActionType.PALLET_ACCEPTANCE -> resourceDelegate.getString(R.string.receipts)
            ActionType.LAYOUT_RC -> resourceDelegate.getString(R.string.layout_rc_title)
            ActionType.MANAGE_RC -> resourceDelegate.getString(R.string.manage_rc_title)
            ActionType.INNER_MARKING -> resourceDelegate.getString(R.string.inner_marking_title)
            ActionType.RETURN_AND_RELOCATION -> resourceDelegate.getString(R.string.return_and_relocation)
            ActionType.EXPLOITATION -> resourceDelegate.getString(R.string.order_in_exploitation)
            ActionType.BASKET_PRODUCTS -> resourceDelegate.getString(R.string.basket_products)
        }
}
