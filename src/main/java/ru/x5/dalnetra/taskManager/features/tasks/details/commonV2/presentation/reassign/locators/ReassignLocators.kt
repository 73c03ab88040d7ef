/*
 * Holds fixed string identifiers for parts of the reassign sheet, each with the
 * ReassignComponentContent_ prefix so that names stay unique to this component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.locators

object ReassignLocators {

    const val BOTTOM_SHEET = "ReassignComponentContent_BottomSheet"
    const val SEARCH_FIELD = "ReassignComponentContent_SearchField"
    const val EMPLOYEE_LIST = "ReassignComponentContent_EmployeeList"
    const val CANCEL_BUTTON = "ReassignComponentContent_CancelButton"
    const val APPLY_BUTTON = "ReassignComponentContent_ApplyButton"
    const val TITLE = "ReassignComponentContent_Title"
    const val EMPTY_STATE = "ReassignComponentContent_EmptyState"
    const val ERROR_STATE = "ReassignComponentContent_ErrorState"
    const val ERROR_RETRY_BUTTON_LABEL = "ReassignComponentContent_ErrorRetryButtonLabel"
    const val LOADING_LIST = "ReassignComponentContent_LoadingList"

    /**
     * Per-employee identifiers append the employee id so that each row's card and check icon stay
     * distinct; for example, id 42 gives ReassignComponentContent_EmployeeCard_42.
     */
    object EmployeeRow {
        fun card(id: Long) = "ReassignComponentContent_EmployeeCard_$id"
        fun checkIcon(id: Long) = "ReassignComponentContent_EmployeeCardCheckIcon_$id"
    }
}
