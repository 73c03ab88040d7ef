/*
 * Holds the locator string for the employee picker's search field.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.locators

internal object EmployeePickerLocators {

    const val SEARCH_FIELD = "EmployeePickerContent_SearchField"
}
