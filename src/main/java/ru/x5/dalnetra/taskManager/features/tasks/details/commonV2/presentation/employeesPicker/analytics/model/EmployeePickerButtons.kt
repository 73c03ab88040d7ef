/*
 * Defines the picker's clickable analytics widgets as singleton buttons, each with a fixed
 * uppercase name. The class is sealed, so every subtype is listed here, and retry uses the shared
 * Button.Retry instead.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class EmployeePickerButtons : Button() {

    data object Apply : EmployeePickerButtons() {
        override val name: String = "APPLY"
    }

    data object Search : EmployeePickerButtons() {
        override val name: String = "SEARCH"
    }

    data object Employee : EmployeePickerButtons() {
        override val name: String = "EMPLOYEE"
    }

    data object OnlyOnShiftFilter : EmployeePickerButtons() {
        override val name: String = "ONLY_ON_SHIFT_FILTER"
    }
}
