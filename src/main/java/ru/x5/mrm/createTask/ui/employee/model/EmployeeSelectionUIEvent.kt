/*
 * Inputs to the employee selection screen: initialisation with optional arguments, search text,
 * checkbox toggles per employee id, saving, opening the filter and receiving its updated items.
 */
package ru.x5.mrm.createTask.ui.employee.model

import android.os.Bundle
import ru.x5.mrm.filterDialog.domain.model.FilterItem

sealed class EmployeeSelectionUIEvent {
    data class Init(val bundle: Bundle?) : EmployeeSelectionUIEvent()
    data class Search(val searchQuery: String?) : EmployeeSelectionUIEvent()
    data class EmployeeSelected(val employeeId: Int, val isChecked: Boolean) :
        EmployeeSelectionUIEvent()

    object Save : EmployeeSelectionUIEvent()
    object FilterClick : EmployeeSelectionUIEvent()
    class FilterUpdated(val employeesFilter: List<FilterItem>) : EmployeeSelectionUIEvent()
}
