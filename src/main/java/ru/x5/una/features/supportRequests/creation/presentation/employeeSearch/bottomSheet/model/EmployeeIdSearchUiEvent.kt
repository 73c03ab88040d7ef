/*
 * Lists the inputs the employee search sheet reacts to: opening for a field with its current
 * value, query edits, going back, and a tap on a card that carries its person number.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface EmployeeIdSearchUiEvent : BaseUiEvent {
    class Init(
        val fieldId: Int,
        val currentIdAndFullName: String?
    ) : EmployeeIdSearchUiEvent

    class SeachQueryChanged(
        val personNumberQuery: String?
    ) : EmployeeIdSearchUiEvent

    object Back : EmployeeIdSearchUiEvent

    class EmployeeCardClicked(
        val personNumber: String
    ) : EmployeeIdSearchUiEvent
}
