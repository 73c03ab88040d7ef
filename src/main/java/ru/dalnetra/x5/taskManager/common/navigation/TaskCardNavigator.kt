/*
 * Turns a task's navigation info into a screen route and opens it through
 * RootNavigation.navigateToTaskManager. When the navigator is constructed, each task type gets one
 * action: the override registered for it through Builder, or else a private default that builds a
 * TaskManagerRoute from TaskNavigationInfo. navigateTo reads navInfo.taskType and runs the
 * matching action. The constructor is private, so Builder is the only way to create the navigator,
 * and its setters are the only way to register overrides.
 */
package ru.dalnetra.x5.taskManager.common.navigation

import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

/**
 * Navigator для задач гридом многих
 *
 * Имеет дефолтные кейсы навигации, для глобальных можно расширить с помощью функции [Builder]
 */
class TaskCardNavigator private constructor(
    private val rootNavigation: RootNavigation,
    private val customActions: Map<TaskType, (TaskNavigationInfo) -> Unit>
) {

    /**
     * Each action is chosen once, while the navigator is being constructed. An override found in
     * customActions wins; otherwise the lambda calls the default method. The default runs only
     * when the lambda is invoked, so nothing navigates during construction.
     */
    private val checkShelf =
        customActions[TaskType.CHECK_SHELF] ?: { info -> checkShelfDefault(info) }

    private val tagUpdate =
        customActions[TaskType.TAG_UPDATE] ?: { info -> tagUpdateDefault(info) }

    private val checkExpiration =
        customActions[TaskType.CHECK_EXPIRATION] ?: { info -> checkExpirationDefault(info) }

    private val coTask =
        customActions[TaskType.CO_TASK] ?: { info -> coTaskDefault(info) }

    private val manualTask =
        customActions[TaskType.MANUAL_TASK] ?: { info -> manualTaskDefault(info) }

    private val pollTask =
        customActions[TaskType.POLL_TASK] ?: { info -> pollTaskDefault(info) }

    private val newPlanogram =
        customActions[TaskType.NEW_PLANOGRAM] ?: { info -> newPlanogramDefault(info) }

    private val dtoTask =
        customActions[TaskType.DTO_TASK] ?: { info -> dtoTaskDefault(info) }

    private val simpleTask =
        customActions[TaskType.SIMPLE_TASK] ?: { info -> simpleTaskDefault(info) }

    private val localInventory =
        customActions[TaskType.LOCAL_INVENTORY] ?: { info -> localInventoryDefault(info) }

    private val infoCenter =
        customActions[TaskType.INFO_CENTER] ?: { info -> infoCenterDefault(info) }

    private val infoCenterRecognition =
        customActions[TaskType.INFO_CENTER_RECOGNITION] ?: { info ->
            infoCenterRecognitionDefault(info)
        }

    /**
     * With no override, UNKNOWN tasks go nowhere, because the fallback lambda ignores its argument
     * and does nothing.
     */
    private val unknown =
        customActions[TaskType.UNKNOWN] ?: {}

    private val bakery =
        customActions[TaskType.BAKERY] ?: { info ->
            bakeryDefault(info)
        }

    private val priceCheck =
        customActions[TaskType.PRICE_CHECK] ?: { info ->
            priceCheckDefault(info)
        }
    /**
     * STAFF, REGULAR_NIGHT and REGULAR share one default, but each has its own property, so
     * overriding one of them leaves the other two on the shared default.
     */
    private val staff = customActions[TaskType.STAFF] ?: { info ->
        staffRegularDefaultAction(info)
    }

    private val regularNight = customActions[TaskType.REGULAR_NIGHT] ?: { info ->
        staffRegularDefaultAction(info)
    }
    private val regular = customActions[TaskType.REGULAR] ?: { info ->
        staffRegularDefaultAction(info)
    }

    /**
     * By default, a task opened from the archived tasks list is not navigated at all. Otherwise
     * the permission flag picks the route: with checkShelfV2Permission the app opens TopTask keyed
     * by auraId with an empty callback, and without it LegacyTopTask keyed by taskId.
     */
    private fun checkShelfDefault(navInfo: TaskNavigationInfo) {
        if (!navInfo.fromArchivedTasksList) {
            if(navInfo.checkShelfV2Permission){
                rootNavigation.navigateToTaskManager(TaskManagerRoute.TopTask(navInfo.auraId, {}))
            }
            else {
                rootNavigation.navigateToTaskManager(TaskManagerRoute.LegacyTopTask(navInfo.taskId))
            }
        }
    }

    /**
     * Like most defaults below, the screen depends only on the task type and is keyed by taskId
     * alone.
     */
    private fun tagUpdateDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(TaskManagerRoute.OldPriceTask(navInfo.taskId))
    }

    private fun checkExpirationDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(TaskManagerRoute.ExpirationDateTask(navInfo.taskId))
    }

    private fun coTaskDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(TaskManagerRoute.COTask(navInfo.taskId))
    }

    /**
     * This default always passes the UNKNOWN system code, whereas simpleTaskDefault derives the
     * code from the task.
     */
    private fun manualTaskDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.ManualTask(
                navInfo.taskId,
                TaskSystemCode.UNKNOWN.systemCode
            )
        )
    }

    private fun pollTaskDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(TaskManagerRoute.PollTask(navInfo.taskId))
    }

    private fun newPlanogramDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(TaskManagerRoute.PlanogramTask(navInfo.taskId))
    }


    private fun dtoTaskDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(TaskManagerRoute.EquipmentShopTask(navInfo.taskId))
    }

    /**
     * One flag picks both the id and the system code, so the two always match. A digital-core task
     * opens ManualTask with auraId and DIGITAL_CORE, and any other task opens it with taskId and
     * UNKNOWN.
     */
    private fun simpleTaskDefault(navInfo: TaskNavigationInfo) {
        val systemCode =
            if (navInfo.isDigitalCoreTypeCode) TaskSystemCode.DIGITAL_CORE
            else TaskSystemCode.UNKNOWN

        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.ManualTask(
                if (navInfo.isDigitalCoreTypeCode) navInfo.auraId else navInfo.taskId,
                systemCode.systemCode
            )
        )
    }

    private fun localInventoryDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.LocalInventoryTask(navInfo.taskId)
        )
    }

    private fun infoCenterDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.IctTask(navInfo.taskId)
        )
    }

    /**
     * This default opens the bakery photo route. Unlike the other defaults, it also passes the
     * numeric value of the task's priority and its department alongside taskId.
     */
    private fun infoCenterRecognitionDefault(navInfo: TaskNavigationInfo) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.BakeryPhotoTask(navInfo.taskId, navInfo.priority.priority, navInfo.department)
        )
    }

    /**
     * The bakery route is keyed by auraId, and its second argument is always false on this path.
     */
    private fun bakeryDefault(navInfo: TaskNavigationInfo){
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.BakeryTask(navInfo.auraId, false)
        )
    }

    /**
     * Price check is the only default that passes both auraId and taskId.
     */
    private fun priceCheckDefault(navInfo: TaskNavigationInfo){
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.PriceCheckTask(navInfo.auraId, navInfo.taskId)
        )
    }

    /**
     * Only a taskId exactly equal to "test-ict" opens IctTask. Any other id, including an empty
     * one, opens COTask.
     */
    private fun staffRegularDefaultAction(navInfo: TaskNavigationInfo) {
        if (navInfo.taskId == "test-ict") {
            rootNavigation.navigateToTaskManager(
                TaskManagerRoute.IctTask(navInfo.taskId)
            )
        } else {
            rootNavigation.navigateToTaskManager(
                TaskManagerRoute.COTask(navInfo.taskId)
            )
        }
    }

    /**
     * The action is looked up from taskType alone, and the other fields of navInfo matter only to
     * the default that runs. SURVEY has no action property, so it always does nothing. Builder has
     * no setter for SIMPLE_TASK, BAKERY or PRICE_CHECK, so those three types always use their
     * defaults.
     */
    fun navigateTo(navInfo: TaskNavigationInfo) {
        when (navInfo.taskType) {
            TaskType.CHECK_EXPIRATION -> checkExpiration(navInfo)
            TaskType.CHECK_SHELF -> checkShelf(navInfo)
            TaskType.LOCAL_INVENTORY -> localInventory(navInfo)
            TaskType.INFO_CENTER -> infoCenter(navInfo)
            TaskType.INFO_CENTER_RECOGNITION -> infoCenterRecognition(navInfo)
            TaskType.SIMPLE_TASK -> simpleTask(navInfo)
            TaskType.POLL_TASK -> pollTask(navInfo)
            TaskType.NEW_PLANOGRAM -> newPlanogram(navInfo)
            TaskType.MANUAL_TASK -> manualTask(navInfo)
            TaskType.DTO_TASK -> dtoTask(navInfo)
            TaskType.CO_TASK -> coTask(navInfo)
            TaskType.TAG_UPDATE -> tagUpdate(navInfo)
            TaskType.STAFF -> staff(navInfo)
            TaskType.REGULAR_NIGHT -> regularNight(navInfo)
            TaskType.REGULAR -> regular(navInfo)
            TaskType.PRICE_CHECK -> priceCheck(navInfo)
            TaskType.SURVEY -> {}
            TaskType.BAKERY -> bakery(navInfo)
            TaskType.UNKNOWN -> unknown(navInfo)
        }
    }

    /**
     * Builder collects overrides in a map keyed by task type. Setting the same type twice keeps
     * only the last action.
     */
    class Builder(
        private val rootNavigation: RootNavigation,
    ) {
        private val customActions = mutableMapOf<TaskType, (TaskNavigationInfo) -> Unit>()

        /**
         * Override actions receive no TaskNavigationInfo. The wrapper drops the argument so that
         * the stored lambda fits the map's type, which means any data the action needs must be
         * captured by the caller's lambda.
         */
        fun setCheckShelf(navigationAction: () -> Unit): Builder {
            customActions[TaskType.CHECK_SHELF] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setTagUpdate(navigationAction: () -> Unit): Builder {
            customActions[TaskType.TAG_UPDATE] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setCheckExpiration(navigationAction: () -> Unit): Builder {
            customActions[TaskType.CHECK_EXPIRATION] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        /**
         * This setter overrides STAFF only. REGULAR_NIGHT and REGULAR keep the shared default
         * unless they are set separately.
         */
        fun setCheckStaff(navigationAction: () -> Unit): Builder {
            customActions[TaskType.STAFF] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setRegularNight(navigationAction: () -> Unit): Builder {
            customActions[TaskType.REGULAR_NIGHT] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setRegular(navigationAction: () -> Unit): Builder {
            customActions[TaskType.REGULAR] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setCoTask(navigationAction: () -> Unit): Builder {
            customActions[TaskType.CO_TASK] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setManualTask(navigationAction: () -> Unit): Builder {
            customActions[TaskType.MANUAL_TASK] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setPollTask(navigationAction: () -> Unit): Builder {
            customActions[TaskType.POLL_TASK] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setNewPlanogram(navigationAction: () -> Unit): Builder {
            customActions[TaskType.NEW_PLANOGRAM] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setDtoTask(navigationAction: () -> Unit): Builder {
            customActions[TaskType.DTO_TASK] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setLocalInventory(navigationAction: () -> Unit): Builder {
            customActions[TaskType.LOCAL_INVENTORY] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setInfoCenter(navigationAction: () -> Unit): Builder {
            customActions[TaskType.INFO_CENTER] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        fun setInfoCenterRecognition(navigationAction: () -> Unit): Builder {
            customActions[TaskType.INFO_CENTER_RECOGNITION] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        /**
         * Setting an UNKNOWN override is the only way to make UNKNOWN tasks navigate anywhere.
         */
        fun setUnknown(navigationAction: () -> Unit): Builder {
            customActions[TaskType.UNKNOWN] = { _ ->
                navigationAction.invoke()
            }
            return this
        }

        /**
         * The builder's own map is handed to the navigator, but the navigator reads it only while
         * its properties are initialised. Setter calls made after build() therefore do not change
         * a navigator that already exists, though they do affect any later build() on the same
         * Builder.
         */
        fun build(): TaskCardNavigator {
            return TaskCardNavigator(
                rootNavigation,
                customActions
            )
        }
    }
}
