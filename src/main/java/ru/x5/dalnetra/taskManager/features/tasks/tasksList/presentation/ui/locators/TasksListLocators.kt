/*
 * Holds fixed string identifiers for elements of the tasks list screen, grouped into nested
 * objects for the filter chips row, the filters bottom sheet and the task card. Most are
 * constants, and the few functions build an identifier from a filter variant or an id so that each
 * chip, option row or card gets its own value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.locators

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

object TasksListLocators {
    const val CREATE_TASK_BUTTON = "TasksListContent_CreateTaskButton"
    const val SEARCH_BUTTON = "TasksListContent_SearchButton"
    const val ARCHIVE_BUTTON = "TasksListContent_ArchiveButton"
    const val BACK_BUTTON = "TasksListContent_BackButton"
    const val ARCHIVE_BACK_BUTTON = "TasksListContent_ArchiveBackButton"
    const val ARCHIVE_TOP_BAR = "TasksListContent_ArchiveTopBar"
    const val ARCHIVED_EMPTY_STATE = "TasksListContent_ArchivedEmptyState"

    const val TAB_EMPLOYEE = "TasksListContent_TabEmployee"
    const val TAB_ADMIN = "TasksListContent_TabAdmin"
    const val EMPLOYEE_TAB_COUNTER = "TasksListContent_EmployeeTabCounter"
    const val ADMIN_TAB_COUNTER = "TasksListContent_AdminTabCounter"

    object FilterChipsRow {
        /**
         * Each of the four Variant subtypes gets its own chip identifier, and because there is no
         * else branch, any new Variant subtype needs its own branch here.
         */
        fun chip(variant: TasksListUiFilter.Variant): String = when (variant) {
            is TasksListUiFilter.Variant.TaskType -> "TasksListFilters_TaskTypeChip"
            is TasksListUiFilter.Variant.Assignee -> "TasksListFilters_AssigneeChip"
            is TasksListUiFilter.Variant.Department -> "TasksListFilters_DepartmentChip"
            is TasksListUiFilter.Variant.Status -> "TasksListFilters_StatusChip"
        }

        /**
         * CHIP is one shared value, unlike chip(variant), so it does not tell the chips apart.
         */
        const val CHIP = "TasksListFilters_Chip"
        const val MY_TASKS_CHIP = "TasksListFilters_MyTasksChip"
    }

    object FiltersBottomSheet {
        const val SHEET = "TasksListFilters_Sheet"
        const val TITLE = "TasksListFilters_Title"
        const val APPLY_BUTTON = "TasksListFilters_ApplyButton"
        const val CANCEL_BUTTON = "TasksListFilters_CancelButton"

        const val OPTION_CHECKBOX = "TasksListFilters_OptionCheckbox"
        const val SELECT_ALL_ROW = "TasksListFilters_SelectAllRow"
        /**
         * Appends the id unchanged, so optionRow("42") gives "TasksListFilters_OptionRow_42",
         * while OPTION_CHECKBOX stays the same in every row.
         */
        fun optionRow(id: String): String = "TasksListFilters_OptionRow_$id"
        const val OPTIONS_LIST = "TasksListFilters_OptionsList"
    }

    /**
     * Локаторы карточки задачи в списке задач.
     */
    object TaskCard {
        /**
         * Uses the same suffix pattern, so card("7") yields "TaskCard_Card_7", whereas the field
         * identifiers below carry no task id and repeat on every card.
         */
        fun card(taskId: String): String = "TaskCard_Card_$taskId"
        const val TASK_NAME = "TaskCard_TaskName"
        const val STATUS_LABEL = "TaskCard_StatusLabel"
        const val ASSIGNEE_NAME = "TaskCard_AssigneeName"
        const val ASSIGNEE_AVATAR = "TaskCard_AssigneeAvatar"
        const val DEADLINE_LABEL = "TaskCard_DeadlineLabel"
        const val PRIORITY_FLAG = "TaskCard_PriorityFlag"
        const val DEPARTMENT_LABEL = "TaskCard_DepartmentLabel"
        const val ATTACHMENTS_COUNTER = "TaskCard_AttachmentsCounter"
        const val COMMENTS_COUNTER = "TaskCard_CommentsCounter"
    }
}
