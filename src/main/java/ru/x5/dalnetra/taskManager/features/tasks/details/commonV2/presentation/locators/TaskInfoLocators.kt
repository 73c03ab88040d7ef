/*
 * Holds string locators for task info elements, grouped by the component that owns them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.locators

internal object TaskInfoLocators {

    /**
     * These keys use the ExecutorComponent prefix, while the outer constants use
     * TaskInfoComponentContent.
     */
    internal object Executor {

        internal const val AVATAR = "ExecutorComponent_Avatar"
        internal const val REASSIGN_CHEVRON = "ExecutorComponent_ReassignChevron"
        internal const val CARD = "ExecutorComponent_Card"
    }

    /**
     * Each value is the component prefix joined by an underscore to the element name.
     */
    internal const val TASK_NAME = "TaskInfoComponentContent_TaskName"
    internal const val DEADLINE = "TaskInfoComponentContent_Deadline"
    internal const val PRIORITY_STATUS_LABEL = "TaskInfoComponentContent_PriorityStatusLabel"
    internal const val LOADING_PLACEHOLDER = "TaskInfoComponentContent_LoadingPlaceholder"
}
